/*
 * Runs one first-round quiz question screen with four choices, a 30-second countdown with a
 * ticking sound, and three one-use lifelines. Tapping a choice marks it, and 1.5 s later a handler
 * step reveals the result. Choice c blinks as correct and after another 1.5 s one of four
 * second-round screens opens at random, carrying the lifeline counters as extras. Choices a, b and
 * d are shown as wrong while c blinks, and then the main menu opens. The audience and phone
 * lifelines stop the countdown for 3 s, and the shared answered flag decides whether they restart
 * it; onDestroy cancels every pending step and frees the players.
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

public class first3 extends AppCompatActivity {

    MediaPlayer wrong;
    MediaPlayer picked;
    Button half;
    /**
     * Lifeline counter: 1 means the lifeline is still available, 0 means it was used. It is sent
     * to the next screen as the "half_id" extra, like the other two counters.
     */
    int half_counter;
    Button audiance;
    int audiance_counter;
    Button phone;
    int phonecall_counter;
   LinearLayout jokerview;

    /**
     * Delay of each answer step: 1.5 s from the pick to the reveal, and another 1.5 s from the
     * reveal to the next screen, so a correct answer moves on about 3 s after the tap.
     */
    private static int SPLASH_TIME_OUT =1500;
    /**
     * How long the audience and phone lifelines hold the screen before the countdown may resume.
     */
    private static int audience_time_out =3000;
/**
 * Created anew by each reveal, so it holds only the latest answer sound for onDestroy to free.
 */
MediaPlayer correct;
    TextView question;
    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    TextView dchoice;
    TextView timer;
    /**
     * Ticking sound, started together with the countdown. Lifelines pause it and an answer stops
     * it.
     */
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer ringing;
    MediaPlayer audiencesound;
    /**
     * Set by the first answer. A lifeline tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * The single countdown shared by the timeout, the lifelines (cancel and restart) and the
     * answers (cancel).
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_first3);
        half=  findViewById(R.id.half);
        // Each counter starts at one use left, and its check below decides whether the button gets
        // a listener or is shown as used.
        half_counter=1;
        audiance=  findViewById(R.id.spectator);
        audiance_counter=1;
        phone=  findViewById(R.id.phonecall);
        phonecall_counter=1;
        jokerview= findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);
        // Each player created here is released in onDestroy.
        picked= MediaPlayer.create(this,R.raw.picker);
        wrong= MediaPlayer.create(this,R.raw.wrong);
        tiktak= MediaPlayer.create(this,R.raw.tiktak);
        tiktak2= MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound= MediaPlayer.create(this,R.raw.half);
        ringing= MediaPlayer.create(this,R.raw.calling);
        audiencesound= MediaPlayer.create(this,R.raw.seyirci);
        tiktak.start();

        timer=findViewById(R.id.timer);

        // Timer of 30 s with 1 s ticks. If it runs out, the main menu opens and this activity
        // finishes.
        mct =new CountDownTimer(30000,1000){

            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 29,400 ms shows as 29.
                timer.setText(""+millisUntilFinished/1000);
            }

            public void onFinish() {
                // The main menu is opened by its action string, not by a class reference.
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();

        if(half_counter==1){

            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides choices a and d, both of which lead to the wrong-answer reveal, so
                    // only b and c stay.
                    halfsound.start();
                    achoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Disabling the button right away makes the lifeline single-use.
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    --half_counter;
                }
            });
        }
        else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);

        }
        if(audiance_counter==1){

            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // The countdown is stopped while the lifeline plays. start() below restarts it
                    // from the full 30 s, not from where it stopped, unless an answer came first.
                    mct.cancel();
                    tiktak.pause();
                    audiencesound.start();
                jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                // All three lifeline buttons stay hidden for the 3 s wait, so no second lifeline
                // can start while this one plays.
                half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The button is only disabled after the wait, because it was hidden
                            // until then and could not be tapped again.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);

                        }
                    }, audience_time_out);
                    // The counter drops at the tap, not after the wait, so it is already 0 if the
                    // screen moves on during the wait.
                    --audiance_counter;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);

        }
        if(phonecall_counter==1) {

            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same stop-wait-restart pattern as the audience lifeline, with the calling
                    // image and ringing sound.
                    if (answered) return;
                    mct.cancel();
                    tiktak.pause();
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
                                tiktak.start();
                            }
                            phone.setEnabled(false);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                        }
                    }, audience_time_out);
                    --phonecall_counter;
                }
            });
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);

        }


        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every choice handler shows the pick, cancels the countdown so its timeout cannot
                // also fire, and blocks all four choices.
                Pickera(achoice);
                picked.start();
                mct.cancel();
                // The ticking is stopped rather than paused. answered is set in the same step, so
                // the lifeline steps never start it again.
                tiktak.stop();
                answered=true;
                // Blocking the choices prevents a second tap from starting a second, overlapping
                // reveal chain.
                achoice.setClickable(false);
                bchoice.setClickable(false);
                cchoice.setClickable(false);
                dchoice.setClickable(false);
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered=true;
                bchoice.setClickable(false);
                achoice.setClickable(false);
                cchoice.setClickable(false);
                dchoice.setClickable(false);

            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered=true;
                cchoice.setClickable(false);
                achoice.setClickable(false);
               bchoice.setClickable(false);
                dchoice.setClickable(false);

            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered=true;
                dchoice.setClickable(false);
                achoice.setClickable(false);
                cchoice.setClickable(false);
                bchoice.setClickable(false);

            }
        });

    }
    /**
     * Runs 1.5 s after choice c is picked through Pickerc. It plays the answer sound, shows c's
     * correct image with a blink, and schedules the move to the second round.
     */
    public void Blinkrightc(View view){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pick one of the second-round question screens at random
                Random r= new Random();
                // nextInt(4) yields 0 to 3 with equal chance; for example, 2 opens ".second4" and
                // 3 opens ".second2".
                int randomlevel=r.nextInt(4);
                if(randomlevel==0){
                    Intent intent = new Intent(".secondquestions");
                    // The three extras tell the next screen which lifelines are left, 1 for unused
                    // and 0 for used. For example, after only the 50:50, half_id is 0 and the
                    // other two are 1.
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    // The transition override is applied right after startActivity so the new
                    // screen slides in with these animations.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();}
                else if(randomlevel==1){
                    Intent intent = new Intent(".second3");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();}
                else if(randomlevel==2){
                    Intent intent = new Intent(".second4");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();}
                else{
                    Intent intent = new Intent(".second2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
            }
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    public void cwrong(View view){
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    public void Pickerc(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightc(view);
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
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Reached 1.5 s after choice a is picked. It plays the wrong sound, marks a as wrong and
     * blinks c's correct image, then opens the main menu 1.5 s later.
     */
    public void awrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * First step of choice a: shows the picked image at once and leaves the reveal to awrong after
     * the delay, so the pick and the result are seen in turn.
     */
    public void Pickera(View view){
        view.setBackgroundResource(R.drawable.achoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same reveal as awrong for choice d: d is marked wrong and c blinks as correct before the
     * main menu opens.
     */
    public void dwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * First step of choice d: shows its picked image and hands the view to dwrong after 1.5 s.
     */
    public void Pickerd(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same reveal for choice b: b is marked wrong, c blinks as correct, and the main menu follows
     * after 1.5 s.
     */
    public void bwrong(View view){
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * First step of choice b: shows its picked image and hands the view to bwrong after 1.5 s.
     */
    public void Pickerb(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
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
        // Passing null removes every pending runnable of this handler, so a lifeline's step cannot
        // restart the countdown after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
