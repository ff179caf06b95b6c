/*
 * Shows the outcome of a finished test. It reads static state left by earlier screens: the test
 * name from Tenes; the correct count and the question, response and correction lists from Test;
 * and the question count, verb group and favourites flag from Nb_qts. onCreate fills the header,
 * builds one table row per question, then loads a banner and an interstitial ad. Buttons lead
 * home, to a new test, to the rating screen or to a share sheet, and back returns to the tense
 * list.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Resultat extends AppCompatActivity {
    // banner
    private com.google.android.gms.ads.AdView mAdView;
    TextView txtv_test_name, txtV_g1, txtV_g2, txtV_fav, txtv_score;
    LinearLayout lnr_containe_sored_data, lnr_contain_qts, lnr_contain_corrections, lnr_contain_responses;
    //inter
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultat);
        getSupportActionBar().hide();

        txtv_test_name = findViewById(R.id.txtv_test_name);
        txtV_g1 = findViewById(R.id.txtV_g1);
        txtV_g2 = findViewById(R.id.txtV_g2);
        txtV_fav = findViewById(R.id.txtV_fav);
        lnr_containe_sored_data = findViewById(R.id.lnr_containe_sored_data);
        txtv_score = findViewById(R.id.txtv_score);

        // set test name and score
        txtv_test_name.setText(Tenes.v_test_name);
        // Shows correct answers over questions asked, so 7 correct out of 10 reads "7/10".
        txtv_score.setText(Test.nbr_correct_qts + "/" + Nb_qts.v_nbr_qts);

        show_groups();
        show_qts_resonses();

        load_bnr();
        get_interstitial();

    }

    /**
     * Loads the interstitial asynchronously and shows it as soon as it arrives, so it can appear
     * over the results at any moment after onCreate. On failure the error is logged and no ad is
     * shown.
     */
    public void get_interstitial() {


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, pr.get_inter(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull  InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAGTAGTAG", "onAdLoaded");
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Resultat.this);
                        } else {
                            Log.d("TAGTAGTAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAGTAGTAG", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * Maps verbs_type to the two group flags: "all" marks both yes, "regular" only the first,
     * "irregular" only the second. Any other value leaves both views with their layout text.
     */
    private void show_groups() {
        if (Nb_qts.verbs_type.equals("all")) {
            txtV_g1.setText(getResources().getString(R.string.oui));
            txtV_g2.setText(getResources().getString(R.string.oui));
        } else if (Nb_qts.verbs_type.equals("regular")) {
            txtV_g1.setText(getResources().getString(R.string.oui));
            txtV_g2.setText(getResources().getString(R.string.non));
        } else if (Nb_qts.verbs_type.equals("irregular")) {
            txtV_g1.setText(getResources().getString(R.string.non));
            txtV_g2.setText(getResources().getString(R.string.oui));
        }
        if (Nb_qts.just_fav == 1) {
            txtV_fav.setText(getResources().getString(R.string.oui));
        } else {
            txtV_fav.setText(getResources().getString(R.string.non));
        }
    }


    /**
     * Adds one horizontal row per question, in this order: the question, a separator, the user's
     * response, a separator and the correction. The three Test lists are read with the same index,
     * so the response and correction lists must hold at least as many entries as the questions
     * list.
     */
    public void show_qts_resonses() {


        for (int i = 0; i < Test.array_questions.size(); i++) {

            //parent
            LinearLayout parent = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // Margins and separator widths here are raw pixels, not dp.
            params.setMargins(8, 10, 8, 10);
            parent.setLayoutParams(params);
            parent.setOrientation(LinearLayout.HORIZONTAL);

            //questions
            TextView txtv_question = new TextView(this);
            // Questions are stored as HTML markup. FROM_HTML_MODE_COMPACT needs API 24, so older
            // devices use the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                //for Android version >= 24
                txtv_question.setText(Html.fromHtml(Test.array_questions.get(i), Html.FROM_HTML_MODE_COMPACT));

            } else {
                //for Android version < 24
                txtv_question.setText(Html.fromHtml(Test.array_questions.get(i)));
            }
            LinearLayout.LayoutParams params_child = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            txtv_question.setLayoutParams(params_child);
            parent.addView(txtv_question);

            //separtor
            TextView separator_one = new TextView(this);
            LinearLayout.LayoutParams params_child2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            separator_one.setLayoutParams(params_child2);
            separator_one.setBackgroundResource(R.color.solid_gray);
            parent.addView(separator_one);

            //responses
            TextView txtv_question_responses = new TextView(this);
            // Responses and corrections are set as plain text, unlike the question.
            txtv_question_responses.setText(Test.array_responses.get(i));
            LinearLayout.LayoutParams params_child3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
            params_child3.setMargins(6, 0, 0, 0);
            txtv_question_responses.setLayoutParams(params_child3);
            parent.addView(txtv_question_responses);

            //separator_two
            TextView separator_two = new TextView(this);
            LinearLayout.LayoutParams params_child4 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            separator_two.setLayoutParams(params_child4);
            separator_two.setBackgroundResource(R.color.solid_gray);
            parent.addView(separator_two);

            //corrections
            TextView txtv_question_corrections = new TextView(this);
            txtv_question_corrections.setText(Test.array_corrections.get(i));
            LinearLayout.LayoutParams params_child5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f);
            params_child5.setMargins(6, 0, 0, 0);
            txtv_question_corrections.setLayoutParams(params_child5);
            parent.addView(txtv_question_corrections);
            // This is an exact, case-sensitive text match, so a response "Went" against the
            // correction "went" is colored red.
            if (txtv_question_corrections.getText().toString().equals(txtv_question_responses.getText().toString())) {

                txtv_question_responses.setTextColor(getResources().getColor(R.color.green));
            } else {
                txtv_question_responses.setTextColor(getResources().getColor(R.color.red));
            }

            //Containe View
            lnr_containe_sored_data.addView(parent);

            //Separator horizontal
            TextView separator_containe = new TextView(this);
            // A 1 px gray line placed between rows in the outer container.
            separator_containe.setBackgroundResource(R.color.solid_gray);
            separator_containe.setHeight(1);
            lnr_containe_sored_data.addView(separator_containe);

        }

    }

    /**
     * Starts MainActivity and leaves this screen in the back stack.
     */
    public void go_home(View v) {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    public void go_test(View v) {
        Intent i = new Intent(this, Test.class);
        startActivity(i);
    }

    /**
     * Goes to the tense list instead of the previous screen. super is not called, so this activity
     * is not finished and stays underneath.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Tenes.class);
        startActivity(i);
    }

    public void go_rate(View view) {
        Intent i = new Intent(this, Raiting.class);
        startActivity(i);
    }

    /**
     * Initializes the ads SDK with an empty listener and requests a banner right away without
     * waiting for it. The size comes from pr.getAdSize for the current display and the unit id
     * from pr.get_bnr, and the view is appended to the adView container.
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
     * Sends a plain-text share with the app name, description and pr.link on three separate lines.
     */
    public void share2(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String textt = getResources().getString(R.string.app_desc2);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n" + textt + "\n" + pr.link);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

}
