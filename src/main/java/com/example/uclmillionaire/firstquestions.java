/*
 * Runs one timed quiz question with four choices, three one-use jokers and a 30-second countdown,
 * then moves to another screen by intent action. onCreate loads the views and sounds, starts the
 * countdown and the tick sound, and wires the joker and choice listeners. A tapped choice goes
 * through its picker, then after SPLASH_TIME_OUT its result method, then after another
 * SPLASH_TIME_OUT to the next screen. Picking B leads to a random second-question screen, with the
 * joker counters passed as extras; A, C and D show B as the right answer and lead to ".won1000".
 * All delayed steps share one Handler, and onDestroy purges them before releasing the sounds.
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

/**
 * The countdown, the tick sound and the answered flag are shared by the joker and choice
 * listeners, which all run on the main thread.
 */
public class firstquestions extends AppCompatActivity {
    Button half;
    /**
     * Starts at 1 when unused and drops to 0 once the joker is used; it is sent to the next screen
     * as "half_id".
     */
    int half_counter;
    Button audiance;
    int audiance_counter;
    Button phone;
    int phonecall_counter;
    LinearLayout jokerview;
    TextView question;
    TextView timer;
    TextView achoice,bchoice,cchoice,dchoice;
    MediaPlayer correct;
    MediaPlayer wrong;
    MediaPlayer picked;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer ringing;
    MediaPlayer audiencesound;
    /**
     * Milliseconds between the reveal steps: pick, then result after 1500, then the next screen
     * after another 1500, so an answer leaves the screen about 3000 ms after the tap.
     */
    private static int SPLASH_TIME_OUT = 1500;
    private static int audience_time_out = 3000; //seyirci ve telefon jokerlerinde bekleme süresi
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Cancelled by a joker or an answer and restarted by a finished joker, so a single instance is
     * kept rather than a new one.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstquestions);
        half = findViewById(R.id.half);
        half_counter = 1;
        audiance=findViewById(R.id.spectator);
        audiance_counter=1;
        phone=findViewById(R.id.phonecall);
        phonecall_counter=1;
        jokerview=findViewById(R.id.audience);


        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);
        // Each player is created prepared, so start can be called at once; onDestroy releases all
        // of them.
        picked=MediaPlayer.create(firstquestions.this, R.raw.picker);
        wrong=MediaPlayer.create(firstquestions.this, R.raw.wrong);

        tiktak=MediaPlayer.create(firstquestions.this, R.raw.tiktak);
        tiktak2=MediaPlayer.create(firstquestions.this, R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(firstquestions.this, R.raw.half);
        ringing=MediaPlayer.create(firstquestions.this, R.raw.calling);
        audiencesound=MediaPlayer.create(firstquestions.this, R.raw.seyirci);
        // The tick plays from the start of the countdown; the jokers pause it and the answers stop
        // it.
        tiktak.start();


        timer=findViewById(R.id.timer);
        // Runs 30000 ms with a tick each 1000 ms, and onTick shows whole seconds left by integer
        // division, e.g. 12500 ms shows "12".
        countDownTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(""+ millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                // Intent(String) sets an action, so this and the other string intents only resolve
                // if some activity declares that action in an intent filter. The timed-out
                // question closes.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();


        if (half_counter==1) {
            // Hides choices A and D, leaving B, which leads to the correct-answer path, and C; the
            // buttons stay in the layout because INVISIBLE keeps their space.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    achoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Counter 0 is what the next screen receives as "half_id" once this joker is
                    // spent.
                    half_counter--;
                }
            });
        }
        else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }


        if (audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A joker tapped after an answer is ignored, so it cannot pause the tick or
                    // restart the countdown the answer stopped.
                    if (answered) return;
                    // The countdown stops for the 3000 ms the joker result takes, so time cannot
                    // run out while the audience picture shows.
                    countDownTimer.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons hide during the wait, so a second joker cannot start
                    // while this one is still pending.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            // CountDownTimer.start() restarts from the full 30 seconds, not from
                            // where it was cancelled. tiktak resumes from its paused position.
                            // Neither restarts once the question is answered.
                            if (!answered) {
                                countDownTimer.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Disabling the button is what blocks a second use, since the listener
                            // itself does not check the counter.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // Set to 0 at the tap, before the delayed step runs, so an answer given during
                    // the wait still passes 0 as "audience_id".
                    audiance_counter--;
                }
            });
        }
        else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }



        if (phonecall_counter==1){
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // Same sequence as the audience joker: stop the time, pause the tick, then
                    // show the call picture for audience_time_out ms.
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
                            jokerview.setBackgroundResource(R.drawable.phoneb);
                            // Skipped once answered, because the answer has already cancelled the
                            // countdown and stopped the tick.
                            if (!answered) {
                                countDownTimer.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    },audience_time_out);
                    // Sent to the next screen as "phone_id"; 0 marks the phone joker as used.
                    phonecall_counter--;
                }
            });
        }
        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }


        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs first so the choices stop taking clicks before the sound plays
                // and the timer is cancelled.
                Pickera(achoice);
                picked.start();
                countDownTimer.cancel();
                // Unlike pause, stop leaves the player needing prepare before it can play again,
                // which is why the joker steps check answered before calling start.
                tiktak.stop();
                // Set after the picker locks the choices, so a joker step still pending in the
                // handler sees it and leaves the countdown stopped.
                answered = true;

            }
        });


        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak.stop();
                answered = true;

            }
        });


        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak.stop();
                answered = true;

            }
        });


        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                countDownTimer.cancel();
                tiktak.stop();
                answered = true;

            }
        });


    }


    /**
     * Plays the correct sound on a new player, blinks the given view with the C-correct
     * background, and after SPLASH_TIME_OUT opens ".secondquestions" without finishing this
     * screen.
     */
    public void Blinkrightc(View view){
        correct=MediaPlayer.create(firstquestions.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);

            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks C wrong, blinks B as the right answer, then after SPLASH_TIME_OUT opens ".won1000" and
     * finishes this screen.
     */
    public void cwrong(final View view){
        wrong.start();
        Animation blink2= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();

            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices, then reveals the result after SPLASH_TIME_OUT.
     */
    public void Pickerc(final View view){ // Seçilen C şıkkınının arkaplanını değiştirme
        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);

        // Picking C always leads to cwrong, so C never counts as correct here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Same as Blinkrightc but with the A-correct background; this screen also stays open under
     * ".secondquestions".
     */
    public void Blinkrighta(View view){
        correct=MediaPlayer.create(firstquestions.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);

            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks the tapped A wrong and reveals B, then leaves for ".won1000".
     */
    public void awrong(final View view){
        wrong.start();
        Animation blink2= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    public void Pickera(final View view){ // Seçilen A şıkkınının arkaplanını değiştirme
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        // Picking A always leads to awrong after SPLASH_TIME_OUT.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks D wrong, blinks B as the right answer, and after SPLASH_TIME_OUT opens ".won1000" and
     * finishes.
     */
    public void dwrong(final View view){
        wrong.start();
        Animation blink2= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * The D background changes first, then all four choices stop taking clicks so no second pick
     * can queue another result.
     */
    public void Pickerd(final View view){ // Seçilen D şıkkınının arkaplanını değiştirme
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);

        // Picking D always leads to dwrong.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }
        },SPLASH_TIME_OUT);
    }


    /**
     * Plays the correct sound and blinks D as right, then opens ".fourthquestions" after
     * SPLASH_TIME_OUT without finishing this screen.
     */
    public void Blinkrightd(View view){
        correct=MediaPlayer.create(firstquestions.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".fourthquestions");
                startActivity(intent);

            }
        },SPLASH_TIME_OUT);
    }

    /**
     * Marks the view wrong with the B-wrong background, then at once sets B's background to
     * correct on the same choice view.
     */
    public void bwrong(final View view){
        wrong.start();
        Animation blink2= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(blink2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);
    }

    /**
     * The B-picked background shows for SPLASH_TIME_OUT before the result replaces it.
     */
    public void Pickerb(final View view){ // Seçilen B şıkkınının arkaplanını değiştirme
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        // Picking B is the only choice that leads to the correct-answer path.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightb(view);
            }
        },SPLASH_TIME_OUT);
    }




    /**
     * Plays the correct sound, blinks B, then after SPLASH_TIME_OUT moves on to one of four
     * second-question screens with the joker counters.
     */
    public void Blinkrightb(View view){
        correct=MediaPlayer.create(firstquestions.this,R.raw.girisdoru);
        correct.start();
        Animation blink= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);

        view.startAnimation(blink);

        handler.postDelayed(new Runnable() { //şık seçildikten sonra SPLASH_TIME_OUT süresi sonra çalışacak işlemler
            @Override
            public void run() {
                // nextInt(4) gives 0 to 3 with equal chance: 0 opens ".secondquestions", 1
                // ".second3", 2 ".second4", and 3 falls to the else branch and opens ".second2".
                Random rn=new Random();
                int randomlevel = rn.nextInt(4);
               if(randomlevel==0){
                   Intent intent = new Intent(".secondquestions");
                   // Each counter is 1 if that joker is still unused and 0 if it was used here, so
                   // the next screen can enable or disable it.
                   intent.putExtra("phone_id",phonecall_counter);
                   intent.putExtra("audience_id",audiance_counter);
                   intent.putExtra("half_id",half_counter);
                   startActivity(intent);
                   // Called right after startActivity so the left-in and right-out animations
                   // apply to this switch.
                   overridePendingTransition(R.anim.leftin,R.anim.out_right);
                   finish();
               }
                else if(randomlevel==1){
                    Intent intent = new Intent(".second3");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else if(randomlevel==2){
                    Intent intent = new Intent(".second4");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }else {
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
        },SPLASH_TIME_OUT);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        // These releases follow the handler purge, so no pending joker or answer step can start a
        // released player.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
