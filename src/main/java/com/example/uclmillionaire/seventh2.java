/*
 * Runs one quiz question screen. It reads from the launching intent which of the three jokers are
 * still available, plays a long tick, and counts down 60 seconds, sending the player to the main
 * menu if time runs out. Tapping a choice locks all four choices, cancels the countdown, and after
 * a 1.5 s pause passes control to a result routine: choice a is flashed as right and the game
 * moves on with the joker counters, while b, c and d are marked wrong, a is flashed, and the
 * ".won1000" screen follows. The audience and phone jokers stop the countdown for 3 s and then
 * restart it, and the half joker hides two choices. Every delayed step goes through one Handler,
 * which onDestroy clears together with the timer and the sounds.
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

public class seventh2 extends AppCompatActivity {
    /**
     * Delays in milliseconds: 1.5 s before a picked choice is judged and before most result
     * screens are left, 3 s that the audience and phone jokers keep the countdown stopped, and 4 s
     * that a right answer shown by Blinkrighta or Blinkrightc stays on screen.
     */
    private static int SPLASH_TIME_OUT = 1500;
    private static int audience_time_out = 3000;
    private static int baraj_time_out = 4000;
    /**
     * All but correct are created once in onCreate and released in onDestroy; correct is created
     * anew by each right-answer routine.
     */
    MediaPlayer correct,wrong,picked,tiktak,audiencesound,ringing,halfsound,tiktak2;
    ImageView youwin;
    TextView achoice,bchoice,cchoice,dchoice,question,timer;
    Button half,phone,audiance;
    LinearLayout jokerview;
    /**
     * Joker counters from the intent extras. Only 1 means the joker is still available; any other
     * value, including the default 0 when an extra is missing, leaves its button disabled. A used
     * joker drops from 1 to 0, and the value is passed on under the same extra key.
     */
    int audiance_counter,half_counter,phonecall_counter;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * cancel() stops it and start() runs it again from the full 60 s, not from where it stopped.
     */
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh2);


        half = findViewById(R.id.half);
        // The previous question sends joker state under half_id, audience_id and phone_id, and the
        // next question is sent the same keys.
        Intent intent = getIntent();
        half_counter = intent.getIntExtra("half_id", 0);
        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id", 0);
        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id", 0);

        jokerview = findViewById(R.id.audience);


        //TextView
        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);


        // Media Players
        picked = MediaPlayer.create(seventh2.this, R.raw.picker);
        wrong = MediaPlayer.create(seventh2.this, R.raw.wrong);
        tiktak = MediaPlayer.create(seventh2.this, R.raw.tiktak);
        tiktak2 = MediaPlayer.create(seventh2.this, R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(seventh2.this, R.raw.half);
        ringing = MediaPlayer.create(seventh2.this, R.raw.calling);
        audiencesound = MediaPlayer.create(seventh2.this, R.raw.seyirci);
        // The long tick starts with the screen; the audience and phone jokers pause it, and
        // picking a choice stops it for the rest of this screen.
        tiktak2.start();


        //İmage views
        youwin = findViewById(R.id.youwon);
        // Stays hidden until Blinkrighta or Blinkrightc shows and blinks it.
        youwin.setVisibility(View.INVISIBLE);
        // timer
        timer = findViewById(R.id.timer);
        // Ticks once a second for 60 000 ms. onTick shows whole seconds by integer division, so 59
        // 990 ms left shows 59.
        mct = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                timer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // On timeout the main menu is started by its action name with no joker counters,
                // and finish() removes this screen so Back does not return to an expired question.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                finish();
            }
        }.start();

        // A counter of exactly 1 gets a listener; otherwise the else branch greys the button out
        // and no listener is set.
        if(half_counter == 1){
            half.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // removes two wrong options
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hides d and b and leaves a and c. The countdown keeps running during this
                    // joker.
                    dchoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    // Goes from 1 to 0, which the next question reads as a used joker.
                    half_counter--;
                }
            });
        }
        else {
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);

        }
        if (audiance_counter == 1) {

            audiance.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (answered) return;
                    // The countdown is cancelled rather than paused, so when the delayed step
                    // restarts it, the full 60 s count again.
                    mct.cancel();
                    tiktak2.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden for the 3 s, so no second joker can be
                    // tapped while this one is shown.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {

                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.amost);
                            if (!answered) {
                                mct.start();
                                tiktak2.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            // The button comes back visible but disabled and greyed, so the used
                            // joker still shows.
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Decremented at the tap, before the delayed step, so a choice picked during
                    // the 3 s already passes the joker on as used.
                    audiance_counter--;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if(phonecall_counter == 1) {

            // Same flow as the audience joker, with the ringing sound, the call images and the
            // same 3 s delay.
            phone.setOnClickListener(new View.OnClickListener() {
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

                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoneajm);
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
        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);

        }
        // Choices for a,b,c,d
        achoice.setOnClickListener(new View.OnClickListener() {
            // Every choice handler runs the same steps, and only the Picker method differs. The
            // Picker call locks the choices first. answered is set in this same click, so a joker
            // step still waiting in the handler finds it set when it runs.
            public void onClick(View view) {
                Pickera(achoice);
                picked.start();
                mct.cancel();
                // stop rather than pause ends the long tick for good; no later step restarts it
                // once answered is set.
                tiktak2.stop();
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();
                tiktak2.stop();
                answered=true;
            }
        });
    }

    //signs for a,b,c,d
    public void Blinkrightc(final View view){
        // A new player is made on each call and kept in correct, so onDestroy can release it.
        correct = MediaPlayer.create(seventh2.this,R.raw.baraj);
        correct.start();
        final  Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(animation);
        view.startAnimation(animation);
        // After 4 s the next question starts with the three counters, and this screen finishes.
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".eighthquestions");
                intent.putExtra("phone_id", phonecall_counter);
                intent.putExtra("audience_id", audiance_counter);
                intent.putExtra("half_id", half_counter);
                startActivity(intent);
                finish();
            }
        }, baraj_time_out);
    }
    /**
     * Wrong-answer routine for c: c is marked wrong, a is shown and blinked as the right choice,
     * and after 1.5 s ".won1000" replaces this screen without the joker counters.
     */
    public void cwrong(final View view){
        wrong.start();
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks c as picked and, after 1.5 s, judges it through cwrong.
     */
    public void Pickerc(final View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        // Locks all four choices so a second tap cannot schedule another result while the first
        // is pending.
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {

            public void run() {
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Right-answer routine reached from Pickera. It plays the sound and blinks both youwin and the
     * choice with one shared animation. After 4 s it moves on.
     */
    public void Blinkrighta(final View view){
        correct = MediaPlayer.create(seventh2.this,R.raw.baraj);
        correct.start();
        final  Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        youwin.setVisibility(View.VISIBLE);
        youwin.startAnimation(animation);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Random rnd = new Random();
                // nextInt(2) returns 0 or 1 with equal odds: 0 opens ".eight2" and 1 opens
                // ".eighthquestions". Both get the three counters and the same slide transition.
                int randomlevel = rnd.nextInt(2);
                if (randomlevel == 0) {
                    Intent intent = new Intent(".eight2");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    // overridePendingTransition comes right after startActivity so that it applies
                    // to that transition.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
                else {
                    Intent intent = new Intent(".eighthquestions");
                    intent.putExtra("phone_id", phonecall_counter);
                    intent.putExtra("audience_id", audiance_counter);
                    intent.putExtra("half_id", half_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
            }
        }, baraj_time_out);
    }
    /**
     * Wrong-answer routine for a: a is marked wrong and c is blinked as right, then the same 1.5 s
     * path leads to ".won1000".
     */
    public void awrong(final View view){
        wrong.start();
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Locks all four choices, then judges a through Blinkrighta after 1.5 s.
     */
    public void Pickera(final View view){
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {

            public void run() {
                Blinkrighta(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Wrong-answer routine for d: d is marked wrong, a is blinked as right, and after 1.5 s
     * ".won1000" follows.
     */
    public void dwrong(final View view){
        wrong.start();
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks d as picked, locks all choices, and judges d through dwrong after 1.5 s.
     */
    public void Pickerd(final View view){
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
    /**
     * Right-answer routine with a different sound and no youwin image. After 1.5 s it opens
     * ".seventhquestions" with the counters and the slide transition.
     */
    public void Blinkrightd(final View view){
        correct = MediaPlayer.create(seventh2.this,R.raw.girisdoru);
        correct.start();
        final  Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".seventhquestions");
                intent.putExtra("phone_id", phonecall_counter);
                intent.putExtra("audience_id", audiance_counter);
                intent.putExtra("half_id", half_counter);
                startActivity(intent);
                overridePendingTransition(R.anim.leftin,R.anim.out_right);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Wrong-answer routine for b: b is marked wrong, a is blinked as right, and after 1.5 s
     * ".won1000" follows.
     */
    public void bwrong(final View view){
        wrong.start();
        final Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Marks b as picked, locks all choices, and judges b through bwrong after 1.5 s.
     */
    public void Pickerb(final View view){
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
    /**
     * Flashes b as right with the same sound as Blinkrightd, and after 1.5 s starts
     * ".sixthquestions" with no joker counters.
     */
    public void Blinkrightb(final View view){
        correct = MediaPlayer.create(seventh2.this,R.raw.girisdoru);
        correct.start();
        final  Animation animation = AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicecorrect);
        view.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            public void run() {
                Intent intent = new Intent(".sixthquestions");
                startActivity(intent);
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
        // Each player created in onCreate is released here, so none of them can be used after this
        // screen is destroyed.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
