/*
 * A quiz question screen with four answers, where A is the right one, and four lifelines whose
 * availability comes in as intent extras. Picking A shows a win image and after 3000 ms opens the
 * ".becamemillionaire" screen. Picking B, C or D marks it wrong, blinks A as the answer and after
 * 1500 ms opens ".won15000". Half hides C and D. Audience and phone show a picture in the joker
 * view for 3000 ms. Double chance swaps in answer listeners that allow up to two wrong picks,
 * counted in dcounter. One Handler runs every delayed step, and onDestroy clears it and releases
 * the sound players.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class twelfthquestions extends AppCompatActivity {
    Button audiance, phone, doublechance, half;
    /**
     * Created once in onCreate and released in onDestroy, except correct, which is created again
     * each time an answer is confirmed right.
     */
    MediaPlayer ringing,tiktak,tiktak2, correct, wrong, picked, halfsound, audiencesound, barajsonrası;
    TextView question, achoice, bchoice, cchoice, dchoice;
    LinearLayout jokerview;
    /**
     * Only dcounter has an initializer. The four lifeline counters start at 0 and are overwritten
     * from the intent in onCreate, where 1 means the lifeline can still be used. dcounter is the
     * number of wrong picks that double chance allows: the pick that takes it from 1 to 0 ends the
     * game.
     */
    int half_counter, audiance_counter, double_counter, phonecall_counter, dcounter = 2;
    ImageView youwin;
    /**
     * Delays in milliseconds. 1500 is both the gap between a pick and its verdict and the pause
     * before leaving after a verdict. 3000 is how long a lifeline picture shows and how long the
     * final win plays before the next screen.
     */
    private static int SPLASH_TIME_OUT = 1500;
    private static int audience_time_out = 3000;
    private static int baraj_time_out = 3000;

    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelfthquestions);
        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, which the checks below treat the same as a used lifeline.
        half_counter = intent.getIntExtra("half_id", 0);
        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id", 0);
        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id", 0);
        doublechance = findViewById(R.id.doubleanswer);
        double_counter = intent.getIntExtra("double_id", 0);
        jokerview = findViewById(R.id.audience);
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);
        // Started as the screen opens; each answer listener, single or double chance, stops it as
        // soon as a choice is clicked.
        barajsonrası=MediaPlayer.create(twelfthquestions.this,R.raw.suresiz);   //her şık seçiminde durdur
        barajsonrası.start();
        picked = MediaPlayer.create(twelfthquestions.this, R.raw.picker);
        wrong = MediaPlayer.create(twelfthquestions.this, R.raw.wrong);
        tiktak=MediaPlayer.create(twelfthquestions.this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(twelfthquestions.this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(twelfthquestions.this, R.raw.half);
        ringing=MediaPlayer.create(twelfthquestions.this,R.raw.calling);
        audiencesound = MediaPlayer.create(twelfthquestions.this, R.raw.seyirci);
        youwin = findViewById(R.id.youwon);
        // Stays hidden until Blinkrighta confirms A.
        youwin.setVisibility(View.INVISIBLE);
        // Only the exact value 1 arms a lifeline. Any other value, including the default 0, leaves
        // the button disabled with its used picture and no listener.
        if (half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hiding C and D also makes them untappable, since invisible views receive no
                    // clicks.
                    cchoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Goes from 1 to 0. The button is already disabled, so this listener cannot
                    // run a second time.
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
                public void onClick(View view) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // The other buttons are hidden while the picture shows, so no lifeline can
                    // start during the wait; doublechance is not hidden.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // After 3000 ms the result picture replaces the waiting picture and the
                    // buttons come back. This button is disabled only here, but it was invisible
                    // until now, so it could not be tapped twice.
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
                    // Spent at the tap, before the delayed result appears.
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
                public void onClick(View view) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // Uses the same 3000 ms wait as the audience lifeline.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonea);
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
        } else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        if (double_counter == 1) {
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; double chance no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // Disabled at once, so the listeners below are swapped in only one time.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // Replaces the single-pick listeners set at the end of onCreate. This works
                    // because it runs on click, after those were registered. Each wrong pick here
                    // spends one of the two dcounter picks when it is judged.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Pickeradouble locks every choice because A ends the question. The B,
                            // C and D versions lock only the picked choice and leave the rest
                            // open.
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
                    // Goes from 1 to 0 after the listeners are replaced.
                    double_counter--;
                }
            });
        } else {
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);

        }
        // Registered after the lifeline block, these single-pick listeners stay active unless
        // double chance replaces them.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);

                picked.start();
                // Stopping the background sound on every answer click keeps it from playing under
                // the verdict sounds.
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

    public void Blinkrightc(View view) {
        correct = MediaPlayer.create(twelfthquestions.this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eighthquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for a C pick: plays the wrong sound, marks C wrong and blinks A as the answer. After
     * 1500 ms it opens ".won15000" and finishes this screen, so Back does not return to the
     * question.
     */
    public void cwrong(View view) {


        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Shows C as picked and after 1500 ms hands the same view to cwrong. The total time from the
     * tap to the next screen is 1500 + 1500 = 3000 ms.
     */
    public void Pickerc(View view) {

        view.setBackgroundResource(R.drawable.cchoicepicked);
        // Locks all four choices so that only one answer counts. The double-chance pickers leave
        // them open for a second pick.
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Final right answer: plays its own sound, blinks both the win image and A, then waits 3000 ms
     * rather than 1500 ms before opening ".becamemillionaire" and finishing.
     */
    public void Blinkrighta(View view) {
        // Kept in the field so that onDestroy can release it, or let it finish playing if it still
        // is.
        correct = MediaPlayer.create(this, R.raw.ucl);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);

        view.setBackgroundResource(R.drawable.achoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(animation);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".becamemillionaire");
                startActivity(intent);
                finish();

            }
        }, baraj_time_out);
    }

    public void awrong(View view) {


        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Locks all four choices like the other single pickers, then confirms A through Blinkrighta
     * after 1500 ms.
     */
    public void Pickera(View view) {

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
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for a D pick, in the same steps as cwrong: D is marked wrong, A blinks as correct,
     * and ".won15000" opens after 1500 ms.
     */
    public void dwrong(View view) {


        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows D as picked, locks all four choices and runs dwrong 1500 ms later.
     */
    public void Pickerd(View view) {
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

    public void Blinkrightd(View view) {
        correct = MediaPlayer.create(twelfthquestions.this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".seventhquestions");
                startActivity(intent);

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for a B pick: B is marked wrong, A blinks as correct, and after 1500 ms ".won15000"
     * opens and this screen finishes.
     */
    public void bwrong(View view) {


        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows B as picked, locks all four choices and runs bwrong 1500 ms later.
     */
    public void Pickerb(View view) {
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


    public void Blinkrightb(View view) {
        correct = MediaPlayer.create(twelfthquestions.this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id", phonecall_counter);
                intent.putExtra("audience_id", audiance_counter);
                intent.putExtra("half_id", half_counter);
                intent.putExtra("double_id", double_counter);
                startActivity(intent);
                overridePendingTransition(R.anim.leftin, R.anim.out_right);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

    public void Pickeradouble(View view) {
        // A is right, so all four choices are locked, as in Pickera. A wrong double-chance pick
        // locks only itself so that a second pick is possible. The verdict follows after 1500 ms.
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
        }, SPLASH_TIME_OUT);
    }

    public void awrongdouble(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        if (--dcounter == 0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Locks only B, so the player can pick again while this pick is judged. Example: B is tapped,
     * then C. After 1500 ms bwrongdouble takes dcounter from 2 to 1 and the screen stays. C's
     * verdict then takes it to 0 and the screen moves on. If A is tapped second instead, all
     * choices lock and Blinkrighta ends the game as a win.
     */
    public void Pickerbdouble(View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for C under double chance: plays the wrong sound and marks C wrong, but does not
     * reveal A, so a remaining pick still means something.
     */
    public void cwrongdouble(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        // Pre-decrement is checked, so with dcounter at 2 the first wrong pick leaves 1 and play
        // continues, and the second leaves 0. The game then leaves for ".won15000" at once, with
        // no 1500 ms pause as in cwrong.
        if (--dcounter == 0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Like Pickerbdouble: only C is locked and cwrongdouble judges it after 1500 ms.
     */
    public void Pickercdouble(View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for D under double chance: marks D wrong and leaves A unrevealed.
     */
    public void dwrongdouble(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        // Reaching 0 here, on the second wrong pick, ends the game at once.
        if (--dcounter == 0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Like Pickerbdouble: only D is locked and dwrongdouble judges it after 1500 ms.
     */
    public void Pickerddouble(View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Verdict for B under double chance: marks B wrong, and its effect on dcounter matches the C
     * and D verdicts.
     */
    public void bwrongdouble(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        // dcounter is shared by the three double-chance verdicts, so any two wrong picks, in any
        // order, reach 0.
        if (--dcounter == 0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // The pending steps are removed first, so no queued verdict can start one of these players
        // after it has been released.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
