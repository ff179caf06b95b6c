/*
 * Exercises the Conjigor verb screen under Robolectric, entering it from the home screen as a user
 * does and then reading and clicking its static views and its list adapter. open taps a home
 * button and builds the activity that tap started. rows reads the verbs the adapter holds right
 * now. tapRow clicks a freshly made row view, so its listener loads that verb's details. Because
 * Conjigor keeps its views in static fields, every assertion reads whichever Conjigor screen was
 * opened last.
 */
package com.cytetra.conjugaiton_english_verbs;

import static com.cytetra.conjugaiton_english_verbs.Screens.home;
import static com.cytetra.conjugaiton_english_verbs.Screens.next;
import static com.cytetra.conjugaiton_english_verbs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConjigorTest {

    /**
     * Runs every AsyncTask's background work in place on the calling thread, so the verb list is
     * already loaded once next has idled the main looper, and no assertion has to wait.
     */
    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens Conjigor from the home screen's button, as a user does, and builds its menu. */
    private static Conjigor open(int homeButton) throws Exception {
        MainActivity home = home();
        tap(home, homeButton);
        // next reads the intent that the tap started and builds that activity from it, so the
        // screen gets the same extras a real launch would.
        return next(home);
    }

    /**
     * Reads the verbs through getItem rather than through row views, so the result is the
     * adapter's current, possibly filtered, list in its order, including rows that are not laid
     * out.
     */
    private static List<String> rows() {
        ListAdapter adapter = Conjigor.listView.getAdapter();
        List<String> verbs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) verbs.add(((Model) adapter.getItem(i)).getVerb());
        return verbs;
    }

    private static void tapRow(String verb) {
        ListAdapter adapter = Conjigor.listView.getAdapter();
        // getView with a null view inflates a new row and attaches a listener bound to that row's
        // model; the verb must be among the current rows, since indexOf gives -1 otherwise and
        // getView would then fail.
        adapter.getView(rows().indexOf(verb), null, Conjigor.listView).performClick();
        // Idling lets whatever the click posted to the main looper finish before the caller
        // asserts on the detail views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listIsSortedAndReloadedFromTheMenu() throws Exception {
        Conjigor screen = open(R.id.go_search);
        // The fresh list holds twenty verbs in ascending order, from "come" to "write", and has a
        // real height once laid out.
        assertEquals(20, rows().size());
        assertTrue(Conjigor.listView.getHeight() > 0);
        assertEquals("come", rows().get(0));
        assertEquals("write", rows().get(19));

        shadowOf(screen).clickMenuItem(R.id.sort_za);
        assertEquals("write", rows().get(0));
        // Picking the group filter after a descending sort keeps that order and, with this data,
        // all twenty rows.
        shadowOf(screen).clickMenuItem(R.id.filter_gr1);
        assertEquals("write", rows().get(0));
        assertEquals(20, rows().size());
        shadowOf(screen).clickMenuItem(R.id.sort_az);
        assertEquals("come", rows().get(0));

        // The reload item is bound by android:onClick in the menu resource.
        shadowOf(screen).clickMenuItem(R.id.sort_za);
        // Dispatching the item through a menu inflated from the resource makes its onClick binding
        // run; after a descending sort, the reload puts the list back in ascending order.
        MenuBuilder menu = new MenuBuilder(screen);
        screen.getMenuInflater().inflate(R.menu.menu, menu);
        menu.performIdentifierAction(R.id.action_reload, 0);
        assertEquals("come", rows().get(0));
    }

    @Test
    public void searchNarrowsTheListAndClearingBringsItBack() throws Exception {
        open(R.id.go_search);
        // The search item must be expanded before searchView takes queries; setQuery without
        // submitting only changes the text, and the rows follow filter's case-insensitive
        // substring rule, so "wa" keeps walk, want and watch.
        Conjigor.menu_search_op.expandActionView();
        Conjigor.searchView.setQuery("w", false);
        Conjigor.searchView.setQuery("wa", false);
        assertEquals(List.of("walk", "want", "watch"), rows());
        assertEquals(View.GONE, Conjigor.txtV_empty.getVisibility());

        // "wax" matches no verb, so the list empties and the empty-text view turns visible.
        Conjigor.searchView.setQuery("wax", false);
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, Conjigor.txtV_empty.getVisibility());

        // An empty query restores the full copy that filter kept, bringing back all twenty rows
        // and hiding the empty text again.
        Conjigor.searchView.setQuery("", false);
        assertEquals(20, rows().size());
        assertEquals(View.GONE, Conjigor.txtV_empty.getVisibility());
    }

    @Test
    public void tappingAVerbShowsItsDetailsAndBackReturnsToTheList() throws Exception {
        Conjigor screen = open(R.id.go_search);
        tapRow("go");

        // Opening a verb hides the list, shows the detail panel and puts the verb in the action
        // bar title.
        assertEquals(View.GONE, Conjigor.listView.getVisibility());
        assertEquals(View.VISIBLE, Conjigor.lnr_verbe_info.getVisibility());
        assertEquals("go", screen.getSupportActionBar().getTitle().toString());
        assertEquals("go", Conjigor.txtV_verbe.getText().toString());
        // The tense views hold several lines, so only one form in each is checked, while the
        // single-form views are compared whole.
        assertTrue(Conjigor.txtV_c1.getText().toString().contains("he, she, it goes"));
        assertTrue(Conjigor.txtV_c4.getText().toString().contains("he, she, it has gone"));
        assertTrue(Conjigor.txtV_c2.getText().toString().contains("they went"));
        assertTrue(Conjigor.txtV_c10.getText().toString().contains("I would go"));
        assertEquals("would have gone", Conjigor.txtV_c11.getText().toString());
        assertEquals("go", Conjigor.txtV_infinitif.getText().toString());
        assertEquals("gone", Conjigor.txtV_past_parti.getText().toString());
        assertEquals("going", Conjigor.txtV_present_parti.getText().toString());
        assertEquals("Irregular", Conjigor.txtV_verb_type.getText().toString());

        // The info and conjugation buttons switch between two panels, showing one and hiding the
        // other.
        tap(screen, R.id.btn_infos);
        assertEquals(View.VISIBLE, Conjigor.lnr_infos.getVisibility());
        assertEquals(View.GONE, Conjigor.lnr_conjugaison.getVisibility());
        tap(screen, R.id.btn_conj);
        assertEquals(View.GONE, Conjigor.lnr_infos.getVisibility());
        assertEquals(View.VISIBLE, Conjigor.lnr_conjugaison.getVisibility());

        // Back from the details returns to the list and restores the list title without finishing
        // the activity.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, Conjigor.listView.getVisibility());
        assertEquals(View.GONE, Conjigor.lnr_verbe_info.getVisibility());
        assertEquals(screen.getString(R.string.list_verbes), screen.getSupportActionBar().getTitle().toString());

        tapRow("walk");
        assertEquals("Regular", Conjigor.txtV_verb_type.getText().toString());
        // The action bar's home arrow also leaves the details without finishing; only a back press
        // from the list closes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, Conjigor.listView.getVisibility());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theStarMarksAndUnmarksAFavourite() throws Exception {
        // At the start no verb is marked, so the favourites list is empty and shows the empty
        // text.
        Conjigor screen = open(R.id.go_favories);
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, Conjigor.txtV_empty.getVisibility());

        screen = open(R.id.go_search);
        tapRow("see");
        // The star adds the open verb to the favourites, confirms this with a toast and switches
        // to the filled icon.
        tap(screen, R.id.img_fav);
        assertEquals(screen.getString(R.string.verbe_added_to_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(Conjigor.img_fav.getBackground()).getCreatedFromResId());

        screen = open(R.id.go_favories);
        assertEquals(List.of("see"), rows());
        assertEquals(View.GONE, Conjigor.txtV_empty.getVisibility());
        // Reads Table2 directly: the marked row's fav column now holds a 19-character value, the
        // same length as the date-time text that QuizTest writes to mark favourites.
        Cursor fav = new DatabaseHelper(screen).getReadableDatabase().rawQuery("select fav from Table2 where verb = 'see'", null);
        fav.moveToFirst();
        assertEquals(19, fav.getString(0).length());

        tapRow("see");
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(Conjigor.img_fav.getBackground()).getCreatedFromResId());
        // A second tap on the star removes the verb, shows the removal toast and puts back the
        // outlined icon.
        tap(screen, R.id.img_fav);
        assertEquals(screen.getString(R.string.verbe_deleted_from_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(Conjigor.img_fav.getBackground()).getCreatedFromResId());
        // Going back through the home arrow reloads the favourites list, which is now empty again.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, Conjigor.txtV_empty.getVisibility());
    }

    @Test
    public void speechHandlersSpeakWhatTheScreenShows() throws Exception {
        Conjigor screen = open(R.id.go_search);
        tapRow("take");
        // Each single-value view is spoken exactly as it is shown; the two arrays pair every view
        // with the text expected for "take".
        int[] views = {R.id.txtV_verbe, R.id.txtV_infinitif, R.id.txtV_past_parti, R.id.txtV_present_parti, R.id.txtV_verb_type};
        String[] spoken = {"take", "take", "taken", "taking", "Irregular"};
        for (int i = 0; i < spoken.length; i++) {
            tap(screen, views[i]);
            assertEquals(spoken[i], shadowOf(screen.tts).getLastSpokenText());
        }
        tap(screen, R.id.txtV_c1);
        // The first tense table is read as newline-separated lines, so the check looks for two
        // lines in a row.
        assertTrue(shadowOf(screen.tts).getLastSpokenText().contains("he, she, it takes\nwe take"));
        // Each tense table reads its own forms aloud.
        for (int table : new int[]{R.id.txtV_c2, R.id.txtV_c3, R.id.txtV_c4, R.id.txtV_c5, R.id.txtV_c6, R.id.txtV_c7, R.id.txtV_c8, R.id.txtV_c11}) {
            tap(screen, table);
            String shown = ((TextView) screen.findViewById(table)).getText().toString();
            // The spoken text may hold double spaces where the shown text has one, so they are
            // collapsed before comparing.
            assertEquals(shown, shadowOf(screen.tts).getLastSpokenText().replace("  ", " "));
        }
        // The stop button leaves an empty string as the last spoken text.
        tap(screen, R.id.audio_stope);
        assertEquals("", shadowOf(screen.tts).getLastSpokenText());
    }
}
