/*
 * Checks the home screen's outward actions under Robolectric: sharing, the privacy link, the
 * rating flow, the confirmation before closing, and Load's layout. Started intents are read from
 * the activity shadow and never really launched. noAppForViews makes starting an unresolved intent
 * fail, so the same tap can be checked again on its no-app branch, which only shows NO_APP as a
 * toast. Each test builds its own home screen through Screens.home.
 */
package com.cytetra.conjugaiton_english_verbs;

import static com.cytetra.conjugaiton_english_verbs.Screens.assertShares;
import static com.cytetra.conjugaiton_english_verbs.Screens.home;
import static com.cytetra.conjugaiton_english_verbs.Screens.next;
import static com.cytetra.conjugaiton_english_verbs.Screens.startedBy;
import static com.cytetra.conjugaiton_english_verbs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Toast text that every tested link shows when no installed app can handle its intent.
     */
    private static final String NO_APP = "No application can handle this request. Please install a webbrowser";

    private static void noAppForViews() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity resolves, which sends the app down its toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void shareSendsTheAppsNameDescriptionAndLink() {
        assertShares(home(), R.id.share1);
    }

    @Test
    public void privacyPolicyOpensItsLinkOrSaysThatNoAppCan() {
        MainActivity home = home();
        tap(home, R.id.privacy_policy);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pr.link_privacy, view.getDataString());

        noAppForViews();
        tap(home, R.id.privacy_policy);
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHighRatingOpensTheStoreAndALowOneAsksForFeedback() throws Exception {
        MainActivity home = home();
        tap(home, R.id.go_rate);
        Raiting rating = next(home);
        rating.rev_val.setRating(4);
        tap(rating, R.id.btn_ok);
        Intent store = shadowOf(rating).getNextStartedActivity();
        assertEquals(pr.link, store.getDataString());
        // The store intent is bound to that package, so it fails rather than falling back to
        // another app when the package is missing.
        assertEquals("com.android.vending", store.getPackage());
        noAppForViews();
        tap(rating, R.id.btn_ok);
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // A low rating leaves the feedback box hidden until OK is pressed; that first press
        // reveals the box, renames the button to Send and starts nothing.
        rating.rev_val.setRating(3);
        assertEquals(View.GONE, rating.txtE_tell_us.getVisibility());
        tap(rating, R.id.btn_ok);
        assertEquals(View.VISIBLE, rating.txtE_tell_us.getVisibility());
        assertEquals(rating.getString(R.string.send), rating.btn_ok.getText().toString());
        assertNull(shadowOf(rating).getNextStartedActivity());
        // The second press, now Send, returns to the home screen.
        assertEquals(MainActivity.class.getName(), startedBy(rating, R.id.btn_ok));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity home = home();
        home.onBackPressed();
        // Back opens a confirmation dialog instead of closing; choosing No dismisses it once the
        // looper idles and leaves the activity running.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.sure_close_app), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.oui), question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button, labelled with the "oui" string, finishes the activity.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void loadShowsItsLayout() {
        // Load is only checked for putting exactly one view into its content frame.
        Load load = Robolectric.buildActivity(Load.class).setup().get();
        ViewGroup content = load.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
