/*
 * Asks the user to rate the app with a star bar. A rating of four or more sends them to the app's
 * store page through pr.link. A lower rating first reveals a feedback field and relabels the
 * button, and a second press then returns to MainActivity.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Raiting extends AppCompatActivity {
    RatingBar rev_val;
    Button btn_ok;
    EditText txtE_tell_us;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiting);
        getSupportActionBar().hide();

        rev_val = findViewById(R.id.rev_val);
        btn_ok = findViewById(R.id.btn_ok);
        txtE_tell_us = findViewById(R.id.txtE_tell_us);

        // Hides the soft keyboard when the screen opens, so the feedback field does not raise it
        // at start.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtE_tell_us.getWindowToken(), 0);
    }

    /**
     * Click handler for the button. Its path depends on both the current rating and whether the
     * feedback field is already visible.
     */
    public void reviewGlobal(View vieww) {
        try {

            if (rev_val.getRating() >= 4) {
                 Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(pr.link));
                // Limits the intent to the Play Store app. Without that app installed,
                // startActivity throws ActivityNotFoundException, which is caught below.
                viewIntent.setPackage("com.android.vending");
                startActivity(viewIntent);
            } else {
                if (txtE_tell_us.getVisibility() == View.GONE) {

                    if (rev_val.getRating() >= 4) {
                        btn_ok.setText(getResources().getString(R.string.go));
                        txtE_tell_us.setVisibility(View.GONE);
                    } else {
                        btn_ok.setText(getResources().getString(R.string.send));
                        txtE_tell_us.setVisibility(View.VISIBLE);


                    }


                } else {
                    // The feedback field is already shown and the rating is still below four, so
                    // the second press goes to MainActivity.
                    startActivity(new Intent(this, MainActivity.class));
                }

            }
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "No application can handle this request." + " Please install a webbrowser", Toast.LENGTH_LONG).show();
            anfe.printStackTrace();
        }

    }


}
