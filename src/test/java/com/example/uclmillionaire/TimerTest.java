/*
 * Checks the countdown on question screens. Levels 1 and 2 count 30 s and levels 3 to 7 count 60
 * s. When time runs out the main menu opens, and levels from 8 on have no timer. The second test
 * closes a screen in three states: untouched, with a joker and an answer under way, and after a
 * right answer. After closing, no screen may open later, and every media player must reach its end
 * state; only a right answer's sound may play on until it finishes.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TimerTest extends AppTest {
    @Test
    public void countdownShowsWholeSecondsThenOpensMenu() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            int level = Integer.parseInt(screen[2]);
            Activity question = open(jokers(name, 1));
            TextView timer = question.findViewById(R.id.timer);
            if (level >= 8) {
                // Levels from 8 on have no timer view and nothing is started even after 70 s.
                assertNull(name, timer);
                idle(70000);
                assertNull(name, next());
                continue;
            }
            int seconds = level <= 2 ? 30 : 60;
            // Right after opening, the timer shows seconds - 1, for example 29 on level 1, and 28
            // a second later.
            assertEquals(name, String.valueOf(seconds - 1), timer.getText().toString());
            idle(1000);
            assertEquals(name, String.valueOf(seconds - 2), timer.getText().toString());
            // On level 1 this moves the clock 27.5 s, to 28.5 s in total, where nothing may have
            // started yet; the next 1.5 s reaches 30 s, when the menu opens.
            idle(seconds * 1000 - 2500);
            assertNull(name, next());
            idle(1500);
            assertEquals(name, ".MainMenu", next().getAction());
            assertTrue(name, question.isFinishing());
        }
    }

    @Test
    public void leavingScreenStopsClockStepsAndSounds() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            ActivityController<Activity> plain = launch(jokers(name, 1));
            plain.pause().stop().destroy();
            // Destroying an untouched screen must release every player it created.
            for (ShadowMediaPlayer player : players) assertEquals(name, State.END, player.getState());
            idle(70000);
            assertNull(name, next());

            // Back while the audience joker and an answer are still under way.
            ActivityController<Activity> busy = launch(jokers(name, 1));
            busy.get().findViewById(R.id.spectator).performClick();
            tap(choice(busy.get(), screen[1].charAt(0)));
            busy.pause().stop().destroy();
            idle(70000);
            assertNull(name, next());

            // Closed after a right answer, whose sound plays on until it ends.
            ActivityController<Activity> answered = launch(jokers(name, 1));
            tap(choice(answered.get(), screen[1].charAt(0)));
            // After 6 s the right answer has opened the next screen before this one closes.
            idle(6000);
            assertNotNull(name, next());
            answered.pause().stop().destroy();
            // Exactly one player is still alive after closing: the answer's sound.
            assertEquals(name, 1, players.stream().filter(player -> player.getState() != State.END).count());
            idle(100000);
            // 100 s is enough for that sound to end and be released.
            for (ShadowMediaPlayer player : players) assertEquals(name, State.END, player.getState());
            // Clearing the list keeps each screen's checks to the players it created.
            players.clear();
        }
    }
}
