/*
 * Runs one quiz question screen on which choice D leads on and A, B and C end the game. onCreate
 * sets up a thirty-second clock, three one-use jokers and four choice buttons. A choice click
 * locks every choice, stops the clock and the tick and sets answered. After 1500 ms a Picker
 * method calls the matching reveal method, which waits another 1500 ms before opening the next
 * screen by action string. A wrong pick opens the won1000 screen, while D opens one of four
 * next-question screens at random and passes the three joker counters on as extras. All delayed
 * steps share one Handler, so onDestroy can drop them together with the timer and the sound
 * players.
 */
package com.example.uclmillionaire;

import android.annotation.SuppressLint;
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

public class first2 extends AppCompatActivity {
     /**
      * Each reveal method that uses it creates a new player, so this field holds only the most
      * recent one, and onDestroy frees it.
      */
     MediaPlayer correct;
     MediaPlayer wrong;
     MediaPlayer tiktak;
     MediaPlayer tiktak2;
     MediaPlayer halfsound;
     MediaPlayer ringing;
     MediaPlayer audiencesound;
    MediaPlayer picked;
    /**
     * How long, in ms, the audience and phone jokers show their picture. The clock and the tick
     * are stopped for that time.
     */
    private static int audience_time_out=3000;

    TextView question,achoice,bchoice,cchoice,dchoice,timer;
    /**
     * This 1500 ms delay is used twice for each answer, first from the pick to the reveal and then
     * from the reveal to the next screen, so about 3000 ms pass in all.
     */
    private static int SPLASH_TIME_OUT=1500;
    Button half,audiance,phone;
    LinearLayout  jokerview;
    /**
     * Each counter is 1 while its joker is unused and drops to 0 when the joker is tapped.
     * Blinkrightd hands them on as the phone_id, audience_id and half_id extras, so a used phone
     * call sends phone_id 0.
     */
    int half_counter,audiance_counter,phonecall_counter;
    /**
     * Set by the first answer. A joker tapped after it does nothing, and one still under way no
     * longer restarts the clock and the tick.
     */
    boolean answered;
    CountDownTimer mct;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first2);

         half=findViewById(R.id.half);
         half_counter=1;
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

        //SOUND effects in the game
        picked= MediaPlayer.create(this,R.raw.picker);
        wrong=MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);

        // The tick starts with the screen. The audience and phone jokers pause it, and any choice
        // stops it.
        tiktak.start();



        //Counter
        timer=findViewById(R.id.timer);
        // Thirty-second answer clock ticking once per second. Any choice click or joker cancels
        // it, so onFinish only fires when the player never answers in time, and closes the
        // question.
        mct=new CountDownTimer(30000,1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the time left, so 12400 ms remaining shows as 12.
                timer.setText(millisUntilFinished/1000+"");
            }

            @Override
            public void onFinish() {
                // Implicit intent resolved by action string.
                Intent intent = new Intent(".MainMenu");
                startActivity(intent);
                // Finishing here removes the expired question from the back stack, so Back cannot
                // return to it.
                finish();
            }
        };
        mct.start();

        //JOKERS

        if(half_counter==1)
        {
            // The half joker hides B and C, which leaves A and D. It neither stops the clock nor
            // pauses the tick, and its button is disabled at once rather than after a delay.
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                     half.setEnabled(false);
                     half.setBackgroundResource(R.drawable.halfnot);
                    bchoice.setVisibility(View.INVISIBLE);
                    cchoice.setVisibility(View.INVISIBLE);

                    half_counter--;
                }
            });
        }else{half.setEnabled(false);
        half.setBackgroundResource(R.drawable.halfnot);}

        if(audiance_counter==1)
        {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // The tick is paused rather than stopped, so tiktak.start() in the delayed
                    // step can resume it when the joker ends.
                    mct.cancel();
                    tiktak.pause();
                    audiencesound.start();
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    // All three joker buttons are hidden during the 3000 ms display, so a second
                    // joker cannot start on top of this one.
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);

                    // After audience_time_out it swaps in the result picture and shows the joker
                    // buttons again, with this one disabled and shown with its used image.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.dmost);
                            // start() runs the full 30000 ms again, not the time left before the
                            // joker, unless the question was answered meanwhile.
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    },audience_time_out);
                    // The counter drops when the joker is tapped, not when the display ends. An
                    // answer given inside the 3000 ms window therefore still passes audience_id 0.
                    audiance_counter--;
                    }
            });
        }else{audiance.setEnabled(false);
        audiance.setBackgroundResource(R.drawable.audiencenot);

        }

        if(phonecall_counter==1)
        {
            phone.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (answered) return;
                    // The phone joker works like the audience joker: it stops the clock, pauses
                    // the tick and hides all joker buttons for the same 3000 ms.
                    mct.cancel();
                    tiktak.pause();
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.callingjm);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // When the window ends it shows the phone result picture and restarts the
                    // clock only if no answer came in meanwhile.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonedjm);
                            if (!answered) {
                                mct.start();
                                tiktak.start();
                            }
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);
                        }
                        },audience_time_out);
                    phonecall_counter--;
                }
            });
        }else{phone.setEnabled(false);
        phone.setBackgroundResource(R.drawable.phonecallnot);
        }







        //CHOICES

        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickera(achoice);
                picked.start();
                // Cancelling here keeps onFinish from sending the player to the main menu while
                // the reveal is still playing.
                mct.cancel();tiktak.stop();
                // Setting answered keeps the joker steps from calling tiktak.start() after this
                // stop, because a stopped MediaPlayer cannot start again without being prepared.
                answered=true;

            }
        });

        bchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // B, C and D follow the same steps as A; only the Picker method they call differs.
                Pickerb(bchoice);
                picked.start();
                mct.cancel();tiktak.stop();
                answered=true;
            }
        });

        cchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerc(cchoice);
                picked.start();
                mct.cancel();tiktak.stop();
                answered=true;

            }
        });

        dchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pickerd(dchoice);
                picked.start();
                mct.cancel();tiktak.stop();
                answered=true;
            }
        });



    };




    public void Blinkrightc(View view) {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicecorrect);
        dchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        dchoice.startAnimation(myanim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);

            }
        }, SPLASH_TIME_OUT);
    }
  /**
   * Reveal for a pick of C: it plays the wrong sound, marks C wrong and blinks D as the right
   * answer. After 1500 ms it opens won1000 and closes this screen.
   */
  public void cwrong(View view) {
        wrong.start();
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.blink);
        view.setBackgroundResource(R.drawable.cchoicewrong);
        // Every wrong pick shows D as the right answer.
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myanim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();

            }
        }, SPLASH_TIME_OUT);
    }

 /**
  * Blocks all four choices so only one answer counts. The reveal starts after 1500 ms, so
  * the result shows about 3 s after the click.
  */
 public void Pickerc(View view) {

        view.setBackgroundResource(R.drawable.cchoicepicked);

     cchoice.setClickable(false);
     achoice.setClickable(false);
     bchoice.setClickable(false);
     dchoice.setClickable(false);

      handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable keeps the C button it was given, so cwrong marks that same view.
                cwrong(view);
            }
        }, SPLASH_TIME_OUT);


    }
    public void Blinkrighta(View view) {

        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicecorrect);
        view.startAnimation(myanim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".secondquestions");
                startActivity(intent);

            }
        }, SPLASH_TIME_OUT);
    }
