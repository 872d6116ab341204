/*
 * Checks the answer flow on every question screen in SCREENS. A right pick is first marked as
 * picked, then as correct, and a screen of the next level opens carrying the joker counters. A
 * wrong pick marks both the wrong and the right choice, then opens the screen that the fourth
 * column names. Each case opens a fresh screen, moves the main looper's clock with idle, and reads
 * the started screen with next, so the idle steps must add up to the delays the screens wait.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AnswerTest extends AppTest {
    /** The screens of a level, or the win screen after level 12. */
    static List<String> level(int number) {
        // Collects the action "." + name of each row whose level column equals number, for example
        // level(2) gives the four second-level screens; 13 matches no row, so it yields only
        // .becamemillionaire.
        List<String> screens = new ArrayList<>();
        for (String[] screen : SCREENS) {
            if (Integer.parseInt(screen[2]) == number) screens.add("." + screen[0]);
        }
        if (number == 13) screens.add(".becamemillionaire");
        return screens;
    }

    @Test
    public void rightAnswerLeadsToNextLevelWithJokers() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            char right = screen[1].charAt(0);
            int level = Integer.parseInt(screen[2]);
            // Counters of 1 open the screen as if no joker had been spent yet.
            Activity question = open(jokers(name, 1));
            View pick = choice(question, right);
            tap(pick);
            // A second tap on the same choice must change nothing: the background must still show
            // the pick, and only one screen may start.
            tap(pick);
            assertEquals(name, right + "choicepicked", background(pick));
            // After 1.5 s the pick turns from the picked drawable to the correct one.
            idle(1500);
            assertEquals(name, right + "choicecorrect", background(pick));
            // Only level 2 and 7 screens are expected to show youwon and start the baraj sound.
            if (level == 2 || level == 7) {
                assertEquals(name, View.VISIBLE, question.findViewById(R.id.youwon).getVisibility());
                assertEquals(name, ShadowMediaPlayer.State.STARTED, sound(R.raw.baraj));
            }
            // A further 4 s, 5.5 s after the tap, the next screen must have started.
            idle(4000);
            Intent following = next();
            // From level 12 this accepts only .becamemillionaire, so no counters are checked
            // there.
            assertTrue(name + " opened " + following.getAction(), level(level + 1).contains(following.getAction()));
            if (level < 12) {
                // From level 8 the double-answer counter must be passed on as well; each counter
                // stays 1 because none was spent.
                String[] keys = level < 8 ? new String[]{"half_id", "audience_id", "phone_id"}
                        : new String[]{"half_id", "audience_id", "phone_id", "double_id"};
                for (String key : keys) assertEquals(name + " " + key, 1, following.getIntExtra(key, 0));
            }
            // Fails if no manifest entry takes the action.
            screen(following);
            assertTrue(name, question.isFinishing());
            // A second started screen here would mean the answer was acted on twice.
            assertNull(name, next());
        }
    }

    @Test
    public void wrongAnswerShowsRightOneAndLeadsToTarget() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            char right = screen[1].charAt(0);
            for (char wrong : LETTERS.toCharArray()) {
                // Each screen is tried with its three wrong letters.
                if (wrong == right) continue;
                Activity question = open(jokers(name, 1));
                tap(choice(question, wrong));
                tap(choice(question, wrong));
                idle(1500);
                assertEquals(name + " " + wrong, wrong + "choicewrong", background(choice(question, wrong)));
                assertEquals(name + " " + wrong, right + "choicecorrect", background(choice(question, right)));
                // The target must have started 3 s after the tap.
                idle(1500);
                Intent target = next();
                assertEquals(name + " " + wrong, "." + screen[3], target.getAction());
                screen(target);
                assertNull(name, next());
            }
        }
    }
}
