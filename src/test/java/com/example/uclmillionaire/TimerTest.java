package com.example.uclmillionaire;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TimerTest extends AppTest {
    @Test
    public void countdownShowsWholeSecondsThenOpensMenu() {
        for (String[] screen : SCREENS) {
            String name = screen[0];
            int level = Integer.parseInt(screen[2]);
            Activity question = open(jokers(name, 1));
            TextView timer = question.findViewById(R.id.timer);
            if (level >= 8) {
                assertNull(name, timer);
                idle(70000);
                assertNull(name, next());
                continue;
            }
            int seconds = level <= 2 ? 30 : 60;
            assertEquals(name, String.valueOf(seconds - 1), timer.getText().toString());
            idle(1000);
            assertEquals(name, String.valueOf(seconds - 2), timer.getText().toString());
            idle(seconds * 1000 - 2500);
            assertNull(name, next());
            idle(1500);
            assertEquals(name, ".MainMenu", next().getAction());
        }
    }
}
