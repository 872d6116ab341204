/*
 * Runs one quiz question screen in which choice A is the right answer, with four one-use lifelines
 * whose availability arrives in the launching intent's extras. onCreate wires the lifeline buttons
 * and the choice views. A tap on a choice goes to a Picker method, which after a 1500 ms delay
 * hands over to a right or wrong method; that method plays a sound, changes and blinks a
 * background and, after another delay, opens the next activity by action string. Every delay is
 * posted on the shared handler, so onDestroy can cancel what is still pending. Using double chance
 * swaps the choice listeners for the double variants, which let one wrong answer pass before the
 * second one ends the game.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class ninethquestions extends AppCompatActivity {
    /**
     * Audience lifeline state, where only the value 1 makes the lifeline usable. It comes from the
     * audience_id extra (0 if absent), drops to 0 when the lifeline is used, and is passed on
     * under the same key when A is right.
     */
    int audiance_counter;

    /**
     * Same scheme for the lifeline that hides two choices, read from the half_id extra.
     */
    int half_counter;

    /**
     * Same scheme for the phone lifeline, read from the phone_id extra.
     */
    int phonecall_counter;

    /**
     * Same scheme for double chance, read from the double_id extra. Using it also switches the
     * four choices to the double listeners.
     */
    int double_counter;

    /**
     * This allows two answers under double chance, counted down as each wrong answer is judged.
     */
    int dcounter = 2;
    //Ses değişkenleri...
    MediaPlayer correct,wrong,picked,audiencesound,halfsound,ringing,barajsonrası,tiktak,tiktak2;

    /**
     * The question and the four choice views. Every wrong-answer path marks achoice as correct,
     * and only the A path moves on to a later question, so A holds the right answer.
     */
    TextView question,achoice,bchoice,cchoice,dchoice;

    /**
     * Delay in milliseconds between the steps of answering: 1500 ms from the pick to the verdict,
     * then 1500 ms from the verdict to the next screen, so about 3 s in all.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * How long, in milliseconds, the audience and phone lifelines show their waiting image before
     * their result image.
     */
    private static int audience_time_out=3000;
    Button half,audiance,phone,doublechance;
    /**
     * Its background shows the lifelines' waiting and result images.
     */
    LinearLayout jokerview;

    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninethquestions);

        //Sesleri ayarlama...

        half = findViewById(R.id.half);
        // Each counter defaults to 0 when its extra is missing, and 0 leaves that lifeline without
        // a listener below.
        Intent intent = getIntent();
        half_counter = intent.getIntExtra("half_id", 0);
        audiance=findViewById(R.id.spectator);
        audiance_counter = intent.getIntExtra("audience_id", 0);
        phone=findViewById(R.id.phonecall);
        phonecall_counter = intent.getIntExtra("phone_id", 0);
        doublechance=findViewById(R.id.doubleanswer);
        double_counter=intent.getIntExtra("double_id",0);
        jokerview=findViewById(R.id.audience);

        question = findViewById(R.id.questions);
        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);
        // This sound is started at once and stopped by the first tap on any choice. The other
        // players are only prepared here and are started later by their events.
        barajsonrası = MediaPlayer.create(this,R.raw.suresiz);
        barajsonrası.start();
        picked = MediaPlayer.create(this,R.raw.picker);
        wrong = MediaPlayer.create(this,R.raw.wrong);
        tiktak = MediaPlayer.create(this,R.raw.tiktak);
        tiktak2 = MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound = MediaPlayer.create(this,R.raw.half);
        ringing = MediaPlayer.create(this,R.raw.calling);
        audiencesound = MediaPlayer.create(this,R.raw.seyirci);

        //HALF JOKIER AYARLARI
        if (half_counter==1){
            // Registered only when the counter is 1. On use it hides B and C, leaving A and D, and
            // disables itself so the decrement runs once. That takes the counter from 1 to 0 for
            // the next screen.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    cchoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    half_counter -=1;
                }
            });
        }
        else {
            // An unavailable lifeline gets no listener and shows the same background a spent
            // lifeline gets.
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        //AUDIANCE AYARLARI
        if (audiance_counter==1){
            // Hides the three lifeline buttons behind the waiting image. After audience_time_out
            // (3000 ms) it shows the result image, restores the buttons and disables this one. The
            // counter drops at tap time, so it is already 0 if the screen is left during the wait.
            // The double chance button stays visible throughout.
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable(){
                        public void run(){
                            jokerview.setBackgroundResource(R.drawable.amost);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);

                    audiance_counter -= 1;
                }
            });
        }
        else {
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        //PHONE AYARLARI
        if (phonecall_counter == 1){
            // Same timing and button handling as the audience lifeline, with the phone images. The
            // phone button is disabled only when the 3000 ms step runs.
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    handler.postDelayed(new Runnable(){
                        public void run(){
                            jokerview.setBackgroundResource(R.drawable.phonea);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                    },audience_time_out);

                    phonecall_counter -= 1;
                }
            });
        }
        else {
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        //DOUBLE ANSWER
        if (double_counter == 1){
            // Switches the four choices to the double listeners. From then on, a tap on B, C or D
            // locks only that choice, and A still ends the question as right. These replacements
            // happen on a later click, so they override the default listeners set at the end of
            // onCreate.
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single answer already picked has locked the choices; the lifeline no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // Disabling the button right away stops a second tap from registering the
                    // listeners again and decrementing the counter twice.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickeradouble(achoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    bchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickerbdouble(bchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    cchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickercdouble(cchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    dchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Pickerddouble(dchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    double_counter -= 1;
                }
            });
        }
        else {
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }

        //Seçenekler için seçilme etkisi.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Default single-answer path, where the first tap locks all four choices. These
                // listeners stay in place until double chance replaces them.
                Pickera(achoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerb(bchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerc(cchoice);
                picked.start();
                barajsonrası.stop();
            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pickerd(dchoice);
                picked.start();
                barajsonrası.stop();
            }
        });
    }

    /**
     * Marks A as picked and locks the choices, so no second tap can start a second verdict. After
     * 1500 ms the right-answer step runs. The parameter is final so the delayed Runnable can
     * capture it.
     */
    public void Pickera(final View buttonA){

        buttonA.setBackgroundResource(R.drawable.achoicepicked);
        // All four choices are made unclickable, the picked view too.
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(buttonA);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Locks the choices in the same way as Pickera, but the verdict after 1500 ms is bwrong.
     */
    public void Pickerb(final View buttonB){

        buttonB.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrong(buttonB);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Same pattern, ending in cwrong.
     */
    public void Pickerc(final View buttonC){

        buttonC.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(buttonC);
            }
        },SPLASH_TIME_OUT);

    }
    /**
     * Same pattern, ending in dwrong.
     */
    public void Pickerd(final View buttonD){

        buttonD.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(buttonD);
            }
        },SPLASH_TIME_OUT);

    }
    /**
     * Creates a new player for the right-answer sound on each call and stores it in correct, so
     * onDestroy can release it. After 1500 ms a coin flip picks the next screen: nextInt(2) gives
     * 0 or 1, so 0 opens the .tenth2 action and 1 opens the .tenthquestions action. Either way the
     * four lifeline counters go along with their current values (for example 0 for a lifeline used
     * here), and this screen finishes.
     */
    public void Blinkrighta(View buttonA) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonA.setBackgroundResource(R.drawable.achoicecorrect);
        buttonA.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                Intent tenth2 = new Intent(".tenth2");
                Intent tenthquestions=new Intent(".tenthquestions");
                if (rand.nextInt(2)==0){
                    tenth2.putExtra("phone_id", phonecall_counter);
                    tenth2.putExtra("audience_id", audiance_counter);
                    tenth2.putExtra("half_id", half_counter);
                    tenth2.putExtra("double_id", double_counter);
                    startActivity(tenth2);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else {
                    tenthquestions.putExtra("phone_id", phonecall_counter);
                    tenthquestions.putExtra("audience_id", audiance_counter);
                    tenthquestions.putExtra("half_id", half_counter);
                    tenthquestions.putExtra("double_id", double_counter);
                    startActivity(tenthquestions);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
            }
        },SPLASH_TIME_OUT);

    }
    /**
     * Marks B as right and blinks it. After 1500 ms it starts the .ninethquestions action with no
     * lifeline extras and without finishing this screen.
     */
    public void Blinkrightb(View buttonB) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonB.setBackgroundResource(R.drawable.bchoicecorrect);
        buttonB.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".ninethquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);

    }


    /**
     * Same steps for C, starting the .eighthquestions action.
     */
    public void Blinkrightc(View buttonC) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonC.setBackgroundResource(R.drawable.cchoicecorrect);
        buttonC.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eighthquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);

    }


    /**
     * Same steps for D, starting the .seventhquestions action.
     */
    public void Blinkrightd(View buttonD) {
        correct = MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonD.setBackgroundResource(R.drawable.dchoicecorrect);
        buttonD.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".seventhquestions");
                startActivity(intent);
            }
        },SPLASH_TIME_OUT);

    }

    public void awrong(View buttonA) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonA.setBackgroundResource(R.drawable.achoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent= new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);


    }
    /**
     * Shows B as wrong and reveals A as the right answer by blinking it. After 1500 ms the
     * .won15000 action opens with no lifeline extras, and this screen finishes. cwrong and dwrong
     * differ only in the picked view's image.
     */
    public void bwrong(View buttonB) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonB.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent= new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);


    }
    public void cwrong(View buttonC) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonC.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent= new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);


    }
    public void dwrong(View buttonD) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonD.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent= new Intent(".won15000");
                startActivity(intent);
                finish();
            }
        },SPLASH_TIME_OUT);


    }
    //Double answer için seçeneğe bastıktan sonraki efekt ve seçme efekti.
    public void Pickeradouble(final View buttonA){

        // A is right, so like Pickera this makes all four choices unclickable. A wrong double pick
        // locks only itself, so the second answer can still be tapped.
        buttonA.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(buttonA);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * After 1500 ms bwrongdouble judges the pick. A tap on another choice during that wait posts
     * its own 1500 ms delay, so the two verdicts run in tap order.
     */
    public void Pickerbdouble(final View buttonB){

        buttonB.setBackgroundResource(R.drawable.bchoicepicked);
        buttonB.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrongdouble(buttonB);
            }
        },SPLASH_TIME_OUT);

    }

    /**
     * Same as Pickerbdouble for C, judged by cwrongdouble.
     */
    public void Pickercdouble(final View buttonC){

        buttonC.setBackgroundResource(R.drawable.cchoicepicked);
        buttonC.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrongdouble(buttonC);
            }
        },SPLASH_TIME_OUT);

    }
    /**
     * Same as Pickerbdouble for D, judged by dwrongdouble.
     */
    public void Pickerddouble(final View buttonD){

        buttonD.setBackgroundResource(R.drawable.dchoicepicked);
        buttonD.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrongdouble(buttonD);
            }
        },SPLASH_TIME_OUT);

    }

    //Double Answerl yanlış şıklar.
    public void awrongdouble(View buttonA) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonA.setBackgroundResource(R.drawable.achoicewrong);
        // The game ends only once two answers have been used (dcounter 0), each counted when it
        // is judged. Otherwise the screen stays, and the other choices remain clickable for the
        // second try.
        if (--dcounter == 0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Worked case: dcounter starts at 2. Picking B makes it 1, and the screen stays with B marked
     * wrong. Picking D next makes it 0, and the .won15000 action opens. Picking A after B instead
     * runs the right-answer path, whatever dcounter holds.
     */
    public void bwrongdouble(View buttonB) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonB.setBackgroundResource(R.drawable.bchoicewrong);
        if (--dcounter == 0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }

    }
    /**
     * Same verdict for C, sharing the same dcounter with the other double verdicts.
     */
    public void cwrongdouble(View buttonC) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonC.setBackgroundResource(R.drawable.cchoicewrong);
        if (--dcounter == 0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Same verdict for D, so any two wrong double picks in any order end the game.
     */
    public void dwrongdouble(View buttonD) {
        wrong.start();
        Animation animation = AnimationUtils.loadAnimation(this , R.anim.blink);
        buttonD.setBackgroundResource(R.drawable.dchoicewrong);
        if (--dcounter == 0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // Pending steps are removed before this release, so no delayed Runnable can start a player
        // after it has been freed.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
