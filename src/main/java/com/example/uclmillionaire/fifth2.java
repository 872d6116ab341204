/*
 * Runs one quiz question with four answer choices, a 60-second countdown and three one-use jokers
 * whose availability arrives as intent extras. Each answer tap goes to a Picker method, which
 * waits 1.5 s, then calls a method that shows the result and opens the next screen 1.5 s later.
 * Only choice b goes onward, to one of two sixth-question screens picked at random. Choices a, c
 * and d open the won1000 screen, and a timeout opens the main menu. The answered flag, the shared
 * handler and the timer tie the joker and answer paths together.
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

public class fifth2 extends AppCompatActivity {
    /**
     * The three joker buttons. Each is enabled only when its counter below starts at 1.
     */
    Button half ;
    Button audiance ;
    Button phone ;
    /**
     * Joker counters, read from the extras "half_id", "audience_id" and "phone_id". A used joker
     * drops from 1 to 0, and that value is passed on to the next screen so the joker stays spent
     * there.
     */
    int half_counter;
    int audiance_counter;
    int phonecall_counter;
    TextView achoice,bchoice,cchoice,dchoice,question,timer;
    LinearLayout jokerview ;
    /**
     * Delay in ms between picking an answer and showing its result, and again between the result
     * and the next screen. From a tap to the new screen is therefore 1500 + 1500 = 3000 ms.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * How long, in ms, the audience or phone joker covers the screen before its result picture is
     * shown.
     */
    private static int audience_time_out = 3000 ;
    MediaPlayer halfsound,picked,correct,wrong,audiencesound,tiktak,tiktak2,ringing;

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
        setContentView(R.layout.activity_fifth2);


        half = findViewById(R.id.half);
        // A missing extra reads as 0, so that joker starts disabled. Only the exact value 1
        // enables one; 0 or 2 both disable it.
        Intent intent = getIntent();
        half_counter = intent.getIntExtra("half_id",0);
        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id",0);
        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id",0);
        jokerview = findViewById(R.id.audience);
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);
        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this ,R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing = MediaPlayer.create(this,R.raw.calling);
        audiencesound = MediaPlayer.create(this,R.raw.seyirci);
        // The long tick sound plays while the clock runs. A joker pauses it and resumes it from
        // the same point, while an answer stops it for good.
        tiktak2.start();

        timer = findViewById(R.id.timer);

        // 60000 ms total with a tick every 1000 ms. Restarting this same timer with start() always
        // runs the full 60 seconds again.
        mct = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45300 ms left shows "45".
                timer.setText(millisUntilFinished/1000 +"");
            }

            @Override
            public void onFinish() {
                // The main menu is opened by action string. Finishing this screen means Back
                // cannot return to the lapsed question.
                Intent i = new Intent(".MainMenu");
                startActivity(i);
                finish();
            }
        }.start();


        // The 50/50 joker hides choices a and d and leaves b and c. It does not stop the clock.
        if(half_counter ==1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    achoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Goes from 1 to 0. Blinkrightb passes this on so the next question shows the
                    // joker as used.
                    half_counter--;
                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        // The audience joker stops the clock and the tick for audience_time_out, shows a waiting
        // picture, then shows its result picture and starts the clock again.
        if(audiance_counter == 1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // Cancelling first keeps the timeout from opening the main menu while the
                    // joker is playing.
                    mct.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three jokers are hidden during the wait so a second joker cannot start
                    // before this one ends.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            if (!answered) {
                                // start() on the same CountDownTimer gives a fresh 60 seconds, not
                                // the time left. A player with 20 s left gets 60 s back after the
                                // joker.
                                mct.start();
                                tiktak2.start();
                            }
                            // All three come back, including a 50/50 button that was already used.
                            // Its disabled state was set earlier, so it stays disabled.
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // The count drops as soon as the joker is tapped, not when its result appears,
                    // so the count passed on is already correct during the wait.
                    audiance_counter--;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        // The phone joker follows the same path as the audience joker: pause, a calling picture
        // for audience_time_out, then the result picture and a fresh clock.
        if(phonecall_counter == 1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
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
                            jokerview.setBackgroundResource(R.drawable.phonebjm);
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
                    },audience_time_out);
                    // Drops to 0 right away, as the audience count does.
                    phonecall_counter--;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }



        // For every answer, the Picker method locks all four and then shows the outcome
        // after SPLASH_TIME_OUT. The timer is cancelled so it cannot open the main menu during
        // that wait.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Picker call runs first and locks the choices and schedules the result. Only
                // then is the timer cancelled and answered set, all in the same click with no
                // frame in between.
                Pickera(achoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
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
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
    }
    /**
     * Marks v with the c-correct picture and the correct sound, then opens the secondquestions
     * screen after SPLASH_TIME_OUT. This screen is not finished.
     */
    public void Blinkrightc(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".secondquestions");
                startActivity(i);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks the tapped c as wrong and blinks b as the correct answer. After SPLASH_TIME_OUT it
     * opens won1000 and finishes this screen.
     */
    public void cwrong(View v){
        wrong.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".won1000");
                startActivity(i);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Shows c as picked, locks all four choices and, after SPLASH_TIME_OUT, goes to cwrong. So c
     * always ends as a wrong answer.
     */
    public void Pickerc(final View v){
        v.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same as Blinkrightc but with the a-correct picture. It also opens secondquestions without
     * finishing.
     */
    public void Blinkrighta(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".secondquestions");
                startActivity(i);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks a as wrong, blinks b as correct, then opens won1000 after SPLASH_TIME_OUT and
     * finishes.
     */
    public void awrong(View v){
        wrong.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".won1000");
                startActivity(i);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Shows a as picked, locks the four choices and leads to awrong after the delay.
     */
    public void Pickera(final View v){
        v.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks d as wrong, blinks b as correct, then opens won1000 after SPLASH_TIME_OUT and
     * finishes.
     */
    public void dwrong(View v){
        wrong.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".won1000");
                startActivity(i);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Shows d as picked, locks the four choices and leads to dwrong after the delay.
     */
    public void Pickerd(final View v){
        v.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks v with the d-correct picture and the correct sound, then opens fourthquestions after
     * SPLASH_TIME_OUT without finishing this screen.
     */
    public void Blinkrightd(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        v.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".fourthquestions");
                startActivity(i);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks v with the b-wrong picture and then sets b's correct picture and blink. Called with
     * bchoice, the second setting replaces the first. It then opens won1000 after the delay.
     */
    public void bwrong(View v){
        wrong.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(".won1000");
                startActivity(i);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Shows b as picked and locks the choices. After SPLASH_TIME_OUT it goes to Blinkrightb, the
     * only path to the next question.
     */
    public void Pickerb(final View v){
        v.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightb(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * The correct player is created here, so it exists only once a correct answer has been shown.
     * That is why onDestroy checks it for null.
     */
    public void Blinkrightb(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation rblink = AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicecorrect);
        v.startAnimation(rblink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Randomly continue with one of the two sixth-question screens
                Random rand = new Random();
                // nextInt(2) returns 0 or 1 with equal chance, so each sixth-question screen is
                // reached about half the time.
                int randomlevel = rand.nextInt(2);
                if(randomlevel == 0){
                    Intent i = new Intent(".sixthquestions");
                    // The joker counts are passed on as they are now. A joker used here arrives as
                    // 0 and stays disabled.
                    i.putExtra("phone_id",phonecall_counter);
                    i.putExtra("audience_id",audiance_counter);
                    i.putExtra("half_id",half_counter);
                    startActivity(i);
                    // The slide animation must be set right after startActivity so that it applies
                    // to this change of screen.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }else {
                    Intent i = new Intent(".sixth2");
                    i.putExtra("phone_id",phonecall_counter);
                    i.putExtra("audience_id",audiance_counter);
                    i.putExtra("half_id",half_counter);
                    startActivity(i);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        },SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        // The null token removes every pending runnable: joker results, shown outcomes and screen
        // changes. None of them can then run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
