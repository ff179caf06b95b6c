/*
 * Lets the user pick which tense or verb form to be tested on. Four cards (forms, indicatif,
 * subjonctif, conditionnel) each expand or collapse by swapping two detail layouts. A click on an
 * item writes the choice into public static fields, and for indicatif items also into pr.v_mode
 * and pr.v_temps, then opens Nb_qts; Resultat later uses v_test_name as its title. A banner ad is
 * loaded at start, and back leads to MainActivity.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Tenes extends AppCompatActivity {
    /**
     * Display title of the chosen test. It is empty until an item is clicked, and being static it
     * keeps the last choice across visits to this screen.
     */
    public static String v_test_name = "";

    // HIDE AND SHOW CARD VIEW FORMS AND TENES
    LinearLayout card_forms, card_indicatif, card_subjonctif, card_conditionnel, card_forms_ditals_1, card_forms_ditals_2, card_indicatif_ditals_1,
            card_indicatif_ditals_2, card_subjonctif_ditals_1, card_subjonctif_ditals_2, card_conditionnel_ditals_1, card_conditionnel_ditals_2;
    // BIND VIEWS
    TextView txt_forms_title, txt_indicatif_title, txt_subjonctif_title, txt_conditionnel_title;
    /**
     * Static selection state read by other screens. 99 marks "all". Every pick resets the _global
     * pair, and only the "all" items set it to 99.
     */
    public static int num_temps, num_mode, num_temps_global, num_mode_global;
    // banner
    private com.google.android.gms.ads.AdView mAdView;
    ImageView card_forms_arrow, card_indicatif_arrow, card_subjonctif_arrow, card_conditionnel_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenes);
        getSupportActionBar().hide();

        card_forms = findViewById(R.id.card_forms);
        card_indicatif = findViewById(R.id.card_indicatif);
        card_subjonctif = findViewById(R.id.card_subjonctif);
        card_conditionnel = findViewById(R.id.card_conditionnel);

        txt_forms_title = findViewById(R.id.txt_forms_title);
        txt_indicatif_title = findViewById(R.id.txt_indicatif_title);

        card_forms_ditals_1 = findViewById(R.id.card_forms_ditals_1);
        card_indicatif_ditals_1 = findViewById(R.id.card_indicatif_ditals_1);

        card_forms_ditals_2 = findViewById(R.id.card_forms_ditals_2);
        card_indicatif_ditals_2 = findViewById(R.id.card_indicatif_ditals_2);

        card_subjonctif_ditals_1 = findViewById(R.id.card_subjonctif_ditals_1);
        card_subjonctif_ditals_2 = findViewById(R.id.card_subjonctif_ditals_2);

        card_conditionnel_ditals_1 = findViewById(R.id.card_conditionnel_ditals_1);
        card_conditionnel_ditals_2 = findViewById(R.id.card_conditionnel_ditals_2);

        txt_subjonctif_title = findViewById(R.id.txt_subjonctif_title);
        txt_conditionnel_title = findViewById(R.id.txt_conditionnel_title);

        card_forms_arrow = findViewById(R.id.card_forms_arrow);
        card_indicatif_arrow = findViewById(R.id.card_indicatif_arrow);
        card_subjonctif_arrow = findViewById(R.id.card_subjonctif_arrow);
        card_conditionnel_arrow = findViewById(R.id.card_conditionnel_arrow);

        load_bnr();
    }

    /**
     * Swaps which of the two detail layouts shows. When d1 is visible it hides d1, shows d2,
     * raises the title's vertical padding to 60 px and points the arrow up; otherwise it restores
     * d1, 10 px padding and a down arrow. Starting from d1 visible, two calls return the card to
     * that state.
     */
    public void method_toogle(LinearLayout d1, LinearLayout d2, TextView title, ImageView arrow) {
        if (d1.getVisibility() == View.VISIBLE) {
            d1.setVisibility(View.GONE);
            d2.setVisibility(View.VISIBLE);
            title.setPadding(10, 60, 10, 60);
            arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            d1.setVisibility(View.VISIBLE);
            d2.setVisibility(View.GONE);
            title.setPadding(10, 10, 10, 10);
            arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
        // Requests an automatic layout transition on each of the four cards, whichever card was
        // toggled. The android.transition API needs API 19 (KITKAT).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(card_forms, new AutoTransition());
            TransitionManager.beginDelayedTransition(card_indicatif, new AutoTransition());
            TransitionManager.beginDelayedTransition(card_subjonctif, new AutoTransition());
            TransitionManager.beginDelayedTransition(card_conditionnel, new AutoTransition());
        }
    }

    // HIDE AND SHOW CARD
    public void toogle_forms(View v) {
        method_toogle(card_forms_ditals_1, card_forms_ditals_2, txt_forms_title, card_forms_arrow);
    }

    public void toogle_indicatif(View v) {
        method_toogle(card_indicatif_ditals_1, card_indicatif_ditals_2, txt_indicatif_title, card_indicatif_arrow);
    }

    public void toogle_subjonctif(View v) {
        method_toogle(card_subjonctif_ditals_1, card_subjonctif_ditals_2, txt_subjonctif_title, card_subjonctif_arrow);
    }

    public void toogle_conditionnel(View v) {
        method_toogle(card_conditionnel_ditals_1, card_conditionnel_ditals_2, txt_conditionnel_title, card_conditionnel_arrow);
    }

    /**
     * Opens Nb_qts without touching the selection fields, so the next screens see whatever the
     * last item_clicked stored.
     */
    public void toogle_indicatif_present(View v) {
        Intent i = new Intent(this, Nb_qts.class);
        startActivity(i);
    }

    /**
     * Encodes the clicked item as num_mode (0 indicatif, 1 subjonctif, 2 conditionnel, 3 forms, 99
     * everything) and num_temps (0, 1, 2 and so on for single tenses, plus a separate value for
     * each mode's all-tenses item), and builds v_test_name. For example, item_indicatif_present
     * gives 0 and 0, pr.v_mode "indicatif", pr.v_temps "present", and a title of the present
     * string followed by the indicatif string in parentheses.
     */
    public void item_clicked(View v) {
        // Clears both _global markers first, so a single-tense pick never inherits 99 from an
        // earlier all-tenses pick.
        num_mode_global = num_temps_global = 0;
        // The everything item sets all four numbers to 99 but leaves pr.v_mode and pr.v_temps at
        // their previous values.
        if (v.getId() == R.id.card_all_mode) {
            num_mode = 99;
            num_temps = 99;
            num_mode_global = 99;
            num_temps_global = 99;
            v_test_name = getResources().getString(R.string.all_mode);
        } else if (v.getId() == R.id.item_indicatif_present) {
            num_mode = 0;
            num_temps = 0;
            pr.v_mode = "indicatif";
            pr.v_temps = "present";

            v_test_name = getResources().getString(R.string.present) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_passe_comose) {
            num_mode = 0;
            num_temps = 1;
            pr.v_mode = "indicatif";
            pr.v_temps = "simple_past";

            v_test_name = getResources().getString(R.string.simple_past) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_imparfait) {
            num_mode = 0;
            num_temps = 2;
            pr.v_mode = "indicatif";
            pr.v_temps = "future";
            v_test_name = getResources().getString(R.string.future) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_plus_que_parfait) {
            num_mode = 0;
            num_temps = 3;
            pr.v_mode = "indicatif";
            pr.v_temps = "present_perfect";
            v_test_name = getResources().getString(R.string.present_perfect) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_passe_simple) {
            num_mode = 0;
            num_temps = 4;
            pr.v_mode = "indicatif";
            pr.v_temps = "past_perfect";

            v_test_name = getResources().getString(R.string.past_perfect) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_passe_anterieur) {
            num_mode = 0;
            num_temps = 5;
            pr.v_mode = "indicatif";
            pr.v_temps = "future_perfect";
            v_test_name = getResources().getString(R.string.future_perfect) + " (" + getResources().getString(R.string.indicatif) + ")";
        } else if (v.getId() == R.id.item_indicatif_all_indicatif_filter) {
            num_mode = 0;
            num_temps = 8;
            num_temps_global = 99;
            pr.v_mode = "indicatif";
            pr.v_temps = "*";
            v_test_name = getResources().getString(R.string.all_indicatif_filter);
        } else if (v.getId() == R.id.item_subjonctif_present) {
            num_mode = 1;
            num_temps = 0;
            v_test_name = getResources().getString(R.string.present_subjunctive) + " (" + getResources().getString(R.string.subjonctif) + ")";
        } else if (v.getId() == R.id.item_subjonctif_passe) {
            num_mode = 1;
            num_temps = 1;
            v_test_name = getResources().getString(R.string.past_subjunctive) + " (" + getResources().getString(R.string.subjonctif) + ")";
        } else if (v.getId() == R.id.item_subjonctif_imparfait) {
            num_mode = 1;
            num_temps = 2;
            v_test_name = getResources().getString(R.string.past_perfect_subj) + " (" + getResources().getString(R.string.subjonctif) + ")";
        } else if (v.getId() == R.id.item_subjonctif_all_subjonctif_filter) {
            num_mode = 1;
            num_temps = 4;
            num_temps_global = 99;
            v_test_name = getResources().getString(R.string.all_subjonctif_filter);
        } else if (v.getId() == R.id.item_conditionnel_present) {
            num_mode = 2;
            num_temps = 0;
            v_test_name = getResources().getString(R.string.present) + " (" + getResources().getString(R.string.conditionnel) + ")";
        } else if (v.getId() == R.id.item_conditionnel_passe1) {
            num_mode = 2;
            num_temps = 1;
            v_test_name = getResources().getString(R.string.past_conditional) + " (" + getResources().getString(R.string.conditionnel) + ")";
        } else if (v.getId() == R.id.item_conditionnel_all_conditionnel_filter) {
            num_mode = 2;
            num_temps = 3;
            num_temps_global = 99;
            v_test_name = getResources().getString(R.string.all_conditionnel_filter);
        } else if (v.getId() == R.id.item_forms_present_participle) {
            num_mode = 3;
            num_temps = 0;

            v_test_name = getResources().getString(R.string.present_participle);
        } else if (v.getId() == R.id.item_forms_past_participle) {
            num_mode = 3;
            num_temps = 1;
            v_test_name = getResources().getString(R.string.past_participle);
        } else if (v.getId() == R.id.item_forms_all_forms_filter) {
            num_mode = 3;
            num_temps = 3;
            num_temps_global = 99;
            v_test_name = getResources().getString(R.string.present_p_past_p_filter);
        }
        // Runs for every click, including an id matched by no branch; in that case the other fields
        // keep their previous values.
        open_nbr_qts();

    }

    /**
     * Starts Nb_qts and leaves this screen in the back stack.
     */
    public void open_nbr_qts() {
        Intent i = new Intent(this, Nb_qts.class);
        startActivity(i);
    }

    /**
     * Same banner setup as the results screen: the SDK is initialized with an empty listener, then
     * a banner sized by pr.getAdSize is requested at once and appended to the adView container.
     */
    private void load_bnr() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = new com.google.android.gms.ads.AdView(this);
        Display display = getWindowManager().getDefaultDisplay();

        mAdView.setAdSize(pr.getAdSize(display, this));
        mAdView.setAdUnitId(pr.get_bnr());

        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);
        LinearLayout layout = findViewById(R.id.adView);
        layout.addView(mAdView);
    }

    /**
     * super.onBackPressed finishes this screen by default, and MainActivity is then started, so
     * back leads to the main screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

}
