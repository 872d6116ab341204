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

/**
 * Tenth question screen. Only choice B leads on: picking it opens the eleventh question, and any
 * other pick marks B as correct and opens the ".won15000" screen. Each joker is usable only when
 * its extra arrives as 1.
 */
public class tenth2 extends AppCompatActivity {
    /**
     * Delay in milliseconds between a pick and its reveal, and again between the reveal and the
     * next screen, so a correct answer moves on about 3000 ms after the tap.
     */
    private static int SPLASH_TIME_OUT = 1500;
     Button audiance;
    int audiance_counter;
    MediaPlayer audiencesound;
    /**
     * Shared by the audience and phone jokers as the time the other joker buttons stay hidden.
     */
    private static int audience_time_out =3000;

     MediaPlayer barajsonrası;

    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    MediaPlayer correct;

    TextView dchoice;
    /**
     * 1 while the double-answer joker is unused. It is forwarded to the next question as
     * "double_id".
     */
    int double_counter;
    // Picks left while the double-answer joker is active
    int dcounter=2;
    Button doublechance;
    Button half;
    int half_counter;
    MediaPlayer halfsound;

    LinearLayout jokerview;

    MediaPlayer picked;

    Button phone;
    int phonecall_counter;
    TextView question;
    MediaPlayer ringing;

    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer wrong;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler = new Handler();



    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tenth2);
        this.half = (Button) findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, which disables the joker below. Only exactly 1 makes it
        // usable.
        this.half_counter = intent.getIntExtra("half_id", 0);
        this.audiance = (Button) findViewById(R.id.spectator);
        this.audiance_counter = intent.getIntExtra("audience_id", 0);
        this.phone = (Button) findViewById(R.id.phonecall);
        this.phonecall_counter = intent.getIntExtra("phone_id", 0);
        this.doublechance = (Button) findViewById(R.id.doubleanswer);
        this.double_counter = intent.getIntExtra("double_id", 0);
        this.jokerview = (LinearLayout) findViewById(R.id.audience);
        this.question = (TextView) findViewById(R.id.questions);
        this.achoice = (TextView) findViewById(R.id.asikki);
        this.bchoice = (TextView) findViewById(R.id.bsikki);
        this.cchoice = (TextView) findViewById(R.id.csikki);
        this.dchoice = (TextView) findViewById(R.id.dsikki);
        this.barajsonrası = MediaPlayer.create(this, R.raw.suresiz);
        // This music plays until any choice is picked.
        this.barajsonrası.start();
        this.picked = MediaPlayer.create(this, R.raw.picker);
        this.wrong = MediaPlayer.create(this, R.raw.wrong);
        this.tiktak = MediaPlayer.create(this, R.raw.tiktak);
        this.tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        this.halfsound = MediaPlayer.create(this, R.raw.half);
        this.ringing = MediaPlayer.create(this, R.raw.calling);
        this.audiencesound = MediaPlayer.create(this, R.raw.seyirci);
        // The click handler is attached only when the joker is available, so a used joker's button
        // has no handler at all.
        if (this.half_counter == 1) {
            this.half.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    tenth2.this.halfsound.start();
                    tenth2.this.half.setEnabled(false);
                    tenth2.this.half.setBackgroundResource(R.drawable.halfnot);
                    // 4 is View.INVISIBLE, so the hidden choices keep their space in the layout. C
                    // and D are both wrong here, which leaves A and B.
                    tenth2.this.cchoice.setVisibility(4);
                    tenth2.this.dchoice.setVisibility(4);
                    // Drops to 0 so the next question receives this joker as used.
                    tenth2.this.half_counter--;
                }
            });
        } else {
            this.half.setEnabled(false);
            this.half.setBackgroundResource(R.drawable.halfnot);
        }
        if (this.audiance_counter == 1) {
            this.audiance.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    tenth2.this.audiencesound.start();
                    tenth2.this.jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // Only these three joker buttons are hidden while the sound plays. The
                    // double-answer button stays on screen.
                    tenth2.this.half.setVisibility(4);
                    tenth2.this.audiance.setVisibility(4);
                    tenth2.this.phone.setVisibility(4);
                    // After 3000 ms the result image replaces the asking image, the buttons come
                    // back, and the audience button is disabled for good.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            tenth2.this.jokerview.setBackgroundResource(R.drawable.bmost);
                            tenth2.this.half.setVisibility(0);
                            tenth2.this.audiance.setVisibility(0);
                            tenth2.this.phone.setVisibility(0);
                            tenth2.this.audiance.setEnabled(false);
                            tenth2.this.audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, (long) tenth2.audience_time_out);
                    // This runs at tap time, before the delayed reveal. A correct answer picked
                    // during the 3000 ms therefore still forwards the joker as used.
                    tenth2.this.audiance_counter--;
                }
            });
        } else {
            this.audiance.setEnabled(false);
            this.audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if (this.phonecall_counter == 1) {
            this.phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    tenth2.this.ringing.start();
                    tenth2.this.jokerview.setBackgroundResource(R.drawable.callingjm);
                    tenth2.this.half.setVisibility(4);
                    tenth2.this.audiance.setVisibility(4);
                    tenth2.this.phone.setVisibility(4);
                    // Uses the same 3000 ms delay as the audience joker.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            tenth2.this.jokerview.setBackgroundResource(R.drawable.phonebjm);
                            tenth2.this.half.setVisibility(0);
                            tenth2.this.audiance.setVisibility(0);
                            tenth2.this.phone.setVisibility(0);
                            tenth2.this.phone.setBackgroundResource(R.drawable.phonecallnot);
                            tenth2.this.phone.setEnabled(false);
                        }
                    }, (long) tenth2.audience_time_out);
                    tenth2.this.phonecall_counter--;
                }
            });
        } else {
            this.phone.setEnabled(false);
            this.phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        // The double-answer listeners are installed only when this button is tapped. That always
        // happens after onCreate, so they replace the single-answer listeners set further down.
        if (this.double_counter == 1) {
            this.doublechance.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; the joker no
                    // longer opens them.
                    if (!tenth2.this.achoice.isClickable()) return;
                    tenth2.this.doublechance.setEnabled(false);
                    tenth2.this.doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // In this mode a wrong pick locks only itself, so a second answer can be
                    // picked. Each wrong pick counts down dcounter when it is judged.
                    tenth2.this.achoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            tenth2.this.Pickeradouble(tenth2.this.achoice);
                            tenth2.this.picked.start();
                            tenth2.this.barajsonrası.stop();
                        }
                    });
                    tenth2.this.bchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            tenth2.this.Pickerbdouble(tenth2.this.bchoice);
                            tenth2.this.picked.start();
                            tenth2.this.barajsonrası.stop();
                        }
                    });
                    tenth2.this.cchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            tenth2.this.Pickercdouble(tenth2.this.cchoice);
                            tenth2.this.picked.start();
                            tenth2.this.barajsonrası.stop();
                        }
                    });
                    tenth2.this.dchoice.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            tenth2.this.Pickerddouble(tenth2.this.dchoice);
                            tenth2.this.picked.start();
                            tenth2.this.barajsonrası.stop();
                        }
                    });
                    // Reaches 0 so the joker is forwarded as used if B is then reached.
                    tenth2.this.double_counter--;
                }
            });
        } else {
            this.doublechance.setEnabled(false);
            this.doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }
        // Default single-pick listeners. A later tap on the double-answer button replaces them.
        this.achoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tenth2.this.Pickera(tenth2.this.achoice);
                tenth2.this.picked.start();
                tenth2.this.barajsonrası.stop();
            }
        });
        this.bchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tenth2.this.Pickerb(tenth2.this.bchoice);
                tenth2.this.picked.start();
                tenth2.this.barajsonrası.stop();
            }
        });
        this.cchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tenth2.this.Pickerc(tenth2.this.cchoice);
                tenth2.this.picked.start();
                tenth2.this.barajsonrası.stop();
            }
        });
        this.dchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tenth2.this.Pickerd(tenth2.this.dchoice);
                tenth2.this.picked.start();
                tenth2.this.barajsonrası.stop();
            }
        });
    }

    public void Pickera(final View view) {
        view.setBackgroundResource(R.drawable.achoicepicked);
        // Locks all four choices so only this one answer counts, once.
        this.achoice.setClickable(false);
        this.bchoice.setClickable(false);
        this.cchoice.setClickable(false);
        this.dchoice.setClickable(false);
        // Choice A is wrong. The reveal follows after SPLASH_TIME_OUT.
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.awrong(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickerb(final View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        this.bchoice.setClickable(false);
        this.achoice.setClickable(false);
        this.cchoice.setClickable(false);
        this.dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                // B is the correct answer, so this pick takes the success path.
                tenth2.this.Blinkrightb(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickerc(final View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        this.cchoice.setClickable(false);
        this.achoice.setClickable(false);
        this.bchoice.setClickable(false);
        this.dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.cwrong(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickerd(final View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        this.dchoice.setClickable(false);
        this.achoice.setClickable(false);
        this.cchoice.setClickable(false);
        this.bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.dwrong(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Blinkrightb(View view) {
        // A new player is created on every call.
        this.correct = MediaPlayer.create(this, R.raw.girisdoru);
        this.correct.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                // The next question is opened by action string. All four joker counters are
                // forwarded so jokers used here stay used.
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id", tenth2.this.phonecall_counter);
                intent.putExtra("audience_id", tenth2.this.audiance_counter);
                intent.putExtra("half_id", tenth2.this.half_counter);
                intent.putExtra("double_id", tenth2.this.double_counter);
                tenth2.this.startActivity(intent);
                // Finishing removes this question from the back stack. The slide transition is
                // applied to this switch.
                tenth2.this.finish();
                tenth2.this.overridePendingTransition(R.anim.leftin, R.anim.out_right);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Blinkrightc(View view) {
        this.correct = MediaPlayer.create(this, R.raw.girisdoru);
        this.correct.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.startActivity(new Intent(".eighthquestions"));
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Blinkrighta(View view) {
        this.correct = MediaPlayer.create(this, R.raw.girisdoru);
        this.correct.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id", tenth2.this.phonecall_counter);
                intent.putExtra("audience_id", tenth2.this.audiance_counter);
                intent.putExtra("half_id", tenth2.this.half_counter);
                intent.putExtra("double_id", tenth2.this.double_counter);
                tenth2.this.startActivity(intent);
                tenth2.this.finish();
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View view) {
        this.correct = MediaPlayer.create(this, R.raw.girisdoru);
        this.correct.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.startActivity(new Intent(".seventhquestions"));
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void awrong(View view) {
        this.wrong.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        // The correct answer B blinks before the game ends.
        this.bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        this.bchoice.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                // The game ends on the ".won15000" screen after another 1500 ms.
                tenth2.this.startActivity(new Intent(".won15000"));
                tenth2.this.finish();
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void bwrong(View view) {
        this.wrong.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        this.achoice.setBackgroundResource(R.drawable.achoicecorrect);
        this.achoice.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.startActivity(new Intent(".won15000"));
                tenth2.this.finish();
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void cwrong(View view) {
        this.wrong.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        this.bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        this.bchoice.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.startActivity(new Intent(".won15000"));
                tenth2.this.finish();
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void dwrong(View view) {
        this.wrong.start();
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        this.bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        this.bchoice.startAnimation(loadAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.startActivity(new Intent(".won15000"));
                tenth2.this.finish();
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void awrongdouble(View view) {

        this.wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);

        // Only the second wrong pick ends the game. After the first one the player can still pick
        // again.
        if(--dcounter==0 ) {
            startActivity(new Intent(".won15000"));
            finish();
        }


    }

    public void bwrongdouble(View view) {
        this.wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        if(--dcounter==0)   {
        startActivity(new Intent(".won15000"));
        finish();}
    }



    public void cwrongdouble(View view) {


        this.wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
            view.setBackgroundResource(R.drawable.cchoicewrong);
        if(--dcounter==0) {

            startActivity(new Intent(".won15000"));
            finish();
        }

    }

    public void dwrongdouble(View view) {

        this.wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
            view.setBackgroundResource(R.drawable.dchoicewrong);
        if(--dcounter==0) {
            startActivity(new Intent(".won15000"));
            finish();
        }

    }

    /**
     * Unlike Pickera, this locks only the picked choice, leaving the others for a second pick.
     */
    public void Pickeradouble(final View view) {
        view.setBackgroundResource(R.drawable.achoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.awrongdouble(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickerbdouble(final View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        this.bchoice.setClickable(false);
        this.achoice.setClickable(false);
        this.cchoice.setClickable(false);
        this.dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                // B is also correct in double mode and follows the normal success path, which
                // forwards the counters.
                tenth2.this.Blinkrightb(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickercdouble(final View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.cwrongdouble(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    public void Pickerddouble(final View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                tenth2.this.dwrongdouble(view);
            }
        }, (long) SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
