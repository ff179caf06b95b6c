/*
 * An Android activity that lists verbs from a local database, lets the user search, sort and
 * filter them, and opens one verb in a detail panel with its forms, tables and favourite flag,
 * reading text aloud through text-to-speech. The list and the detail panel share one screen and
 * are swapped by visibility. load_data fills the list through a fresh adapter, and
 * load_detals_by_id hides the list and starts a background task that reads one row into the static
 * info_verbe and then fills the static views. Because views, menu items and the second database
 * helper are static, the static methods and the nested task rely on onCreate and the menu
 * callbacks having run first. A static counter, raised on create and on back, decides when an
 * interstitial ad is requested.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnInitListener so that onInit receives the result of the engine started in onCreate.
 */
public class Conjigor extends AppCompatActivity implements TextToSpeech.OnInitListener {

    static ListView listView;
    /**
     * Static, so it keeps its value across instances of this activity. onCreate raises it and
     * requests an ad when it reaches 3, resetting to 1 once above 7. onBackPressed requests an ad
     * at 6, and a shown ad sets it to 0. Example: starting at 1, the first onCreate gives 2 and
     * the second gives 3, which loads an ad.
     */
    public static int counter = 1;
    /**
     * Emptied in every onCreate and shown as-is by the delete menu item.
     */
    public static String ids_to_delete;
    private InterstitialAd mInterstitialAd;
    /**
     * These four are assigned in onPrepareOptionsMenu and stay null until the menu has been
     * prepared, so code that hides or shows sort and filter must run after that.
     */
    public static MenuItem menu_delete_op;
    public static MenuItem menu_search_op;
    public static MenuItem menu_sort_op;
    public static MenuItem menu_filter_op;
    Button btn_infos, btn_conj;
    ListViewAdapter adapter;
    word myword;
    static SearchView searchView;
    ArrayList<Model> arrayList = new ArrayList<>();
    static TextView txtV_verbe;
    static TextView txtV_empty;
    static ImageView img_fav;
    private AdView mAdView;
    DatabaseHelper myDbHelper;
    TextToSpeech tts;
    static TextView txtV_present_parti, txtV_verb_type, txtV_past_parti,
            txtV_infinitif, txtV_c1, txtV_c2,
            txtV_c3, txtV_c4, txtV_c5,
            txtV_c6, txtV_c7, txtV_c8,
            txtV_subjonctif_passe, txtV_subjonctif_imparfait, txtV_subjonctif_plus_que_parfait,
            txtV_c10, txtV_c11, txtV_c12,
            txtV_c13, txtV_c14,
            txtV_description, txtV_syn;
    static LinearLayout lnr_conjugaison, lnr_infos, lnr_verbe_info;
    /**
     * Holds the verb name passed to load_detals_by_id; the search listener compares the action bar
     * title with it.
     */
    static String verbe = "";
    /**
     * Written by the background task and read by the favourite and audio handlers; it stays null
     * until a detail load finds a row.
     */
    static InfoVerbe info_verbe;
    /**
     * Compared with "fav" to choose the titles and search hint, and passed as the first argument
     * of every list query.
     */
    static String type_activity = "";
    /**
     * Static so that the static nested task can reach it without holding the activity.
     */
    private static DatabaseHelper myDbHelper2;


    MenuItem sort_az, sort_za, filter_all_gr, filter_gr1, filter_gr2, filter_gr3;

    private static Context context;
    static ActionBar actionBar;


    public static Context getAppContext() {
        return Conjigor.context;
    }

