/*
 * Runs one quiz question screen with four answer choices, four lifelines and a timed reveal: in
 * the normal flow, picking b leads on to the next question, and picking a, c or d leads to the
 * 15000 screen. onCreate reads from the starting intent which lifelines are still available, wires
 * the lifeline buttons, then sets the normal one-pick listeners on the choices. Each pick locks
 * choices and waits 1500 ms on the shared handler. A reveal method then blinks the result and,
 * after another 1500 ms, starts the next screen. The double-chance lifeline swaps in choice
 * listeners that allow a second pick, counted by dcounter, and lifeline counters are forwarded as
 * extras when the player moves on.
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

public class tenthquestions extends AppCompatActivity {
    TextView question, achoice, bchoice, cchoice, dchoice;
    /**
     * Delay in milliseconds used twice per answer: once between the pick and the reveal, and once
     * between the reveal and the next screen. A normal pick at t=0 is revealed at 1500 and leaves
     * at 3000.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * Shared by the audience and phone lifelines: both show their waiting picture for 3000 ms
     * before showing the result picture.
     */
    private static int audience_time_out = 3000;
    Button half, audiance, phone, doublechance;
    /**
     * Each lifeline counter comes from the intent; only the value 1 wires the button. A used
     * lifeline drops its counter to 0, and Blinkrighta and Blinkrightb pass these values on so the
     * next screen shows it as spent.
     */
    int half_counter, phonecall_counter, audiance_counter, double_counter;
    /**
     * The players created in onCreate live until onDestroy releases them. correct is created anew
     * on each reveal, so it stays null until an answer is shown.
     */
    MediaPlayer picked, correct, wrong, tiktak, tiktak2, halfsound, ringing, audiencesound, barajsonrası;
    LinearLayout jokerview;
    /**
     * Picks left in double mode. Each wrong double pick decrements it when judged. For example, a
     * wrong a takes it to 1 and the screen stays; a wrong c then takes it to 0 and the 15000
     * screen opens. A pick of b leaves by Blinkrightb instead, whatever the count.
     */
    int dcounter = 2;

    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenthquestions);


        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra gives 0, so the lifeline is disabled. Any value other than exactly 1
        // also disables it, because the checks below compare with 1.
        half_counter = intent.getIntExtra("half_id",0);

        audiance =findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id",0);

        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id",0);

        doublechance = findViewById(R.id.doubleanswer);
        double_counter = intent.getIntExtra("double_id",0);



        jokerview = findViewById(R.id.audience);

        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        barajsonrası  =MediaPlayer.create(this,R.raw.suresiz);
        barajsonrası.start();

        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this,R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing = MediaPlayer.create(this,R.raw.calling);
        audiencesound = MediaPlayer.create(this,R.raw.seyirci);

        // The click listener is attached only when the lifeline is available; otherwise the button
        // is disabled and gets its "not" drawable, so it cannot be used on this screen.
        if(half_counter == 1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);

                    // Only c and d are hidden, leaving a and b. Hiding does not clear their
                    // listeners, but an invisible view receives no touches.
                    cchoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Decremented at click time, so the 0 is what gets forwarded if the player
                    // moves on.
                    half_counter--;
                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        if(audiance_counter == 1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // The three lifeline buttons are hidden while jokerview shows the waiting
                    // picture; doublechance stays visible. The delayed step below restores them.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // After 3000 ms the result picture replaces the waiting one and the audience
                    // button is disabled. If the screen is destroyed first, onDestroy removes this
                    // pending step.
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // Counted at the click, before the result appears, so leaving during the 3000
                    // ms still forwards the lifeline as spent.
                    audiance_counter--;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if ( phonecall_counter == 1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // Same pattern as the audience lifeline: waiting picture, then after 3000 ms
                    // the phoneb picture, with the phone button disabled.
                    handler.postDelayed( new Runnable() {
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
                    phonecall_counter--;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        if(double_counter ==1){
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; the lifeline no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // Disabled at once so a second tap cannot register the double listeners again
                    // or decrement double_counter twice.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // These listeners replace the normal ones that onCreate sets at its end. The
                    // double button can only be tapped after onCreate returns, so in double mode
                    // these win.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickeradouble(achoice);
                            picked.start();
                            // The background track is stopped, not released; onDestroy releases
                            // it.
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
                    double_counter--;
                }
            });
        }else{
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }
        // Normal mode: a single pick locks all four choices and decides the question. The double
        // lifeline may later replace these listeners.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                // Any pick ends the background track, whichever choice was made.
                barajsonrası.stop();
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb ( bchoice );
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

    /**
     * Reveals c as correct and, 1500 ms later, opens the ".eighthquestions" screen by intent
     * action. Unlike Blinkrighta and Blinkrightb, it forwards no lifeline extras and does not call
     * finish, so this screen stays on the back stack.
     */
    public void Blinkrightc(View view) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eighthquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks c wrong and blinks b as the correct answer. After 1500 ms it opens the 15000 screen
     * and finishes this one, so Back does not return here.
     */
    public  void cwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Highlights c and locks all four choices so that no second answer can be picked during the
     * 1500 ms reveal delay.
     */
    public void Pickerc(View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);

        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        // Judging waits 1500 ms on the shared handler. Because every choice is already
        // unclickable, only this one pending step can run for the question.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Reveals a as correct. After 1500 ms it opens the next question and passes all four lifeline
     * counters, so spent lifelines stay spent there.
     */
    public void Blinkrighta(View view) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                intent.putExtra("double_id",double_counter);
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks a wrong and blinks b as correct, then leaves for the 15000 screen 1500 ms later.
     */
    public  void awrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same locking as Pickerc: picking a locks all four choices, and after 1500 ms awrong judges
     * it.
     */
    public void Pickera(View view) {
        view.setBackgroundResource(R.drawable.achoicepicked);

        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks d wrong and blinks b as correct, then leaves for the 15000 screen 1500 ms later.
     */
    public  void dwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Locks all four choices before the delayed dwrong, as the other single picks do.
     */
    public void Pickerd(View view) {
        view.setBackgroundResource(R.drawable.dchoicepicked);

        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Reveals d as correct and opens ".seventhquestions" after 1500 ms, without forwarding
     * counters or finishing this screen.
     */
    public void Blinkrightd(View view) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".seventhquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks b wrong and blinks a as the correct answer before leaving for the 15000 screen.
     */
    public  void bwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * In normal mode, b is the only pick whose delayed step is a correct reveal.
     */
    public void Pickerb(View view) {
        view.setBackgroundResource(R.drawable.bchoicepicked);

        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Plays the correct sound, blinks b, and after 1500 ms opens the next question with the four
     * lifeline counters.
     */
    public void Blinkrightb(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                intent.putExtra("double_id",double_counter);

                startActivity(intent);
                finish();
                // Called right after startActivity and finish so the switch uses the leftin and
                // out_right animations instead of the default.
                overridePendingTransition(R.anim.leftin, R.anim.out_right);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Double-mode pick. Unlike Pickera, it locks only the picked choice so that a second answer
     * can still be picked.
     */
    public void Pickeradouble(View view){
        // Only this choice is locked, so the other choices keep their double listeners and stay
        // clickable during the 1500 ms wait.
        view.setBackgroundResource(R.drawable.achoicepicked);
        view.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                awrongdouble(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks a as wrong without revealing the right answer, since the player may still have a pick
     * left. It only leaves for the 15000 screen once both double picks are spent, each counted
     * when it is judged.
     */
    public  void awrongdouble(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        // No delayed exit and no reveal of b here: the wrong mark stays on a while the player
        // still has a pick.
        view.setBackgroundResource(R.drawable.achoicewrong);

        if( --dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Unlike the other double pickers, it locks all four choices, because b's reveal ends the
     * question and no second pick should start during the wait.
     */
    public void Pickerbdouble(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same as awrongdouble for c: it marks c wrong and leaves only when this judgment takes
     * dcounter to 0.
     */
    public  void cwrongdouble(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);

        // Pre-decrement: from 2 it becomes 1 and the screen stays; from 1 it becomes 0 and the
        // 15000 screen opens at once, with no blink delay.
        if( --dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Locks only c, then judges it wrong after 1500 ms. Two quick wrong picks each post their own
     * judgment, and the second one to run reaches dcounter 0.
     */
    public void Pickercdouble(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                cwrongdouble(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same pattern for d: it marks d wrong and counts one double pick spent.
     */
    public  void dwrongdouble(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);

        if( --dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Locks only d and judges it 1500 ms later through dwrongdouble.
     */
    public void Pickerddouble(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                dwrongdouble(view);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Follows the same count-down as the other wrong double judgments.
     */
    public  void bwrongdouble(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);

        if( --dcounter==0){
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
        // Every player created in onCreate is released here. correct is handled after this,
        // because it exists only once a reveal has run and may still be playing.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
