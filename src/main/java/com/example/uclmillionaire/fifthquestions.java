/*
 * Runs a sixty-second quiz question screen with four choices and three one-use jokers, whose
 * availability arrives as intent extras and is passed on when play continues. onCreate reads the
 * joker counts, starts the tick sound and the countdown, and wires a listener to each joker and
 * each choice. A choice tap runs a Picker method, which locks all four choices and, 1.5 s later
 * through the shared handler, hands over to a verdict method. Choice B leads to Blinkrightb, which
 * moves at random to one of two next screens, while A, C and D lead to a wrong-answer method that
 * marks B and opens the ".won1000" screen. The answered flag, the countdown and the handler are
 * shared across the listeners, and onDestroy cancels the timer, drops pending steps and frees the
 * sounds.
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

public class fifthquestions extends AppCompatActivity {

    TextView question, achoice, bchoice, cchoice, dchoice,timer;
    MediaPlayer picked, correct, wrong, ringing, audiencesound, halfsound, tiktak, tiktak2;
    /**
     * Delay in milliseconds between the steps of an answer: the tap shows the picked state, the
     * verdict shows 1500 ms later, and the next screen opens 1500 ms after that, so about 3 s pass
     * from tap to new screen.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * How long, in milliseconds, the audience or phone picture stays up before its result picture
     * replaces it and the countdown resumes; both of those jokers use it.
     */
    private static int audience_time_out = 3000;
    Button half, audiance, phone;
    /**
     * Joker counts come from the previous screen's extras and default to 0 when absent; only a
     * value of exactly 1 makes a joker usable here, and using it drops the count to 0.
     */
    int phonecall_counter;
    int audiance_counter;
    int half_counter;
    LinearLayout jokerview;

    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Shared by the choice and joker listeners: a choice cancels it for the rest of the screen,
     * while a joker cancels it and restarts it later.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifthquestions);

        //HALF CALL
        half = findViewById(R.id.half);
        Intent fourth = getIntent();
        // A missing "half_id" extra reads as 0, which leaves the half joker disabled below.
        half_counter = fourth.getIntExtra("half_id", 0);

        //AUDIENCE CALL
        audiance = findViewById(R.id.spectator);
        audiance_counter = fourth.getIntExtra("audience_id", 0);

        //PHONE CALL
        phone = findViewById(R.id.phonecall);
        phonecall_counter = fourth.getIntExtra("phone_id", 0);

        //AUDIENCE
        jokerview = findViewById(R.id.audience);

        //QUESTIONS
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        // Each player is created once here and released in onDestroy; tiktak2 is the tick that
        // plays while the countdown runs.
        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);
        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half);
        ringing = MediaPlayer.create(this, R.raw.calling);
        audiencesound = MediaPlayer.create(this, R.raw.seyirci);

        // The tick starts together with the countdown; a joker pauses it and an answer stops it.
        tiktak2.start();

        //TIMER
        timer = findViewById(R.id.timer);

        // Sixty seconds in all, with one tick per second to refresh the on-screen number.
        countDownTimer= new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, so 59400 ms left displays as 59.
                timer.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Time ran out with no answer: the main menu is opened by its action name and this
                // screen finishes, which runs onDestroy and drops any pending steps.
                Intent timedone = new Intent(".MainMenu");
                startActivity(timedone);
                finish();
            }
        }.start();

        //HALFED, REMOVING -TWO VALUE ANSWER-
        if (half_counter == 1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The half joker leaves the countdown running; it hides choices A and D, so B
                    // and C remain, and disables its own button so it fires once.
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);

                    achoice.setVisibility(View.INVISIBLE); //REMOVING A
                    dchoice.setVisibility(View.INVISIBLE); //REMOVING D

                    // This 0 is what Blinkrightb forwards as "half_id" to the next screen.
                    half_counter -= 1; //REMOVING HALF FROM INVENTORY
                }
            });

        } else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        //HALF CALL ENDS HERE


        //ASKING THE AUDIENCE

        if (audiance_counter == 1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // The countdown and tick pause while the audience picture shows, and all three
                    // joker buttons are hidden so no second joker can start during the 3 s.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience); //SHOWS AUDIENCE
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result picture replaces the audience picture and stays as the
                            // joker area's background.
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            if (!answered) {
                                // CountDownTimer.start() begins again from the full 60 s, so a
                                // joker used with 20 s left resumes at 60.
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The buttons come back into view, but this one stays disabled with
                            // its used picture; a half button used earlier also stays disabled,
                            // since only its visibility changes here.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);

                        }
                    }, audience_time_out);

                    // The count drops at tap time, before the delayed step runs, so an answer
                    // given during the 3 s already forwards 0.
                    audiance_counter -= 1;
                }
            });
        } else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        //PHONE CALL

        if (phonecall_counter == 1) {
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // Same sequence as the audience joker, with the ringing sound and calling
                    // picture, then the phoneb picture after the same 3 s.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling); //SHOWS CALLING ANIMATION
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoneb);
                            if (!answered) {
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Only the phone button is marked used and disabled; the audience and
                            // half buttons keep the state they had.
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    }, audience_time_out);

                    // The 0 is forwarded as "phone_id" by Blinkrightb.
                    phonecall_counter -= 1;
                }
            });
        } else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }



        //WHAT THESE ARE FOR IN THE FOLLOWING CODE BLOCK (//)
        //FIRST ACTION OF USER A, B, C, D
        //FIRST ACTIONS SETS THE CLICK (CLICKABLE) OF ALL CHOICES TO FALSE
        //CAUSING DISABLE THE USER TO PICK 2 ANSWER
        //FINISHES TIMER FOR NOT MAKING ACTIONS ON RESULT STAGE

        //OPTION A
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pickera schedules the verdict 1.5 s later; stop, unlike the jokers' pause, ends
                // the tick for the rest of this screen.
                Pickera(achoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;

            }
        });
        //OPTION B
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // B is the only choice whose Picker leads to Blinkrightb and the next question.
                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;

            }
        });
        //OPTION C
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
        //OPTION D
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;

            }
        });
        //FIFTH QUESTIONS ENDS HERE

    }
