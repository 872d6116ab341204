/*
 * Runs one timed quiz question in which choice A is the right answer. onCreate reads the three
 * joker counts passed in the starting intent. It then starts the ticking sound and a 30-second
 * countdown that returns to the main menu, and wires the joker buttons and the four choices. A
 * tapped choice goes to its pick method, which locks all choices and after 1500 ms hands over to a
 * reveal method. The right-answer reveal on A moves on to a randomly chosen next question screen
 * with the joker counts left, while each wrong reveal opens the main menu. Every delayed step runs
 * on the shared handler, and onDestroy cancels the countdown, clears that handler and frees the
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class second3 extends AppCompatActivity {
    /**
     * Delay in ms from a pick to its reveal, and from a wrong reveal or the C reveal to the screen
     * that follows.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * Length in ms of both the audience and the phone joker before the countdown resumes.
     */
    private static int audience_time_out=3000;
    /**
     * Delay in ms from a right-answer reveal on A, B or D to the next question screen, so a
     * correct A answer moves on 1500 + 4000 = 5500 ms after the tap.
     */
    private static int baraj_time_out=4000;

    TextView achoice,bchoice,cchoice,dchoice;
    TextView question;
    TextView timer;
    MediaPlayer picked,wrong,ringing,halfsound,audiencesound,tiktak,tiktak2,correct;
    /**
     * Joker counts taken from the intent. Only a value of exactly 1 enables a joker, and a used
     * joker drops to 0. That 0 is the count passed on to the next screen, so the joker arrives
     * there disabled.
     */
    int phonecall_counter,half_counter,audiance_counter;
    /**
     * Panel whose background swaps to show a joker in progress and then its result image.
     */
    LinearLayout jokerview;
    Button phone,half,audiance;
    /**
     * Win banner, shown only by the right-answer reveals on A, B and D.
     */
    ImageView youwin;

    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * The 30-second question countdown. An answer cancels it; the audience and phone jokers cancel
     * it and start it again afterwards.
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second3);

//1/2 joker
        half=findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, so a screen opened without the counts starts with this joker
        // off.
        half_counter=intent.getIntExtra("half_id",0);

//audience joker
        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);

//phone call joker
        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);

        jokerview=findViewById(R.id.audience);

//Question and choices
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);

//sounds
        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);
        // The tick starts together with the countdown and is later paused, resumed or stopped
        // alongside it.
        tiktak.start();

//youwin..
        youwin=findViewById(R.id.youwon);
        // Hidden at start so the banner appears only when a right answer is revealed.
        youwin.setVisibility(View.INVISIBLE);

//timer for the question...
        timer=findViewById(R.id.timer);
        // Ticks every 1000 ms for 30000 ms. If it runs out before any answer, the player goes back
        // to the main menu.
        mct=new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 4,800 ms left shows 4.
                timer.setText(""+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                // Intent by action string: it opens whichever screen declares the .MainMenu
                // action, then finish takes this question off the back stack.
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();

//joker 1/2 starting...
        if(half_counter==1){
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    dchoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    half_counter--;
                }
            });
        }
        else{
            // Any count other than 1, including the 0 from a missing extra, shows this joker as
            // already used.
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

//Audience joker...
        if(audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    mct.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden while it runs, so no second joker can
                    // start over its delayed step.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.amost);
                            // After stop, a MediaPlayer cannot start again without being prepared,
                            // so this guard also keeps start off the tick that an answer stopped.
                            if (!answered) {
                                // CountDownTimer.start restarts from the full 30000 ms rather than
                                // the time left, so the player gets a fresh 30 seconds after the
                                // joker.
                                mct.start();
                                tiktak.start();
                            }
                            // The buttons come back in every case. This joker's own button is then
                            // disabled and greyed, the same state a count other than 1 gives at
                            // start.
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // Counted as used at the tap rather than in the delayed step, so an answer
                    // given during the 3000 ms already passes 0 on.
                    audiance_counter--;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

//Phone
        if(phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    mct.cancel();
                    tiktak.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonea);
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
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

//choices of the main question... answering...
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick method locks the choices and schedules the result after 1500 ms.
                // The timer is cancelled so its finish cannot send the player to the main menu
                // during that reveal.
                Pickera(achoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                // Set last. The flag is read only by the audience and phone jokers and their
                // delayed steps.
                answered = true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;
            }
        });
    }


    //Answer Clicked C
    public void Blinkrightc(View view){
        // Right-answer reveal for C: plays the entry sound, flashes C with its correct background,
        // and after 1500 ms opens the .eightquestions screen. A new player is stored in correct so
        // onDestroy can free it.
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eightquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Wrong reveal for C: plays the wrong sound, marks C wrong, flashes A as the right answer, and
     * after 1500 ms returns to the main menu.
     */
    public void cwrong(View view){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks C as picked, locks every choice, and after 1500 ms hands C to cwrong.
     */
    public void Pickerc(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);

        // All four choices are made unclickable so a second pick cannot schedule a competing
        // result.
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


//Answer Clicked A
    public void Blinkrighta(View view){
        // Right-answer reveal for A: plays its sound and flashes A and the win banner together,
        // then moves on after 4000 ms.
        correct = MediaPlayer.create(this,R.raw.baraj);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(blink);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextInt(2) gives 0 or 1 with equal chance. 0 opens .third2 and 1 opens
                // .thirdquestions; either way the three joker counts go along and this screen
                // finishes.
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if(randomlevel==0){
                    Intent intent=new Intent(".third2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    // Must follow startActivity to set the slide animation of this switch.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else{
                    Intent intent=new Intent(".thirdquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        }, baraj_time_out);
    }

    /**
     * Wrong reveal for A: marks A wrong, flashes B as the right answer, and returns to the main
     * menu after 1500 ms. The A pick itself leads to Blinkrighta instead.
     */
    public void awrong(View view){
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * The only pick that reaches a right-answer reveal: Blinkrighta runs on the same view 1500 ms
     * after the tap.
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
                Blinkrighta(view);
            }
        }, SPLASH_TIME_OUT);
    }


//Answer Clicked D
    public void dwrong(View view){
        // Wrong reveal for D: plays the wrong sound, marks D wrong, flashes A as the right answer,
        // and after 1500 ms opens the main menu.
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Marks D as picked, locks every choice, and after 1500 ms hands D to dwrong.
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
                dwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }

    public void Blinkrightd(View view){
        // Right-answer reveal for D, built like Blinkrighta, except that both results of the draw
        // open .third2 with the joker counts.
        correct = MediaPlayer.create(this,R.raw.baraj);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(blink);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if(randomlevel==0){
                    Intent intent=new Intent(".third2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else{
                    Intent intent=new Intent(".third2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        }, baraj_time_out);
    }


//Answers B
    public void bwrong(View view){
        // Wrong reveal for B: marks B wrong, flashes A as the right answer, and returns to the
        // main menu 1500 ms later.
        wrong.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(blink);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks B as picked, locks every choice, and after 1500 ms hands B to bwrong.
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
        // Right-answer reveal for B, the same as Blinkrighta: after 4000 ms a draw of 0 or 1 opens
        // .third2 or .thirdquestions with the joker counts.
        correct = MediaPlayer.create(this,R.raw.baraj);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(blink);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                int randomlevel = rand.nextInt(2);
                if(randomlevel==0){
                    Intent intent=new Intent(".third2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else{
                    Intent intent=new Intent(".thirdquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        }, baraj_time_out);}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        handler.removeCallbacksAndMessages(null);
        // The players are freed only after the handler is cleared, so no pending step can start a
        // released player.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
