/*
 * Checks the double-answer joker on screens from level 8. Once it is armed, a first wrong pick is
 * marked wrong while the question stays open, and the second pick decides between the next level
 * and .won15000. The second test taps two choices back to back and expects them to be judged in
 * the order they were tapped. The test also checks that arming the joker after a plain pick gives
 * no second chance.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DoubleChanceTest extends AppTest {
    @Test
    public void firstWrongPickStaysAndSecondPickDecides() {
        for (String[] screen : SCREENS) {
            // Only screens from level 8 are tried; AnswerTest expects the double counter to be
            // passed on only from there.
            if (Integer.parseInt(screen[2]) < 8) continue;
            String name = screen[0];
            char right = screen[1].charAt(0);
            // The three wrong letters in order, for example right 'b' gives "acd"; the first pick
            // is 'a' and the second is either 'c' or the right 'b'.
            String wrong = LETTERS.replace(screen[1], "");
            for (char second : new char[]{wrong.charAt(1), right}) {
                Activity question = open(jokers(name, 1));
                View chance = question.findViewById(R.id.doubleanswer);
                chance.performClick();
                // Once armed, the joker button must be disabled and show doublechoiceon.
                assertFalse(name, chance.isEnabled());
                assertEquals(name, "doublechoiceon", background(chance));

                choice(question, wrong.charAt(0)).performClick();
                // Five seconds after the first wrong pick, no screen may have started and the
                // question must still be open.
                idle(5000);
                assertEquals(name, wrong.charAt(0) + "choicewrong", background(choice(question, wrong.charAt(0))));
                assertNull(name, next());
                assertFalse(name, question.isFinishing());

                choice(question, second).performClick();
                idle(5000);
                String target = next().getAction();
                // A right second pick leads to the next level; a wrong one ends at .won15000 as a
                // plain wrong answer would.
                if (second == right) {
                    assertTrue(name + " opened " + target, AnswerTest.level(Integer.parseInt(screen[2]) + 1).contains(target));
                } else {
                    assertEquals(name, ".won15000", target);
                }
                assertTrue(name, question.isFinishing());
            }
        }
    }

    /** Picks made before the last one is judged count in the order they were made, and only once. */
    @Test
    public void hastyPicksCountInOrder() {
        for (String[] screen : SCREENS) {
            if (Integer.parseInt(screen[2]) < 8) continue;
            String name = screen[0];
            char right = screen[1].charAt(0);
            char wrong = LETTERS.replace(screen[1], "").charAt(0);
            // All four two-tap orders of one right and one wrong letter, for example right 'b' and
            // wrong 'a' give "ab", "ba", "aa" and "bb".
            String[] picks = {"" + wrong + right, "" + right + wrong, "" + wrong + wrong, "" + right + right};
            for (String order : picks) {
                Activity question = open(jokers(name, 1));
                question.findViewById(R.id.doubleanswer).performClick();
                // Both taps land before the first pick is judged.
                for (char pick : order.toCharArray()) tap(choice(question, pick));
                idle(7000);
                Intent target = next();
                // Two wrong picks spend both chances without a right one, and after 7 s no screen
                // is expected.
                if (order.indexOf(right) < 0) {
                    assertNull(name + " " + order, target);
                    continue;
                }
                assertTrue(name + " " + order, AnswerTest.level(Integer.parseInt(screen[2]) + 1).contains(target.getAction()));
                // Any order that holds the right letter opens the next level exactly once.
                assertNull(name + " " + order, next());
            }

            // The joker armed after a plain pick does not open the other choices again.
            Activity question = open(jokers(name, 1));
            // The plain pick comes first, so arming the joker afterwards must not save it, and the
            // later right tap must not count.
            tap(choice(question, wrong));
            question.findViewById(R.id.doubleanswer).performClick();
            tap(choice(question, right));
            idle(7000);
            assertEquals(name, ".won15000", next().getAction());
            assertNull(name, next());
        }
    }
}
