/*
 * Runs one quiz question screen with a 30-second countdown, four answer choices and three
 * single-use jokers, each enabled by an intent extra. Tapping a choice locks all four. After 1500
 * ms, A, B or C play the wrong sound and blink D as right, then return to the main menu. D shows
 * the win image and, after 4000 ms, opens one of two next-question screens at random, passing on
 * the joker counts. The audience and phone jokers halt the countdown and tick for 3000 ms, then
 * restart them unless an answer came first; every delayed step runs through one Handler that
 * onDestroy clears.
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

public class second4 extends AppCompatActivity {

    TextView question, timer;
    TextView achoice, bchoice, cchoice, dchoice;
    /**
     * Players created once in onCreate and released in onDestroy; correct is instead created anew
     * by each win or right-answer step and stays null until then.
     */
    MediaPlayer correct,wrong,tiktak,picked, tiktak2, halfsound, ringing, audiencesound;
    /**
     * Delay in ms between picking a choice and its verdict, and between a verdict and the screen
     * change that follows it.
     */
    private static int SPLASH_TIME_OUT = 1500;
    /**
     * Time in ms that the win image and sound stay up before the next question opens.
     */
    private static  int baraj_time_out = 4000;
    /**
     * Wait in ms used by both the audience and the phone joker before showing the result and
     * giving the buttons back.
     */
    private static  int audience_time_out = 3000;
    Button half, audiance, phone;
    /**
     * Each is 1 while that joker is still available; it drops to 0 when used and is forwarded to
     * the next screen under the same extra name.
     */
    int half_counter, audiance_counter, phonecall_counter;
    /**
     * Area whose background shows the audience or phone joker's progress image and then its result
     * image.
     */
    LinearLayout jokerview;
    ImageView youwin;

    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the countdown and the tick.
     */
    boolean answered;
    /**
     * Cancelled by any answer and in onDestroy, and restarted by the audience and phone jokers.
     */
    CountDownTimer countDown;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second4);

        // Joker işlemleri

        half = findViewById(R.id.half);
        Intent intent = getIntent();
        // A missing extra reads as 0, so a screen opened without the extras starts with every
        // joker disabled; only exactly 1 enables a joker, so 2 would disable it too.
        half_counter = intent.getIntExtra("half_id",0);


        audiance = findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id",0);

        phone = findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id",0);

        jokerview = findViewById(R.id.audience);

        // Soruların initialize işlemi

        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);

        // Cevap seçme ve sorular için müzikler initialize işlemi

        picked = MediaPlayer.create(this, R.raw.picker);
        wrong = MediaPlayer.create(this, R.raw.wrong);
        tiktak = MediaPlayer.create(this, R.raw.tiktak);
        tiktak2= MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this, R.raw.half); // Joker sesi
        ringing = MediaPlayer.create(this, R.raw.calling); // Joker sesi
        audiencesound = MediaPlayer.create(this, R.raw.seyirci); // Joker sesi
        // The tick starts together with the countdown; an answer stops it for good, while a joker
        // only pauses it.
        tiktak.start();

        // Cevap Doğru olunca gösterilecek görsel
        youwin = findViewById(R.id.youwon);
        youwin.setVisibility(View.INVISIBLE);

        // Zaman ayarları

        timer =findViewById(R.id.timer);

        // Runs for 30 s and ticks every second, showing whole seconds left; for example, 12999 ms
        // left shows 12. When time runs out it opens the main menu and finishes this screen.
        countDown = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timer.setText(millisUntilFinished / 1000 + "");
            }
            public void onFinish() {
                // An action string rather than a class, so whichever screen is registered for this
                // action opens.
                Intent myIntent = new Intent(".MainMenu");
                startActivity(myIntent);
                finish();
            }
        }.start();
        // JOKER - YARDIMI 1 - YARI YARIYA
        if(half_counter==1){
            // Hides A and C, leaving B and D, where D is the choice that Pickerd turns into the
            // win; this joker leaves the countdown running.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    achoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Going to 0 means the next screen receives this joker as already used.
                    half_counter-=1;
                }
            });
        }
        else{
            // Any count other than 1 shows the used image and attaches no listener.
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        // JOKER - YARDIMI 2 - İZLEYİCİLERE SOR
        if(audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    // Cancelled rather than paused, so the delayed step below restarts it from the
                    // full 30 s, not from where it stood.
                    countDown.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons stay hidden while the result is pending, so no
                    // second joker can begin during the 3000 ms.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // Queued on the screen's handler so that onDestroy drops it if the screen
                    // closes first.
                    handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jokerview.setBackgroundResource(R.drawable.dmost);
                                // CountDownTimer.start() begins again at 30 s, unless an answer
                                // came first.
                                if (!answered) {
                                    countDown.start();
                                    tiktak.start();
                                }
                                half.setVisibility(View.VISIBLE);
                                audiance.setVisibility(View.VISIBLE);
                                phone.setVisibility(View.VISIBLE);
                                // Disabled only now, once the buttons return; the listener stays
                                // attached, but a disabled button receives no taps.
                                audiance.setEnabled(false);
                                audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // Decremented at tap time, so a right answer given during the 3000 ms still
                    // forwards this joker as used.
                    audiance_counter-=1;
                }
            });
        }
        else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);

        }
        // JOKER - YARDIMI 3 - TELEFON EDENE SOR
        if(phonecall_counter==1){
            // Same sequence as the audience joker, with the calling images, the ringing sound and
            // the same 3000 ms wait.
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (answered) return;
                    countDown.cancel();
                    tiktak.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonedjm);
                            // Needed because an answer stops tiktak instead of pausing it, and a
                            // stopped MediaPlayer cannot start again without being prepared anew.
                            if (!answered) {
                                countDown.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setEnabled(false);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                        }
                    }, audience_time_out);
                    // Decremented at tap time, as with the audience joker, so the next screen sees
                    // it as used even if the result never appears.
                    phonecall_counter-=1;
                }
            });
        }
        else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }


        // BASIT CEVAP SEÇİMLERİ ACTION
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice handler first shows its picked state and schedules the verdict, then
                // ends the sounds and the countdown; answered is set before any delayed step can
                // run, since those steps run later on this same thread.
                Pickera(achoice);
                picked.start();
                countDown.cancel();
                // Stopped, not paused, because nothing on this screen plays the tick again after
                // an answer.
                tiktak.stop();
                answered=true;
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                countDown.cancel();
                tiktak.stop();
                answered=true;
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                countDown.cancel();
                tiktak.stop();
                answered=true;
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                countDown.cancel();
                tiktak.stop();
                answered=true;

            }
        });
    }
    /**
     * Plays the right-answer sound and blinks C as correct, then after 1500 ms opens the
     * ".eightquestions" screen without finishing this one or forwarding the joker counts.
     */
    public void Blinkrightc(View v){
        // Each call puts a new player into correct; onDestroy frees whichever one is current.
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".eightquestions");
                startActivity(myIntent);
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Wrong verdict for C: marks it wrong, blinks D as the right choice, and after 1500 ms opens
     * the main menu and finishes, so Back cannot return to this question.
     */
    public void cwrong(View v){
        wrong.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        // Every wrong verdict marks D correct, matching the choice whose Picker leads to the win.
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".MainMenu");
                startActivity(myIntent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Shows C as picked and blocks all four choices. The verdict comes 1500 ms later.
     */
    public void Pickerc(View v){
        v.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Picking C always ends in the wrong verdict; from tap to main menu takes 1500 +
                // 1500 = 3000 ms.
                cwrong(v);
            }
        }, SPLASH_TIME_OUT);

    }

    // A şıkkı basit cevap seçme

    public void Blinkrighta(View v){
        // Same steps as Blinkrightc, but for A and the ".secondquestions" screen.
        correct = MediaPlayer.create(this, R.raw.girisdoru);
        correct.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".secondquestions");
                startActivity(myIntent);
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Same steps as cwrong, with A's wrong image.
     */
    public void awrong(View v){
        wrong.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".MainMenu");
                startActivity(myIntent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Shows A as picked and blocks all four choices. The verdict follows after 1500 ms.
     */
    public void Pickera(View v){
        v.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Picking A always ends in the wrong verdict.
                awrong(v);
            }
        }, SPLASH_TIME_OUT);

    }

    // D ŞIKKI BASİT CEVAP SEÇME

    public void dwrong(View v){
        // Sets v's wrong image, then D's correct image, and opens the main menu after 1500 ms,
        // leaving this screen in the back stack.
        wrong.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".MainMenu");
                startActivity(myIntent);
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Shows D as picked and blocks all four choices; the win step runs 1500 ms later.
     */
    public void Pickerd(View v){
        v.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightd(v);
            }
        }, SPLASH_TIME_OUT);

    }
    public void Blinkrightd(View v){
        // Uses the baraj sound rather than the plain right-answer sound of the other right-answer
        // steps; onDestroy lets it finish playing before freeing it.
        correct = MediaPlayer.create(this, R.raw.baraj);
        correct.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        // v.VISIBLE is the static View constant, read through the instance.
        youwin.setVisibility(v.VISIBLE);
        // One animation object drives both the win image and D, so they blink together.
        youwin.startAnimation(myAnim);
        v.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Random rand = new Random();
                // nextInt(2) returns 0 or 1 with equal odds, which picks one of the two
                // next-question screens.
                int  n = rand.nextInt(2); // İki sualden birinin gelmesi için

                if(n==0) {
                    Intent myIntent = new Intent(".third2");
                    // The counters are sent as they stand now, so a joker used on this screen
                    // arrives as 0 and is shown disabled there.
                    myIntent.putExtra("phone_id",phonecall_counter);
                    myIntent.putExtra("audience_id",audiance_counter);
                    myIntent.putExtra("half_id",half_counter);
                    startActivity(myIntent);
                    // Called right after startActivity so that the switch uses these enter and
                    // exit animations; finish keeps Back from returning to this answered question.
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
                else{
                    Intent myIntent = new Intent(".thirdquestions");
                    myIntent.putExtra("phone_id",phonecall_counter);
                    myIntent.putExtra("audience_id",audiance_counter);
                    myIntent.putExtra("half_id",half_counter);
                    startActivity(myIntent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
            }
        }, baraj_time_out);
    }

    // B ŞIKKI BASİT CEVAP SEÇME

    public void bwrong(View v){
        // Same steps as cwrong, with B's wrong image.
        wrong.start();
        Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myAnim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(".MainMenu");
                startActivity(myIntent);
                finish();
            }
        }, SPLASH_TIME_OUT);

    }
    /**
     * Shows B as picked and blocks all four choices. The verdict follows after 1500 ms.
     */
    public void Pickerb(View v){
        v.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Picking B always ends in the wrong verdict.
                bwrong(v);
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer, the timeout or Back, ends its countdown, its pending
        // steps and its sounds.
        countDown.cancel();
        // Passing null clears every queued Runnable, so no verdict, joker result or screen change
        // fires after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // These players were each created once in onCreate, so each is released exactly once here.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
