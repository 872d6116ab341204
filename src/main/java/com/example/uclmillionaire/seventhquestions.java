/*
 * Runs one quiz question with four answers, a 60-second clock and three one-use jokers, whose
 * availability arrives as intent extras. Tapping an answer locks all four choices, stops the clock
 * and sets answered. After a pause the result is revealed. Picking C is shown as correct and,
 * after a longer pause, leads to one of two next-question screens that receive the joker counts.
 * Picking A, B or D marks that choice wrong, shows C as correct and moves to ".won1000". Letting
 * the clock run out goes to ".MainMenu". Every delay is posted through one Handler, and onDestroy
 * clears it along with the clock and the sounds.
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

public class seventhquestions extends AppCompatActivity {
    /**
     * picked plays on any answer tap and wrong plays when a wrong pick is revealed. tiktak2 is the
     * tick that starts with the clock. correct is not built here: it stays null until Blinkrightc
     * creates it, which is why onDestroy tests it before use.
     */
    MediaPlayer picked;
    MediaPlayer correct;
    MediaPlayer wrong;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer ringing;
    MediaPlayer audiencesound;
    /**
     * Delays in milliseconds. 1500 separates a pick from its reveal, and a wrong reveal from
     * leaving the screen. 3000 is how long a joker's waiting picture shows. 4000 runs from the
     * correct reveal to the next question.
     */
    private static int SPLASH_TIME_OUT = 1500;
    private static int audience_time_out = 3000;
    private static int baraj_time_out= 4000;
    /**
     * Each joker counter comes from the intent, and its button works only when the value is
     * exactly 1. A missing extra gives 0, and 0 or any other value, such as 2, greys the button
     * out.
     */
    int half_counter;
    Button half;
    Button audiance;
    int audiance_counter;
    Button phone;
    int phonecall_counter;
    /**
     * Its background shows the waiting picture and then the result picture of the audience and
     * phone jokers.
     */
    LinearLayout jokerview;
    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    TextView dchoice;
    TextView timer;
    TextView question;
    ImageView youwin;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Cancelled by an answer and by the audience and phone jokers. Calling start() again after a
     * joker counts from the full 60 seconds, not from the time that was left.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventhquestions);


        half=findViewById(R.id.half);
        Intent intent = getIntent();
        // The default of 0 means a screen opened without extras starts with all three jokers
        // disabled.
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

        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);

        tiktak2.start();
        youwin=findViewById(R.id.youwon);
        youwin.setVisibility(View.INVISIBLE);


        timer=findViewById(R.id.timer);
        // 60000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 42500 ms left shows as "42".
                timer.setText(String.valueOf(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                // The intent carries only an action string. finish() removes this question, so
                // Back cannot return to it.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();


            }
        }.start();



        // Hides A and B, which leaves C and D to pick from. This joker neither checks answered nor
        // touches the clock. It disables itself on first use and drops the counter from 1 to 0,
        // and that 0 is what gets forwarded after a correct answer.
        if(half_counter==1){  half.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                halfsound.start();
                half.setEnabled(false);
                half.setBackgroundResource(R.drawable.halfnot);
                achoice.setVisibility(View.INVISIBLE);
                bchoice.setVisibility(View.INVISIBLE);
                half_counter--;
            }
        });}             else
        {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot); }

        if(audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Once an answer is given, tapping this joker leaves the stopped clock and
                    // tick alone.
                    if (answered) return;
                    // The clock stops for the 3000 ms wait and then restarts from 60 seconds. If
                    // the joker is tapped with 25 s left, the player gets a fresh 60 s afterwards.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden during the wait so that none can be
                    // tapped. The four answers stay tappable.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            // If an answer comes during the 3000 ms wait, answered is already true
                            // here. The clock and tick then stay stopped while the result picture
                            // still appears.
                            if (!answered) {
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The button is only disabled after the wait. Until then it is
                            // invisible, so it cannot be tapped twice.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // The counter drops at the tap, not after the delay, so an answer given during
                    // the wait still forwards 0.
                    audiance_counter--;
                }
            });
        }else
        {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        // Follows the same cancel, wait and restart steps as the audience joker, and also waits
        // audience_time_out, which is 3000 ms.
        if(phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (answered) return;
                    countDownTimer.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonec);
                            if (!answered) {
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);


                        }
                    }, audience_time_out);
                    // As with the audience joker, the counter reaches 0 at the tap itself.
                    phonecall_counter--;

                }
            });
        }else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }


        // Each choice marks itself as picked and locks all four. It then stops the clock
        // and the long tick sound, so the time limit cannot end the question during the reveal.
        achoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Pickera(achoice);
                picked.start();
                countDownTimer.cancel();
                // Unlike the jokers, which pause the tick, an answer calls stop(). answered is set
                // after the handler step is posted, but every handler step runs later on the same
                // main thread, so each one sees it already true.
                tiktak2.stop();
                answered=true;
            }
        });

        bchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;
            }
        });

        cchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;

            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered=true;

            }
        });



    }
    /**
     * Reached from Pickerc's delayed step after 1500 ms. Each call builds a new player into
     * correct, which onDestroy frees. The banner and the C view blink together using one animation
     * instance.
     */
    public void Blinkrightc(final View view)
    {
        correct = MediaPlayer.create(this,R.raw.baraj);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(animation);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {

                // Pick one of the two eighth-question variants at random
                if (new Random().nextInt(2) == 0) {
                    Intent intent=new Intent(".eight2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    // finish() takes this question off the back stack once the next one is
                    // started.
                    finish();
                } else {
                    Intent intent=new Intent(".eighthquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }

            }
        }, baraj_time_out);

    }

    public void cwrong(View view)
    {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);


        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks C as picked and blocks all four choices. The result is revealed after SPLASH_TIME_OUT
     * (1500 ms), so the full path from tap to the next screen is 1500 + 4000 ms.
     */
    public void Pickerc(final View view)
    {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {

                Blinkrightc(view);
            }
        }, SPLASH_TIME_OUT);
    }


    public void Blinkrighta(final View view)
    {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);

            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Reached from Pickera's delayed step. Besides marking A wrong, it gives C its correct
     * background and blinks it. A wrong answer therefore takes 1500 + 1500 = 3000 ms from tap to
     * ".won1000".
     */
    public void awrong(View view)
    {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);



        // No joker counts are forwarded on this path.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);





    }
    /**
     * Turning off clicks on all four choices before the delay means a second tap during the 1500
     * ms is ignored. Only the first pick is revealed.
     */
    public void Pickera(final View view) {

        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            public void run() {

                awrong(view);
            }
        }, SPLASH_TIME_OUT);


    }
    /**
     * Same reveal as awrong, but for D: the pick turns red, C turns correct and blinks, and
     * ".won1000" follows 1500 ms later.
     */
    public void dwrong(View view)
    {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);



        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);


    }
    /**
     * Same locking and 1500 ms delay as Pickera, ending in dwrong.
     */
    public void Pickerd(final View view)
    {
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

    public void Blinkrightd(final View view)
    {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {


                Intent intent=new Intent(".seventhquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                startActivity(intent);
                overridePendingTransition(R.anim.leftin, R.anim.out_right);
                finish();


            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same reveal as awrong, but for B. After the half joker, B is hidden, so this is reached only
     * when that joker was not used.
     */
    public void bwrong(View view)
    {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);



        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);






    }
    /**
     * Same locking and 1500 ms delay as Pickera, ending in bwrong.
     */
    public void Pickerb(final View view)
    {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            public void run() {
                bwrong(view);
            }
        }, SPLASH_TIME_OUT);



    }
    public void Blinkrightb(final View view)
    {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            public void run() {


                Intent intent=new Intent(".sixthquestions");
                startActivity(intent);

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
        // Pending steps were removed above before these players are freed. A delayed joker step
        // can therefore never restart the released tick.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
