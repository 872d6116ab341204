/*
 * Shows one quiz question with four choices under a sixty-second countdown, plus three one-use
 * helpers whose counts come in and go out as intent extras. onCreate reads the helper counts,
 * loads the sounds, starts the countdown and wires up the helpers and choices. A choice tap goes
 * through a Picker method that locks all four choices. After 1500 ms a reveal method blinks the
 * right answer, and after another 1500 ms it opens the next screen by action string. Only B leads
 * forward, to one of two seventh-question screens chosen at random; A, C and D lead to ".won1000".
 * All delayed steps share one Handler and the flag answered, which helper callbacks read before
 * restarting the clock.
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

public class sixth2 extends AppCompatActivity {
    /**
     * Buttons for the fifty-fifty, the audience and the phone call; each gets a listener only if
     * its counter from the intent is exactly 1.
     */
    Button half, audiance, phone;
    TextView question,timer,achoice,bchoice,cchoice,dchoice;
    LinearLayout jokerview;
    /**
     * Players made in onCreate and freed in onDestroy; tiktak2 is the running tick, paused during
     * a helper and stopped for good on an answer, while correct is made anew by each Blinkright
     * method.
     */
    MediaPlayer picked, correct,wrong,tiktak,tiktak2,halfsound,ringing,audiencesound;
    /**
     * Delay for each answer step: 1500 ms from the tap to the reveal and 1500 ms more to the next
     * screen, so 3000 ms in all.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * How long either the audience or the phone helper shows its picture before the clock resumes.
     */
    private static int audience_time_out=3000;
    /**
     * Helper counts are forwarded to the next question as read, or lowered by one if used here, so
     * a used helper arrives there as 0 and stays off.
     */
    int audiance_counter;
    int phonecall_counter;
    int half_counter;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Cancelled on any answer or helper tap, and started again only by a helper that ends before
     * an answer.
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixth2);
        half=findViewById(R.id.half);
        // A missing extra reads as 0, which disables that helper below; only the value 1 arms it.
        final Intent intent=getIntent();
        half_counter= intent.getIntExtra("half_id",0);
        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);
        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);
        jokerview=findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);
        picked=MediaPlayer.create(this,R.raw.picker);
        wrong=MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);
        tiktak2.start();
        timer=findViewById(R.id.timer);


        // Sixty-second countdown ticking every second. Running out sends the player to the menu by
        // action string and finishes this screen.
        mct=new CountDownTimer(60000,1000)
        {
            public void onTick(long milisecondsuntil)
            {
                // Integer division drops the fraction, so 5400 ms left shows "5".
                timer.setText(""+milisecondsuntil/1000);
            }
            public void onFinish() {
                    Intent intent=new Intent(".MainMenu");
                    startActivity(intent);
                    finish();
            }

        }.start();
        // The fifty-fifty keeps A and the right answer B and hides C and D; it does not check
        // answered and leaves the countdown running.
        if(half_counter==1)
        {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    cchoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // The 0 is what Blinkrightb and Blinkrightd forward, so the next screen keeps
                    // this helper off.
                    half_counter--;
                }
            });
        }
        else
        {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        if(audiance_counter==1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // Stops the clock and only pauses the tick, so tiktak2.start can resume it
                    // where it was once the helper ends.
                    mct.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // Hiding all three helper buttons keeps another helper from starting during
                    // the 3000 ms wait.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // The handler was made with the activity, so this runs on the main thread and
                    // may change views directly; onDestroy's removal drops it if the screen closes
                    // first.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.bmost);
                            // CountDownTimer.start() restarts from the full 60000 ms, not the time
                            // left before the joker. A player at 12 s gets 60 s again, unless an
                            // answer came first.
                            if (!answered) {
                                mct.start();

                                // The tick was only paused, so start resumes it; after an answer
                                // it was stopped, and the guard keeps start from being called on a
                                // stopped player.
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The buttons return, but this one is disabled and greyed, so the
                            // helper cannot run twice even though its listener stays attached.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Lowered at the tap rather than after the wait, so even an answer given
                    // during the 3000 ms wait forwards 0 for this helper.
                    audiance_counter--;
                }
            });
        }
        else
        {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        // Works like the audience helper, with the ringing sound, the phone pictures and the same
        // 3000 ms wait.
        if(phonecall_counter==1) {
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
                    }, audience_time_out);
                    phonecall_counter--;

                }
            });
        }
        else
        {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        // Each choice tap hands its view to its Picker method, then plays the pick sound and stops
        // the clock, so onFinish can no longer send the player to the menu.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                mct.cancel();
                // Stopped rather than paused: the tick is done for this screen, and the helper
                // callbacks check answered before starting it again.
                tiktak2.stop();
                // Set after the Picker call, but the whole click runs in one pass on the main
                // thread, so any helper callback that runs later sees it.
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;

            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
    }
    /**
     * Reveal for C as right: plays a new correct sound, blinks C and after 1500 ms opens
     * ".secondquestions", without finishing this screen or forwarding helper counts.
     */
    public void Blinkrightc(View view)
    {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start() ;
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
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
     * Reveal after C was picked: marks C wrong, blinks B as the right answer and after 1500 ms
     * opens ".won1000" and closes this screen.
     */
    public void cwrong(View view)
    {
        wrong.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * First step after C is tapped: marks it picked and, 1500 ms later, reveals it as wrong
     * through cwrong.
     */
    public void Pickerc(View view) {
        view.setBackgroundResource(R.drawable.cchoicepicked);
        // All four choices stop taking clicks so only one answer is judged during the 1500 ms
        // wait.
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        // The runnable keeps the tapped view and passes it on, so cwrong recolours the same button
        // the player chose.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same as Blinkrightc, with A's correct picture.
     */
    public void Blinkrighta(View view) {
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same as cwrong, with A's wrong picture; B still blinks as the right answer.
     */
    public void awrong(View view)
    {
        wrong.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same as Pickerc for A, leading to awrong.
     */
    public void Pickera(View view)
    {
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same as cwrong, with D's wrong picture and B blinking as right.
     */
    public void dwrong(View view)
    {
        wrong.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        bchoice.setBackgroundResource(R.drawable.bchoicecorrect);
        bchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Same as Pickerc for D, leading to dwrong.
     */
    public void Pickerd(View view)
    {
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
    /**
     * Reveal for D as right: unlike A and C, it forwards the three helper counts to
     * ".seventhquestions", slides in with leftin and out_right, and finishes this screen.
     */
    public void Blinkrightd(final View view)
    {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Counts are read when the runnable fires, so a helper used on this screen arrives
                // as 0.
                Intent intent=new Intent(".seventhquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                startActivity(intent);
                overridePendingTransition(R.anim.leftin,R.anim.out_right);
                finish();}
        }, SPLASH_TIME_OUT);
    }
    /**
     * Reveal for B as wrong: marks B wrong and blinks D as the right answer, then opens ".won1000"
     * after 1500 ms.
     */
    public void bwrong(View view)
    {
        wrong.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent=new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Picking B, the right answer on this screen: locks the choices and after 1500 ms reveals it
     * through Blinkrightb.
     */
    public void Pickerb(View view)
    {
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Blinkrightb(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Reveal for B: plays a new correct sound held in correct for onDestroy to free, blinks B, and
     * after 1500 ms moves on to a seventh question.
     */
    public void Blinkrightb(final View view)
    {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        final Animation animation =AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // pick one of the two seventh-question screens at random
                Random rand=new Random();
                // nextInt(2) gives 0 or 1 with equal odds: 0 opens ".seventhquestions" and 1 opens
                // ".seventh2".
                int randomlevel=rand.nextInt(2);
                if(randomlevel==0) {
                    Intent intent = new Intent(".seventhquestions");
                    // Both branches forward the same three counts and use the same transition;
                    // only the action string differs.
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else{
                    Intent intent = new Intent(".seventh2");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        mct.cancel();
        handler.removeCallbacksAndMessages(null);
        // Each player made in onCreate is freed here, after the countdown and pending steps are
        // gone, so no callback can touch one afterwards.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
