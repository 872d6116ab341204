/*
 * Runs one quiz question whose only winning answer is B, with four one-use helper buttons whose
 * availability arrives as integer extras from the previous screen. onCreate reads those extras and
 * binds the views and sounds. It wires each helper only if its count is 1 and sets single-answer
 * listeners on the four choices. A pick marks the choice and waits. Then it either blinks B as
 * correct and opens the next question, passing on the remaining helper counts, or shows the loss
 * and opens the loss screen. The double-answer helper swaps in listeners that allow one wrong pick
 * before the loss, and every delay goes through one Handler that onDestroy clears before releasing
 * the players.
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

public class tenth2 extends AppCompatActivity {
    /**
     * Delay in milliseconds between a pick and its verdict, and again between the verdict and the
     * next screen, so a pick leads to navigation after 1500 + 1500 = 3000 ms.
     */
    private static int SPLASH_TIME_OUT = 1500;
     Button audiance;
    /**
     * Like the other three helper counts, 1 means the helper can still be used on this screen and
     * 0 means it cannot; it is decremented on use and passed on, so the next screen then sees 0.
     */
    int audiance_counter;
    MediaPlayer audiencesound;
    /**
     * How long, in milliseconds, the audience or phone helper keeps the helper buttons hidden
     * before showing its result image.
     */
    private static int audience_time_out =3000;

     /**
      * Background music started in onCreate and stopped by the first pick of any choice.
      */
     MediaPlayer barajsonrası;

    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    /**
     * Created anew by Blinkrightb when the right answer is shown, so it stays null until then;
     * onDestroy checks for that before releasing it.
     */
    MediaPlayer correct;

    TextView dchoice;
    int double_counter;
    // Picks left while the double-answer joker is active
    int dcounter=2;
    Button doublechance;
    Button half;
    int half_counter;
    MediaPlayer halfsound;

    /**
     * Panel whose background shows the audience or phone animation image and then that helper's
     * result image.
     */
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



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenth2);
        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // The default of 0 means a screen opened without this extra starts with the helper
        // disabled; the same holds for the three counts read below.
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
        // MediaPlayer.create returns a prepared player, so start can be called at once without a
        // separate prepare step.
        barajsonrası = MediaPlayer.create(this, R.raw.suresiz);
        barajsonrası.start();
        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);
        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half);
        ringing = MediaPlayer.create(this, R.raw.calling);
        audiencesound = MediaPlayer.create(this, R.raw.seyirci);
        // Only an exact count of 1 wires the button; any other value, including the default 0,
        // takes the else branch and shows the used-up image.
        if (half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // INVISIBLE keeps the hidden choices' space in the layout. C and D are both
                    // wrong here, which leaves A and B.
                    cchoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Drops to 0 so the value passed to the next screen disables this helper
                    // there; the listener stays attached, but the button was just disabled.
                    half_counter--;
                }
            });
        } else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        if (audiance_counter == 1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // Only the half, audience and phone buttons are hidden while the helper plays;
                    // the double-answer button stays on screen.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The button is disabled only after the 3000 ms delay; until then it
                            // is merely hidden, which already keeps it from being tapped again.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Runs at click time, before the delayed step, so the count is already 0 if
                    // the screen is left during the wait.
                    audiance_counter--;
                }
            });
        } else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if (phonecall_counter == 1) {
            phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // Same 3000 ms wait as the audience helper, after which the phone result image
                    // replaces the calling image and the helper buttons return.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonebjm);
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
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; the joker no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // Disabling the button first makes this helper one-use even though its
                    // listener stays attached.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // In this mode a wrong pick locks only itself, so a second answer can be
                    // picked. Each wrong pick counts down dcounter when it is judged.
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
                    double_counter--;
                }
            });
        } else {
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }
        // These single-answer listeners are set when the screen opens; a later tap on the
        // double-answer button replaces them, so single-answer mode holds until that tap.
        achoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                // Stopping the music right after the pick sound starts leaves only the pick sound
                // playing.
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

    /**
     * Shows A as picked and, 1500 ms later, hands it to awrong, since A is not the right answer on
     * this screen.
     */
    public void Pickera(final View view) {
        view.setBackgroundResource(R.drawable.achoicepicked);
        // Locks all four choices so only this one answer counts, once.
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        // During the delay all choices stay locked, so a second tap cannot start another verdict.
        handler.postDelayed(new Runnable() {
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * The only single-answer path that reaches Blinkrightb and the next question.
     */
    public void Pickerb(final View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Same flow as Pickera, ending in cwrong after 1500 ms.
     */
    public void Pickerc(final View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Same flow as Pickera, ending in dwrong after 1500 ms.
     */
    public void Pickerd(final View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                dwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Plays the correct sound and blinks B. After another 1500 ms it opens the next question,
     * passing the four helper counts so that helpers used here stay used.
     */
    public void Blinkrightb(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                // The intent names only an action string; the platform resolves it to whichever
                // activity declares that action.
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id", phonecall_counter);
                intent.putExtra("audience_id", audiance_counter);
                intent.putExtra("half_id", half_counter);
                intent.putExtra("double_id", double_counter);
                startActivity(intent);
                // finish removes this question from the back stack, so Back cannot return to it,
                // and leads to onDestroy, which releases the players.
                finish();
                // Applies the slide animations to this switch; it comes after startActivity and
                // finish so the transition belongs to that change of screen.
                overridePendingTransition(R.anim.leftin, R.anim.out_right);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightc(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".eighthquestions"));
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrighta(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id", phonecall_counter);
                intent.putExtra("audience_id", audiance_counter);
                intent.putExtra("half_id", half_counter);
                intent.putExtra("double_id", double_counter);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".seventhquestions"));
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Marks the picked choice wrong and blinks B as the right answer so both are visible, then
     * after 1500 ms opens the loss screen by its action string and closes this one.
     */
    public void awrong(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".won15000"));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    public void bwrong(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".won15000"));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Same flow as awrong with C's wrong image; B is again shown as the right answer.
     */
    public void cwrong(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".won15000"));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Same flow as awrong with D's wrong image.
     */
    public void dwrong(View view) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(".won15000"));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows the wrong image for the picked choice, then counts down dcounter; the screen stays
     * open until two wrong picks have been judged.
     */
    public void awrongdouble(View view) {

        wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);

        // Pre-decrement compares the new value. Starting from 2, a first wrong pick makes it 1 and
        // nothing happens; a second makes it 0 and opens the loss screen.
        if(--dcounter==0 ) {
            startActivity(new Intent(".won15000"));
            finish();
        }


    }

    /**
     * Same countdown as awrongdouble with B's wrong image.
     */
    public void bwrongdouble(View view) {
        wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        if(--dcounter==0)   {
        startActivity(new Intent(".won15000"));
        finish();}
    }



    /**
     * Same countdown as awrongdouble with C's wrong image; the choices not yet picked stay
     * clickable for the second try.
     */
    public void cwrongdouble(View view) {


        wrong.start();
        AnimationUtils.loadAnimation(this, R.anim.blink);
            view.setBackgroundResource(R.drawable.cchoicewrong);
        if(--dcounter==0) {

            startActivity(new Intent(".won15000"));
            finish();
        }

    }

    /**
     * Same countdown as awrongdouble with D's wrong image.
     */
    public void dwrongdouble(View view) {

        wrong.start();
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
                awrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * A right pick ends the question, so unlike the wrong-pick versions it locks all four choices,
     * as Pickerb does, before Blinkrightb runs.
     */
    public void Pickerbdouble(final View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks only C and, after 1500 ms, lets cwrongdouble count the miss.
     */
    public void Pickercdouble(final View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                cwrongdouble(view);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks only D and, after 1500 ms, lets dwrongdouble count the miss.
     */
    public void Pickerddouble(final View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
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
        // The pending steps are removed first, so no delayed step can start one of these players
        // after it is released.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
