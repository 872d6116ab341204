/*
 * Runs one multiple-choice quiz question with a 30-second countdown, a ticking sound and three
 * one-use jokers whose availability arrives as intent extras. A choice tap locks all four choices,
 * stops the countdown and runs two delayed steps on the shared handler. After 1500 ms the pick is
 * revealed. Then either the main menu opens or, for D, a win image blinks and after 4000 ms one of
 * two next-question screens is chosen at random. The audience and phone jokers pause the countdown
 * for 3000 ms and restart it unless an answer came meanwhile, and onDestroy tears down the timer,
 * pending steps and players.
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

public class secondquestions extends AppCompatActivity{
    Button half;
    Button audiance;
    Button phone;
    /**
     * Each counter is 1 when its joker may be used on this screen. Any other value, including the
     * 0 read when the extra is missing, leaves the button disabled in onCreate. A used joker's
     * counter drops to 0 at the tap, and Blinkrightd forwards the counters to the next question.
     */
    int audiance_counter;
    int phonecall_counter;
    int half_counter;

    TextView timer;

    /**
     * Created only when D's reveal runs, so it stays null on any other path; onDestroy checks for
     * null before touching it.
     */
    MediaPlayer correct;
    MediaPlayer wrong;
    MediaPlayer picked;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer audiencesound;
    MediaPlayer ringing;

    ImageView youwin;
    LinearLayout jokerview;

    TextView achoice;
    TextView bchoice ;
    TextView cchoice;
    TextView dchoice;
    TextView question;

    /**
     * Used both for the delay between a pick and its reveal and for the delay between a wrong
     * reveal and leaving for the main menu, so a wrong answer leaves about 3000 ms after the tap.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * Length of the pause for both the audience and the phone joker; the two share this one value.
     */
    private static int audience_time_out = 3000;
    /**
     * How long the win image blinks before the next question opens; added to the 1500 ms pick
     * delay, a right answer moves on about 5500 ms after the tap.
     */
    private static int baraj_time_out = 4000;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the timer and the tick.
     */
    boolean answered;
    /**
     * One timer instance serves the whole screen: the jokers cancel it and start it again, and an
     * answer cancels it for good.
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler = new Handler();


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondquestions);

        //Joker Setup
        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the key is absent, which takes the disabled branch
        // below.
        half_counter = intent.getIntExtra("half_id",0);

        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id",0);

        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id",0);

        jokerview = findViewById(R.id.audience);
        //Question Setup
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        //Sound Setup
        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this,R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing = MediaPlayer.create(this,R.raw.calling);
        audiencesound = MediaPlayer.create(this,R.raw.seyirci);
        // The tick is started here, before the countdown exists, and the two are then paused and
        // resumed together by the audience and phone jokers.
        tiktak.start();

        //baraj Setup
        youwin = findViewById(R.id.youwon) ;
        youwin.setVisibility(View.INVISIBLE);

        //Timer Set up
        timer = findViewById(R.id.timer);

        //Timer Settings
        mct = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 12450 ms left shows as 12.
                timer.setText(""+ millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                // A timeout opens the main menu through an action string that must match an intent
                // filter, and closes the expired question.
                Intent close = new Intent(".MainMenu");
                startActivity(close);
                finish();
            }
        }.start();


        // Jokers
        // Half Joker
        if(half_counter == 1){
            // Hides A and C, leaving B and D, the choice whose picker leads to the win path. This
            // joker does not touch the countdown or the tick.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();

                    achoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);

                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Drops to 0 so that a right answer on this screen forwards the joker as used.
                    half_counter--;
                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        // Audiance Joker
        if(audiance_counter==1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // The countdown and tick stop while the audience result takes 3000 ms to
                    // appear.
                    mct.cancel();
                    tiktak.pause();
                    audiencesound.start();

                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the pause, so no second joker can be
                    // tapped while this one is still running.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run()
                        {
                            jokerview.setBackgroundResource(R.drawable.dmost);
                            // CountDownTimer.start() restarts from the full 30000 ms, so after a
                            // joker the player gets a fresh 30 seconds, not the time left before
                            // it. An answer given meanwhile keeps both stopped.
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);

                            // The button becomes disabled only here; until now it was hidden,
                            // which kept it from being tapped again.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);


                    // The counter drops at the tap rather than after the delay, so an answer
                    // picked during the pause still forwards the joker as used.
                    audiance_counter--;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        // Phone Call Joker
        if(phonecall_counter==1) {
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // Same pause-and-resume pattern as the audience joker, with the same 3000 ms
                    // delay and the same answered check before the restart.
                    mct.cancel();
                    tiktak.pause();
                    ringing.start();

                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable(){
                        @Override
                        public void run()
                        {
                            jokerview.setBackgroundResource(R.drawable.phoned);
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
                    }, audience_time_out);


                    // Decremented at the tap for the same reason as the audience counter.
                    phonecall_counter--;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        // Questions and Answers

        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker locks the choices and schedules the outcome; stopping the timer here
                // prevents a timeout during the reveal.
                Pickera(achoice);
                picked.start();
                mct.cancel();
                // stop() rather than pause(): a stopped player cannot simply be started again, and
                // the joker callbacks skip tiktak.start() once answered is true.
                tiktak.stop();
                answered = true;

            }
        });


        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // B's picker always leads to bwrong after 1500 ms.
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;

            }
        });


        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // C's picker always leads to cwrong after 1500 ms.
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;

            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // D's picker is the only one that leads to Blinkrightd and the next question.
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak.stop();
                answered = true;

            }
        });




    }



    //Functions


    //C
    public void Blinkrightc (final View myView){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.cchoicecorrect);
        myView.startAnimation(myBlink);
        Runnable r= new Runnable() {
            public void run() {
                //Correct Page goes here
                Intent open = new Intent(".eightquestions");
                startActivity(open);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }


    /**
     * Marks the pick as wrong, blinks D as the right answer, and 1500 ms later opens the main menu
     * and finishes this screen.
     */
    public void cwrong (final View myView){
        wrong.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.cchoicewrong);
        // D is shown as the right answer whichever choice was picked.
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myBlink);
        Runnable r = new Runnable() {
            public void run() {
                // Wrong Page goes here
                Intent close = new Intent(".MainMenu");
                startActivity(close);
                finish();
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }



    /**
     * Clickability is turned off on all four choices, so a second pick cannot start a competing
     * outcome.
     */
    public void Pickerc (final View myView){
        myView.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);


        // After 1500 ms the pick is judged, and for C the result is always cwrong.
        Runnable r = new Runnable() {
            public void run() {
                //Checker
                cwrong(myView);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }

    //A
    public void Blinkrighta (final View myView){
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.achoicecorrect);
        myView.startAnimation(myBlink);
        Runnable r= new Runnable() {
            public void run() {
                //Correct Page goes here
                Intent open = new Intent(".secondquestions");
                startActivity(open);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }


    /**
     * Same reveal as cwrong with A's wrong image: D blinks as right, then the main menu opens 1500
     * ms later and this screen finishes.
     */
    public void awrong (final View myView){
        wrong.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.achoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myBlink);

        Runnable r = new Runnable() {
            public void run() {
                // Wrong Page goes here
                Intent close = new Intent(".MainMenu");
                startActivity(close);
                finish();
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }



    /**
     * Locks all four choices like Pickerc; A's delayed check always runs awrong.
     */
    public void Pickera (final View myView){
        myView.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        Runnable r = new Runnable() {
            public void run() {
                //Checker
                awrong(myView);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);

    }


    //D
    public void Blinkrightd (final View myView){
        // Kept in the field so that onDestroy can release it, even though it may still be playing
        // when the next screen opens.
        correct = MediaPlayer.create(this,R.raw.baraj);
        correct.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.dchoicecorrect);
        // The win image, hidden since onCreate, appears and blinks with the same animation as D.
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(myBlink);
        myView.startAnimation(myBlink);

        Runnable r= new Runnable() {
            public void run() {

                 Random random = new Random();
                 // nextInt(2) returns only 0 or 1, so exactly one branch below runs, each about
                 // half the time.
                 int randomlevel = random.nextInt(2);

                 if(randomlevel==0){
                     //Correct Page goes here
                     Intent open = new Intent(".third2");
                     // Remaining jokers travel under the same keys this screen reads in onCreate,
                     // so a joker used here is sent as 0.
                     open.putExtra("phone_id",phonecall_counter );
                     open.putExtra("audience_id", audiance_counter);
                     open.putExtra("half_id", half_counter);
                     startActivity(open);
                     // Called right after startActivity so that the slide animation applies to
                     // this switch.
                     overridePendingTransition(R.anim.leftin,R.anim.out_right);
                     // finish() takes this question off the back stack, and its onDestroy then
                     // clears the handler and the players.
                     finish();
                 }else if(randomlevel==1){
                     Intent open = new Intent (".thirdquestions");
                     open.putExtra("phone_id",phonecall_counter );
                     open.putExtra("audience_id", audiance_counter);
                     open.putExtra("half_id", half_counter);
                     startActivity(open);
                     overridePendingTransition(R.anim.leftin,R.anim.out_right);
                     finish();
                 }

            }
        };
        handler.postDelayed(r, baraj_time_out);
    }


    public void dwrong (final View myView){
        wrong.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.dchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myBlink);

        Runnable r = new Runnable() {
            public void run() {
                // Wrong Page goes here
                Intent close = new Intent(".MainMenu");
                startActivity(close);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }



    /**
     * Locks the choices like the other pickers, but its delayed check leads to Blinkrightd rather
     * than to a wrong reveal.
     */
    public void Pickerd (final View myView){
        myView.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        Runnable r = new Runnable() {
            public void run() {
                //Checker
                Blinkrightd(myView);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }

    //B
    public void bwrong (final View myView){
        wrong.start();

        Animation myBlink = AnimationUtils.loadAnimation(this,R.anim.blink);
        myView.setBackgroundResource(R.drawable.bchoicewrong);
        // D is again highlighted as the right answer.
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myBlink);

        Runnable r = new Runnable() {
            public void run() {
                // Wrong Page goes here
                Intent close = new Intent(".MainMenu");
                startActivity(close);
                finish();
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);
    }



    /**
     * Locks all four choices so a second tap cannot schedule another outcome; B's delayed check
     * always runs bwrong.
     */
    public void Pickerb (final View myView){
        myView.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        Runnable r = new Runnable() {
            public void run() {
                //Checker
                bwrong(myView);
            }
        };
        handler.postDelayed(r, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        // Passing null removes every callback and message on this handler, including a joker's
        // resume step and any pending reveal.
        handler.removeCallbacksAndMessages(null);
        // Each of these players was created in onCreate, so none of them is null here unless
        // MediaPlayer.create failed.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
