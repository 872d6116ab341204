/*
 * Checks that the home button of each of the three result screens opens the main menu and finishes
 * the result screen.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResultTest extends AppTest {
    @Test
    public void homeOpensMenu() {
        for (String result : new String[]{".won1000", ".won15000", ".becamemillionaire"}) {
            Activity screen = open(new Intent(result));
            screen.findViewById(R.id.home).performClick();
            assertEquals(result, ".MainMenu", next().getAction());
            assertTrue(result, screen.isFinishing());
        }
    }
}
