/*
 * Home screen: on creation it hides the action bar, asks for ad consent through the User Messaging
 * Platform, initializes Mobile Ads, makes sure the bundled database is copied and opened, and then
 * adds a banner ad. The navigation buttons write Conjigor.type_activity before starting Conjigor,
 * so that screen's mode travels through a static field rather than the Intent. Pressing back opens
 * a confirmation dialog instead of closing at once.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {
	ListViewAdapter adapter;
	DatabaseHelper myDbHelper;
	word myword;
	private String TAG = "TAGTAG";
	private AdView mAdView;
	private ConsentInformation consentInformation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		getSupportActionBar().hide();
		// request the user's consent
		GDPR();
		// Runs regardless of consent, so MobileAds.initialize can run up to three times in one
		// onCreate: here, in the check at the end of GDPR, and in the consent callback.
		initial_ads();
		myword = new word();
		
		// Runs on the main thread and must finish before any screen queries the database.
		checkdb();

		get_bnr();

	}
	
	
	/**
	 * requestConsentInfoUpdate is asynchronous. Its success callback shows the form only if one is
	 * required, then starts ads if consent allows; errors are only logged. The check at the end
	 * uses the consent state already stored, so ads can start before the update returns.
	 */
	private void GDPR() {
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(
				this,
				params,
				() -> {
					UserMessagingPlatform.loadAndShowConsentFormIfRequired(
							 this,
							loadAndShowError -> {
								if (loadAndShowError != null) {
									Log.w(TAG, String.format("%s: %s",
											loadAndShowError.getErrorCode(),
											loadAndShowError.getMessage()));
								}
								if (consentInformation.canRequestAds()){
									initial_ads();
								}
							}
					);
				},
				requestConsentError -> Log.w(TAG, String.format("%s: %s",
						requestConsentError.getErrorCode(),
						requestConsentError.getMessage()))
		);
		if (consentInformation.canRequestAds()){
			initial_ads();
		}
	}

	
	public void  initial_ads(){
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
	}

	/**
	 * Builds the banner in code and appends it to the LinearLayout with id adView, which the
	 * layout must contain.
	 */
	public void get_bnr() {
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

	/**
	 * Copies the asset if needed, then opens it. An IOException becomes an Error, and an
	 * SQLException is rethrown unchanged.
	 */
	public void checkdb() {

		myDbHelper = new DatabaseHelper(MainActivity.this);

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
	 * Does the same work as checkdb on a background thread through LongOperation2, replacing
	 * myDbHelper.
	 */
	private void check_db_exist() {
		new LongOperation2().execute();
	}

	public void go_favories(View v) {
		// The static field must be set before startActivity, because it carries the mode: "fav"
		// here, "all" in go_search.
		Conjigor.type_activity = "fav";
		startActivity(new Intent(this, Conjigor.class));
	}

	public void go_search(View v) {
		Conjigor.type_activity = "all";
		startActivity(new Intent(this, Conjigor.class));
	}

	public void go_rate(View v) {
		startActivity(new Intent(this, Raiting.class));
	}

	public void share1(View v) {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		
		String share_str = getResources().getString(R.string.app_desc2);
		// The shared text is the app name, the description and pr.link, each on its own line. No
		// chooser is wrapped around the Intent.
		share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +"\n"+share_str + "\n" + pr.link);
		share.setType("text/plain");
		startActivity(share);
	}

	

	

	public void privacy_policy(View v) {
		Intent intent;
		try {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pr.link_privacy));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Shown when no installed app can open the privacy URL.
			Toast.makeText(
					this,
					"No application can handle this request."
							+ " Please install a webbrowser",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}


	public void go_modes(View v) {
		startActivity(new Intent(this, Tenes.class));
		
	}

	@Override
	public void onBackPressed() {
		// Replaces the default finish with a confirmation.
		mypopup();
	}

	public void mypopup() {
		String btn_oui = getResources().getString(R.string.oui);

		AlertDialog.Builder myAlert = new AlertDialog.Builder(this);
		myAlert.setTitle(getResources().getString(R.string.application_shutdown));
		myAlert.setMessage(
				getResources().getString(R.string.sure_close_app))
				.setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
									   @Override
									   public void onClick(DialogInterface dialog, int which) {
										   // Only the positive button finishes the activity; the
										   // negative one just lets the dialog close.
										   finish();
									   }
								   }
				)
				.setNegativeButton(getResources().getString(R.string.non), new DialogInterface.OnClickListener() {
									   @Override
									   public void onClick(DialogInterface dialog, int which) {

									   }
								   }
				);

		myAlert.create().show();
	}

	/**
	 * doInBackground repeats checkdb off the main thread; an Error thrown there ends the
	 * background work, and onPostExecute does nothing.
	 */
	private final class LongOperation2 extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			myDbHelper = new DatabaseHelper(MainActivity.this);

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

			return null;
		}

		@Override
		protected void onPostExecute(String str_out) {

		}
	}

}
