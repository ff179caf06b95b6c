/*
 * Runs a conjugation quiz of Nb_qts.v_nbr_qts questions. initialisation turns the mode and tense
 * chosen in Tenes into type_test. get_verbe_and_show then picks a mode and tense, either fixed or
 * random. It maps them to a column code, loads one verb row through DatabaseHelper, picks a random
 * pronoun and derives the expected form. check_response compares the typed answer, scores it and
 * records the question, answer and correction in static lists. next_qts then either advances cmpt
 * or opens Resultat after the last question; Tenes.num_mode and Tenes.num_temps are shared static
 * state that this code both reads and overwrites.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own TextToSpeech listener: onCreate passes this twice, so onInit runs when
 * the engine is ready and read1 can speak afterwards.
 */
public class Test extends AppCompatActivity implements TextToSpeech.OnInitListener{
    TextView txtv_test_name;
    TextView txtv_compteur, txtV_correction;
    TextView txtv_temps_requis;
    TextView txtv_verbe_infinitif;
    LinearLayout lnr_check_rsp;
    TextView txtv_pronom;
    EditText txtEdt_reponse;
    Button btn_next, btn_check;
    TextView txtv_feedback;
    DatabaseHelper myDbHelper;
    /**
     * The score and the three lists are static, so they outlive this activity instance.
     * initialisation clears them at the start of every run, and each checked question adds one
     * entry to each list, so the lists stay aligned by index.
     */
    static int nbr_correct_qts;
    static ArrayList<String> array_questions =new ArrayList<String>();
    static ArrayList<String> array_responses =new ArrayList<String>();
    static ArrayList<String> array_corrections=new ArrayList<String>();
    MediaPlayer media_player;
    ImageView img_check_rsp;
    /**
     * 1-based number of the current question, shown as cmpt/total and compared with
     * Nb_qts.v_nbr_qts in next_qts.
     */
    int cmpt = 1;
    TextToSpeech tts;
    private AdView mAdView;
    /**
     * Decides which of Tenes.num_mode and Tenes.num_temps get_verbe_and_show redraws; with this
     * default value nothing is redrawn, and every question keeps the chosen mode and tense.
     */
    String type_test = "one_temps_and_mode";
    /**
     * Current question; null until the first row is loaded, and read by check_response,
     * store_responses and read1.
     */
    Qts verbe;
    LinearLayout lnr_qts_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        getSupportActionBar().hide();
        txtv_test_name = findViewById(R.id.txtv_test_name);
        txtv_compteur = findViewById(R.id.txtv_compteur);
        txtv_verbe_infinitif = findViewById(R.id.txtv_verbe_infinitif);
        txtv_temps_requis = findViewById(R.id.txtv_temps_requis);
        txtv_pronom = findViewById(R.id.txtv_pronom);
        txtEdt_reponse = findViewById(R.id.txtEdt_reponse);
        txtV_correction = findViewById(R.id.txtV_correction);
        lnr_qts_content = findViewById(R.id.lnr_qts_content);
        lnr_check_rsp = findViewById(R.id.lnr_check_rsp);
        img_check_rsp = findViewById(R.id.img_check_rsp);
        btn_next = findViewById(R.id.btn_next3);
        btn_check = findViewById(R.id.btn_check);
        txtv_feedback = findViewById(R.id.txtv_feedback);
        // checkdb must run before get_verbe_and_show because it creates myDbHelper, and
        // initialisation must run before it so type_test is set for the first draw.
        checkdb();
        tts = new TextToSpeech(this, this);
        initialisation();
        initial_interface();
        get_verbe_and_show();
        load_bnr();
    }

    public void get_verbe_and_show() {
        Toast.makeText(this, "type " + type_test, Toast.LENGTH_SHORT).show();
        if (type_test.equals("all_indicatif")) {
            // Only the tense is redrawn here; the mode stays at the Tenes.num_mode set earlier.
            // nextInt(n) yields 0 to n-1, e.g. 0 to 5 for the six indicatif tenses.
            Tenes.num_temps = new Random().nextInt(pr.arr_temps[0].length);
        } else if (type_test.equals("all_subjonctif")) {
            Tenes.num_temps = new Random().nextInt(pr.arr_temps[1].length);
        } else if (type_test.equals("all_conditionnel")) {
            Tenes.num_temps = new Random().nextInt(pr.arr_temps[2].length);
        } else if (type_test.equals("all_participle")) {
            Tenes.num_temps = new Random().nextInt(pr.arr_temps[2].length);
        } else if (type_test.equals("all_mode")) {
            // The mode is drawn first among the four in pr.arr_modes, then a tense within that
            // mode's row, so num_mode 1 limits num_temps to 0 to 2.
            Tenes.num_mode = new Random().nextInt(pr.arr_modes.length);
            Tenes.num_temps = new Random().nextInt(pr.arr_temps[Tenes.num_mode].length);
        }
        // The label comes from the parallel tables in pr, e.g. mode 0 and tense 1 give "to simple
        // past/preterit (Indicatif)".
        txtv_temps_requis.setText(pr.arr_conjug_to[Tenes.num_mode][Tenes.num_temps] + " " + pr.arr_conjug_to_mode[Tenes.num_mode]);
        if (Tenes.num_mode == 0 && (Tenes.num_temps == 1 || Tenes.num_temps == 3 || Tenes.num_temps == 5 || Tenes.num_temps == 7)) {
        } else if (Tenes.num_mode == 1 && (Tenes.num_temps == 1 || Tenes.num_temps == 3)) {
        } else if (Tenes.num_mode == 2 && Tenes.num_temps == 1) {
        } else if (Tenes.num_mode == 3) {
        }

        // Maps the mode and tense names to the column code passed to getOneItem. The same tense
        // name can map differently by mode: past_perfect is C6 under indicatif and C10 under
        // subjonctif, and both participles use C1. Names that match nothing fall to c999.
        String val_select_tab = "C1";
        if (pr.arr_modes[Tenes.num_mode].equals("indicatif")) {
            if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present")) {
                val_select_tab = "C2";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("simple_past")) {
                val_select_tab = "C3";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("future")) {
                val_select_tab = "C4";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present_perfect")) {
                val_select_tab = "C5";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_perfect")) {
                val_select_tab = "C6";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("future_perfect")) {
                val_select_tab = "C7";
            } else {
                val_select_tab = "c999";
            }
        } else if (pr.arr_modes[Tenes.num_mode].equals("subjonctif")) {
            if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present_subjunctive")) {
                val_select_tab = "C8";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_subjunctive")) {
                val_select_tab = "C9";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_perfect")) {
                val_select_tab = "C10";
            } else {
                val_select_tab = "c999";
            }
        } else if (pr.arr_modes[Tenes.num_mode].equals("conditionnel")) {
            if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present_conditional")) {
                val_select_tab = "C11";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_conditional")) {
                val_select_tab = "C12";
            } else {
                val_select_tab = "c999";
            }
        } else if (pr.arr_modes[Tenes.num_mode].equals("participle")) {
            if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present_participle")) {
                val_select_tab = "C1";
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_participle")) {
                val_select_tab = "C1";
            } else {
                val_select_tab = "c999";
            }
        } else {
            val_select_tab = "c999";
        }
        // The database is opened and closed around each question's query, on top of the first open
        // done by checkdb.
        myDbHelper.openDataBase();
        Log.i("mooooooood_1", pr.arr_modes[Tenes.num_mode]);
        Log.i("mooooooood_2", pr.arr_temps[Tenes.num_mode][Tenes.num_temps]);
        Log.i("mooooooood_3", Nb_qts.verbs_type);
        Log.i("mooooooood_4", Nb_qts.just_fav + "");
        Log.i("mooooooood_5", val_select_tab + "");
        Log.i("mooooooood_6", pr.arr_modes[Tenes.num_mode] + "");

        // If the query returns no row, verbe is not replaced and keeps the previous question's
        // verb. With no verb at all (no favourite in the chosen groups) the quiz closes.
        Cursor cursor = myDbHelper.getOneItem(val_select_tab, Nb_qts.just_fav);
        if (cursor.moveToFirst()) {
            verbe = new Qts(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        myDbHelper.close();
        if (verbe == null) {
            finish();
            return;
        }
        Log.i("myverbe--1", verbe.getInfinitif());
        Log.i("myverbe--2", verbe.getId() + "");
        Log.i("myverbe--3", verbe.getTxt_conjug() + "");
        // get good conjug in case participle
        if (pr.arr_modes[Tenes.num_mode].equals("participle")) {
            if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("present_participle")) {
                // For participles the stored text holds several comma-separated forms. Index 2 is
                // kept for the present participle and index 1 for the past one, so the row needs
                // at least three parts. The kept form then goes through the pronoun step below
                // like any other value.
                verbe.setTxt_conjug(verbe.getTxt_conjug().split(",")[2]);
            } else if (pr.arr_temps[Tenes.num_mode][Tenes.num_temps].equals("past_participle")) {
                verbe.setTxt_conjug(verbe.getTxt_conjug().split(",")[1]);
            }
        }
        // Index into the eight pronouns of pr.arr_pronoms; indices 2, 3 and 4 are he, she and it.
        int random_pronom_index = new Random().nextInt(pr.arr_pronoms.length);
        String final_conjug = "";
        // Worked example: a stored value "walk,walks" with index 3 (she) keeps "walks", and
        // anything after the first ';' is then dropped. Without a comma, only the ';' cut applies.
        if (verbe.getTxt_conjug().contains(",")) {
            String str_to_split = verbe.getTxt_conjug();
            // he, she and it take the second form
            if (random_pronom_index == 2 || random_pronom_index == 3 || random_pronom_index == 4) {
                str_to_split = str_to_split.split(",")[1];
            } else {
                str_to_split = str_to_split.split(",")[0];
            }
            final_conjug = str_to_split.split(";")[0];
        } else {
            final_conjug = verbe.getTxt_conjug().split(";")[0];
        }

        // conjug_complet is the exact string check_response compares against, and txtV_correction
        // shows it after the pronoun in the feedback panel.
        verbe.setConjug_complet(final_conjug);
        verbe.setPronom(pr.arr_pronoms[random_pronom_index]);
        txtv_verbe_infinitif.setText(verbe.getInfinitif());
        txtv_pronom.setText(verbe.getPronom());
        txtV_correction.setText(verbe.getPronom() + " " + verbe.getConjug_complet());
        Log.i("azazazazazz_1", verbe.getInfinitif());
        Log.i("azazazazazz_2", verbe.getPronom());
        Log.i("azazazazazz_3", verbe.getConjug_complet());
        // Animates the change of question content inside lnr_qts_content on API 19 and later;
        // older devices update without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_qts_content, new AutoTransition());
        }
    }

    public void initialisation() {
        // An empty Tenes.v_test_name starts Tenes; the reset below runs either way.
        if (Tenes.v_test_name.equals("")) {
            startActivity(new Intent(Test.this, Tenes.class));
        }
        array_corrections.clear();
        array_questions.clear();
        array_responses.clear();
        nbr_correct_qts=0;
        cmpt = 1;
        txtv_test_name.setText(Tenes.v_test_name);
        // The value 99 in the global fields stands for every mode or every tense: copying it into
        // num_mode makes the first branch below pick all_mode.
        if (Tenes.num_mode_global == 99) {
            Tenes.num_mode = Tenes.num_mode_global;
        }
        if (Tenes.num_temps_global == 99) {
            Tenes.num_temps = Tenes.num_temps_global;
        }
        if (Tenes.num_mode == 99) {
            type_test = "all_mode";
        } else if (Tenes.num_mode == 0 && Tenes.num_temps >= pr.arr_temps[0].length) {
            type_test = "all_indicatif";
        } else if (Tenes.num_mode == 1 && Tenes.num_temps >= pr.arr_temps[1].length) {
            type_test = "all_subjonctif";
        } else if (Tenes.num_mode == 2 && Tenes.num_temps >= pr.arr_temps[2].length) {
            type_test = "all_conditionnel";
        } else if (Tenes.num_mode == 3 && Tenes.num_temps >= pr.arr_temps[3].length) {
            type_test = "all_participle";
        }
        Log.i("ddddddddfffffgg_1", Tenes.num_mode + "");
        Log.i("ddddddddfffffgg_2", Tenes.num_temps + "");
        Log.i("ddddddddfffffgg_3", pr.arr_temps[3].length + "");
        Log.i("ddddddddfffffgg_4", type_test + "");
    }

    public void next_qts(View view) {
        // The content is hidden here; initial_interface makes it visible again for the next
        // question.
        lnr_qts_content.setVisibility(View.GONE);
        // With v_nbr_qts 10, the check is false while cmpt is 1 to 9, so pressing next after
        // question 10 opens Resultat.
        if (Nb_qts.v_nbr_qts <= cmpt) {
            startActivity(new Intent(Test.this, Resultat.class));
        } else {
            cmpt++;
            initial_interface();
            get_verbe_and_show();
        }
    }

    public void checkdb() {
        myDbHelper = new DatabaseHelper(this);
        try {
            // A failed database creation is rethrown as an Error, which stops the activity; an
            // SQLException from opening is rethrown unchanged.
            myDbHelper.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException e) {
            throw e;
        }
    }

    public void check_response(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }
        // Hiding the check button allows one check per question, so store_responses adds one entry
        // per question.
        btn_check.setVisibility(View.GONE);
        // The player from the previous check is released before a new one is created.
        if (media_player != null) {
            media_player.release();
        }
        // The comparison is exact and case-sensitive after trimming the typed text, e.g. " Walks "
        // fails against "walks" but "walks " passes.
        if (txtEdt_reponse.getText().toString().trim().equals(verbe.getConjug_complet())) {
            nbr_correct_qts++;
            // The eight-digit colours are read with alpha first, which gives a translucent tint
            // behind the result row.
            lnr_check_rsp.setBackgroundColor(Color.parseColor("#45388E3C"));
            img_check_rsp.setImageResource(R.drawable.ic_check_green_24dp);
            txtv_feedback.setText(getResources().getString(R.string.u_reponse_true));
            media_player = MediaPlayer.create(Test.this, R.raw.strue);
        } else {
            lnr_check_rsp.setBackgroundColor(Color.parseColor("#36F34336"));
            img_check_rsp.setImageResource(R.drawable.ic_close_red_24dp);
            txtv_feedback.setText(getResources().getString(R.string.the_reponse_is));
            media_player = MediaPlayer.create(Test.this, R.raw.sfalse);
        }
        media_player.start();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtEdt_reponse.getWindowToken(), 0);
        // TYPE_NULL blocks further typing after the check; initial_interface restores
        // TYPE_CLASS_TEXT for the next question.
        txtEdt_reponse.setRawInputType(InputType.TYPE_NULL);
        lnr_check_rsp.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }
        // Called after scoring, so the stored answer is the same trimmed text that was compared.
        store_responses();
    }

    public void store_responses() {
        // The question entry wraps the infinitive in an HTML font tag and reuses the label shown
        // in txtv_temps_requis.
        array_questions.add(verbe.getPronom()+" <font color='#014B74'> (" + verbe.getInfinitif() + ")  </font>"+ txtv_temps_requis.getText().toString());
        array_responses.add(txtEdt_reponse.getText().toString().trim());
        array_corrections.add(verbe.getConjug_complet());
    }

    public void initial_interface() {
        // Resets the per-question view: check button shown, next button and result row hidden,
        // answer field emptied and open to typing again.
        lnr_qts_content.setVisibility(View.VISIBLE);
        txtv_compteur.setText(cmpt + "/" + Nb_qts.v_nbr_qts);
        btn_check.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.GONE);
        lnr_check_rsp.setVisibility(View.GONE);
        txtEdt_reponse.setText("");
        txtEdt_reponse.setRawInputType(InputType.TYPE_CLASS_TEXT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }
    }

    /**
     * Returning to this activity starts a new run: the score, the stored answers and cmpt are
     * reset, and the first question is drawn.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initialisation();
        initial_interface();
        get_verbe_and_show();
    }

    @Override
    protected void onDestroy() {
        // Shuts down the speech engine and frees the player when the activity ends.
        tts.shutdown();
        if (media_player != null) {
            media_player.release();
        }
        super.onDestroy();
    }

    public void read1(View view) {
        tts.setSpeechRate(1.0f);
        // QUEUE_FLUSH drops any speech still queued, so only the current infinitive is read.
        tts.speak(verbe.getInfinitif(), TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // On success the engine is set to English; a missing or unsupported language only logs
            // an error.
            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                tts.speak("", TextToSpeech.QUEUE_FLUSH, null);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    private void load_bnr() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is built in code, sized by pr.getAdSize to the screen width, and added to the
        // adView container in the layout.
        mAdView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        mAdView.setAdSize(pr.getAdSize(display, this));
        mAdView.setAdUnitId(pr.get_bnr());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout mAdViewLayout = findViewById(R.id.adView);
        mAdViewLayout.addView(mAdView);
    }
}
