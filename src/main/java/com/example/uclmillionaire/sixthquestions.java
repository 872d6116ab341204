/*
 * Runs one timed quiz question: a 60-second countdown with a tick sound, three one-use jokers and
 * four answer choices, where D moves on to a seventh-question screen and A, B or C lead to the
 * ".won1000" screen. Which jokers are available arrives in intent extras, is spent on tap, and is
 * passed on to the next screen. Every delayed step goes through one Handler, and the shared
 * answered flag keeps a joker from reviving the countdown after a choice. A tap on a choice runs
 * two 1.5 s stages, first marking it picked and then showing the verdict, before the next screen
 * opens.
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

/**
 * One question screen; its views, sounds and joker counters are all set up in onCreate, and its
 * countdown, pending steps and sounds are torn down in onDestroy.
 */
public class sixthquestions extends AppCompatActivity {
    /**
     * Milliseconds between stages of an answer: from picked to verdict, and from verdict to the
     * next screen.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * Milliseconds the audience and the phone joker each hold the screen before the countdown
     * resumes.
     */
    private static int audience_time_out = 3000;

    Button half, audiance, phone;
    /**
     * Each is 1 while that joker is still available and 0 once used or absent; only the value 1
     * wires up a click listener.
     */
    int half_counter, audiance_counter, phonecall_counter;

    TextView question, achoice, bchoice, cchoice, dchoice, timer;
    LinearLayout jokerview;

    /**
     * Created once in onCreate and released in onDestroy, except correct, which is created afresh
     * for each verdict.
     */
    MediaPlayer correct, wrong, picked, tiktak, tiktak2, halfsound, audiencesound, ringing;



    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Counts down 60 s in 1 s ticks; the jokers cancel it and later call start() again, which
     * begins a fresh full 60 s rather than resuming.
     */
    CountDownTimer countdown;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    /**
     * Reads the joker counters, loads the sounds, starts the clock and the tick, and then wires
     * the jokers and the four choices.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixthquestions);
        Intent intent = getIntent();
        half = findViewById(R.id.half);

        // A missing extra reads as 0, so a screen opened without extras starts with every joker
        // disabled.
        half_counter = intent.getIntExtra("half_id", 0);

        audiance = findViewById(R.id.spectator);

        audiance_counter = intent.getIntExtra("audience_id", 0);
        phone = findViewById(R.id.phonecall);

        phonecall_counter = intent.getIntExtra("phone_id", 0);

        jokerview = findViewById(R.id.audience);

        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);
        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half);
        ringing = MediaPlayer.create(this, R.raw.calling);
        audiencesound = MediaPlayer.create(this, R.raw.seyirci);

        // Starts the tick together with the countdown; the jokers pause it and the answers stop
        // it.
        tiktak2.start();

        timer = findViewById(R.id.timer);
        countdown = new CountDownTimer(60000, 1000){
            @Override
            public void onTick(long l) {
                // Integer division shows whole seconds left, rounded down: 42,700 ms left shows
                // "42".
                timer.setText("" + l/1000);
            }

            @Override
            public void onFinish() {
                // Time ran out with no answer given, so the screen opens the main menu, and
                // finish() keeps Back from returning to the expired question.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();

            }
        }.start();
        // Only an available joker gets a listener; otherwise the button is disabled and shown
        // greyed out.
        if(half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hides A and B, so C and D are the two choices left.
                    achoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    // Dropping to 0 here is what tells the next screen that this joker is spent.
                    half_counter = half_counter - 1;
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
                public void onClick(View view) {
                    // Once a choice is made the joker is ignored, so it cannot restart a countdown
                    // that the answer cancelled.
                    if (answered) return;

                    // Stops the clock and the tick for the joker's 3 s, so no time is lost while
                    // it plays.
                    countdown.cancel();
                    tiktak2.pause();

                    audiencesound.start();

                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden during the delay, which also stops a
                    // second tap on this one.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // After 3 s the result is shown, the buttons return and this joker is
                    // disabled; the step is dropped if the screen closes first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.dmost);
                            // Checked again because a choice may have been tapped during the 3 s;
                            // restarting then would bring back a stopped tick and a countdown that
                            // could send the player to the main menu mid-answer.
                            if (!answered) {
                                countdown.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Disabled only now, because until this point the button is hidden and
                            // cannot be tapped.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Spent at tap time, before the delayed step runs.
                    audiance_counter = audiance_counter - 1;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        // Works like the audience joker: same guard, same 3 s pause and the same resume rule.
        if(phonecall_counter == 1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    countdown.cancel();
                    tiktak2.pause();

                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoned);
                            if (!answered) {
                                countdown.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Greys out and disables the phone joker once its result is on screen.
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);
                    phonecall_counter = phonecall_counter - 1;
                }
            });
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        // Pickera locks the choices and schedules the verdict first; answered is then set so no
        // joker step can restart the tick, which stop() has left unable to play until prepared
        // again.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                countdown.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                countdown.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                countdown.cancel();
                tiktak2.stop();
                answered=true;

            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                countdown.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
    }

    public void Blinkrightc(View view){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Verdict for C: marks it wrong, blinks D as the right answer, and 1.5 s later opens
     * ".won1000" and closes this screen.
     */
    public void cwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Stage one for C: shows it as picked, locks the choices and schedules cwrong 1.5 s later, so
     * the wrong screen opens about 3 s after the tap.
     */
    public void Pickerc(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        // Lock all four choices so a second tap cannot start a competing verdict while this one
        // is pending.
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrighta(View view){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Verdict for A: marks it wrong, blinks D as correct, then after 1.5 s opens ".won1000" and
     * finishes.
     */
    public void awrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Stage one for A: shows it as picked, locks all four choices and hands over to awrong after
     * 1.5 s.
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
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    public void dwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * D is the answer that advances: pick, wait 1.5 s, then blink it as correct and move on. The
     * choices stay unclickable in the meantime.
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
                Blinkrightd(view);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for D: plays the correct sound, blinks D, then after 1.5 s moves to the next
     * question.
     */
    public void Blinkrightd(View view){
        // A new player each time; onDestroy lets it finish playing before it is released.
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pick one of the two seventh-question screens at random
                Random r = new Random();
                // nextInt(2) yields 0 or 1 with equal odds, so each seventh-question screen is
                // chosen about half the time.
                int randomlevel = r.nextInt(2);
                // Both branches carry the same three joker counters and differ only in which
                // screen they open.
                if(randomlevel == 0){
                    Intent intent = new Intent(".seventhquestions");
                    // Forwards the counters as they stand, so a joker spent here arrives as 0 and
                    // stays disabled; one still at 1 remains usable.
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    // Must follow startActivity to set the slide animation for this change of
                    // screen.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    // Closing this screen runs onDestroy, which stops the countdown and frees the
                    // sounds.
                    finish();
                }
                else{
                    Intent intent = new Intent(".seventh2");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Verdict for B: marks it wrong, blinks D as correct, and 1.5 s later opens ".won1000" and
     * finishes.
     */
    public void bwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Stage one for B: shows it as picked, locks the choices and schedules bwrong after 1.5 s.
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
                bwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightb(View view){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".sixthquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Runs when the screen closes, whether through an answer, the timeout or Back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countdown.cancel();
        // A null token removes every pending Runnable on this handler, so no verdict, joker result
        // or screen change fires after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Every player created in onCreate is released here, and each only once.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