/**
 * Reveal for a pick of A, with the same steps and timing as cwrong.
 */
public void awrong(View view) {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        wrong.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.achoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myanim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices before the delayed reveal so a second tap cannot start another result.
     */
    public void Pickera(View view) {

        view.setBackgroundResource(R.drawable.achoicepicked);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        // Timeline from a tap on A: at 0 ms the picked image shows, at 1500 ms awrong shows A
        // wrong and D blinking right, and at 3000 ms won1000 opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                awrong(view);
            }
        }, SPLASH_TIME_OUT);

    }

    public void dwrong(View view) {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicewrong);
        view.startAnimation(myanim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * D is the answer that leads on. It locks all four choices, then shows the result after 1500 ms.
     */
    public void Pickerd(View view) {

        view.setBackgroundResource(R.drawable.dchoicepicked);
        dchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        bchoice.setClickable(false);



        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightd(view);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * Reveal for D: it plays the correct sound, marks D right and blinks it. After 1500 ms it
     * moves on to a next-question screen chosen at random.
     */
    public void Blinkrightd(View view) {

        correct=MediaPlayer.create(this,R.raw.girisdoru);
        correct.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.dchoicecorrect);
        view.startAnimation(myanim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // nextInt(4) returns 0 to 3 with equal odds, so each of the four screens comes up
                // about one time in four. For example, 2 opens second4 and 3 falls to the last
                // branch, second2.
                int randomlevel =new Random().nextInt(4);

                    if(randomlevel==0)
                    {
                        Intent intent = new Intent(".secondquestions");

                        // These extras carry joker use forward: 1 means the joker is still unused
                        // and 0 means it was used on this question.
                        intent.putExtra("phone_id",phonecall_counter);
                        intent.putExtra("audience_id",audiance_counter);
                        intent.putExtra("half_id",half_counter);

                        startActivity(intent);
                        // This call comes right after startActivity, so the leftin and out_right
                        // animations replace the default transition for this switch.
                        overridePendingTransition(R.anim.leftin,R.anim.out_right);

                        finish();
                    }
                    else if(randomlevel==1)
                    {
                        Intent intent = new Intent(".second3");
                        intent.putExtra("phone_id",phonecall_counter);
                        intent.putExtra("audience_id",audiance_counter);
                        intent.putExtra("half_id",half_counter);

                        startActivity(intent);
                        overridePendingTransition(R.anim.leftin,R.anim.out_right);
                        finish();
                    }
                    else if(randomlevel==2)
                    {
                        Intent intent = new Intent(".second4");
                        intent.putExtra("phone_id",phonecall_counter);
                        intent.putExtra("audience_id",audiance_counter);
                        intent.putExtra("half_id",half_counter);

                        startActivity(intent);
                        overridePendingTransition(R.anim.leftin,R.anim.out_right);
                        finish();
                    }

                    else
                    {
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
        }, SPLASH_TIME_OUT);
    }



    public void bwrong(View view) {
        correct=MediaPlayer.create(this,R.raw.girisdoru);
        // Reveal for a pick of B, the same as cwrong: B is marked wrong, D blinks as right, and
        // won1000 opens after 1500 ms.
        wrong.start();
        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.blink);
        view.setBackgroundResource(R.drawable.bchoicewrong);
        dchoice.setBackgroundResource(R.drawable.dchoicecorrect);
        dchoice.startAnimation(myanim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won1000");
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Locks all four choices so only B's result can play, then starts the wrong-answer reveal after
     * 1500 ms.
     */
    public void Pickerb(View view) {

        view.setBackgroundResource(R.drawable.bchoicepicked);

        bchoice.setClickable(false);
        achoice.setClickable(false);
        cchoice.setClickable(false);
        dchoice.setClickable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // At this point every choice is already unclickable, so bwrong is the only reveal
                // that can run for this question.
                bwrong(view);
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
        // The pending handler steps are removed first because they can call start() on these
        // players, and a released player cannot be used again.
        picked.release(); wrong.release(); tiktak.release(); tiktak2.release(); halfsound.release();
        ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
