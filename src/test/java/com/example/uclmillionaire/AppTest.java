package com.example.uclmillionaire;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens in Robolectric as the app opens them: by the intent its callers build,
 * resolved through the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Each question screen: name, right letter, level, and where a wrong answer leads. */
    static final String[][] SCREENS = {
            {"Game", "c", "1", "MainMenu"}, {"firstquestions", "b", "1", "won1000"},
            {"first2", "d", "1", "won1000"}, {"first3", "c", "1", "MainMenu"},
            {"secondquestions", "d", "2", "MainMenu"}, {"second2", "b", "2", "MainMenu"},
            {"second3", "a", "2", "MainMenu"}, {"second4", "d", "2", "MainMenu"},
            {"thirdquestions", "d", "3", "won1000"}, {"third2", "c", "3", "won1000"},
            {"fourthquestions", "a", "4", "won1000"}, {"fourth2", "c", "4", "won1000"},
            {"fifthquestions", "b", "5", "won1000"}, {"fifth2", "b", "5", "won1000"},
            {"sixthquestions", "d", "6", "won1000"}, {"sixth2", "b", "6", "won1000"},
            {"seventhquestions", "c", "7", "won1000"}, {"seventh2", "a", "7", "won1000"},
            {"eighthquestions", "b", "8", "won15000"}, {"eight2", "b", "8", "won15000"},
            {"ninethquestions", "a", "9", "won15000"}, {"nineth2", "a", "9", "won15000"},
            {"tenthquestions", "b", "10", "won15000"}, {"tenth2", "b", "10", "won15000"},
            {"eleventhquestions", "c", "11", "won15000"},
            {"twelfthquestions", "a", "12", "won15000"}, {"final2", "a", "12", "won15000"}};
    static final String LETTERS = "abcd";

    /** Every media player the app creates, so a test can ask which sound plays. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void playMedia() {
        // The host's media: Robolectric's player plays a source only once it knows its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        // Once created, a player acts as on a device: a call in the wrong state puts it in error,
        // and one after release throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(
                    () -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        });
    }

    /** The screen that the manifest names for an intent. */
    static String screen(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent.getAction(), info);
        return info.activityInfo.name;
    }

    static <T extends Activity> T open(Intent intent) {
        return AppTest.<T>launch(intent).get();
    }

    /** Starts the screen for an intent; its controller can then pause, resume or destroy it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(screen(intent)), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent a previous screen builds, with every joker counter set to the given value. */
    static Intent jokers(String screen, int left) {
        return new Intent("." + screen).putExtra("half_id", left).putExtra("audience_id", left)
                .putExtra("phone_id", left).putExtra("double_id", left);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger's tap: unlike performClick, it does nothing on a view that is not clickable. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View choice(Activity screen, char letter) {
        int[] ids = {R.id.asikki, R.id.bsikki, R.id.csikki, R.id.dsikki};
        return screen.findViewById(ids[LETTERS.indexOf(letter)]);
    }

    /** The name of the drawable a view shows as its background, or "" for none. */
    static String background(View view) {
        if (view.getBackground() == null) return "";
        int id = shadowOf(view.getBackground()).getCreatedFromResId();
        return id == 0 ? "" : view.getResources().getResourceEntryName(id);
    }

    /** The state of the last player created for a raw sound, or null if none was. */
    ShadowMediaPlayer.State sound(int raw) {
        ShadowMediaPlayer.State state = null;
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == raw) state = player.getState();
        }
        return state;
    }
}