    /**
     * Remember the last group filter and sort order, so a sort keeps the current filter and a
     * filter keeps the current order.
     */
    String old_groupe = "all", old_oreder = "az";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conjigor);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (type_activity.equals("fav")) {
            //if show fav list
            getSupportActionBar().setTitle(getResources().getString(R.string.my_favories));

        } else {
            //if show list
            getSupportActionBar().setTitle(getResources().getString(R.string.list_verbes));

        }
        // Passing this as the listener makes onInit set the language once the engine is ready.
        tts = new TextToSpeech(this, this);

        listView = findViewById(R.id.listView);
        txtV_verbe = findViewById(R.id.txtV_verbe);
        lnr_verbe_info = findViewById(R.id.lnr_verbe_info);
        txtV_c1 = findViewById(R.id.txtV_c1);
        txtV_c2 = findViewById(R.id.txtV_c2);
        txtV_c3 = findViewById(R.id.txtV_c3);
        txtV_c4 = findViewById(R.id.txtV_c4);
        txtV_c5 = findViewById(R.id.txtV_c5);
        txtV_c6 = findViewById(R.id.txtV_c6);
        txtV_c7 = findViewById(R.id.txtV_c7);
        txtV_c8 = findViewById(R.id.txtV_c8);

        txtV_c10 = findViewById(R.id.txtV_c10);
        txtV_c11 = findViewById(R.id.txtV_c11);
        txtV_c12 = findViewById(R.id.txtV_c12);


        txtV_present_parti = findViewById(R.id.txtV_present_parti);
        txtV_verb_type = findViewById(R.id.txtV_verb_type);
        txtV_past_parti = findViewById(R.id.txtV_past_parti);
        txtV_infinitif = findViewById(R.id.txtV_infinitif);
        lnr_conjugaison = findViewById(R.id.lnr_conjugaison);
        lnr_infos = findViewById(R.id.lnr_infos);
        img_fav = findViewById(R.id.img_fav);
        btn_infos = findViewById(R.id.btn_infos);
        btn_conj = findViewById(R.id.btn_conj);
        txtV_empty = findViewById(R.id.txtV_empty);

        // Start on the conjugation tab; the info panel appears only through show_info.
        lnr_infos.setVisibility(View.GONE);


        myword = new word();


        // The helpers must exist before load_data or make_fav use them.
        checkdb();


        // Initial state is the list view, with the detail panel hidden.
        listView.setVisibility(View.VISIBLE);
        lnr_verbe_info.setVisibility(View.GONE);
        lnr_conjugaison.setVisibility(View.VISIBLE);
        ids_to_delete = "";


        initial_ads();
        get_bnr();


        // Counter rule for launches: reaching exactly 3 requests an interstitial, and values above
        // 7 wrap back to 1 so the count can reach 3 again.
        Log.e("TAGTAGTAG", counter + "");
        counter++;
        if (counter == 3) {

            get_interstitial();
        } else if (counter > 7) {
            counter = 1;
        }

    }

    /**
     * Switches the screen from list to detail for one verb and loads its row off the main thread.
     * It needs searchView and the sort and filter items to be set, so it only works after the
     * options menu exists. The favourite icon stays hidden until onPostExecute knows the flag and
     * sets the right icon.
     */
    public static void load_detals_by_id(int id, String verb) {
        img_fav.setVisibility(View.GONE);
        actionBar.setTitle(verb);
        verbe = verb;
        searchView.onActionViewCollapsed();
        listView.setVisibility(View.GONE);
        txtV_empty.setVisibility(View.GONE);

        lnr_verbe_info.setVisibility(View.VISIBLE);
        menu_sort_op.setVisible(false);
        menu_filter_op.setVisible(false);
        // An id of 0 makes the task return "" without a query, so the panel keeps its previous
        // contents.
        new LongOperation().execute(id);


    }


    /**
     * The two buttons act as tabs; swapping their backgrounds marks which panel is shown.
     */
    public void show_conjugaison(View v) {
        lnr_infos.setVisibility(View.GONE);
        lnr_conjugaison.setVisibility(View.VISIBLE);
        btn_infos.setBackgroundResource(R.drawable.v2btn);
        btn_conj.setBackgroundResource(R.drawable.v2btn2);
    }

    public void show_info(View v) {
        lnr_conjugaison.setVisibility(View.GONE);
        lnr_infos.setVisibility(View.VISIBLE);
        btn_infos.setBackgroundResource(R.drawable.v2btn2);
        btn_conj.setBackgroundResource(R.drawable.v2btn);
    }

    /**
     * An empty fav value means not a favourite. Each tap writes 1 or 0 through the second helper,
     * opening and closing it around the update. It then changes the icon and the in-memory value,
     * so the next tap toggles back without reloading. Example: fav "" writes 1 and becomes "yes".
     */
    public void make_fav(View v) {


        if (info_verbe.getFav().equals("")) {

            myDbHelper2.openDataBase();
            myDbHelper2.updateFav(info_verbe.getId(), 1);
            myDbHelper2.close();


            img_fav.setBackgroundResource(R.drawable.ic_favorite_black_24dp);


            info_verbe.setFav("yes");

            Toast.makeText(this, getResources().getString(R.string.verbe_added_to_fav), Toast.LENGTH_SHORT).show();

        } else {

            myDbHelper2.openDataBase();
            myDbHelper2.updateFav(info_verbe.getId(), 0);
            myDbHelper2.close();


            img_fav.setBackgroundResource(R.drawable.ic_favorite_border_black_24dp);

            info_verbe.setFav("");

            Toast.makeText(this, getResources().getString(R.string.verbe_deleted_from_fav), Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Takes a MenuItem so it can serve as a menu click handler. It reloads ascending with all
     * groups but leaves old_oreder and old_groupe unchanged.
     */
    public void new_load_data(MenuItem ite) {


        load_data(type_activity, "az", "all");
    }

    public void audio_verb_infinitif(View v) {
        tts.speak(info_verbe.getVerb_infinitif(), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_verb_past_part(View v) {
        tts.speak(info_verbe.getVerb_past_participle(), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_verb_present_part(View v) {

        tts.speak(info_verbe.getVerb_present_participle(), TextToSpeech.QUEUE_FLUSH, null);

    }

    public void audio_verb_type(View v) {

        tts.speak(info_verbe.getVerb_type(), TextToSpeech.QUEUE_FLUSH, null);

    }


    /**
     * Database text carries HTML markup, so it is parsed rather than set raw. API 24 and later use
     * the compact-mode overload, and older versions use the single-argument form.
     */
    public static void put_text_in_txtv(TextView tv, String x) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(x, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv.setText(Html.fromHtml(x));
        }
    }

    /**
     * Rebuilds the list from the database. Callers pass the sort ("az" or "za") second and the
     * group ("all", "1", "2" or "3") third. Column 0 is read as the id and column 1 as the text of
     * each Model. The cursor is closed before the helper, and a new adapter replaces the old one,
     * so later filtering works on the fresh rows.
     */
    public void load_data(String type_a, String sort, String order) {

        arrayList.clear();

        myDbHelper.openDataBase();

        Cursor cursor = myDbHelper.get_all_verbs(type_a, sort, order);

        while (cursor.moveToNext()) {

            Model model = new Model(cursor.getInt(0), cursor.getString(1));

            arrayList.add(model);

        }

        cursor.close();
        myDbHelper.close();


        adapter = new ListViewAdapter(this, arrayList, 2);
        listView.setAdapter(adapter);
    }

    /**
     * Runs each time the menu is prepared, so the cached items always point at the current menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        menu_delete_op = menu.findItem(R.id.action_delete);
        menu_search_op = menu.findItem(R.id.action_search);
        menu_sort_op = menu.findItem(R.id.action_sort);
        menu_filter_op = menu.findItem(R.id.action_filter);

        return true;
    }


    /**
     * The first list load happens here, not in onCreate, so the adapter used by the search
     * listener exists only after the menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();


        // This hint is replaced a few lines below by the list or favourites title.
        searchView.setQueryHint("all data");
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        load_data(type_activity, "az", "all");

        if (type_activity.equals("fav")) {
            //if show fav list
            searchView.setQueryHint(getResources().getString(R.string.my_favories));

        } else {
            //if show list
            searchView.setQueryHint(getResources().getString(R.string.list_verbes));

        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // When the query is exactly one character long, the full list is reloaded and
                // shown again before filtering. Example: typing "go" reloads on "g", while "go"
                // only filters what is already loaded.
                if (newText.length() == 1) {

                    load_data(type_activity, "az", "all");

                    listView.setVisibility(View.VISIBLE);
                    lnr_verbe_info.setVisibility(View.GONE);
                    menu_sort_op.setVisible(true);
                    menu_filter_op.setVisible(true);
                } else if (!actionBar.getTitle().toString().equals(verbe) || (actionBar.getTitle().toString().equals(verbe) && lnr_verbe_info.getVisibility() == View.VISIBLE)) {

                    listView.setVisibility(View.VISIBLE);
                    lnr_verbe_info.setVisibility(View.GONE);
                    menu_sort_op.setVisible(true);
                    menu_filter_op.setVisible(true);

                }

                // Filters the adapter built by the latest load_data call.
                adapter.filter(newText);


                return true;
            }
        });


        return true;


    }

    /**
     * Sort items keep the stored group and filter items keep the stored order. The two chains are
     * separate, and one item id can match at most one branch. Example: after "za", choosing
     * filter_gr2 calls load_data(type_activity, "za", "2").
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.sort_az) {

            load_data(type_activity, "az", old_groupe);
            old_oreder = "az";

        } else if (id == R.id.sort_za) {
            load_data(type_activity, "za", old_groupe);
            old_oreder = "za";

        }

        if (id == R.id.filter_all_gr) {

            load_data(type_activity, old_oreder, "all");
            old_groupe = "all";
        } else if (id == R.id.filter_gr1) {

            load_data(type_activity, old_oreder, "1");
            old_groupe = "1";
        } else if (id == R.id.filter_gr2) {

            load_data(type_activity, old_oreder, "2");
            old_groupe = "2";
        } else if (id == R.id.filter_gr3) {

            load_data(type_activity, old_oreder, "3");
            old_groupe = "3";
        }


        // The delete item only shows the stored ids in a toast.
        if (id == R.id.action_delete) {

            Toast.makeText(this, "" + ids_to_delete, Toast.LENGTH_SHORT).show();


        }


        // The base class still gets every item, including the home item handled in
        // onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }


    /**
     * When the search is collapsed and the list is showing, back counts toward an ad and leaves
     * the activity. Otherwise it returns from search or detail to the full list. Example: a
     * counter of 5 becomes 6 and requests an interstitial.
     */
    @Override
    public void onBackPressed() {
        if (searchView.isIconified() && listView.getVisibility() != View.GONE) {

            Log.i("hhhhhhhhd", "" + counter);
            counter++;
            if (counter == 6) {


                get_interstitial();

            }

            super.onBackPressed();

        } else {


            // Speaking an empty string with QUEUE_FLUSH drops any speech still queued, which
            // silences the previous verb.
            tts.speak("", TextToSpeech.QUEUE_FLUSH, null);

            load_data(type_activity, "az", "all");

            searchView.onActionViewCollapsed();
            listView.setVisibility(View.VISIBLE);
            lnr_verbe_info.setVisibility(View.GONE);
            menu_sort_op.setVisible(true);
            menu_filter_op.setVisible(true);


            if (type_activity.equals("fav")) {
                //if show fav list
                actionBar.setTitle(getResources().getString(R.string.my_favories));

            } else {
                //if show list
                actionBar.setTitle(getResources().getString(R.string.list_verbes));

            }


        }
    }


    /**
     * Same two cases as onBackPressed, but leaving is done with finish and the ad counter is not
     * touched.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (searchView.isIconified() && listView.getVisibility() != View.GONE) {

            finish();


        } else {


            tts.speak("", TextToSpeech.QUEUE_FLUSH, null);

            load_data(type_activity, "az", "all");

            searchView.onActionViewCollapsed();
            listView.setVisibility(View.VISIBLE);
            lnr_verbe_info.setVisibility(View.GONE);
            menu_sort_op.setVisible(true);
            menu_filter_op.setVisible(true);


            if (type_activity.equals("fav")) {
                //if show fav list
                actionBar.setTitle(getResources().getString(R.string.my_favories));

            } else {
                //if show list
                actionBar.setTitle(getResources().getString(R.string.list_verbes));

            }


        }
        return true;
    }

    /**
     * Two helpers are used: myDbHelper for the list and the static myDbHelper2 for details and
     * favourites. A copy failure is turned into an Error, which aborts onCreate, and an open
     * failure is rethrown unchanged. Later users reopen the helper before each query and close it
     * after.
     */
    public void checkdb() {

        myDbHelper = new DatabaseHelper(this);
        myDbHelper2 = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
            myDbHelper2.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {

            myDbHelper.openDataBase();
            myDbHelper2.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    /**
     * The completion callback is empty, so ad requests do not wait for initialization to finish.
     */
    public void initial_ads() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    /**
     * The banner is built in code, its size and unit id are taken from pr, and it is added to the
     * LinearLayout with id adView.
     */
    public void get_bnr() {
        mAdView = new AdView(this);


        Display display = getWindowManager().getDefaultDisplay();

        mAdView.setAdSize(pr.getAdSize(display, this));
        mAdView.setAdUnitId(pr.get_bnr());

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        LinearLayout layout = findViewById(R.id.adView);
        layout.addView(mAdView);
    }

    /**
     * The interstitial is shown as soon as it loads, and the counter is set to 0. From 0, three
     * more launches are needed before onCreate reaches 3 again.
     */
    public void get_interstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this, pr.get_inter(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                Log.i("TAGTAGTAG", "onAdLoaded");


                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Conjigor.this);
                    counter = 0;
                } else {
                    Log.d("TAGTAGTAG", "The interstitial ad wasn't ready yet.");

                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("TAGTAGTAG", loadAdError.toString());
                // A failed load clears the reference; the counter is unchanged, so the next
                // threshold decides when another load is tried.
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Sets English speech when the engine starts. A missing or unsupported language is only
     * logged, and speaking then does nothing useful. On success an empty utterance is queued with
     * QUEUE_FLUSH.
     */
    @Override
    public void onInit(int status) {


        if (status == TextToSpeech.SUCCESS) {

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

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Turns stored HTML into speakable text. It also sets the speech rate to 0.8, and that rate
     * stays on the engine for later speech. Only the two exact font opening tags and every closing
     * font tag are removed, and <br> becomes a newline; any other markup passes through unchanged.
     */
    public String txt_pur(String x) {


        tts.setSpeechRate(0.8f);

        x = x.replace("<font color='#000000'>", "");
        x = x.replace("<font color='#D32F2F'>", "");
        x = x.replace("</font>", "");
        x = x.replace("<br>", "\n");
        return x;
    }


    /**
     * Flushing with an empty utterance stops whatever is being read.
     */
    public void audio_stope(View v) {
        tts.speak("", TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Each handler below speaks one stored field after stripping markup with txt_pur.
     */
    public void audio_verbe(View v) {
        tts.speak(txt_pur(info_verbe.getVerb()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_present(View v) {

        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_passe_comose(View v) {

        tts.speak(txt_pur(info_verbe.getC2()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_imparfait(View v) {
        tts.speak(txt_pur(info_verbe.getC3()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_plus_que_parfait(View v) {
        tts.speak(txt_pur(info_verbe.getC4()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_passe_simple(View v) {
        tts.speak(txt_pur(info_verbe.getC5()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_passe_anterieur(View v) {
        tts.speak(txt_pur(info_verbe.getC6()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_futur_simple(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_indicatif_futur_anterieur(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_conditionnel_passe1(View v) {
        tts.speak(txt_pur(info_verbe.getC11()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_conditionnel_passe2(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_subjonctif_present(View v) {
        tts.speak(txt_pur(info_verbe.getC7()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_subjonctif_passe(View v) {
        tts.speak(txt_pur(info_verbe.getC8()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_subjonctif_imparfait(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_subjonctif_plus_que_parfait(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }


    public void audio_imperatif_present(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_imperatif_passe(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_infinitif_present(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_infinitif_passe(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_participe_present(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_participe_passe(View v) {
        tts.speak(txt_pur(info_verbe.getC1()), TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Reads the definition text; audio_synonyms does the same for the synonyms field.
     */
    public void audio_definition(View v) {
        tts.speak(txt_pur(info_verbe.getDescription()), TextToSpeech.QUEUE_FLUSH, null);
    }

    public void audio_synonyms(View v) {
        tts.speak(txt_pur(info_verbe.getSyn()), TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * A static nested task, so it keeps no reference to the activity and works only through the
     * static fields. doInBackground queries off the main thread and returns "yes" when a row is
     * found. onPostExecute then runs on the main thread and fills the views from info_verbe.
     */
    private static final class LongOperation extends AsyncTask<Integer, Void, String> {

        @Override
        protected String doInBackground(Integer... params) {
            // An id of 0 skips the query entirely and returns "".
            if (params[0] != 0) {
                myDbHelper2.openDataBase();

                Cursor c = myDbHelper2.get_info_verbe_by_id(params[0]);

                if (c.moveToFirst()) {
                    // Column 0 is the integer id and columns 1 to 17 are strings, passed in the
                    // order the InfoVerbe constructor takes them.
                    info_verbe = new InfoVerbe(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                            c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                            c.getString(10), c.getString(11), c.getString(12), c.getString(13), c.getString(14),
                            c.getString(15), c.getString(16), c.getString(17));



                    // Logs columns 1 to 16 one by one; column 17 is not included.
                    for (int i=1;i<17;i++) {
                        Log.i("hadaaaaaa__"+i, c.getString(i));
                    }

                    // Both the cursor and the helper are closed before returning, on this path and
                    // on the no-row path below.
                    c.close();
                    myDbHelper2.close();
                    return "yes";

                }
                c.close();
                myDbHelper2.close();


            }
            return "";

        }


        /**
         * Changes margins only when the view's layout params support them; views with other param
         * types are left as they are.
         */
        private void setMargins(View v, int l, int t, int r, int b) {
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                p.setMargins(l, t, r, b);
                v.requestLayout();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Any result other than "yes" leaves every view untouched, and the favourite icon
            // stays hidden. The four verb forms are set as plain text, while the tables go through
            // put_text_in_txtv so their markup renders.
            if (result.equals("yes")) {
                txtV_infinitif.setText(info_verbe.getVerb_infinitif());
                txtV_past_parti.setText(info_verbe.getVerb_past_participle());
                txtV_present_parti.setText(info_verbe.getVerb_present_participle());
                txtV_verb_type.setText(info_verbe.getVerb_type());
                put_text_in_txtv(txtV_c1, info_verbe.getC1());
                put_text_in_txtv(txtV_c2, info_verbe.getC2());
                put_text_in_txtv(txtV_c3, info_verbe.getC3());
                put_text_in_txtv(txtV_c4, info_verbe.getC4());
                put_text_in_txtv(txtV_c5, info_verbe.getC5());
                put_text_in_txtv(txtV_c6, info_verbe.getC6());
                put_text_in_txtv(txtV_c7, info_verbe.getC7());
                put_text_in_txtv(txtV_c8, info_verbe.getC8());
                put_text_in_txtv(txtV_c10, info_verbe.getC10());
                put_text_in_txtv(txtV_c11, info_verbe.getC11());
                put_text_in_txtv(txtV_c12, info_verbe.getC12());
                txtV_verbe.setText(info_verbe.getVerb());

                Log.i("hhhhhhhddddd", "*" + info_verbe.getFav() + "*");

                // Same rule as make_fav: an empty flag gets the outline icon, and any other value
                // gets the filled one.
                if (info_verbe.getFav().equals("")) {

                    img_fav.setBackgroundResource(R.drawable.ic_favorite_border_black_24dp);
                } else {
                    img_fav.setBackgroundResource(R.drawable.ic_favorite_black_24dp);
                }
                img_fav.setVisibility(View.VISIBLE);

                // The title comes from the record itself, and the search listener later compares
                // it with verbe.
                actionBar.setTitle(info_verbe.getVerb());
            }


        }
    }


}
