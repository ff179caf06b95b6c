/*
 * Drives the quiz from the home screen through four activities: Tenes picks a tense, Nb_qts sets
 * the question count, groups and favourites, Test asks and checks answers, and Resultat shows the
 * score. The choices travel between screens in static fields such as Tenes.v_test_name,
 * Nb_qts.v_nbr_qts and Test.nbr_correct_qts, which the tests assert directly. present reads Table2
 * to compute the expected answer, answer submits one and moves on, and asked collects the tense
 * prompts of a whole run.
 */
package com.cytetra.conjugaiton_english_verbs;

import static com.cytetra.conjugaiton_english_verbs.Screens.assertShares;
import static com.cytetra.conjugaiton_english_verbs.Screens.home;
import static com.cytetra.conjugaiton_english_verbs.Screens.next;
import static com.cytetra.conjugaiton_english_verbs.Screens.startedBy;
import static com.cytetra.conjugaiton_english_verbs.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void soundsHaveMediaInfo() {
        // Gives every media source a duration, so the shadow player has info for the feedback
        // sounds and can prepare and play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @org.junit.Test
    public void aCardTitleTogglesItsItemsAndAnItemOpensTheOptions() throws Exception {
        MainActivity home = home();
        tap(home, R.id.go_modes);
        Tenes tenes = next(home);

        // A card title toggles its item list, hides the other details block and flips the arrow
        // icon.
        tap(tenes, R.id.txt_indicatif_title);
        assertEquals(View.VISIBLE, tenes.card_indicatif_ditals_2.getVisibility());
        assertEquals(View.GONE, tenes.card_indicatif_ditals_1.getVisibility());
        assertEquals(R.drawable.ic_keyboard_arrow_up_black_24dp, shadowOf(tenes.card_indicatif_arrow.getBackground()).getCreatedFromResId());
        tap(tenes, R.id.txt_indicatif_title);
        assertEquals(View.GONE, tenes.card_indicatif_ditals_2.getVisibility());
        assertEquals(R.drawable.ic_keyboard_arrow_down_black_24dp, shadowOf(tenes.card_indicatif_arrow.getBackground()).getCreatedFromResId());

        // Choosing an item records its name and its mode and tense numbers in Tenes' statics, then
        // starts the options screen with that name.
        tap(tenes, R.id.item_conditionnel_passe1);
        assertEquals("Past (Conditional)", Tenes.v_test_name);
        assertEquals(2, Tenes.num_mode);
        assertEquals(1, Tenes.num_temps);
        Nb_qts options = next(tenes);
        assertEquals("Past (Conditional)", options.txtv_test_name.getText().toString());

        // Back from Tenes finishes it and starts the home screen.
        tenes.onBackPressed();
        assertTrue(tenes.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(tenes).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks an item in Tenes, reached from the home screen, and returns the options screen. */
    private static Nb_qts pick(int... items) throws Exception {
        MainActivity home = home();
        tap(home, R.id.go_modes);
        Tenes tenes = next(home);
        for (int item : items) {
            // Dropping earlier intents makes next build the screen started by the last item, for
            // example when the all-modes card is tapped before a single tense.
            shadowOf(tenes).clearNextStartedActivities();
            tap(tenes, item);
        }
        return next(tenes);
    }

    @org.junit.Test
    public void optionsSetTheCountTheGroupsAndTheFavourites() throws Exception {
        Nb_qts options = pick(R.id.item_indicatif_present);
        assertEquals("Present (Indicative)", options.txtv_test_name.getText().toString());
        // The count starts at 10 and is capped at 20: twelve taps up would make 22 but stop at 20,
        // and twenty taps down stop at 5.
        for (int i = 0; i < 12; i++) tap(options, R.id.btn_up);
        assertEquals("20", options.txt_nb_qts.getText().toString());
        assertEquals(20, Nb_qts.v_nbr_qts);
        for (int i = 0; i < 20; i++) tap(options, R.id.btn_down);
        assertEquals("5", options.txt_nb_qts.getText().toString());
        assertEquals(5, Nb_qts.v_nbr_qts);

        // Both groups start selected, so these two taps clear them; starting with no group shows a
        // toast and opens nothing.
        tap(options, R.id.groupe1);
        tap(options, R.id.groupe2);
        tap(options, R.id.go_test);
        assertEquals(options.getString(R.string.select_one_groupe_min), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(options).getNextStartedActivity());

        // With only group 2 back on, the chosen verb type is "irregular".
        tap(options, R.id.groupe2);
        tap(options, R.id.fav);
        tap(options, R.id.go_test);
        assertEquals("irregular", Nb_qts.verbs_type);
        // No verb is a favourite yet, so the quiz has nothing to ask and closes.
        assertTrue(next(options).isFinishing());

        // Marks two verbs by writing fav directly; the next tap on the favourites box recounts
        // them, so its label ends with two.
        new DatabaseHelper(options).getWritableDatabase().execSQL("update Table2 set fav = '2026-12-17 10:00:00' where id in (1, 2)");
        tap(options, R.id.fav);
        assertEquals(options.getString(R.string.just_my_fav) + "\n(2 verbe(s))", options.check_fav.getText().toString());
    }

    /** The present form that the database holds for the verb and pronoun asked. */
    private static String present(Test quiz) {
        String verb = quiz.txtv_verbe_infinitif.getText().toString();
        Cursor row = new DatabaseHelper(quiz).getReadableDatabase().rawQuery("select C2 from Table2 where verb = ?", new String[]{verb});
        row.moveToFirst();
        // C2 holds comma-separated present forms; he, she and it take the second one, every other
        // pronoun the first.
        String[] forms = row.getString(0).split(",");
        return Set.of("he", "she", "it").contains(quiz.txtv_pronom.getText().toString()) ? forms[1] : forms[0];
    }

    private static String answer(Test quiz, String typed) {
        // The tense prompt is read before answering, since btn_next3 replaces it with the next
        // question's.
        String asked = quiz.txtv_temps_requis.getText().toString();
        quiz.txtEdt_reponse.setText(typed);
        tap(quiz, R.id.btn_check);
        tap(quiz, R.id.btn_next3);
        return asked;
    }

    @org.junit.Test
    public void aQuestionIsCheckedAndTheRunEndsOnTheResults() throws Exception {
        Nb_qts options = pick(R.id.item_indicatif_present);
        // Five taps down from the default 10 reach the floor of 5, so the counter reads "1/5".
        for (int i = 0; i < 5; i++) tap(options, R.id.btn_down);
        tap(options, R.id.go_test);
        Test quiz = next(options);
        assertEquals("1/5", quiz.txtv_compteur.getText().toString());
        assertEquals("to present (Indicatif)", quiz.txtv_temps_requis.getText().toString());
        // Tapping the infinitive speaks it aloud.
        tap(quiz, R.id.txtv_verbe_infinitif);
        assertEquals(quiz.txtv_verbe_infinitif.getText().toString(), shadowOf(quiz.tts).getLastSpokenText());

        String right = present(quiz);
        // A right answer shows the green check, a tinted background and the success text, plays
        // the success sound and hides the check button.
        quiz.txtEdt_reponse.setText(right);
        tap(quiz, R.id.btn_check);
        assertEquals(R.drawable.ic_check_green_24dp, shadowOf(quiz.img_check_rsp.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#45388E3C"), ((ColorDrawable) quiz.lnr_check_rsp.getBackground()).getColor());
        assertEquals(quiz.getString(R.string.u_reponse_true), quiz.txtv_feedback.getText().toString());
        assertEquals(R.raw.strue, shadowOf(quiz.media_player).getSourceResId());
        assertTrue(quiz.media_player.isPlaying());
        assertEquals(View.GONE, quiz.btn_check.getVisibility());
        tap(quiz, R.id.btn_next3);

        assertEquals("2/5", quiz.txtv_compteur.getText().toString());
        right = present(quiz);
        // Appending "s" makes the answer wrong: a red cross, the correction made of the pronoun
        // and the right form, and the failure sound.
        quiz.txtEdt_reponse.setText(right + "s");
        tap(quiz, R.id.btn_check);
        assertEquals(R.drawable.ic_close_red_24dp, shadowOf(quiz.img_check_rsp.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#36F34336"), ((ColorDrawable) quiz.lnr_check_rsp.getBackground()).getColor());
        assertEquals(quiz.getString(R.string.the_reponse_is), quiz.txtv_feedback.getText().toString());
        assertEquals(quiz.txtv_pronom.getText() + " " + right, quiz.txtV_correction.getText().toString());
        assertEquals(R.raw.sfalse, shadowOf(quiz.media_player).getSourceResId());
        assertTrue(quiz.media_player.isPlaying());
        tap(quiz, R.id.btn_next3);

        // Three blank answers finish the five questions; only the first was right, so the score is
        // 1 and the results screen is started.
        for (int i = 3; i <= 5; i++) answer(quiz, "");
        assertEquals(1, Test.nbr_correct_qts);
        assertEquals(Resultat.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        // Coming back to the quiz starts a new run on its first question.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(quiz);
        assertEquals("1/5", quiz.txtv_compteur.getText().toString());
        assertEquals(View.VISIBLE, quiz.lnr_qts_content.getVisibility());
        assertEquals(0, Test.nbr_correct_qts);
    }

    private static Set<String> asked(int item, int questions) throws Exception {
        // Picks the all-modes card and then one item, taps up from the default 10 to reach the
        // requested count, answers every question blank and gathers the distinct tense prompts.
        Nb_qts options = pick(R.id.card_all_mode, item);
        for (int i = 10; i < questions; i++) tap(options, R.id.btn_up);
        tap(options, R.id.go_test);
        Test quiz = next(options);
        Set<String> tenses = new HashSet<>();
        for (int i = 0; i < questions; i++) tenses.add(answer(quiz, ""));
        return tenses;
    }

    @org.junit.Test
    public void eachPickAsksItsOwnTenses() throws Exception {
        // Picked after all modes, a single tense still asks only that tense.
        assertEquals(Set.of("to present (Indicatif)"), asked(R.id.item_indicatif_present, 10));

        // The subjunctive filter asks more than one tense over twenty questions, and all of them
        // are subjunctive.
        Set<String> subjunctive = asked(R.id.item_subjonctif_all_subjonctif_filter, 20);
        assertTrue(subjunctive.size() > 1);
        for (String tense : subjunctive) assertTrue(tense, tense.endsWith("(Subjonctif)"));

        Set<String> modes = new HashSet<>();
        // The mode is the bracketed end of each prompt; more than one mode shows that the
        // all-modes card mixes them.
        for (String tense : asked(R.id.card_all_mode, 20)) modes.add(tense.substring(tense.indexOf('(')));
        assertTrue(modes.size() > 1);
    }

    @org.junit.Test
    public void resultsShowTheScoreAndEveryAnswer() throws Exception {
        Nb_qts options = pick(R.id.item_indicatif_present);
        // Eight taps down stop at 5, and clearing group 2 leaves only group 1, so the results show
        // yes for group 1 and no for group 2 and favourites.
        for (int i = 0; i < 8; i++) tap(options, R.id.btn_down);
        tap(options, R.id.groupe2);
        tap(options, R.id.go_test);
        Test quiz = next(options);
        answer(quiz, present(quiz));
        for (int i = 0; i < 4; i++) answer(quiz, "");
        Resultat results = next(quiz);

        assertEquals("Present (Indicative)", results.txtv_test_name.getText().toString());
        assertEquals("1/5", results.txtv_score.getText().toString());
        assertEquals(results.getString(R.string.oui), results.txtV_g1.getText().toString());
        assertEquals(results.getString(R.string.non), results.txtV_g2.getText().toString());
        assertEquals(results.getString(R.string.non), results.txtV_fav.getText().toString());
        // Five questions give ten children, two per question, so children 0 and 2 are the first
        // (right) and second (wrong) answers; the third view of each is coloured green or red.
        assertEquals(10, results.lnr_containe_sored_data.getChildCount());
        assertTrue(((View) results.lnr_containe_sored_data.getParent()).getHeight() > 0);
        TextView right = (TextView) ((LinearLayout) results.lnr_containe_sored_data.getChildAt(0)).getChildAt(2);
        TextView wrong = (TextView) ((LinearLayout) results.lnr_containe_sored_data.getChildAt(2)).getChildAt(2);
        assertEquals(results.getColor(R.color.green), right.getCurrentTextColor());
        assertEquals(results.getColor(R.color.red), wrong.getCurrentTextColor());

        // The results buttons go home, open the rating screen and share the app.
        assertEquals(MainActivity.class.getName(), startedBy(results, R.id.go_home));
        assertEquals(Raiting.class.getName(), startedBy(results, R.id.go_rate));
        assertShares(results, R.id.share2);
        // Taking the test again starts a fresh run with the same test name and a score of zero.
        tap(results, R.id.go_test);
        Test again = next(results);
        assertEquals("1/5", again.txtv_compteur.getText().toString());
        assertEquals("Present (Indicative)", again.txtv_test_name.getText().toString());
        assertEquals(0, Test.nbr_correct_qts);

        // Back from the results returns to Tenes, not to the quiz.
        results.onBackPressed();
        assertEquals(Tenes.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }
}
