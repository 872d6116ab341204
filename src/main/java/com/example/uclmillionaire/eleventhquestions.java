/*
 * Runs one quiz question screen on which choice c is the answer that advances. Lifeline
 * availability arrives as integer extras (1 means unused) and goes out again with the same keys
 * when the player moves on. A pick is first shown as picked, then judged after SPLASH_TIME_OUT by
 * a Blinkright or wrong handler, then followed by another delayed step that opens the next screen.
 * Double chance swaps the four choice listeners for the double-mode pickers, which allow a second
 * pick. Every delay goes through the shared handler, so onDestroy can cancel them all.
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

public class eleventhquestions extends AppCompatActivity {
    /**
     * Each lifeline counter is 1 when that lifeline can still be used. A click lowers it to 0, and
     * Blinkrightc and Blinkrightb forward the value so that the next screen disables that
     * lifeline.
     */
    Button half;int half_counter;
    Button audiance;int audiance_counter;
    Button phone;int phonecall_counter;
    Button doublechance;int double_counter;
    LinearLayout jokerview;
    /**
     * Players built once in onCreate are released in onDestroy. correct is created again on each
     * Blinkright call and stays null until one runs.
     */
    MediaPlayer correct,wrong,barajsonrası,picked,halfsound,tiktak,tiktak2,audiencesound,ringing;
    /**
     * Both values are milliseconds. A pick is judged 1500 ms after it is made, and the next screen
     * opens 1500 ms later, so about 3000 ms in total. The audience and phone lifelines both use
     * the 3000 ms value.
     */
    private static int SPLASH_TIME_OUT = 1500;private static int audience_time_out=3000;
    /**
     * Picks left while double chance is active. Each wrong double-mode pick lowers it when it is
     * judged, and the wrong-answer handlers leave the screen only once it reaches 0.
     */
    int dcounter=2;
    TextView question;TextView achoice,bchoice,cchoice,dchoice;
    // Runs every delayed step of this screen, so that leaving the screen drops them all.
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleventhquestions);
        half=findViewById(R.id.half);
        // A missing extra defaults to 0, which takes the else branches below, so a screen opened
        // without extras starts with every lifeline disabled.
        Intent intent = getIntent();
        half_counter=intent.getIntExtra("half_id",0);
        audiance=findViewById(R.id.spectator);
        audiance_counter=intent.getIntExtra("audience_id",0);
        phone=findViewById(R.id.phonecall);
        phonecall_counter=intent.getIntExtra("phone_id",0);
        doublechance=findViewById(R.id.doubleanswer);
        double_counter=intent.getIntExtra("double_id",0);
        jokerview=findViewById(R.id.audience);
        question=findViewById(R.id.questions);
        achoice=findViewById(R.id.asikki);
        bchoice=findViewById(R.id.bsikki);
        cchoice=findViewById(R.id.csikki);
        dchoice=findViewById(R.id.dsikki);
        // This track plays from entry until any answer click stops it.
        barajsonrası=MediaPlayer.create(this,R.raw.suresiz);
        barajsonrası.start();
        picked=MediaPlayer.create(this,R.raw.picker);
        wrong=MediaPlayer.create(this,R.raw.wrong);
        tiktak=MediaPlayer.create(this,R.raw.tiktak);
        tiktak2=MediaPlayer.create(this,R.raw.tiktakuzun);
        halfsound=MediaPlayer.create(this,R.raw.half);
        ringing=MediaPlayer.create(this,R.raw.calling);
        audiencesound=MediaPlayer.create(this,R.raw.seyirci);
        // The listener is attached only when the count is exactly 1. Any other value, including 0
        // or a larger number, leaves the button disabled with its used image.
        if(half_counter==1) {
            half.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    halfsound.start();
                    half.setEnabled(false);
                    half.setBackgroundResource(R.drawable.halfnot);
                    // Hiding a and b leaves only c and d. Invisible views take no clicks, so
                    // neither hidden choice can be picked.
                    achoice.setVisibility(View.INVISIBLE);
                    bchoice.setVisibility(View.INVISIBLE);
                    // Example: half_id=1 arrives, and the click drops the count to 0. Blinkrightc
                    // sends half_id=0, and the next screen takes its else branch.
                    half_counter--;

                }
            });
        }else{
            half.setEnabled(false);
            half.setBackgroundResource(R.drawable.halfnot);
        }
        if(audiance_counter==1) {
            audiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audiencesound.start();
                    // While the asking image shows, half, audience and phone are hidden so that no
                    // other lifeline can start during the 3000 ms. doublechance stays visible.
                    jokerview.setBackgroundResource(R.drawable.askingtoaudience);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // After 3000 ms the result image replaces the asking image and the buttons
                    // come back, with audience now disabled.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.cmost);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            audiance.setEnabled(false);
                            audiance.setBackgroundResource(R.drawable.audiencenot);
                        }
                    }, audience_time_out);
                    // The count drops at click time, not when the result appears. An answer picked
                    // during the 3000 ms wait therefore already forwards 0.
                    audiance_counter--;

                }
            });
        }else{
            audiance.setEnabled(false);
            audiance.setBackgroundResource(R.drawable.audiencenot);
        }
        if(phonecall_counter==1) {
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ringing.start();
                    jokerview.setBackgroundResource(R.drawable.calling);
                    half.setVisibility(View.INVISIBLE);
                    audiance.setVisibility(View.INVISIBLE);
                    phone.setVisibility(View.INVISIBLE);
                    // This uses the same 3000 ms and restore steps as the audience lifeline, but
                    // ends on the phone result image and disables only the phone button.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jokerview.setBackgroundResource(R.drawable.phonec);
                            half.setVisibility(View.VISIBLE);
                            audiance.setVisibility(View.VISIBLE);
                            phone.setVisibility(View.VISIBLE);
                            phone.setBackgroundResource(R.drawable.phonecallnot);
                            phone.setEnabled(false);                        }
                    }, audience_time_out);
                    phonecall_counter--;
                }
            });
        }else{
            phone.setEnabled(false);
            phone.setBackgroundResource(R.drawable.phonecallnot);
        }
        // The normal choice listeners are attached after this block. The double-mode ones replace
        // them only when this button is clicked, which makes the order of the setup steps
        // harmless.
        if(double_counter==1) {
            doublechance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single answer already picked has locked the choices; the lifeline no
                    // longer opens them.
                    if (!achoice.isClickable()) return;
                    // The button is disabled first, so a second click cannot install the listeners
                    // again or lower double_counter below 0.
                    doublechance.setEnabled(false);
                    doublechance.setBackgroundResource(R.drawable.doublechoiceon);
                    // From here on, a click on any choice runs a double-mode picker instead of
                    // Pickera to Pickerd. Choices already hidden by fifty-fifty stay unclickable.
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
                    // This is separate from dcounter. It only records that the lifeline was used,
                    // for forwarding, while dcounter counts the picks left.
                    double_counter--;
                }
            });
        }else{
            doublechance.setEnabled(false);
            doublechance.setBackgroundResource(R.drawable.doublechoicenot);
        }
        // These are the default single-answer listeners. Each one locks all four choices through
        // its picker, plays the pick sound and stops the entry track.
        achoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    /**
     * This path is reached from Pickerc and Pickercdouble. It plays the correct sound, blinks c
     * with its correct image, and after 1500 ms moves on with the four lifeline counts.
     */
    public void Blinkrightc(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru); correct.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Randomly choose which screen comes next
                Random rand= new Random();
                // nextInt(2) returns 0 or 1 with equal chance. 0 opens the .final2 action and 1
                // opens .twelfthquestions. Both branches pass the same extras.
                int  nl= rand.nextInt(2);
                if(nl==0){
                    Intent intent = new Intent(".final2");
                    // These keys match the ones read in onCreate, so the next screen can read the
                    // current counts the same way.
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    // finish removes this screen from the back stack, and onDestroy then cancels
                    // any remaining delayed steps.
                    finish();
                }else{
                    Intent intent = new Intent(".twelfthquestions");
                    intent.putExtra("phone_id",phonecall_counter);
                    intent.putExtra("audience_id",audiance_counter);
                    intent.putExtra("half_id",half_counter);
                    intent.putExtra("double_id",double_counter);
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin, R.anim.out_right);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);}
    /**
     * This marks v as wrong, blinks a with its correct image, and after 1500 ms opens the
     * .won15000 action and closes this screen.
     */
    public void cwrong(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        achoice.setBackgroundResource(R.drawable.achoicecorrect);
        achoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }

        }, SPLASH_TIME_OUT);}
    /**
     * Normal-mode pick of c. All four choices stop taking clicks, so a second pick cannot start
     * another delayed reveal.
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
                Blinkrightc(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This blinks a with its correct image and plays the correct sound. After 1500 ms it opens the
     * .tenthquestions action with no lifeline extras and leaves this screen open.
     */
    public void Blinkrighta(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru); correct.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".tenthquestions");
                startActivity(intent);
            }

        }, SPLASH_TIME_OUT);}
    /**
     * Reached from Pickera: a is marked wrong, c blinks as correct, and after 1500 ms the
     * .won15000 action opens.
     */
    public void awrong(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }

        }, SPLASH_TIME_OUT);}
    /**
     * This locks all four choices at once, so the default listeners can judge only one pick.
     * awrong runs 1500 ms later.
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
                awrong(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This follows the same steps as awrong, but marks d as wrong.
     */
    public void dwrong(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }

        }, SPLASH_TIME_OUT);}
    /**
     * This is the normal-mode pick of d. All choices are locked, and dwrong runs after 1500 ms.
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
                dwrong(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This blinks d with its correct image. After 1500 ms it opens the .seventhquestions action
     * without lifeline extras.
     */
    public void Blinkrightd(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru); correct.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicecorrect);
        v.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".seventhquestions");
                startActivity(intent);
            }

        }, SPLASH_TIME_OUT);
    }
    /**
     * Reached from Pickerb: b is marked wrong, c blinks as correct, and after 1500 ms the
     * .won15000 action opens.
     */
    public void bwrong(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        cchoice.setBackgroundResource(R.drawable.cchoicecorrect);
        cchoice.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(".won15000");
                startActivity(intent);
                finish();
            }

        }, SPLASH_TIME_OUT);}
    /**
     * This is the normal-mode pick of b. It locks all four choices, then bwrong runs after 1500
     * ms.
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
                bwrong(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This blinks b with its correct image. After 1500 ms it opens the .eleventhquestions action
     * with the current counts and does not finish this screen.
     */
    public void Blinkrightb(View v){
        correct = MediaPlayer.create(this,R.raw.girisdoru); correct.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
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
            }

        }, SPLASH_TIME_OUT);
    }
    /**
     * Double-mode pick. Unlike Pickera, only the picked choice stops taking clicks, which is what
     * allows a second pick.
     */
    public void Pickeradouble(View v){
        v.setBackgroundResource(R.drawable.achoicepicked);
        v.setClickable(false);
        handler.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   awrongdouble(v);
                               }
                           }, SPLASH_TIME_OUT);
    }
    /**
     * Unlike awrong, this does not reveal c and does not leave on the first miss. It only marks a
     * as wrong and spends one of the two double-mode picks.
     */
    public void awrongdouble(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.achoicewrong);
        // Lowers dcounter when the delayed handler runs, not when the click happened, so quick
        // picks are judged in the order made.
        if(--dcounter==0){
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }}
    /**
     * This works like Pickeradouble for b. Only b is locked, so a later pick of another choice is
     * still possible.
     */
    public void Pickerbdouble(View v){
        v.setBackgroundResource(R.drawable.bchoicepicked);
        v.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bwrongdouble(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * cwrongdouble follows the same dcounter rule as the other wrong handlers. In the code above,
     * Pickercdouble routes c to Blinkrightc instead.
     */
    public void cwrongdouble(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.cchoicewrong);
        // Example: with dcounter=2, a first miss leaves it at 1 and the screen stays. A second
        // miss makes it 0 and opens .won15000.
        if(--dcounter==0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }}
    /**
     * Since c is the answer, this locks all four choices like the normal picker, so no further
     * pick can follow. It then advances through Blinkrightc after 1500 ms.
     */
    public void Pickercdouble(View v){
        v.setBackgroundResource(R.drawable.cchoicepicked);
        cchoice.setClickable(false);
        achoice.setClickable(false);
        bchoice.setClickable(false);
        dchoice.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Blinkrightc(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This is the double-mode miss on d. The miss is judged when the delayed step runs, and the
     * screen closes only when dcounter reaches 0.
     */
    public void dwrongdouble(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.dchoicewrong);
        if(--dcounter==0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }}
    /**
     * This works like Pickeradouble for d. Only d stops taking clicks, and dwrongdouble is judged
     * after 1500 ms.
     */
    public void Pickerddouble(View v){
        v.setBackgroundResource(R.drawable.dchoicepicked);
        v.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dwrongdouble(v);
            }
        }, SPLASH_TIME_OUT);
    }
    /**
     * This is the double-mode miss on b. As with a and d, the first miss only marks b as wrong and
     * the second opens .won15000.
     */
    public void bwrongdouble(View v){wrong.start();
        Animation animation = AnimationUtils.loadAnimation(eleventhquestions.this, R.anim.blink);
        v.setBackgroundResource(R.drawable.bchoicewrong);
        if(--dcounter==0) {
            Intent intent = new Intent(".won15000");
            startActivity(intent);
            finish();
        }}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, by an answer or Back, ends its pending steps and its sounds.
        handler.removeCallbacksAndMessages(null);
        // These players were all created in onCreate, so none of them is null here. Releasing them
        // frees the decoders held by this screen.
        barajsonrası.release(); picked.release(); wrong.release(); tiktak.release();
        tiktak2.release(); halfsound.release(); ringing.release(); audiencesound.release();
        // The answer's sound may still be playing into the next screen: it is freed when done.
        if (correct!=null && correct.isPlaying()) correct.setOnCompletionListener(MediaPlayer::release);
        else if (correct!=null) correct.release();
    }
}
