/*
 * Test setup screen: the user picks a question count with up and down buttons, from 5 to 20, and
 * ticks regular verbs, irregular verbs and favourites only. The choices go into public static
 * fields; DatabaseHelper.getOneItem reads verbs_type and just_fav when it picks questions. go_test
 * starts Test only when at least one verb group is ticked. On creation the screen opens the
 * database, shows the favourite count on the favourites checkbox, loads a banner and keeps the
 * soft keyboard from opening.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;

public class Nb_qts extends AppCompatActivity {
	/**
	 * Static, so the last chosen count stays visible to other screens; onCreate resets it to 10.
	 */
	public static int v_nbr_qts = 1;
	EditText txt_nb_qts;
	TextView txtv_test_name;
	
	CheckBox check_groupe1 , check_groupe2 , check_fav ;
	
	int test = 0;
	
	private AdView mAdView;
	
	/**
	 * One of "all", "regular" or "irregular", as set by get_groupes.
	 */
	public static String verbs_type = "all";
	public static int just_fav;
	/**
	 * Zeroed in each onCreate and passed to getCountFavGrSelected.
	 */
	static int [] groupes = new int[3]; 
	
	
	DatabaseHelper myDbHelper;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nb_qts);
		
		getSupportActionBar().hide();
		checkdb();

		txt_nb_qts = findViewById(R.id.txt_nb_qts);
		txtv_test_name = findViewById(R.id.txtv_test_name);
		
		check_groupe1 = findViewById(R.id.groupe1);
		check_groupe2 = findViewById(R.id.groupe2);
		check_fav = findViewById(R.id.fav);
		
		
		txtv_test_name.setText(Tenes.v_test_name);
		
		v_nbr_qts = 10;
		
		groupes[0] = 0; groupes[1] = 0; groupes[2] = 0;
		
		// Must run after checkdb, which creates the file; it reopens the database itself and
		// closes the helper when done.
		get_count_fav_methid();
		
		load_bnr();
		
		// keep the soft keyboard hidden; the count is changed with the up/down buttons
		InputMethodManager inputManager = (InputMethodManager) 
				getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(txt_nb_qts.getWindowToken(), 0);
		 txt_nb_qts.setRawInputType(InputType.TYPE_NULL);
		
	}

	/**
	 * The field text must parse as an int. The lower bound is 5: 6 becomes 5, and pressing at 5
	 * does nothing.
	 */
	public void btn_down(View v) {
		int i = Integer.parseInt(txt_nb_qts.getText().toString());

		if (i > 5) {
			i--;

			txt_nb_qts.setText(i + "");
			Nb_qts.v_nbr_qts = i;
		}

	}

	public void btn_up(View v) {

		int i = Integer.parseInt(txt_nb_qts.getText().toString());

		// The upper bound is 20: at 20 the field and v_nbr_qts stay unchanged.
		if (i < 20) {
			i++;

			txt_nb_qts.setText(i + "");

			Nb_qts.v_nbr_qts = i;
		}
		
	}
	
	
	/**
	 * Both boxes give "all" and one box gives its own type. With none ticked, test stays 0 and
	 * verbs_type keeps its old value. just_fav is set separately from the groups.
	 */
	public void get_groupes() 
		{
			test = 0;
			if(check_groupe1.isChecked() && check_groupe2.isChecked())
			{
			
				verbs_type = "all";
				test = 1;
			}
			else if(check_groupe1.isChecked() )
			{
				verbs_type = "regular";
				test = 1;
			}
			else if(check_groupe2.isChecked() )
			{
				verbs_type = "irregular";
				test = 1;
			}
			
			if(check_fav.isChecked())	just_fav = 1;
			else just_fav = 0;

		}
		public void go_test(View v)
		{
			get_groupes();
			// Ticking only the favourites box does not count as choosing a group.
			if(test == 1)
			{
				startActivity(new Intent(this, Test.class));
			
			}
			else
			{
				Toast.makeText(this, getResources().getString(R.string.select_one_groupe_min),Toast.LENGTH_SHORT).show();
			}
			
			
		}
		
		
		public void checkdb() {

			myDbHelper = new DatabaseHelper(Nb_qts.this);

			try {
				myDbHelper.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}

			try {
				myDbHelper.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}
		}

		/**
		 * Opens a fresh connection, reads the count from the one-row cursor and labels the
		 * checkbox; a count of 3 appends a new line with "(3 verbe(s))", and 0 shows the plain
		 * label. The cursor and the helper are closed at the end, so each call reopens first.
		 */
		public void get_count_fav_methid() 
		{
			myDbHelper.openDataBase();

			Cursor v_cursor = myDbHelper.getCountFavGrSelected(groupes);

			if (v_cursor.moveToFirst()) {
				int x = v_cursor.getInt(0);
				if(x>0)
				{	
					check_fav.setText(getResources().getString(R.string.just_my_fav) + "\n(" + v_cursor.getString(0) + " verbe(s))");
				}
				else
				{
					check_fav.setText(getResources().getString(R.string.just_my_fav));
				}
			}

			v_cursor.close();
			myDbHelper.close();
		}
		
		public void get_count_fav(View v) {
			get_count_fav_methid();

		}

		/**
		 * Like MainActivity.get_bnr, but it initializes MobileAds here with no consent request
		 * beforehand.
		 */
		private void load_bnr() {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			mAdView = new AdView(this);
			Display display = getWindowManager().getDefaultDisplay();
			AdSize adSize = pr.getAdSize(display, this);
		 	mAdView.setAdSize(adSize);
		 	mAdView.setAdUnitId(pr.get_bnr());
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
	  	
			LinearLayout layout = findViewById(R.id.adView);
			layout.addView(mAdView);
		}
	
}
