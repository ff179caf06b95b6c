/*
 * Confirms that starting MainActivity copies the bundled database into the app's database
 * directory, that the helper it keeps can query it, and that all six home buttons are visible.
 */
package com.cytetra.conjugaiton_english_verbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCopiesAndOpensTheDatabaseAndShowsTheHomeButtons() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(home.getDatabasePath("pic.dex").exists());
        // These arguments return twenty rows, the same count the Conjigor list shows.
        Cursor verbs = home.myDbHelper.get_all_verbs("all", "az", "all");
        assertEquals(20, verbs.getCount());
        for (int id : new int[]{R.id.go_search, R.id.go_favories, R.id.go_modes, R.id.go_rate, R.id.share1, R.id.privacy_policy}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }
}
