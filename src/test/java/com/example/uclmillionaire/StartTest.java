/*
 * Starts the app through the intent that the manifest names for the launcher. The test expects the
 * splash screen giris to start the girisdoru sound, wait 3 s, and then open the main menu with a
 * fade-in. The menu screen is then opened and must stay open.
 */
package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does: the splash plays its sound, then opens the main menu. */
public class StartTest extends AppTest {
    @Test
    public void splashPlaysThenOpensMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.uclmillionaire");
        Activity splash = open(launch);
        assertEquals(giris.class, splash.getClass());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.girisdoru));

        // Nothing may start at 2.9 s; the menu must have started by 3 s.
        idle(2900);
        assertNull(next());
        idle(100);
        Intent menu = next();
        // This intent names the class directly, unlike the action intents the question screens
        // build.
        assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(R.anim.fadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());

        Activity shown = open(menu);
        assertFalse(shown.isFinishing());
        // Prints the names of the two screens opened, as a record in the test output.
        System.out.println("Started " + splash.getLocalClassName() + ", then " + shown.getLocalClassName());
    }
}
