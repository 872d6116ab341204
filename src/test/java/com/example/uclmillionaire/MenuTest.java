/*
 * Checks the main menu. Play opens one of the four level-1 screens and finishes the menu. Options
 * opens a screen where the volume button shows a seek bar bound to the music stream and starts the
 * ucl sound, and the language and game-mode buttons show their explanations. The sound must start
 * again when the button is pressed after a pause and resume.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MenuTest extends AppTest {
    @Test
    public void playOpensEachFirstQuestionAtRandom() {
        Set<String> seen = new HashSet<>();
        // With four equally likely screens, 60 tries miss a given one with a chance of (3/4)^60,
        // about 3 in 100 million.
        for (int i = 0; i < 60; i++) {
            Activity menu = open(new Intent(".MainMenu"));
            menu.findViewById(R.id.playButton).performClick();
            Intent question = next();
            // Opening the screen fails the test if no manifest entry takes the action.
            open(question);
            seen.add(question.getAction());
            assertTrue(menu.isFinishing());
        }
        // Exactly the four level-1 screens of SCREENS may appear.
        assertEquals(new HashSet<>(Arrays.asList(".Game", ".first2", ".first3", ".firstquestions")), seen);
    }

    @Test
    public void optionsSetVolumeAndExplain() {
        Activity menu = open(new Intent(".MainMenu"));
        menu.findViewById(R.id.optionsButton).performClick();
        assertFalse(menu.isFinishing());
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<Activity> screen = launch(next());
        Activity options = screen.get();
        assertNull(next());

        SeekBar bar = options.findViewById(R.id.seekBar);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        options.findViewById(R.id.volumebutton).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.ucl));

        AudioManager audio = (AudioManager) options.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        // A change to the bar must reach the music stream volume of the AudioManager.
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        View language = options.findViewById(R.id.languageexp);
        View mode = options.findViewById(R.id.gameexp);
        assertEquals(View.INVISIBLE, language.getVisibility());
        options.findViewById(R.id.languagebutton).performClick();
        assertEquals(View.VISIBLE, language.getVisibility());
        assertEquals(View.INVISIBLE, mode.getVisibility());
        options.findViewById(R.id.gamemodebutton).performClick();
        assertEquals(View.VISIBLE, mode.getVisibility());

        // After a pause and resume the same button must start the sound again; sound reads the
        // last player created for it.
        screen.pause().resume();
        options.findViewById(R.id.volumebutton).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.ucl));
    }
}
