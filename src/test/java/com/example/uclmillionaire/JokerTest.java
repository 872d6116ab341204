/*
 * Checks the half, audience and phone jokers on every screen, all used one after another on the
 * same open question. On timed levels, asking the audience or a friend pauses the tick and then
 * restarts the countdown. A joker used around an answer must leave the clock stopped. A spent
 * counter must reach the next level while the other jokers stay usable. The helper ask waits,
 * presses a joker, and returns the images the audience board shows before and after the 3 s wait.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JokerTest extends AppTest {
    @Test
    public void eachJokerHelpsOnceOnEveryScreen() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            char right = screen[1].charAt(0);
            Activity question = open(jokers(name, 1));

            View half = question.findViewById(R.id.half);
            half.performClick();
            int hidden = 0;
            for (char letter : LETTERS.toCharArray()) {
                if (choice(question, letter).getVisibility() != View.VISIBLE) hidden++;
            }
            // Half must hide exactly two of the four choices, never the right one.
            assertEquals(name, 2, hidden);
            assertEquals(name, View.VISIBLE, choice(question, right).getVisibility());
            assertFalse(name, half.isEnabled());
            assertEquals(name, "halfnot", background(half));

            String[] audience = ask(question, R.id.spectator, Integer.parseInt(screen[2]));
            assertEquals(name, "askingtoaudience", audience[0]);
            // After asking, the board image is the right letter followed by "most", for example
            // "cmost".
            assertEquals(name, right + "most", audience[1]);
            assertEquals(name, "audiencenot", background(question.findViewById(R.id.spectator)));

            String[] phone = ask(question, R.id.phonecall, Integer.parseInt(screen[2]));
            // The asking image is "calling" or "callingjm"; the suffix must appear again in the
            // answer image, for example callingjm leads to phonecjm.
            String friend = phone[0].replace("calling", "");
            assertTrue(name, phone[0].startsWith("calling") && (friend.isEmpty() || friend.equals("jm")));
            assertEquals(name, "phone" + right + friend, phone[1]);
            assertEquals(name, "phonecallnot", background(question.findViewById(R.id.phonecall)));

            // The level-12 win screen may carry no counters, so a key is checked only where it is
            // present; a present key must be 0 for each joker used.
            choice(question, right).performClick();
            idle(7000);
            Intent following = next();
            for (String key : new String[]{"half_id", "audience_id", "phone_id"}) {
                if (following.hasExtra(key)) assertEquals(name + " " + key, 0, following.getIntExtra(key, 1));
            }
        }
    }

    /**
     * Uses the audience or phone joker and returns the image shown while asking and the one shown
     * after 3 s. On timed levels the tick (the long one from level 3 on) pauses meanwhile, then
     * resumes, and the countdown starts again.
     */
    private String[] ask(Activity question, int button, int level) {
        String name = question.getLocalClassName();
        TextView timer = question.findViewById(R.id.timer);
        View board = question.findViewById(R.id.audience);
        // Letting the countdown run 5 s first makes a restart visible: without one the timer would
        // read well below its starting value.
        idle(5000);
        question.findViewById(button).performClick();
        String asking = background(board);
        // tiktak is expected on levels 1 and 2, tiktakuzun from level 3.
        int tick = level <= 2 ? R.raw.tiktak : R.raw.tiktakuzun;
        // Only levels up to 7 have a clock, so the tick state is checked only there.
        if (level <= 7) assertEquals(name, State.PAUSED, sound(tick));
        idle(3000);
        assertFalse(name, question.findViewById(button).isEnabled());
        if (level <= 7) {
            assertEquals(name, State.STARTED, sound(tick));
            // The other level's tick must not be playing.
            assertNotEquals(name, State.STARTED, sound(tick == R.raw.tiktak ? R.raw.tiktakuzun : R.raw.tiktak));
            // A restart shows full - 1 or more, 29 on level 1 or 59 from level 3, where 5 s of
            // running would have left about 24 or 54.
            int full = level <= 2 ? 30 : 60;
            assertTrue(name + " " + timer.getText(), Integer.parseInt(timer.getText().toString()) >= full - 1);
        }
        return new String[]{asking, background(board)};
    }

    @Test
    public void jokerAroundAnswerLeavesClockStopped() {
        for (String[] screen : SCREENS) {
            int level = Integer.parseInt(screen[2]);
            // Levels above 7 have no clock to leave stopped.
            if (level > 7) continue;
            String name = screen[0];
            int tick = level <= 2 ? R.raw.tiktak : R.raw.tiktakuzun;
            for (int joker : new int[]{R.id.spectator, R.id.phonecall}) {
                Activity question = open(jokers(name, 1));
                View right = choice(question, screen[1].charAt(0));
                // The audience joker goes before the tap and the phone joker after it, so both
                // orders are covered.
                if (joker == R.id.spectator) question.findViewById(joker).performClick();
                tap(right);
                if (joker == R.id.phonecall) question.findViewById(joker).performClick();
                idle(3000);
                // The end of the joker's 3 s wait must not restart the tick that the answer
                // stopped.
                assertEquals(name, State.STOPPED, sound(tick));
                idle(4000);
                assertTrue(name, AnswerTest.level(level + 1).contains(next().getAction()));
                // 70 s is longer than either countdown, so a timer left running would start the
                // menu here.
                idle(70000);
                assertNull(name, next());
            }
        }
    }

    @Test
    public void spentJokerStaysSpentOnNextLevel() {
        Activity second = open(jokers("secondquestions", 1));
        // Spends half on the second level; d is that screen's right answer.
        second.findViewById(R.id.half).performClick();
        choice(second, 'd').performClick();
        idle(7000);
        // Opens the level-3 screen with the counters the second level passed.
        Activity third = open(next());
        View half = third.findViewById(R.id.half);
        assertFalse(half.isEnabled());
        assertEquals("halfnot", background(half));
        // Only half was spent, so the audience joker must still work.
        third.findViewById(R.id.spectator).performClick();
        assertEquals("askingtoaudience", background(third.findViewById(R.id.audience)));

        // Spends the double-answer joker on the eighth level with its right answer, b.
        Activity eighth = open(jokers("eighthquestions", 1));
        eighth.findViewById(R.id.doubleanswer).performClick();
        choice(eighth, 'b').performClick();
        idle(7000);
        Activity ninth = open(next());
        View chance = ninth.findViewById(R.id.doubleanswer);
        assertFalse(chance.isEnabled());
        assertEquals("doublechoicenot", background(chance));
        ninth.findViewById(R.id.half).performClick();
        // Both level-9 screens have a as the right answer, so b is a wrong choice that half is
        // expected to hide.
        assertEquals(View.INVISIBLE, choice(ninth, 'b').getVisibility());
    }
}