//EVALUATING CODE STARTING HERE


    //ADDING CORRECT/WRONG ANIMATION AND LAUNCHING NEW QUESTION

    //ONCLICKS SETS DISCRIPTIONS AND ACTIONS FOR CHOOSEN CHOICE LETTERS (a, b, c, d)

    //ONCLICK FOR a - START SECONDQUESTIONS IF CORRECT
    public void Blinkrighta(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent secondquestions = new Intent(".secondquestions");
                startActivity(secondquestions);

            }
        }, SPLASH_TIME_OUT);
    }

    //ONCLICK FOR a - FINISHES THE GAME IF WRONG
    public void awrong(View view) {
        // Verdict for a wrong pick, reached from Pickera 1.5 s after the tap.
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        // Whichever choice was wrong, B is painted as correct and blinks, showing the player the
        // right answer.
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A wrong answer ends play on the ".won1000" screen, and no joker extras go with
                // it.
                Intent wontousand = new Intent(".won1000");
                startActivity(wontousand);
                finish();

            }
        }, SPLASH_TIME_OUT);

    }

    //ONCLICK FOR a - FIRST TOUCH IF PICKED
    public void Pickera(View view) {
        // The picked background is the only feedback for the 1.5 s before the verdict.
        view.setBackgroundResource(R.drawable.achoicepicked);
        // All four choices stop taking clicks, so only one answer can be picked, once.
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        // The tapped view is captured here and handed to awrong, which repaints it as wrong.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }



    //ONCLICK FOR b - RANDOMLY START SIXTHQUESTIONS OR SIXTH2 IF CORRECT
    public void Blinkrightb(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // nextInt(2) returns 0 or 1 with equal chance: 0 opens ".sixthquestions" and 1
                // opens ".sixth2".
                Random randomquestionlaunch = new Random();
                int randomlevel = randomquestionlaunch.nextInt(2 ); //0 and 1 ANYONE OF THEM
                if (randomlevel == 0) {
                    Intent sixthquestions = new Intent(".sixthquestions");
                    // The three joker counts, 1 if still unused and 0 if used here or never held,
                    // go on under the same keys onCreate reads.
                    sixthquestions.putExtra("phone_id", phonecall_counter);
                    sixthquestions.putExtra("audience_id", audiance_counter);
                    sixthquestions.putExtra("half_id", half_counter);
                    startActivity(sixthquestions);
                    // Called right after startActivity so the slide animation applies to this
                    // switch.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    // finish takes this question off the back stack; onDestroy then frees its
                    // sounds and lets the correct sound play to its end first.
                    finish();
                } else {
                    Intent sixth2 = new Intent(".sixth2");
                    sixth2.putExtra("phone_id", phonecall_counter);
                    sixth2.putExtra("audience_id", audiance_counter);
                    sixth2.putExtra("half_id", half_counter);
                    startActivity(sixth2);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }

            }
        }, SPLASH_TIME_OUT);
    }

    //ONCLICK FOR b FINISHES THE GAME IF WRONG
    public void bwrong(View view) {
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent wontousand = new Intent(".won1000");
                startActivity(wontousand);
                finish();

            }
        }, SPLASH_TIME_OUT);

    }
    //ONCLICK FOR b - FIRST TOUCH IF PICKED
    public void Pickerb(View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        // All four choices stop taking clicks, so a second answer cannot start another verdict.
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        // After 1.5 s B is shown correct, and 1.5 s after that the next question opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }


    //ONLICK FOR c - START SECONDQUESTIONS IF CORRECT
    public void Blinkrightc(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent secondquestions = new Intent(".secondquestions");
                startActivity(secondquestions);

            }
        }, SPLASH_TIME_OUT);
    }

    //ONLICK FOR c - FINISHES THE GAME IF WRONG
    public void cwrong(View view) {
        // Verdict for picking C, reached from Pickerc 1.5 s after the tap.
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        // As with the other wrong answers, B is marked as the correct choice.
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent wontousand = new Intent(".won1000");
                startActivity(wontousand);
                finish();

            }
        }, SPLASH_TIME_OUT);

    }

    //ONCLICK FOR c - FIRST TOUCH IF PICKED
    public void Pickerc(View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        // The tapped view is handed to cwrong, which repaints it as wrong.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    //ONLICK FOR d - START FOURTHQUESTIONS IF CORRECT
    public void Blinkrightd(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent fourthquestions = new Intent(".fourthquestions");
                startActivity(fourthquestions);

            }
        }, SPLASH_TIME_OUT);
    }

    //ONLICK FOR d - FINISHES THE GAME IF WRONG
    public void dwrong(View view) {
        // Verdict for picking D, reached from Pickerd 1.5 s after the tap.
        wrong.start();
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        // B again blinks as the right answer while D shows as wrong.
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent wontousand = new Intent(".won1000");
                startActivity(wontousand);
                finish();

            }
        }, SPLASH_TIME_OUT);

    }

    //ONCLICK FOR d - FIRST TOUCH IF PICKED
    public void Pickerd(View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);
        // All four choices are locked, so D cannot be tapped again while its verdict is pending.
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        // The tapped view is handed to dwrong, which repaints it as wrong and then leaves for
        // ".won1000".
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        // The seven players made in onCreate are released here; correct is handled apart because
        // it exists only after Blinkrightb or another Blinkright method has run.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
