/*
 * Shows a splash layout while a short sound plays, then, after SPLASH_TIME_OUT of 3000 ms, opens
 * MainMenu with a fade-in and fade-out and finishes, so Back from the menu does not return here.
 */
package com.example.uclmillionaire;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class giris extends AppCompatActivity {
    private static int SPLASH_TIME_OUT=3000;

    MediaPlayer ply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);
        ply=MediaPlayer.create(this,R.raw.girisdoru);
        ply.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(giris.this,MainMenu.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                finish();
            }
        },SPLASH_TIME_OUT);

    }

}
