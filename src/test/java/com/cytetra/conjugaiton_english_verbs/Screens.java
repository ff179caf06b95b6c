package com.cytetra.conjugaiton_english_verbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: a tap on a view, then the screen that it started. */
final class Screens {

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String startedBy(Activity screen, int button) {
        tap(screen, button);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a share button: it sends the app's name, its description and its link as plain text. */
    static void assertShares(Activity screen, int button) {
        tap(screen, button);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(screen.getString(R.string.app_name) + "\n" + screen.getString(R.string.app_desc2) + "\n" + pr.link,
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
