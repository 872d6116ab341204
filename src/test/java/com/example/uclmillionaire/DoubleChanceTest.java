package com.example.uclmillionaire;

import android.app.Activity;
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
            if (Integer.parseInt(screen[2]) < 8) continue;
            String name = screen[0];
            char right = screen[1].charAt(0);
            String wrong = LETTERS.replace(screen[1], "");
            for (char second : new char[]{wrong.charAt(1), right}) {
                Activity question = open(jokers(name, 1));
                View chance = question.findViewById(R.id.doubleanswer);
                chance.performClick();
                assertFalse(name, chance.isEnabled());
                assertEquals(name, "doublechoiceon", background(chance));

                choice(question, wrong.charAt(0)).performClick();
                idle(5000);
                assertEquals(name, wrong.charAt(0) + "choicewrong", background(choice(question, wrong.charAt(0))));
                assertNull(name, next());
                assertFalse(name, question.isFinishing());

                choice(question, second).performClick();
                idle(5000);
                String target = next().getAction();
                if (second == right) {
                    assertTrue(name + " opened " + target, AnswerTest.level(Integer.parseInt(screen[2]) + 1).contains(target));
                } else {
                    assertEquals(name, ".won15000", target);
                }
                assertTrue(name, question.isFinishing());
            }
        }
    }
}
