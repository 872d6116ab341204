/*
 * Runs one quiz question screen with four choice views, where A is treated as right and B, C and D
 * as wrong, plus four joker buttons whose availability arrives as 0/1 intent extras. A choice
 * click marks the pick and locks the choices. Each later stage then waits 1500 ms on the shared
 * handler: first a verdict step that blinks A, then a step that opens either one of two
 * next-question screens, carrying the joker counts forward, or the ".won15000" screen. The
 * double-chance joker swaps in listeners that let a wrong pick lock only itself, so the game ends
 * only after two wrong picks. onDestroy cancels pending steps and frees the sounds.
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

public class nineth2 extends AppCompatActivity {
    /**
     * Delay in ms between a pick and its verdict, and again between the verdict and the next
     * screen, so a click leads to a new screen after 1500 + 1500 = 3000 ms.
     */
    private static  int SPLASH_TIME_OUT = 1500;
    /**
     * How long, in ms, the audience and phone jokers show their waiting picture before the answer
     * picture replaces it.
     */
    private static int audience_time_out= 3000;

    Button half,audiance,phone,doublechance;
    /**
     * The four joker counters hold 1 while the joker is available and 0 once it is used; each is
     * read from the starting intent and dropped to 0 on use. Only dcounter is initialised here, to
     * 2: the number of wrong double-chance picks that ends the game.
     */
    int half_counter, audiance_counter, phonecall_counter, double_counter, dcounter = 2;

    TextView question;
    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    TextView dchoice;
    LinearLayout jokerview;

    /**
     * correct is created anew in each right-answer blink; the other players are created once in
     * onCreate and released in onDestroy.
     */
    MediaPlayer correct,wrong, picked, barajsonrası,tiktak,tiktak2,halfsound,ringing,audiencesound;

    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nineth2);

        half=findViewById(R.id.half);
        Intent intentstart=getIntent();
        // A missing extra reads as 0, so a screen started without these extras shows every joker
        // as used.
        half_counter=intentstart.getIntExtra("half_id", 0);

        audiance=findViewById(R.id.spectator);
        audiance_counter=intentstart.getIntExtra("audience_id", 0);

        phone=findViewById(R.id.phonecall);
        phonecall_counter=intentstart.getIntExtra("phone_id", 0);

        doublechance=findViewById(R.id.doubleanswer);
        double_counter=intentstart.getIntExtra("double_id", 0);

        jokerview=findViewById(R.id.audience);



        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);

        // This background track plays from the start of the screen until the first choice click
        // stops it.
        barajsonrası = MediaPlayer.create(this, R.raw.suresiz);
        barajsonrası.start();

        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);

        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half);
        ringing = MediaPlayer.create(this, R.raw.calling);
        audiencesound = MediaPlayer.create(this, R.raw.seyirci);

        // Only the exact value 1 wires the joker; any other count disables the button and shows
        // its used-up picture.
        if(half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hiding B and C leaves A, the right answer, and D. Invisible views take no
                    // touches, so the hidden two can no longer be picked, even after double
                    // chance.
                    cchoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    // Dropped to 0 at once so that a later right answer passes half_id = 0 to the
                    // next screen.
                    half_counter--;
                }
            });
        }
        else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }


        if(audiance_counter == 1){

            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    audiencesound.start();

                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three jokers are hidden while the waiting picture shows, so no other
                    // joker can be opened over it during the 3000 ms.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    // After 3000 ms the result picture replaces the waiting one, the jokers come
                    // back, and this joker is shown as used. Because the step runs on the shared
                    // handler, leaving the screen first cancels it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.amost);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);

                    // Decremented at click time rather than when the result shows, so a right
                    // answer given during the wait already passes 0 on.
                    audiance_counter--;
                }
            });
        }

        else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        if(phonecall_counter == 1){

            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ringing.start();

                    // Same sequence as the audience joker, using the calling pictures and the
                    // ringing sound.
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoneajm);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);

                    phonecall_counter--;
                }
            });
        }

        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        if(double_counter ==1){
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single answer already picked has locked the choices; double chance no
                    // longer opens them.
                    if (!achoice.isClickable()) return;

                    // Disabled before the listeners are swapped, so this joker can run only once.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);

                    // Setting a listener makes a view clickable again, which is why the guard
                    // above must run before these four calls. From here on, each choice goes
                    // through its double-chance picker instead of the single-pick listener set at
                    // the end of onCreate.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickeradouble(achoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    bchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickerbdouble(bchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    cchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickercdouble(cchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    dchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickerddouble(dchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });



                    // Set to 0 when the joker is opened, so the next screen gets it as used even
                    // if no second pick is ever made.
                    double_counter--;


                }
            });

        }

        else {
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }


        // These single-pick listeners are the defaults; a double-chance click later replaces all
        // four. Each one marks the pick, starts the 1500 ms wait for the verdict, plays the pick
        // sound and stops the background track.
        achoice.setOnClickListener(new View.OnClickListener(){


            @Override
            public void onClick (View v){
                Pickera(achoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                Pickerb(bchoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v){
                Pickerc(cchoice);
                picked.start();
                barajsonrası.stop();

            }
        });
        dchoice.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v){
                Pickerd(dchoice);
                picked.start();
                barajsonrası.stop();
        }
    });
    }

    public void Blinkrightc(View v){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent eighth =new Intent(".eighthquestions");
                startActivity(eighth);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for a single pick of C: C shows wrong and A blinks as the right answer. After 1500
     * ms the ".won15000" screen opens, and finishing this one runs onDestroy.
     */
    public void cwrong(View v){
        wrong.start();

        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                Intent won15000 =new Intent(".won15000");
                startActivity(won15000);
                finish();

            }
        }, SPLASH_TIME_OUT);



    }
    /**
     * Single pick of C: marks it picked and locks every choice, so no second chain can start while
     * the verdict is pending; cwrong runs after 1500 ms.
     */
    public void Pickerc(View v){
        v.setBackgroundResource(R.drawable.cchoicepicked);
        // All four choices are blocked, the picked view too.
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(v);
            }
        }, SPLASH_TIME_OUT);
    }


    /**
     * Verdict when A is picked: plays the right-answer sound and blinks A, then moves on to a
     * tenth-question screen after 1500 ms. A new player is made on each call and kept in correct,
     * so onDestroy can free it.
     */
    public void Blinkrighta(View v){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(anim);


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Randomly continue with one of the two tenth-question screens
                    Random rand = new Random();
                    // nextInt(2) returns 0 or 1 with equal odds: 0 opens ".tenth2" and 1 opens
                    // ".tenthquestions", each with the same extras and transition.
                    int randomlevel = rand.nextInt(2);
                    if (randomlevel == 0) {


                        Intent tenth2 = new Intent(".tenth2");

                        // The four counters go forward under the same keys onCreate reads, so a
                        // joker used here stays used. For example, after the half joker, half_id
                        // is 0 on the next screen.
                        tenth2.putExtra("phone_id", phonecall_counter);
                        tenth2.putExtra("audience_id", audiance_counter);
                        tenth2.putExtra("half_id", half_counter);
                        tenth2.putExtra("double_id", double_counter);
                        startActivity(tenth2);
                        overridePendingTransition(R.anim.leftin, R.anim.out_right);
                        // Finishing removes this screen from the back stack and runs onDestroy,
                        // which lets the still-playing correct sound finish before it is released.
                        finish();

                    }
                    else {

                        Intent tenthquestions = new Intent(".tenthquestions");

                        tenthquestions.putExtra("phone_id", phonecall_counter);
                        tenthquestions.putExtra("audience_id", audiance_counter);
                        tenthquestions.putExtra("half_id", half_counter);
                        tenthquestions.putExtra("double_id", double_counter);
                        startActivity(tenthquestions);
                        overridePendingTransition(R.anim.leftin, R.anim.out_right);
                        finish();

                    }
                }
            }, SPLASH_TIME_OUT);


    }
    public void awrong(final View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                Intent won15000 =new Intent(".won15000");
                startActivity(won15000);
                finish();

            }
        }, SPLASH_TIME_OUT);



    }
    /**
     * Single pick of A: locks all four choices so nothing else can be picked during the 3000 ms
     * before the next screen; Blinkrighta gives the verdict.
     */
    public void Pickera(final View v){
        v.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(v);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for a single pick of D, shown the same way as for C: D is marked wrong, A blinks,
     * and ".won15000" follows after 1500 ms.
     */
    public void dwrong(View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                Intent won15000 =new Intent(".won15000");
                startActivity(won15000);
                finish();

            }
        }, SPLASH_TIME_OUT);



    }
    /**
     * Single pick of D: marks it, locks every choice, and hands it to dwrong after 1500 ms.
     */
    public void Pickerd(View v){
        v.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(v);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View v){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        v.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent seventh =new Intent(".seventhquestions");
                startActivity(seventh);

            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Verdict for a single pick of B: B is marked wrong, A blinks, and ".won15000" follows after
     * 1500 ms.
     */
    public void bwrong(View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                Intent won15000 =new Intent(".won15000");
                startActivity(won15000);
                finish();

            }
        }, SPLASH_TIME_OUT);



    }
    /**
     * Single pick of B: marks it, locks every choice, and hands it to bwrong after 1500 ms.
     */
    public void Pickerb(View v){
        v.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrong(v);

            }
        }, SPLASH_TIME_OUT);
    }
    public void Blinkrightb(View v){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicecorrect);
        v.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent ninth =new Intent(".ninethquestions");
                startActivity(ninth);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * A is right, so like Pickera this blocks all four choices. A wrong double-chance pick blocks
     * only itself, so a second guess is still possible.
     */
    public void Pickeradouble(final View v){
        v.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);


        // After 1500 ms A is judged right exactly as for a single pick, carrying forward
        // double_id, which is already 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(v);

            }
        }, SPLASH_TIME_OUT);

    }
    public void awrongdouble(final View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);

        v.setBackgroundResource(R.drawable.achoicewrong);


        // The game ends only when both double-chance picks are used (dcounter 2 → 0), each counted
        // here, when it is judged. After one wrong pick the player stays on this screen with that
        // choice marked wrong.
        if(--dcounter == 0){
            Intent won15000 =new Intent(".won15000");
            startActivity(won15000);
            finish();
        }

    }
    /**
     * Double-chance pick of B: only B is locked, so A, C and D stay open for the second guess
     * while the 1500 ms verdict wait runs.
     */
    public void Pickerbdouble(View v){
        v.setBackgroundResource(R.drawable.bchoicepicked);
        v.setClickable(false);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrongdouble(v);

            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Double-chance verdict for C: marks only C wrong and does not reveal A, so the player can
     * still guess again.
     */
    public void cwrongdouble(final View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);

        v.setBackgroundResource(R.drawable.cchoicewrong);

        // Right picks never touch dcounter. After one wrong pick here, picking A still moves on to
        // the next screen.
        if(--dcounter == 0){
            Intent won15000 =new Intent(".won15000");
            startActivity(won15000);
            finish();
        }
            }

    /**
     * Double-chance pick of C: locks only C and hands it to cwrongdouble after 1500 ms.
     */
    public void Pickercdouble(final View v){
        v.setBackgroundResource(R.drawable.cchoicepicked);
        v.setClickable(false);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrongdouble(v);

            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Double-chance verdict for D: marks only D wrong and counts it against dcounter.
     */
    public void dwrongdouble(final View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);

        v.setBackgroundResource(R.drawable.dchoicewrong);

        if(--dcounter == 0){
            Intent won15000 =new Intent(".won15000");
            startActivity(won15000);
            finish();
        }
    }
    /**
     * Double-chance pick of D: locks only D and hands it to dwrongdouble after 1500 ms.
     */
    public void Pickerddouble(final View v){
        v.setBackgroundResource(R.drawable.dchoicepicked);
        v.setClickable(false);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrongdouble(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Double-chance verdict for B: marks only B wrong. With dcounter starting at 2, a first wrong
     * pick leaves 1, and a second wrong pick reaches 0 and ends the game.
     */
    public void bwrongdouble(final View v){
        wrong.start();
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);

        v.setBackgroundResource(R.drawable.bchoicewrong);

        if(--dcounter == 0){
            Intent won15000 =new Intent(".won15000");
            startActivity(won15000);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // Each of these players is created once in onCreate and released here exactly once, after
        // the pending steps that might start them have been removed.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
