/*
 * Runs one question screen of a four-choice quiz, in which choice b is the only one judged right,
 * together with four jokers. onCreate reads from the starting intent which jokers are left, starts
 * a background sound and wires the joker buttons and the four choices. A plain pick locks the
 * choices, waits 1500 ms, then shows the verdict. After another 1500 ms a right answer moves at
 * random to one of two next screens, carrying the joker counters, while a wrong one ends on the
 * won15000 screen. The double joker swaps the choice listeners for double variants that allow one
 * more pick, counted in dcounter. Every delayed step runs on the shared handler, which onDestroy
 * clears before releasing the sounds.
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

public class eighthquestions extends AppCompatActivity {
    Button half, audiance, doublechance,phone;
    /**
     * correct stays null until an answer is judged right, because only the Blinkright methods
     * create it, so onDestroy checks it for null before use.
     */
    MediaPlayer correct,halfsound,audiencesound;
    LinearLayout jokerview;
    TextView question,achoice,bchoice,cchoice,dchoice;
    /**
     * Each of these counters is 1 while its joker is usable on this screen and 0 once used or
     * never granted. These values are what the next screen receives as extras.
     */
    int half_counter,audiance_counter,phonecall_counter,double_counter;
    MediaPlayer barajsonrası,picked,tiktak,wrong,tiktak2,ringing;
    // picks left while the double answer joker is active, counted as each wrong pick is judged
    int dcounter=2;


    /**
     * Used for two pauses in a row, one from pick to verdict and one from verdict to next screen,
     * so a pick leads to the next screen about 3000 ms later.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * Shared by the audience and phone jokers as the time their answer screen stays up before the
     * result is shown.
     */
    private static int audience_time_out=3000;


    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighthquestions);
        half=findViewById(R.id.half);
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent, so a screen started without extras
        // offers none of the half, audience or phone jokers.
        half_counter=intent.getIntExtra("half_id",0);
        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);
        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);
        doublechance=findViewById(R.id.doubleanswer);
        // Set to 1 here rather than read from the intent, so the double joker is offered on this
        // screen. It is passed on as double_id.
        double_counter=1;
        jokerview=findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);


        // Starts at once as the question's background sound. Every pick, plain or double, stops
        // it.
        barajsonrası=MediaPlayer.create(eighthquestions.this,R.raw.suresiz);
        barajsonrası.start();

        picked=MediaPlayer.create(eighthquestions.this,R.raw.picker);
        wrong=MediaPlayer.create(eighthquestions.this,R.raw.wrong);
        tiktak=MediaPlayer.create(eighthquestions.this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(eighthquestions.this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(eighthquestions.this,R.raw.half);
        ringing=MediaPlayer.create(eighthquestions.this,R.raw.calling);
        audiencesound=MediaPlayer.create(eighthquestions.this,R.raw.seyirci);




        // A listener is attached only while the joker is available. Otherwise the button is
        // disabled and shows its used image from the start.
        if (half_counter==1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hides a and c, leaving b and d. Invisible views receive no clicks, so the
                    // hidden choices cannot be picked afterwards.
                    achoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    // Dropping to 0 here is what marks the joker as used for the next screen.
                    half_counter--;
                }
            });
        }
        else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);

        }

        if (audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden during the 3000 ms wait so none of them
                    // can be pressed while the audience answer is pending. The delayed step makes
                    // them visible again.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            // The button is disabled only when the result appears, and it is still
                            // hidden until then, so it cannot be pressed a second time.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);

                        }
                    },audience_time_out);
                    // Decremented at click time, so the next screen sees the joker as used even if
                    // an answer is picked before the 3000 ms reveal ends.
                    audiance_counter--;
                }
            });
        }
        else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if (phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the audience joker: the buttons are hidden while the calling image
                    // shows, and after 3000 ms the phoneb result appears and the button is shown
                    // as used.
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoneb);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    },audience_time_out);
                    // Decremented at click, like the audience counter, so a quick answer still
                    // passes 0 on.
                    phonecall_counter--;

                }
            });
        }
        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }


        if (double_counter==1){
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; the joker no longer
                    // opens them.
                    if (!achoice.isClickable()) return;
                    // Disabled at once, since unlike the other jokers there is no waiting step in
                    // which to do it.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);

                    // setOnClickListener replaces the plain listener that onCreate attached to
                    // each choice. From this click on, every pick goes through the double
                    // variants.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickeradouble(achoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    bchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickerbdouble(bchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    cchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickercdouble(cchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    dchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickerddouble(dchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    // Reaches 0 here, and Blinkrightb sends that value on as double_id.
                    double_counter--;
                }
            });
        }
        else {
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);

        }



        // These plain listeners are attached after the joker wiring but before any click can
        // happen, so they handle picks until the double joker replaces them.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker runs first so the choices are locked before the sounds change.
                Pickera(achoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

    }

    public void Blinkrightc(View view){
        correct= MediaPlayer.create(eighthquestions.this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".eighthquestions" );
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Shows the verdict for a wrong plain pick: it plays the wrong sound, marks the picked choice
     * wrong and blinks b as the right answer. After 1500 ms it opens won15000 and finishes, so
     * Back cannot return to this question.
     */
    public void cwrong(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent( ".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices so no second answer can be picked while this one is judged.
     */
    public void Pickerc(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        // The verdict is delayed by SPLASH_TIME_OUT. Because all choices are locked, no other pick
        // can start a second verdict in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Choice c always leads to the wrong verdict.
                cwrong(view);
            }
        },SPLASH_TIME_OUT);

    }

    public void Blinkrighta(View view){
        correct= MediaPlayer.create(eighthquestions.this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions" );
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    public void awrong(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Same locking and delay as Pickerc, with a's picked image.
     */
    public void Pickera(View view){
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Choice a always leads to the wrong verdict.
                awrong(view);
            }
        },SPLASH_TIME_OUT);

    }

    public void dwrong(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Same locking and delay as Pickerc, with d's picked image.
     */
    public void Pickerd(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Choice d always leads to the wrong verdict.
                dwrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View view){
        correct= MediaPlayer.create(eighthquestions.this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".seventhquestions" );
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    public void bwrong(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Same locking and delay as the other plain pickers, but b leads to the right-answer path.
     */
    public void Pickerb(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // b is the only choice whose pick calls Blinkrightb.
                Blinkrightb(view);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Called from both Pickerb and Pickerbdouble, so a right answer is handled the same way with
     * or without the double joker. It plays the correct sound and blinks b, then moves on after
     * 1500 ms.
     */
    public void Blinkrightb(View view){ //razgele gecis icin
        correct= MediaPlayer.create(eighthquestions.this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand=new Random();
                // nextInt(2) returns 0 or 1 with equal chance: 0 opens nineth2 and 1 opens
                // ninethquestions.
                int randomlevel =rand.nextInt(2);
                if (randomlevel==0){
                    Intent intent=new Intent(".nineth2");
                    // The extras use the same keys this screen reads in onCreate, plus double_id.
                    // If the half joker was used here, half_id goes on as 0.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    // Called right after startActivity so the leftin and out_right animations
                    // apply to this change of screen.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    // Finishing removes this question from the back stack, so Back from the next
                    // screen does not return here.
                    finish();

                }
                else {
                    Intent intent=new Intent(".ninethquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }

            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Double-mode pick. Unlike Pickera, only the picked choice is locked here, so a second answer
     * can still be picked.
     */
    public void Pickeradouble(View view){
        view.setBackgroundResource(R.drawable.achoicepicked);
        view.setClickable(false);
        // Judged after the same 1500 ms as a plain pick. Other choices stay clickable, so another
        // double pick can be waiting at the same time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrongdouble(view);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Unlike awrong, no right answer is blinked and no delayed step is scheduled: the verdict only
     * marks the choice wrong and may end the game.
     */
    public void awrongdouble(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        // The game ends only once both double-mode picks are used. After the first wrong pick the
        // wrong mark stays and the player may pick again. A pick counts when it is judged, so
        // quick picks are judged in the order made.
        if (--dcounter==0){
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Unlike the other double pickers, this one locks all four choices, because a right answer
     * ends the question. dcounter is left unchanged on this path.
     */
    public void Pickerbdouble(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Shares dcounter with awrongdouble and dwrongdouble, so any two wrong double picks end the
     * game. For example, picking a then c takes dcounter from 2 to 1 to 0, and c's verdict opens
     * won15000.
     */
    public void cwrongdouble(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        if (--dcounter==0){
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same as Pickeradouble: only c is locked, so one more pick stays possible.
     */
    public void Pickercdouble(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrongdouble(view);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Same as cwrongdouble, with d's wrong image and the same shared dcounter.
     */
    public void dwrongdouble(View view){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        if (--dcounter==0){
            Intent intent=new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same as Pickeradouble: only d is locked, and d is judged wrong after 1500 ms.
     */
    public void Pickerddouble(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrongdouble(view);
            }
        },SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // Each of these eight players was created in onCreate, so each is released here. correct
        // is handled apart because it exists only after a right answer.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
