/*
 * Runs the final question of the quiz. A pick of A goes through a blink and a win image to the
 * screen for the .becamemillionaire action, and a pick of B, C or D goes to the screen for the
 * .won15000 action. Lifelines arrive as int extras from the previous screen, and each one is live
 * only when its extra is exactly 1. Every pick follows a two-step timeline on the shared handler:
 * a Picker method marks the choice and, after SPLASH_TIME_OUT, hands it to a judging method that
 * plays the result and posts the screen change. Double chance swaps the four choice listeners for
 * double variants that lock only the picked view and count wrong picks in dcounter. onDestroy
 * clears the handler queue before releasing the players those steps use.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All state lives in instance fields shared by click listeners and handler callbacks, and both run
 * on the main thread, so the fields need no locking.
 */
public class final2 extends AppCompatActivity {
    /**
     * Delay in milliseconds from a pick to its judgment, and from most judgments to the next
     * screen. A wrong pick therefore reaches the next screen about 1500 + 1500 = 3000 ms after the
     * tap.
     */
    private static int SPLASH_TIME_OUT=1500;
    /**
     * Used only after the right answer A is shown, so the win image blinks longer. A pick of A
     * reaches the next screen about 1500 + 3000 = 4500 ms after the tap.
     */
    private static int baraj_time_out=3000;

    /**
     * How long the audience and phone lifelines show their result image, with the three lifeline
     * buttons hidden, before restoring the buttons.
     */
    private static int audience_time_out=3000;
    /**
     * Each button is live only when its matching counter below is 1; otherwise onCreate leaves it
     * disabled with its used image.
     */
    Button half, phone, audiance, doublechance;
    TextView cchoice,bchoice,achoice,dchoice,question;
    ImageView youwin;
    /**
     * Each player is created once in onCreate and released in onDestroy, except correct, which is
     * made anew in each correct-answer blink and released on its own there.
     */
    MediaPlayer correct,wrong,tiktak,tiktak2,picked,halfsound,barajsonrası,audiencesound,ringing;
    /**
     * Lifeline counts read from the intent extras. A lifeline's count is lowered to 0 when it is
     * used, so that Blinkrightb forwards the remaining counts.
     */
    int audiance_counter ,half_counter,phonecall_counter,double_counter;
    /**
     * Picks left under double chance. It starts at 2, and each wrong double-chance pick takes 1
     * when its result runs, so the game ends on the second wrong pick.
     */
    int dcounter=2;
    /**
     * Container whose background image shows the result of the audience or phone lifeline.
     */
    LinearLayout jokerview;

