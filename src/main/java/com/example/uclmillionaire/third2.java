/*
 * Runs one quiz question screen with four answers, a 60-second countdown with a tick sound, and
 * three one-time jokers whose availability arrives as intent extras. Timing out opens the main
 * menu. Tapping an answer locks all four, stops the clock and sets the answered flag. It then
 * takes two delayed steps on the shared handler. Picking c leads to one of two next question
 * screens, and the joker counts go with it. Picking a, b or d marks that answer wrong, blinks c
 * and opens the won1000 screen. The answered flag and the handler tie the answer taps, the jokers'
 * delayed steps and onDestroy together.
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

public class third2 extends AppCompatActivity {
    TextView question, achoice, bchoice, cchoice, dchoice;
    /**
     * Delay in milliseconds between the steps of an answer: the tap shows the picked look, 1500 ms
     * later the result is shown, and 1500 ms after that the next screen opens, so about 3 seconds
     * in all.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * How long, in milliseconds, the audience or phone joker picture stays up before the countdown
     * resumes; both jokers use it.
     */
    private static int audience_time_out = 3000;
    MediaPlayer correct;
    MediaPlayer wrong,picked;
    Button phone,audiance,half;
    TextView timer;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer audiencesound;
    MediaPlayer ringing;
    LinearLayout jokerview;
    /**
     * A joker is usable only when its counter is exactly 1. A missing extra reads as 0, which
     * disables the joker. A used joker drops to 0, and that value is passed to the next question
     * screen.
     */
    int half_counter;
    int phonecall_counter;
    int audiance_counter;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Shared 60-second countdown. The answer taps cancel it, and each joker pauses it and starts
     * it again.
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third2);
        half=findViewById(R.id.half);


        Intent intent=getIntent();
        // The 0 default means a screen opened without the extra starts with the half joker
        // disabled.
        half_counter=intent.getIntExtra("half_id",0);



        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);
        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);

        jokerview=findViewById(R.id.audience);

        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);
        picked = MediaPlayer.create(third2.this,R.raw.picker);
        wrong=MediaPlayer.create(third2.this,R.raw.wrong);
        tiktak=MediaPlayer.create(third2.this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(third2.this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(third2.this,R.raw.half);
        ringing=MediaPlayer.create(third2.this,R.raw.calling);
        audiencesound=MediaPlayer.create(third2.this,R.raw.seyirci);

        // The long tick plays alongside the countdown. Jokers pause it and start it again, and an
        // answer stops it.
        tiktak2.start();
        timer=findViewById(R.id.timer);
        mct=new CountDownTimer(60000,1000) {

            @Override
            public void onTick(long l) {
                // Integer division truncates, so 42700 ms left shows as "42".
                timer.setText(""+l/1000);
            }

            @Override
            public void onFinish() {
                // Running out of time opens the main menu through its action string and finishes
                // this activity.
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        };
        mct.start();
        // Half joker: with a counter of 1 it gets a listener, otherwise it is shown in its used
        // state and disabled.
        if(half_counter==1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                        halfsound.start();
                        half.setEnabled(false);
                        half.setBackgroundResource(R.drawable.halfnot);
                        // Hides a and b. Only c and d remain, and c is the one whose pick leads on
                        // to the next question.
                        bchoice.setVisibility(Button.INVISIBLE);
                        achoice.setVisibility(Button.INVISIBLE);
                    // Drops to 0, and that value is forwarded by Blinkrightc, so the next screen
                    // shows this joker as used.
                    half_counter--;
                }
            });
        } else
        {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        if(audiance_counter==1)
        {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once an answer has been tapped, the joker does nothing, so the clock and
                    // tick cannot come back after an answer.
                    if (answered) return;

                    // Cancelling and later calling start() restarts the full 60 seconds rather
                    // than resuming. With 42 seconds left, the countdown comes back at about 60.
                    mct.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden while the picture shows, so a second
                    // joker cannot start during these 3 seconds.
                    half.setVisibility(Button.INVISIBLE);
                    audiance.setVisibility(Button.INVISIBLE);
                    phone.setVisibility(Button.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            // An answer tapped while the picture was up has already cancelled the
                            // clock; restarting it here would let onFinish still open the main
                            // menu.
                            if (!answered) {
                                mct.start();
                                tiktak2.start();
                            }
                            half.setVisibility(Button.VISIBLE);
                            audiance.setVisibility(Button.VISIBLE);
                            phone.setVisibility(Button.VISIBLE);
                            // The joker stays visible but is disabled, with its used look, for the
                            // rest of this screen.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // The counter is decremented at tap time, not after the delay. Even if the
                    // player answers within the 3 seconds, 0 is what the next screen receives.
                    audiance_counter--;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        if(phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The phone joker follows the same steps as the audience joker, with its own
                    // sound and pictures.
                    if (answered) return;
                    mct.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(Button.INVISIBLE);
                    audiance.setVisibility(Button.INVISIBLE);
                    phone.setVisibility(Button.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonec);
                            if (!answered) {
                                mct.start();
                                tiktak2.start();
                            }
                            half.setVisibility(Button.VISIBLE);
                            audiance.setVisibility(Button.VISIBLE);
                            phone.setVisibility(Button.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);
                    phonecall_counter--;
                }
            });
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        // Each answer listener first calls its Picker method, which makes all four answers
        // unclickable, so a second tap cannot start another result sequence. It then plays the
        // pick sound and stops the clock and tick.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                mct.cancel();
                // stop() rather than pause(): the joker steps only start the tick again while
                // answered is false, and this line comes just before answered is set.
                tiktak2.stop();
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;

            }

        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;

            }

        });


    }


    /**
     * Result step for answer c, called by Pickerc 1.5 s after the tap. It plays the correct sound,
     * shows c as correct and blinks it, then after another 1.5 s moves on to the next question.
     */
    public void Blinkrightc(View view)

    {
        correct=MediaPlayer.create(third2.this,R.raw.girisdoru);
        correct.start();

        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next question screen is chosen at random
                Random rand = new Random();
                // nextInt(2) returns 0 or 1 with equal chance, choosing between the two
                // fourth-question screens.
                int randomlevel=rand.nextInt(2);
                if(randomlevel==0) {
                    Intent intent = new Intent(".fourthquestions");
                    // All three joker counters travel on, so a joker used here stays used on the
                    // next screen.
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    // Called right after startActivity so that this pair of animations replaces
                    // the default transition.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
                else
                {
                    Intent intent=new Intent(".fourth2");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }
    public void cwrong(View view)
    {
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows c as picked, and after 1.5 s runs the correct-answer path through Blinkrightc with the
     * same view.
     */
    public void Pickerc(View view)
    {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        // All four answers stop taking taps, so only one answer is handled per question.
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightc(view);
            }
        }, SPLASH_TIME_OUT);

    }

    public void Blinkrighta(View view)
    {
        correct=MediaPlayer.create(third2.this,R.raw.girisdoru);
        correct.start();

        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Losing path for answer a: plays the wrong sound, marks a wrong and blinks c as the right
     * answer, then opens won1000 after 1.5 s and finishes.
     */
    public void awrong(View view)
    {
        correct=MediaPlayer.create(third2.this,R.raw.girisdoru);

        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows a as picked and, after 1.5 s, passes the same view to awrong.
     */
    public void Pickera(View view)
    {
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Losing path for answer d. It runs the same way as awrong, with d marked wrong and c blinked
     * as right.
     */
    public void dwrong(View view)
    {
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows d as picked and, after 1.5 s, passes the same view to dwrong.
     */
    public void Pickerd(View view)
    {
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
        }, SPLASH_TIME_OUT);

    }
    public void Blinkrightd(View view)
    {
        correct=MediaPlayer.create(third2.this,R.raw.girisdoru);
        correct.start();

        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect );
        view.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".fourthquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                startActivity(intent);
                overridePendingTransition( R.anim.leftin, R.anim.out_right) ;
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Losing path for answer b. It runs the same way as awrong, with b marked wrong and c blinked
     * as right.
     */
    public void bwrong(View view)
    {
        correct=MediaPlayer.create(third2.this,R.raw.girisdoru);
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows b as picked and, after 1.5 s, passes the same view to bwrong.
     */
    public void Pickerb(View view)
    {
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
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        // Pending steps are removed before the players are released below, so a joker's delayed
        // step cannot call start() on a released tick player.
        handler.removeCallbacksAndMessages(null);
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
