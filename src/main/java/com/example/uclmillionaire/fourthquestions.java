/*
 * Runs one timed multiple-choice question screen: a 60-second countdown with a ticking sound,
 * three one-use jokers whose availability arrives as intent extras, and four answer views. Tapping
 * a choice locks all four and shows it as picked, then after SPLASH_TIME_OUT reveals the result.
 * Choice a leads on to one of two next-question screens, carrying the jokers that are left, while
 * b, c and d show a as the right answer and lead to the ".won1000" screen. The audience and phone
 * jokers pause the countdown for audience_time_out and then restart it, unless an answer came in
 * meanwhile.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class fourthquestions extends AppCompatActivity {
    TextView question;
    /**
     * Delay in milliseconds between the picked state and the reveal, and again between the reveal
     * and the next screen, so an answer takes 1500 + 1500 = 3000 ms to leave.
     */
    private static int SPLASH_TIME_OUT=1500;
    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    TextView dchoice;
    MediaPlayer picked;
    MediaPlayer wrong;
    MediaPlayer correct;
    /**
     * Joker counters: 1 means the joker can still be used, and any other value leaves its button
     * disabled. Each click drops its counter to 0, and Blinkrighta passes all three on under the
     * same extra keys that onCreate reads.
     */
    int half_counter;
    int audiance_counter;
    Button half;
    Button audiance;
    Button phone;
    int phonecall_counter;
    LinearLayout jokerview;
    /**
     * How long, in milliseconds, the audience or phone joker shows its waiting picture before it
     * shows the result and gives the buttons back.
     */
    private static int audience_time_out=3000;
    MediaPlayer audiencesound;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer ringing;
    TextView timer;



    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Counts 60 seconds in 1-second ticks; an answer or a joker cancels it, and after a joker it
     * restarts from the full 60 seconds if no answer came.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourthquestions);

        half=findViewById(R.id.half);
        Intent intent= getIntent();
        // getIntExtra falls back to 0 when the previous screen sent no such extra, so that joker
        // starts disabled.
        half_counter=intent.getIntExtra("half_id",0);

        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);

        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);

        jokerview=findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki) ;
        bchoice=findViewById(R.id.bsikki) ;
        cchoice=findViewById(R.id.csikki) ;
        dchoice=findViewById(R.id.dsikki);

        picked= MediaPlayer.create(this,R.raw.picker);
        wrong= MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);

        // The long tick plays alongside the countdown; jokers pause it and answers stop it.
        tiktak2.start();
        timer=findViewById(R.id.timer);
        countDownTimer=new CountDownTimer(60*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated, so 59999 ms shows 59.
                timer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Time ran out with no answer: the screen registered for the ".MainMenu" action
                // opens, and finishing this one runs onDestroy.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();


        //Half
        if(half_counter==1){
            // Half removes b and c, leaving a and d; it does not touch the countdown or the tick,
            // so nothing needs restoring afterwards.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    cchoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    // Brings the counter to 0, the value Blinkrighta forwards once this joker is
                    // spent.
                    half_counter--;
                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        //Audiance
        if(audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After an answer the joker is ignored, so it cannot restart a countdown that
                    // the answer has cancelled.
                    if (answered) return;
                    // The countdown stops while the joker plays, so time cannot run out during the
                    // 3000 ms wait.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons hide during the wait, so neither a second joker nor
                    // half can be tapped until the result is shown.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.amost);
                            // The restart is skipped once an answer is in: the answer stopped
                            // tiktak2, and a stopped MediaPlayer must be prepared again before it
                            // can start, while a running countdown would reopen the timeout path.
                            // A restart begins again at 60 seconds, so a joker used with 10
                            // seconds left gives back a full minute.
                            if (!answered) {
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    audiance_counter--;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);

        }

        //Phone


        if(phonecall_counter==1){
            // Works like the audience joker, with the calling sound and the phone pictures.
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    countDownTimer.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonea);
                            if (!answered) {
                                countDownTimer.start();
                                tiktak2.start();
                            }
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
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }



        // Each choice passes itself to its picker, plays the pick sound, cancels the countdown so
        // the timeout cannot fire during the 3000 ms reveal, stops the tick, and sets answered so
        // that a joker's pending step will not restart either.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;
            }
        });




    }



    public void Blinkrightc(View view) {
        correct= MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions");

                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Shows the pick as wrong and blinks a as the right answer, then after SPLASH_TIME_OUT opens
     * the ".won1000" screen and finishes; bwrong and dwrong do the same with their own wrong
     * picture.
     */
    public void cwrong(View view) {
        wrong.start();
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent =new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks c as picked and stops all four choices taking clicks, then reveals after
     * SPLASH_TIME_OUT.
     */
    public void Pickerc(final View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // c is always judged wrong; only Pickera leads to Blinkrighta.
                cwrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Plays the right-answer sound, blinks a in its correct picture, then after SPLASH_TIME_OUT
     * moves on to the next question.
     */
    public void Blinkrighta(View view) {
        // A fresh player kept in the field, so that onDestroy can let it finish playing over the
        // next screen before freeing it.
        correct= MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random random=new Random();
                // nextInt(2) gives 0 or 1 with equal chance, picking one of two next-question
                // screens.
                int randomlevel=random.nextInt(2);
                if(randomlevel==0){
                    Intent intent=new Intent(".fifthquestions");
                    // These keys match the ones read in onCreate and carry the joker counters, 1
                    // for unused and 0 for used, to the next screen.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    // Called right after startActivity so that the new screen slides in with these
                    // animations.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    // Finishing runs onDestroy, which lets the correct sound play to its end.
                    finish();
                }else{
                    Intent intent=new Intent(".fifth2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        },SPLASH_TIME_OUT);
    }

    public void awrong(View view) {
        wrong.start();
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent =new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks a as picked and stops all four choices taking clicks, then reveals after
     * SPLASH_TIME_OUT.
     */
    public void Pickera(final View view ) {
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(view);
            }
        },SPLASH_TIME_OUT);
    }

    public void dwrong(View view) {
        wrong.start();
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent =new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks d as picked and stops all four choices taking clicks, then reveals after
     * SPLASH_TIME_OUT.
     */
    public void Pickerd(final View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View view) {
        correct= MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".fourthquestions");

                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    public void bwrong(View view) {
        wrong.start();
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent =new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks b as picked and stops all four choices taking clicks, then reveals after
     * SPLASH_TIME_OUT.
     */
    public void Pickerb(final View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countDownTimer.cancel();
        // A null token removes every pending callback and message on this handler, so no reveal or
        // screen change runs after the players below are released.
        handler.removeCallbacksAndMessages(null);
        // The players made in onCreate are freed here; clearing the handler above ensures no
        // delayed step touches them afterwards.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
