/*
 * Shows the main menu. The play button opens one of four first-question screens at random and
 * closes the menu. The options button opens the settings screen on top of it, so Back returns
 * here. An energy count is kept and written to a text view that stays hidden.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainMenu extends AppCompatActivity {

    private Button btn_play,btn_options;
    TextView energy_show;
    /**
     * Starts at 3 each time this screen is created; it is displayed once, before any play, and
     * each play lowers it by one after the next screen is launched.
     */
    int energy_number=3;
    private InterstitialAd mInterstitialAd;
int audience_time_out=500;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        btn_play = findViewById(R.id.playButton);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Random r = new Random();
                // nextInt(4) yields 0 to 3: 0 opens Game, 1 first2, 3 first3, and the else branch
                // takes only 2, opening firstquestions.
                int randomlevel=r.nextInt(4);
                if (randomlevel==0) {
                    Intent intent = new Intent(".Game");
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else if (randomlevel==1) {
                    Intent intent = new Intent(".first2");
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
               else if (randomlevel==3) {
                    Intent intent = new Intent(".first3");
                    startActivity(intent);
                    overridePendingTransition(R.anim.leftin,R.anim.out_right);
                    finish();
                }
                else {
                   Intent intent = new Intent(".firstquestions");
                   startActivity(intent);
                   overridePendingTransition(R.anim.leftin,R.anim.out_right);
                   finish();
               }
                energy_number--;


            }
        });
        energy_show = findViewById(R.id.energy);
        energy_show.setText("Energy;"+energy_number);
        energy_show.setVisibility(View.INVISIBLE);
        btn_options = findViewById(R.id.optionsButton);
        btn_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish() here, unlike play, so the menu stays beneath the options screen.
                Intent intent =new Intent( ".Options");
                startActivity(intent);
                overridePendingTransition(R.anim.leftin,R.anim.out_right);
            }
        });

    }

}
