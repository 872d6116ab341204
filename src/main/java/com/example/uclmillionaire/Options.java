/*
 * Settings screen: the volume button reveals a seek bar tied to the music stream volume and plays
 * a sample. The language and game-mode buttons each reveal an explanation text that starts hidden.
 * The sample player exists only between onResume and onPause.
 */
package com.example.uclmillionaire;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Options extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
//Oyun içi ayarlar
    Button volume,languagebutton,gamemodebutton;
    TextView languageexp,gamemodeexp;
    SeekBar seekBar;
    AudioManager am;
    MediaPlayer sample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        volume = findViewById(R.id.volumebutton);
        languagebutton = findViewById(R.id.languagebutton);
        gamemodebutton =findViewById(R.id.gamemodebutton);

        languageexp=findViewById(R.id.languageexp);
        languageexp.setVisibility(View.INVISIBLE);
        gamemodeexp=findViewById(R.id.gameexp);
        gamemodeexp.setVisibility(View.INVISIBLE);

        seekBar=findViewById(R.id.seekBar);
        seekBar.setVisibility(View.INVISIBLE);


        am=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        int maxvolume=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentvolume=am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The bar's range matches the stream's own volume steps, so each position is one level;
        // with a maximum of 15, for example, progress 7 sets level 7.
        seekBar.setMax(maxvolume);
        seekBar.setProgress(currentvolume);

        // Attached after setProgress, so setting the starting position does not write the volume
        // back to the stream.
        seekBar.setOnSeekBarChangeListener(this);

        volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.VISIBLE);
                // sample is the player made in the latest onResume, so it exists whenever this
                // button can be tapped.
                sample.start();
            }
        });
        languagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing hides these texts again; they stay shown until the screen is left.
                languageexp.setVisibility(View.VISIBLE);
            }
        });
        gamemodebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamemodeexp.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made each time the screen comes to the foreground, as onPause frees it.
        sample=MediaPlayer.create(this,R.raw.ucl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Freed here and made again in onResume, so returning to the screen gets a fresh player.
        sample.release();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
// Runs for drags and programmatic changes alike; flags 0 changes the volume without showing the
// system volume panel.
am.setStreamVolume(AudioManager.STREAM_MUSIC,i,0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
