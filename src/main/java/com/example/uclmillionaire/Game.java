/*
 * Runs one quiz question: a 30-second countdown with a ticking sound, three one-use jokers, and
 * four options of which only c leads on. A tapped option is highlighted and its result is shown
 * SPLASH_TIME_OUT later. After the same delay again, either a randomly picked next-question screen
 * opens, given the joker counters, or the main menu opens. The audience and phone jokers pause the
 * countdown and tick, show a picture for audience_time_out, then restart both unless an answer
 * came meanwhile. Every delay goes through the shared handler, which onDestroy empties along with
 * the timer and players.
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

public class Game extends AppCompatActivity {
    TextView question,achoice,bchoice,cchoice,dchoice,timer;
    /**
     * Each is created in onCreate and released in onDestroy, except correct, which is made only
     * when an answer is revealed and stays null until then.
     */
    MediaPlayer picked,correct,wrong,tiktak,tiktak2,ringing,audiencesound,halfsound;
    /**
     * Delay in ms between highlighting a pick and revealing its result, and again between the
     * reveal and leaving the screen, so a pick leads off the screen about 3 s after the tap.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * How long, in ms, the audience or phone picture stays up before the result picture and the
     * countdown return; both jokers use it.
     */
    private static int audience_time_out=3000;
    Button half , audiance, phone;
    /**
     * Joker counters, 1 while the joker is unused and decremented to 0 when it is tapped; after a
     * right answer they are passed on as extras to the next question.
     */
    int audiance_counter ;
    int phonecall_counter;
    int half_counter;

    /**
     * Shows the joker pictures: the asking or calling picture while a joker runs, then its result
     * picture, which stays.
     */
    LinearLayout jokerview;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Shared by the jokers, which cancel and restart it, and by the answer handlers, which only
     * cancel it.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        //Jokerlerin başlangıç ayarları
        half = findViewById(R.id.half);
        half_counter=1;
        audiance = findViewById(R.id.spectator);
        audiance_counter=1;
        phone = findViewById(R.id.phonecall);
        phonecall_counter=1;

        jokerview = findViewById(R.id.audience);
        //soru ve seçenekler
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);

        //sesler
        picked=MediaPlayer.create(this,R.raw.picker);
        wrong=MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);

        // The tick starts with the countdown; the jokers pause it and an answer stops it.
        tiktak.start();

        //zaman
        timer = findViewById(R.id.timer);
        // 30000 ms in 1000 ms steps; calling start() again, as the jokers do, counts down from the
        // full 30 s rather than resuming.
        countDownTimer= new CountDownTimer(30000,1000){
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 12700 ms left shows "12".
                timer.setText(""+l/1000);
            }

            @Override
            public void onFinish() {
                // Running out of time sends the player to the main menu and closes this question.
                // The action string resolves only if an activity declares that action in the
                // manifest.
                Intent intent =new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();

        //Jokerlerin Methodları***********************************************************************************************************************************************************************
        //2 şıkkı kaldır
        if (half_counter==1){
            // Hides options a and d, both of which take the wrong-answer path, leaving b and the
            // correct c; it does not touch the countdown.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    achoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Disabled after one use, so half_counter is decremented only once and ends at
                    // 0.
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    half_counter--;
                }
            });
        }
        else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        //Seyirci Catısı
        if (audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // Cancelling the countdown while the picture is up keeps onFinish from closing
                    // the screen during the joker.
                    countDownTimer.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the delay, so no second joker can
                    // start while this one runs.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result picture replaces the asking one and stays; the countdown
                            // then restarts from 30 s, not from where it was cancelled.
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            if (!answered) {
                                countDownTimer.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Shown again but disabled, so the audience joker can't be used a
                            // second time.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // Counted as used at the tap, so an answer given before the delay ends still
                    // passes audience_id 0 on.
                    audiance_counter--;
                }
            });
        }
        else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        //Telefon
        if (phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // Same sequence as the audience joker, with the ringing sound and the calling
                    // and phonec pictures, using the same audience_time_out delay.
                    countDownTimer.cancel();
                    tiktak.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonec);
                            if (!answered) {
                                countDownTimer.start();
                                tiktak.start();
                            }
                            phone.setEnabled(false);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                        }
                    },audience_time_out);
                    phonecall_counter--;
                }
            });
        }
        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

