/*
 * Runs one timed quiz question whose correct answer is D, with three one-use jokers carried from
 * screen to screen as intent extras. onCreate reads the joker counts, starts a 60-second countdown
 * with a ticking sound, and wires the joker and choice taps. A choice tap goes to its Picker
 * method, which after SPLASH_TIME_OUT calls a method that shows the result and, after another
 * SPLASH_TIME_OUT, opens the next screen. A wrong pick leads to the .won1000 screen, the D pick to
 * one of two fourth-question screens chosen at random, and the timeout to .MainMenu. All delayed
 * steps run on the shared handler, and the answered flag keeps late joker steps from restarting
 * the clock.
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

public class thirdquestions extends AppCompatActivity {

    /**
     * Sound players created in onCreate and released in onDestroy; tiktak2 is the ticking that the
     * countdown, the jokers and the answers start, pause and stop.
     */
    MediaPlayer picked;
    MediaPlayer wrong;
    /**
     * Made afresh by each result method rather than in onCreate, so it is null until a result
     * shows; onDestroy checks for that.
     */
    MediaPlayer correct;
    MediaPlayer tiktak;
    MediaPlayer tiktak2;
    MediaPlayer halfsound;
    MediaPlayer ringing;
    MediaPlayer audiencesound;
    Button half;
    Button audiance;
    Button phone;
    TextView timer;
    TextView question;
    TextView achoice;
    TextView bchoice;
    TextView cchoice;
    TextView dchoice;
    /**
     * Delay in ms between a pick and its result, and again between the result and the next screen,
     * so a D pick reaches the next screen 3000 ms after the tap.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * How long, in ms, the audience and phone jokers show their waiting picture before the answer
     * picture and the timer return.
     */
    private static int audience_time_out = 3000;
    /**
     * Each is 1 while its joker may still be used; the matching listener lowers it to 0 and
     * Blinkrightd passes it on, so a used joker starts disabled on the next screen.
     */
    int half_counter;
    int audiance_counter;
    int phonecall_counter;
    /**
     * Background area where the audience and phone jokers show their pictures.
     */
    LinearLayout jokerview;

    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * One 60-second count shared by the choices, which cancel it, and by the audience and phone
     * jokers, which cancel it and later start it again.
     */
    CountDownTimer countDownTimer;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler = new Handler();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdquestions);

        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, so that joker is disabled below.
        half_counter = intent.getIntExtra("half_id", 0);
        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id", 0);
        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id", 0);
        jokerview = findViewById(R.id.audience);

        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);
        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this,R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing = MediaPlayer.create(this,R.raw.calling);
        audiencesound = MediaPlayer.create(this,R.raw.seyirci);
        tiktak2.start();

        timer = findViewById(R.id.timer);
        // 60000 ms in total, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Whole seconds left, rounded down by integer division: 42750 ms shows 42.
                timer.setText(""+millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Time ran out with no answer: opens the screen for the .MainMenu action and
                // closes this one, so Back does not return to the expired question.
                Intent mainmenu = new Intent(".MainMenu");
                startActivity(mainmenu);
                finish();
            }
        }.start();

        // Only a count of exactly 1 attaches a listener; any other value leaves the button
        // disabled and greyed below.
        if(half_counter == 1)    {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Hides B and C, leaving A and the correct D. Unlike the other two jokers it
                    // neither pauses the timer nor waits, so it takes effect at once.
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    bchoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    // Drops to 0 so the next screen receives half_id 0.
                    half_counter--;


                }
            });
        }

        else    {

            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }

        if(audiance_counter == 1)   {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;

                    // The clock and the ticking stop while the audience answers; pause rather than
                    // stop lets tiktak2 resume later from the same point.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the 3000 ms wait, so no second joker
                    // can start during it.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.dmost);
                            if (!answered) {
                                // Calling start after cancel begins a full 60 seconds again, so a
                                // joker used with 20 seconds left comes back with 60.
                                countDownTimer.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // Disabled only now, after it reappears; while hidden it could not be
                            // tapped.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    audiance_counter--;

                }
            });
        }
        else    {

            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        if(phonecall_counter == 1)  {
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;

                    // Same steps as the audience joker, but with the ringing sound and the calling
                    // picture, then the phoned picture after audience_time_out.
                    countDownTimer.cancel();
                    tiktak2.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoned);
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
                    phonecall_counter--;

                }
            });
        }
        else    {

            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }

        // Each choice marks itself picked, locks all four, then stops the timer and the
        // long ticking sound. The result appears SPLASH_TIME_OUT later.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Pickera(achoice);
                picked.start();
                countDownTimer.cancel();
                // Stopped rather than paused, because the ticking does not resume once an answer
                // is given.
                tiktak2.stop();
                answered = true;
            }
        });

        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Pickerb(bchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered = true;
            }
        });

        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Pickerc(cchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered = true;
            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Pickerd(dchoice);
                picked.start();
                countDownTimer.cancel();
                tiktak2.stop();
                answered = true;
            }
        });

    }

    /**
     * Sets the given view and D to the same correct background, blinks D with the correct sound,
     * then opens the .secondquestions screen after SPLASH_TIME_OUT.
     */
    public void Blinkrightc(View view) {

        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        dchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Result for a C pick: C turns wrong while D shows correct and blinks, with the wrong sound,
     * then after SPLASH_TIME_OUT the .won1000 screen replaces this one.
     */
    public void cwrong(View view)   {

        Animation blink;
        wrong.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices, C itself too.
     */
    public void Pickerc(View view)   {

        view.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        // The result follows SPLASH_TIME_OUT later; the view is captured so that cwrong colours
        // the same choice.
        handler.postDelayed(new Runnable() {
            public void run() {

                cwrong(view);
            }

        }, SPLASH_TIME_OUT);
    }

    /**
     * Blinks the given view with A's correct background and the correct sound, then opens
     * .secondquestions after SPLASH_TIME_OUT.
     */
    public void Blinkrighta(View view) {
        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Result for an A pick, with the same steps as cwrong but A's wrong background.
     */
    public void awrong(View view)   {

        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        wrong.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices, A itself too.
     */
    public void Pickera(View view)  {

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
     * Marks the given view with D's wrong background and blinks it, then after SPLASH_TIME_OUT
     * replaces this screen with .won1000.
     */
    public void dwrong(View view)   {

        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * The only pick that leads to the correct result: after SPLASH_TIME_OUT it calls Blinkrightd,
     * which moves on to the fourth question.
     */
    public void Pickerd(View view)  {

        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {

                Blinkrightd(view);
            }

        }, SPLASH_TIME_OUT);
    }

    /**
     * Shows D as correct with the correct sound, then opens the next question after another
     * SPLASH_TIME_OUT. For a tap at 0 ms, D turns correct at 1500 ms and the screen changes at
     * 3000 ms.
     */
    public void Blinkrightd(View view)    {

        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                // Pick one of the two fourth-question screens at random, carrying the remaining jokers over
                int randomlevel = new Random().nextInt(2);

                // nextInt(2) gives 0 or 1 with equal chance: 0 opens .fourthquestions and 1 opens
                // .fourth2, and both get the same three joker counts.
                if(randomlevel == 0)  {

                    Intent intent = new Intent(".fourthquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    // Placed right after startActivity so the left-in and right-out animations
                    // apply to this change of screen.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }

                else    {

                    Intent intent = new Intent(".fourth2");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();


                }

                finish();
            }

        }, SPLASH_TIME_OUT);
    }

    /**
     * Result for a B pick, with the same steps as cwrong but B's wrong background.
     */
    public void bwrong(View view)    {

        Animation blink;
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        wrong.start();
        blink = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(blink);
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices, B itself too.
     */
    public void Pickerb(View view)   {

        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        // Same delay as Pickera and Pickerc; bwrong receives the picked view.
        handler.postDelayed(new Runnable() {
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
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        // Released only after the handler is cleared, so no pending step can reach a released
        // player.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
