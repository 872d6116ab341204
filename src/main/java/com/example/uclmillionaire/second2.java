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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * One quiz question screen. Only the b choice leads to Blinkrightb and onward; a, c and d go
 * through their wrong handlers, which reveal b as correct and return to the main menu.
 */
public class second2 extends AppCompatActivity {

    TextView question,achoice,bchoice,cchoice,dchoice;
    /**
     * Delay in milliseconds between picking a choice and the reveal, and again between a wrong
     * reveal and leaving. A wrong pick takes 1500 + 1500 = 3 seconds in total.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * The phone joker reuses this 3000 ms pause as well, so changing it affects both jokers.
     */
    private static int audience_time_out=3000;
    /**
     * Longer pause after a correct b pick. From the click that is 1500 + 4000 = 5.5 seconds until
     * the next question opens.
     */
    private static int baraj_time_out=4000;
    MediaPlayer correct,wrong,picked,ringing,tiktak,tiktak2,halfsound,audiencesound;
    Button half,audiance,phone;
    /**
     * A value of 1 means the joker is still available. Anything else, including 0 when the extra
     * is absent, disables it for this question.
     */
    int half_counter,audiance_counter,phonecall_counter;
    LinearLayout jokerview;
    ImageView youwin;
    TextView timer;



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
        setContentView(R.layout.activity_second2);
        half=findViewById(R.id.half);

        //checks if the half button is cliked or not if is clicked disable the button
        Intent intent = getIntent();
        // A missing extra defaults to 0, so opening this screen without extras starts with every
        // joker disabled.
        half_counter=intent.getIntExtra("half_id",0);
        audiance=findViewById(R.id.spectator);

        //checks ifaudience button is clicked or not if clicked disable the button
        audiance_counter=intent.getIntExtra("audience_id",0);
        phone=findViewById(R.id.phonecall);

        //checks if friend call button is clicked or not if clicked disable the button
        phonecall_counter=intent.getIntExtra("phone_id",0);
        jokerview=findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);

        //mediaplayer for jokers and timer,two types of sound for different jokers.
        picked=MediaPlayer.create(second2.this,R.raw.picker);
        wrong=MediaPlayer.create(second2.this,R.raw.wrong);
        tiktak=MediaPlayer.create(second2.this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(second2.this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(second2.this,R.raw.half);
        ringing=MediaPlayer.create(second2.this,R.raw.calling);
        audiencesound=MediaPlayer.create(second2.this,R.raw.seyirci);
        // The ticking starts before the timer exists. The choice handlers stop it and the jokers
        // pause it.
        tiktak.start();

        //ImageView for image for if user win animation
        youwin=findViewById(R.id.youwon);
        youwin.setVisibility(View.INVISIBLE);
        timer=findViewById(R.id.timer);



        //normal countdown timer with this timer,30 seconds timer
        mct=new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4500 ms left shows "4".
                timer.setText("" + millisUntilFinished/1000);

            }
            @Override
            public void onFinish() {
                // Time ran out: the main menu is started by its action name, and the expired
                // question closes.
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();

        //pressing half button hides two of the choices and disables the button
        if(half_counter == 1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    // Hiding a and c always leaves b and d, and b is the choice this screen treats
                    // as correct.
                    achoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    half_counter--;
                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        //pressing audiance button pauses the timer, shows the audience answer, then disables the button
        if(audiance_counter == 1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // Cancelling stops onFinish from firing while the joker panel is shown.
                    // mct.start() later restarts the full 30 seconds rather than resuming, unless
                    // an answer came first.
                    mct.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the delay, so no second joker can be
                    // started until the panel closes.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Disabling happens only after the delay, but the counter below drops
                            // at once, so a move to the next question carries 0 either way.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    audiance_counter--;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        //same logic with audiance button, it got its own button, sound and image.
        if(phonecall_counter == 1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                            jokerview.setBackgroundResource(R.drawable.phonebjm);
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setEnabled(false);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                        }
                    },audience_time_out);
                    phonecall_counter--;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        //after choices user click one of them
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pickera locks all four choices first, so only one answer can be taken, once.
                Pickera(achoice);
                picked.start();
                // Stopping the timer here keeps a timeout from opening the main menu during the
                // 1500 ms reveal.
                mct.cancel();
                // stop() rather than pause(): after a pick, nothing in this screen starts the
                // ticking again.
                tiktak.stop();
                answered=true;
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
            }
        });

    }

    //if user hit the c choise,got the reward and changing activity
    public void Blinkrightc(View v){
        correct=MediaPlayer.create(second2.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Continues by action name without calling finish(), so this screen stays on the
                // back stack.
                Intent intent=new Intent(".eightquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    // if user is wrong, shows the correct answer and goes back to the main menu.
    public void cwrong(final View v){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        // The b choice blinks as the correct answer for every wrong pick on this screen.
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                // finish() drops this question so Back from the main menu cannot return to it.
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    //picks the choise and comparing if it is true or not
    public void Pickerc(final View v){
        // Shows the "picked" state for SPLASH_TIME_OUT before cwrong reveals the result.
        v.setBackgroundResource(R.drawable.cchoicepicked);
        // All four choices are locked, the picked view too.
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
    //if user hit the a choise,got the reward and changing activity
    public void Blinkrighta(View v){
        correct=MediaPlayer.create(second2.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    // if user is wrong, shows the correct answer and goes back to the main menu.
    public void awrong(final View v){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    //picks the choise and comparing if it is true or not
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
    // if user is wrong, shows the correct answer and goes back to the main menu.
    public void dwrong(View v){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    //picks the choise and comparing if it is true or not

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
    //if user hit the d choise,got the reward and changing activity
    public void Blinkrightd(View v){
        correct=MediaPlayer.create(second2.this,R.raw.baraj);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        // The win image and the choice share one blink animation, so both blink together.
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(blink);
        v.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if(randomlevel == 0){
                    Intent intent=new Intent(".third2");
                    // Joker counters are forwarded under the same keys onCreate reads, so a joker
                    // used here stays used.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    // Must directly follow startActivity so the custom slide replaces the default
                    // transition.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();

                }else{
                    Intent intent=new Intent(".third2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }

            }
        },baraj_time_out);
    }
    // if user is wrong, shows the correct answer and goes back to the main menu.
    public void bwrong(View v){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        // Here d blinks as the correct answer.
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    //picks the choise and comparing if it is true or not

    public void Pickerb(final View v){
        // Same lock as the other pickers. After 1500 ms the b pick is treated as correct.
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
    //if user hit the b choise,got the reward and randomly goes to one of the next questions
    public void Blinkrightb(View v){
        correct=MediaPlayer.create(second2.this,R.raw.baraj);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(blink);
        v.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                // nextInt(2) returns 0 or 1, so each next screen has an even chance: 0 opens
                // .third2 and 1 opens .thirdquestions.
                int randomlevel = rand.nextInt(2);
                if(randomlevel == 0){
                    Intent intent=new Intent(".third2");
                    // Both branches forward the same three counters. Any screen reached from here
                    // must read "phone_id", "audience_id" and "half_id".
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    // Finishing keeps answered questions off the back stack.
                    finish();
                }else{
                    Intent intent=new Intent(".thirdquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }

            }
        },baraj_time_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        handler.removeCallbacksAndMessages(null);
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