//Seçenek-Cevap Alanları*********************************************************************************************************************************************************************

achoice.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Highlights the pick and, 1.5 s later, reveals the result. All four options are made
        // unclickable so only one answer can be given, and only once.
        Pickera(achoice);
        picked.start();
        countDownTimer.cancel();
        // stop, unlike the jokers' pause, leaves the tick unable to start again without being
        // prepared; the answered flag keeps the joker delays from trying.
        tiktak.stop();
        answered=true;
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
    }
});
        // Options b, c and d repeat option a's steps; only the picker differs, and with it the
        // result: c reaches Blinkrightc, the others the wrong-answer path.
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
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
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                countDownTimer.cancel();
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
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak.stop();
                answered=true;
                dchoice.setClickable(false);
                achoice.setClickable(false);
                cchoice.setClickable(false);
                bchoice.setClickable(false);
            }
        });
    }
    //*******************************************************************************************************************************************************************************
    //seçenek pickerları yanıp sönsün
    public void Blinkrightc(View v){
        // Reveals a right answer: plays the correct sound and blinks the option on its correct
        // background, then after SPLASH_TIME_OUT opens a randomly chosen next question. The player
        // is kept in the correct field so onDestroy can free it.
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random r = new Random();
                // nextInt(4) gives 0 to 3, one value per next screen: 0 opens secondquestions, 1
                // second3, 2 second4 and 3 second2.
                int randomlevel=r.nextInt(4);
                if (randomlevel==0) {
                    Intent intent = new Intent(".secondquestions");
                    // Each counter is 1 or 0, so the next screen learns which jokers remain; after
                    // only the phone joker, for example, phone_id is 0 and the other two are 1.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    // Called right after startActivity so the slide animation applies to this
                    // transition.
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else if (randomlevel==1) {
                    Intent intent = new Intent(".second3");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else if (randomlevel==2){
                    Intent intent=new Intent(".second4");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else {
                    Intent intent=new Intent(".second2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                finish();
            }
        },SPLASH_TIME_OUT);
    }
    public void cwrong(View v){
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks c as picked and, after SPLASH_TIME_OUT, reveals it as right; the delayed step holds
     * the view and is dropped if the screen is destroyed first.
     */
    public void Pickerc(View v)
    {
        v.setBackgroundResource(R.drawable.cchoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //right burada olacak
                Blinkrightc(v);

            }
        },SPLASH_TIME_OUT);
    }
    public void Blinkrighta(View v)
    {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".secondquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Reveals a wrong pick: plays the wrong sound, marks the pick wrong and blinks option c as the
     * right one, then after SPLASH_TIME_OUT opens the main menu.
     */
    public void awrong(View v)
    {
        wrong.start();
        // The blink goes to c, the right option, while the wrong pick keeps its wrong background
        // without animation.
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks a as picked, then after SPLASH_TIME_OUT takes the wrong-answer path through awrong.
     */
    public void Pickera(View v)
    {
        v.setBackgroundResource(R.drawable.achoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //wrong burada olacak
                awrong(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same as awrong, with option d's wrong background.
     */
    public void dwrong(View v)
    {
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks d as picked, then after SPLASH_TIME_OUT hands it to dwrong.
     */
    public void Pickerd(View v)
    {
        v.setBackgroundResource(R.drawable.dchoicepicked);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //wrong burada olacak
                dwrong(v);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Same as awrong, with option b's wrong background.
     */
    public void bwrong(View v)
    {
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(".MainMenu");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);
    }
    /**
     * Marks b as picked, then after SPLASH_TIME_OUT hands it to bwrong.
     */
    public void Pickerb(View v)
    {
        v.setBackgroundResource(R.drawable.bchoicepicked);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //wrong burada olacak
                bwrong(v);
            }
        },SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countDownTimer.cancel();
        // A null token removes every pending callback and message of this handler, including the
        // reveal and navigation steps.
        handler.removeCallbacksAndMessages(null);
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