    /** Called when the activity is first created. */
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    /**
     * Wires up the views, starts the background track, and installs one listener per lifeline and
     * one per choice. The plain choice listeners are set last and handle every pick, unless double
     * chance is clicked later and replaces them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final2);
        half=findViewById(R.id.half);
        Intent intent=getIntent();
        // A missing extra gives 0. Any value other than 1, such as 0 or 2, sends the lifeline to
        // the else branch below, which disables it.
        half_counter=intent.getIntExtra("half_id",0);

        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);

        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);

        doublechance=findViewById(R.id.doubleanswer);
        double_counter=intent.getIntExtra("double_id",0);

        jokerview=findViewById(R.id.audience);

        question = findViewById(R.id.questions);

        achoice = findViewById(R.id.asikki);
        bchoice = findViewById(R.id.bsikki);
        cchoice = findViewById(R.id.csikki);
        dchoice = findViewById(R.id.dsikki);
        // The background track starts as soon as the screen opens and is stopped by the first tap
        // on any choice.
        barajsonrası=MediaPlayer.create(final2.this, R.raw.suresiz);
        barajsonrası.start();
        picked=MediaPlayer.create(final2.this, R.raw.picker);
        wrong=MediaPlayer.create(final2.this, R.raw.wrong);
        tiktak=MediaPlayer.create(final2.this, R.raw.tiktak);
        tiktak2=MediaPlayer.create(final2.this, R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(final2.this, R.raw.half);
        ringing=MediaPlayer.create(final2.this, R.raw.calling);
        audiencesound=MediaPlayer.create(final2.this, R.raw.seyirci);

        youwin=findViewById(R.id.youwon);
        // The win image stays hidden until Blinkrighta shows it.
        youwin.setVisibility(View.INVISIBLE);

        //HALF
        if (half_counter==1){
            // Fifty-fifty always hides C and D, leaving A and B. Hidden views take no taps, which
            // also limits what double chance can pick afterwards.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    cchoice.setVisibility(View.INVISIBLE);
                    dchoice.setVisibility(View.INVISIBLE);
                    // Lowered to 0 so that a later Blinkrightb passes this lifeline on as used.
                    half_counter=half_counter-1;


                }

            });
        }else{half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        if(audiance_counter==1){
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);

                    // All three lifeline buttons are hidden while the waiting image shows. None of
                    // them can be tapped again in that time, including the audience button, which
                    // stays enabled until the delayed step below.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // After audience_time_out, the result image replaces the waiting image and the
                    // buttons come back, with the audience button now disabled. A half button that
                    // was already disabled is only made visible again and stays disabled.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.amost);

                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // The count drops at the tap, not when the result appears.
                    audiance_counter=audiance_counter-1;
                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }

        if(phonecall_counter==1){
            // Follows the same flow as the audience lifeline with its own images and sound, and
            // reuses audience_time_out for its delay.
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);

                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phoneajm);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);

                        }
                    }, audience_time_out);
                    // Lowered at the tap, like the audience counter, so Blinkrightb forwards the
                    // lifeline as used.
                    phonecall_counter=phonecall_counter-1;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        //doublechance
        if (double_counter==1){
            // Clicking double chance picks no answer. It rebinds all four choices to the double
            // variants, replacing the plain listeners that are installed further down when the
            // screen opens.
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single answer already picked has locked the choices; double chance no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // Disabled at once so the choices are rebound only once.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);

                    // A is the right answer, so its double listener goes through Pickeradouble,
                    // which ends the game as a plain pick of A would.
                    achoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickeradouble(achoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    bchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickerbdouble(bchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    cchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickercdouble(cchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    dchoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Pickerddouble(dchoice);
                            picked.start();
                            barajsonrası.stop();
                        }
                    });
                    // Lowered to 0 when double chance is switched on, not when a pick is made.
                    double_counter=double_counter-1;

                }});

        }else{
            // The same disabling as the other lifelines, but with double chance's own
            // not-available image.
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }

        // Default listeners, where one pick locks all four choices. They stay in place unless
        // double chance is clicked.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Picker call runs first to mark and lock the choice, then the pick sound
                // plays and the background track stops.
                Pickera(achoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerb(bchoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                barajsonrası.stop();
            }
        });
        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                barajsonrası.stop();
            }
        });


    }
    //Blinks choice C as correct, then opens the next question
    public void Blinkrightc(View v){
        // Each call makes a new player in the shared field correct, so onDestroy only ever sees
        // the latest one.
        correct=MediaPlayer.create(final2.this, R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The intent names only an action, so the system starts whichever activity
                // declares it. This path passes no lifeline counts and does not finish this
                // screen.
                Intent intent = new Intent(".eighthquestions");
                startActivity(intent);

            }}, SPLASH_TIME_OUT);}
    /**
     * Judges a pick of C: marks C with its wrong image and blinks A as the right answer. After
     * SPLASH_TIME_OUT it opens the .won15000 screen and finishes, so Back cannot return to this
     * question.
     */
    public void cwrong(View v){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }}, SPLASH_TIME_OUT);}
    /**
     * Marks C as picked and hands the view to cwrong after SPLASH_TIME_OUT. On this screen, C is
     * always judged wrong.
     */
    public void Pickerc(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);//Shell change after you make choice
        // All four choices are made unclickable, the picked view too.
        cchoice.setClickable(false);achoice.setClickable(false);bchoice.setClickable(false);dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrong(view);
            }}, SPLASH_TIME_OUT);}


    //Blinks choice A as correct, shows the win image and opens the millionaire screen
    public void Blinkrighta(View v){
        // Reached from both Pickera and Pickeradouble, so the right answer ends the game the same
        // way with or without double chance. It plays its own sound rather than the one the other
        // correct blinks use.
        correct=MediaPlayer.create(final2.this, R.raw.ucl);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        // v.VISIBLE reads the View constant through the instance and has the same value as
        // View.VISIBLE.
        youwin.setVisibility(v.VISIBLE);
        // One animation object is started on both the win image and choice A, so the two blink
        // together.
        youwin.startAnimation(animation);
        v.startAnimation(animation);

        // Waits baraj_time_out rather than SPLASH_TIME_OUT before opening the millionaire screen
        // and finishing.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".becamemillionaire");
                startActivity(intent);
                finish();
            }}, baraj_time_out);}

    /**
     * Gives the view A's wrong image and also blinks A with its correct image, then ends the game
     * like the other wrong judgments.
     */
    public void awrong(View v){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();}
        }, SPLASH_TIME_OUT);
    }
    /**
     * Locks all four choices and, after SPLASH_TIME_OUT, passes the view to Blinkrighta. A is the
     * answer this screen treats as right.
     */
    public void Pickera(View view){
        view.setBackgroundResource(R.drawable.achoicepicked);//Shell change after you make choice
        achoice.setClickable(false);bchoice.setClickable(false);cchoice.setClickable(false);dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(view);
            }}, SPLASH_TIME_OUT);
    }
    //Marks choice D as wrong, blinks the correct choice A and ends the game
    public void dwrong(View v){
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }}, SPLASH_TIME_OUT);}
    /**
     * Marks D as picked and locks all four choices, so no second pick can be queued. After
     * SPLASH_TIME_OUT, dwrong always judges it wrong.
     */
    public void Pickerd(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);achoice.setClickable(false);cchoice.setClickable(false);bchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrong(view);
            }}, SPLASH_TIME_OUT);
    }
    /**
     * Same steps as Blinkrightc with D's images. It opens the screen for the .seventhquestions
     * action without finishing this one.
     */
    public void Blinkrightd(View v){
        correct=MediaPlayer.create(final2.this, R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".seventhquestions");
                startActivity(intent);

            }}, SPLASH_TIME_OUT);}
    //Marks choice B as wrong, blinks the correct choice A and ends the game
    public void bwrong(View v){
        // Same steps as cwrong, with B's wrong image and the same end screen.
        wrong.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }}, SPLASH_TIME_OUT);}
    /**
     * Marks B as picked and locks all four choices. After SPLASH_TIME_OUT, bwrong always judges it
     * wrong.
     */
    public void Pickerb(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        bchoice.setClickable(false);achoice.setClickable(false);cchoice.setClickable(false);dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrong(view);
            }}, SPLASH_TIME_OUT);
    }
    /**
     * The only correct-answer path that forwards the four lifeline counts, under the same keys
     * onCreate reads, so the next screen sees which lifelines were used here.
     */
    public void Blinkrightb(View v){
        correct=MediaPlayer.create(final2.this, R.raw.girisdoru);
        correct.start();
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".eleventhquestions");
                intent.putExtra("phone_id",phonecall_counter);
                intent.putExtra("audience_id",audiance_counter);
                intent.putExtra("half_id",half_counter);
                intent.putExtra("double_id",double_counter);
                startActivity(intent);
                // Called right after startActivity, so the given slide animations replace the
                // default transition.
                overridePendingTransition(R.anim.leftin,R.anim.out_right);
                finish();
            }}, SPLASH_TIME_OUT);}




    //Double chance: a wrong pick leaves the other choices clickable; the game ends after the second wrong pick
    public void Pickeradouble(View view){
        // A pick of A under double chance locks every choice, because the right answer ends the
        // game whatever wrong picks came before.
        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);bchoice.setClickable(false);cchoice.setClickable(false);dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrighta(view);
            }}, SPLASH_TIME_OUT);
    }
    /**
     * Judges A as wrong under double chance: plays the wrong sound, gives the view A's wrong image
     * and uses up one of dcounter's picks.
     */
    public void awrongdouble(View v){
        wrong.start();
        AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);

        // Each wrong pick is counted here, when it is judged, so quick picks count in the order
        // made. With picks still left, the wrong choice stays marked and the other choices remain
        // clickable for another try.
        if(--dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();}
    }
    /**
     * Locks only the picked view, so the other visible choices stay open for another try. For
     * example, with dcounter at 2, picking B marks it; 1500 ms later bwrongdouble drops dcounter
     * to 1 and nothing else happens. Picking D next drops it to 0 and opens the .won15000 screen,
     * while picking A instead goes through Blinkrighta.
     */
    public void Pickerbdouble(View view){
        view.setBackgroundResource(R.drawable.bchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrongdouble(view);
            }}, SPLASH_TIME_OUT);
    }
    /**
     * Same judgment as bwrongdouble with C's wrong image. The screen changes only when this pick
     * brings dcounter to exactly 0.
     */
    public void cwrongdouble(View v){
        wrong.start();
        AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);

        // Quick taps queue several judgments. If B, C and D are picked within 1500 ms, dcounter
        // goes 1, 0, -1, so only the second judgment opens the end screen.
        if(--dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();}
    }
    /**
     * Same as Pickerbdouble for C. If fifty-fifty was used, C is hidden and this is never reached.
     */
    public void Pickercdouble(View view){
        view.setBackgroundResource(R.drawable.cchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cwrongdouble(view);
            }}, SPLASH_TIME_OUT);
    }
    /**
     * Same judgment as bwrongdouble with D's wrong image.
     */
    public void dwrongdouble(View v){
        wrong.start();
        AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);

        if(--dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Same as Pickerbdouble for D, handing the view to dwrongdouble after SPLASH_TIME_OUT.
     */
    public void Pickerddouble(View view){
        view.setBackgroundResource(R.drawable.dchoicepicked);
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                dwrongdouble(view);
            }}, SPLASH_TIME_OUT);
    }

    /**
     * Plays the wrong sound and gives B its wrong image without blinking A, so the right answer is
     * not revealed while a try is left.
     */
    public void bwrongdouble(View v){
        wrong.start();
        AnimationUtils.loadAnimation(this,R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        if(--dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // The queue is cleared first, on the same main thread, so no posted step can start one of
        // these players after it is released.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
