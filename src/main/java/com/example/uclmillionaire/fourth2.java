/*
 * Runs one timed quiz question with four choices and three one-use jokers, where only choice C
 * leads to the right-answer path. onCreate reads which jokers are left from the incoming extras,
 * starts a 60-second countdown with a tick sound, and wires the jokers and the choices. A choice
 * tap goes through a picker, which locks all choices, then after 1500 ms to a right or wrong
 * reveal, then after another 1500 ms to the next screen. Every delayed step shares one Handler and
 * the answered flag, so onDestroy can drop them and a finishing joker can't restart the clock
 * after an answer.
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

public class fourth2 extends AppCompatActivity {
    Button half, audiance, phone;
    LinearLayout jokerview;
    /**
     * Each counter is 1 while its joker is still available. It drops to 0 when used, and that
     * value is handed to the next screen under the same extra key.
     */
    int half_counter, audiance_counter, phonecall_counter;
    TextView question, achoice, bchoice, cchoice, dchoice, timer;
    MediaPlayer ringing, audiencesound;
    MediaPlayer picked, correct, wrong, tiktak, tiktak2, halfsound;
    /**
     * Delay of each answer step: from picked to reveal, and from reveal to the next screen.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * How long both the audience and the phone overlays stay before their result picture shows.
     */
    private static int audience_time_out = 3000;

    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth2);
        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, so a joker absent from the intent starts disabled.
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
        // The long tick starts with the clock. Jokers pause it and an answer stops it.
        tiktak2.start();
        timer = findViewById(R.id.timer);
        // Counts 60 s down in one-second ticks. The jokers freeze it with cancel and start it
        // again, and an answer or onDestroy cancels it for good.
        mct = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated by integer division: 42,700 ms left shows 42.
                timer.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Opened by action string, so it relies on a matching intent filter. This screen
                // finishes.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();
        // Only a counter of exactly 1 wires the button. Any other value, including 0 from a
        // missing extra, leaves it disabled and drawn as used.
        if (half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hiding A and D leaves B and C, the right answer, on screen.
                    achoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Here 1 becomes 0, and that 0 is what the next screen receives as half_id.
                    half_counter--;
                }
            });
        } else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        if (audiance_counter == 1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // The clock stops while the audience answers. Starting it again later begins
                    // from the full 60 seconds, not from where it stopped.
                    mct.cancel();
                    // Pause rather than stop, so that a later start resumes the tick.
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the 3000 ms, so a second joker can't
                    // be started during this one.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 3000 ms the overlay switches to its result picture.
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            if (!answered) {
                                mct.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The button is disabled as well as redrawn, so once it is visible
                            // again it can't be tapped a second time.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Decremented at the tap, not after the overlay, so an answer given during the
                    // overlay still passes this joker on as used.
                    audiance_counter--;

                }
            });

        } else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        if (phonecall_counter == 1) {
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // Same pattern as the audience joker, with its own ringing sound and pictures
                    // and the same 3000 ms delay.
                    mct.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonecjm);
                            if (!answered) {
                                mct.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);

                    // Like the audience counter, it drops at the tap, so the next screen gets
                    // phone_id 0 even if the answer comes during the overlay.
                    phonecall_counter--;
                }
            });

        } else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        // The picker runs first so the choices stop taking clicks before the result is shown.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A leads to the wrong path: Pickera ends in awrong, which shows C as the right
                // answer.
                Pickera(achoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                // Set right after the picker and before any delayed step runs, so a joker overlay
                // that finishes later sees it.
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickerc is the only picker whose delayed step reaches the right-answer reveal.
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
    }

    /**
     * Plays the right-answer sound and blinks the view in C's correct picture, then moves on after
     * 1500 ms. Together with the picker's delay, that is 3000 ms after the tap.
     */
    public void Blinkrightc(final View view) {
        // The player is created here rather than in onCreate, which is why onDestroy checks it for
        // null.
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                // nextInt(2) gives 0 or 1 with equal chance, so each of the two next-question
                // screens comes about half the time.
                int randomlevel = rand.nextInt(2);
                if (randomlevel == 0) {
                    Intent intent = new Intent(".fifthquestions");
                    // The remaining jokers travel on under the keys onCreate reads: for example, a
                    // used half joker arrives as half_id 0.
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    // The slide transition is set right after startActivity so that it applies to
                    // this switch.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }else{
                    Intent intent = new Intent(".fifth2");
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

    public void cwrong(final View view) {
        wrong.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


    /**
     * Shows C as picked, blocks all four choices, and after 1500 ms reveals it as correct.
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
                Blinkrightc(view);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrighta(final View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if (randomlevel == 0) {
                    Intent intent = new Intent(".fifthquestions");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }else{
                    Intent intent = new Intent(".fifth2");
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

    /**
     * Marks A wrong, blinks C as the right answer, and after 1500 ms opens the losing screen by
     * action string, with no joker extras.
     */
    public void awrong(final View view) {
        wrong.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


    /**
     * Works like Pickerc, but its delayed step is awrong.
     */
    public void Pickera(final View view) {
        view.setBackgroundResource(R.drawable.achoicepicked);
        // Blocking all four choices stops a second tap from reaching its listener and starting
        // another reveal on top of the first.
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
     * Works like awrong, for D: D is marked wrong and C blinks as the right answer.
     */
    public void dwrong(final View view) {
        wrong.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


    /**
     * Works like Pickerc, but leads to dwrong after 1500 ms.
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
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightd(final View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".fourthquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Works like awrong, for B: B is marked wrong, C blinks as right, and the losing screen
     * follows.
     */
    public void bwrong(final View view) {
        wrong.start();
        final Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animBlink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }


    /**
     * Works like Pickerc, but leads to bwrong after 1500 ms.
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
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        // Passing null removes every pending runnable and message of this handler, whatever its
        // delay.
        handler.removeCallbacksAndMessages(null);
        // Every player created in onCreate is released here, whatever state it is in.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
