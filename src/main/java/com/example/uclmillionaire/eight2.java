/*
 * Runs one quiz question screen with four answer choices, of which b is judged right, and four
 * jokers whose availability comes in as intent extras. A tap on a choice marks it as picked and
 * locks the choices. After a 1500 ms delay on the shared handler, the pick either runs the
 * right-answer sequence or is marked wrong while b is shown as the answer. A right answer passes
 * the joker counters on to one of two next screens chosen at random. A wrong single pick starts
 * the ".won15000" action after another 1500 ms. The double-chance joker swaps in the double-pick
 * handlers, which allow one wrong pick by counting dcounter down, and onDestroy drops pending
 * steps and releases the sounds.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class eight2 extends AppCompatActivity {
    /**
     * Joker buttons; each of the first three is enabled only when its counter is exactly 1 on
     * entry, and the double-chance one is always enabled here.
     */
    Button half,audiance,phone,doublechance;
    /**
     * Delay in ms between a pick and its judgment, and again between a wrong judgment and the next
     * screen, so a wrong single pick leaves 1500 + 1500 = 3000 ms after the tap.
     */
    private static int SPLASH_TIME_OUT =1500;
    /**
     * How long, in ms, the audience and phone jokers show their waiting image before their result
     * image replaces it.
     */
    private static int audience_time_out =3000;
    /**
     * Panel whose background shows the waiting and result images of the audience and phone jokers.
     */
    LinearLayout jokerview;
    TextView question,achoice,bchoice,cchoice,dchoice;
    /**
     * All of these except correct are created in onCreate; correct is created again on each
     * right-answer call, and onDestroy frees whichever player it holds last.
     */
    MediaPlayer ringing, correct, picked,wrong, tiktak, tiktak2, halfsound, audiencesound,barajsonrası;
    /**
     * Joker counters where 1 means available and 0 means used; Blinkrightb passes all four on to
     * the next question screen.
     */
    int phonecall_counter ,half_counter,audiance_counter,double_counter;
    /**
     * Picks left while the double-chance joker is active; each wrong pick counts when it is judged,
     * and a wrong pick leaves the screen only once this reaches 0.
     */
    int dcounter = 2;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight2);
        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, which disables the joker, and any value other than exactly 1
        // also disables it.
        half_counter = intent.getIntExtra("half_id",0);
        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id",0);
        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id",0);
        doublechance = findViewById(R.id.doubleanswer);
        // Set to 1 on each entry instead of read from the intent, so the double-chance joker is
        // offered on this screen whatever was passed as "double_id".
        double_counter =1;
        jokerview =findViewById(R.id.audience);
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        // Background sound starts with the screen, and the first tap on any choice stops it.
        barajsonrası = MediaPlayer.create(this, R.raw.suresiz);
        barajsonrası.start();
        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);
        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half);
        ringing = MediaPlayer.create(this, R.raw.calling);
        audiencesound = MediaPlayer.create(this, R.raw.seyirci);
        // Using a joker drops its counter to 0, and Blinkrightb passes that 0 on, so the next
        // screen shows the joker as used.
        if(half_counter == 1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    // Disabling the button makes this listener fire only once.
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hides a and c and leaves b, the choice judged right here, and d; hidden
                    // views get no taps.
                    achoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    half_counter = half_counter -1;

                }
            });
        }
        else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        //Audiance Joker code
        if(audiance_counter == 1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // The three joker buttons are hidden for the wait, so none can be tapped
                    // before this one is disabled in the delayed step; the double-chance button
                    // stays visible.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // Posted on the shared handler, so leaving the screen within the 3000 ms drops
                    // this step.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                        }
                    }, audience_time_out);
                    // The counter drops at tap time, before the result image appears.
                    audiance_counter = audiance_counter -1;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        //Phone Call code
        if(phonecall_counter == 1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same sequence as the audience joker: the waiting image for 3000 ms, then the
                    // result image, with the button disabled at the end.
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonebjm);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);
                    phonecall_counter = phonecall_counter -1;
                }
            });
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        //Double Chance code
        if(double_counter == 1){
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single answer already picked has locked the choices; the joker no longer
                    // opens them.
                    if (!achoice.isClickable()) return;
                    // Disabled at once, so the joker works only once on this screen.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // These replace the single-pick listeners set further down in onCreate; those
                    // are in place from setup, and these take over only when the joker is tapped.
                    // setOnClickListener also makes a view clickable again, which is why the guard
                    // above has to return before this point.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Pickeradouble(achoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    bchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Pickerbdouble(bchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    cchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Pickercdouble(cchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    dchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Pickerddouble(dchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    // Once the joker is used, Blinkrightb passes this on as 0.
                    double_counter = double_counter-1;
                }
            });
        }
        else{
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }




        // Default single-pick listeners: a tap on any choice locks all four, so only one answer is
        // judged.
        achoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                barajsonrası.stop();

            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

    }




    //WRONG ANSWERS FOR PICKER
    public void awrong(final View view) {
        // Marks the pick wrong and makes b blink in its correct image, then after 1500 ms starts
        // ".won15000" and finishes, so Back does not return to this question.
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        // Pickera is the only caller, so view is achoice here.
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

    public void bwrong(final View view) {
        // Same steps as awrong, with the b-choice wrong image set on view before b is set to its
        // correct image.
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

    public void cwrong(final View view) {
        // Called from Pickerc, with the same steps and timing as awrong.
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

    public void dwrong(final View view) {
        // Called from Pickerd, with the same steps and timing as awrong.
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }


    //PICKER

    public void Pickera(final View view) {
        // The picked image stays on view for the 1500 ms before the answer is judged.
        view.setBackgroundResource(R.drawable.achoicepicked);
        // All four choices stop taking clicks, so a second answer cannot start during the delay.
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        // Choice a is always judged wrong when the delay ends, and the pick cannot be taken back.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    public void Pickerb(final View view) {
        // b is the only choice whose single pick leads to Blinkrightb.
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }
    public void Pickerc(final View view) {
        // Same locking and delay as Pickera; the pick is judged by cwrong.
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    public void Pickerd(final View view) {
        // Same locking and delay as Pickera; the pick is judged by dwrong.
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }


    //RIGHT


    public void Blinkrighta(final View view){
        // Plays the right-answer sound and blinks a in its correct image, then after 1500 ms
        // starts ".secondquestions" without finishing this screen.
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();

        Animation animation1 = AnimationUtils.loadAnimation(eight2.this,R.anim.blink );
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation1);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    public void Blinkrightb(final View view){
        // A new player on each call; onDestroy frees the last one and lets it finish first if it
        // is still playing.
        correct =MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation1 = AnimationUtils.loadAnimation(eight2.this,R.anim.blink );
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextInt(2) returns 0 or 1, so each of the two next screens has even odds.
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if(randomlevel==0){
                    Intent intent = new Intent(".nineth2");
                    // The counters carry the joker state forward: for example, if only the half
                    // joker was used here, half_id goes on as 0, phone_id and audience_id as
                    // received, and double_id as 1.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    // Called right after startActivity, so these slide animations replace the
                    // default transition.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    // Finishing takes this question off the back stack and runs onDestroy, which
                    // drops any pending steps.
                    finish();
                }
                else {
                    Intent intent = new Intent(".ninethquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same right-answer sequence for c, ending with ".eighthquestions" and without finishing this
     * screen.
     */
    public void Blinkrightc(final View view){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation1 = AnimationUtils.loadAnimation(eight2.this,R.anim.blink );
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".eighthquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Same right-answer sequence for d, ending with ".seventhquestions" and without finishing this
     * screen.
     */
    public void Blinkrightd(final View view){
        correct =MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation1 = AnimationUtils.loadAnimation(eight2.this,R.anim.blink );
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".seventhquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * A wrong double-chance pick disables only itself, so a second pick stays possible after it.
     * The right one disables all four.
     */
    public void Pickeradouble(final View view){
        view.setBackgroundResource(R.drawable.achoicepicked);
        view.setClickable(false);
        // Each wrong pick posts its own delayed judgment, so two picks made within 1500 ms are
        // both judged, in the order they were made.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                awrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Unlike awrong, no right answer is shown, so the player can pick again while dcounter stays
     * above 0.
     */
    public void awrongdouble(final View view){
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        // The pick is counted when it is judged, so quick picks are judged in the order made.
        if(--dcounter ==0)
        {
            // Worked example: dcounter starts at 2, the first wrong pick makes it 1 and the screen
            // stays, and a second wrong pick makes it 0 and the screen leaves for ".won15000".
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }
    public void Pickerbdouble(final View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        // b is right, so all four choices lock, as in Pickerb, and no further pick can be judged.
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                // Shares the single-pick right-answer path, so the counters passed on include
                // double_counter as 0.
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same counting and exit as awrongdouble, for choice c.
     */
    public void cwrongdouble(final View view){
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        if(--dcounter ==0)
        {
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }

    public void Pickercdouble(final View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        // Only c locks, so the other visible choices stay open for a second pick; if the half
        // joker was used, c is hidden and cannot be picked.
        view.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                cwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }



    /**
     * Same counting and exit as awrongdouble, for choice d.
     */
    public void dwrongdouble(final View view){
        wrong.start();
        Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        if(--dcounter ==0)
        {
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }
    public void Pickerddouble(final View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        // Only d locks, so the remaining visible choices stay open until dcounter reaches 0 or b
        // is picked.
        view.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                dwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // Each player created in onCreate is released once here, after the pending steps that
        // might start one have been removed.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
