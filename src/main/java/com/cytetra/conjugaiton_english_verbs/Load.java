/*
 * Shows the activity_load layout and nothing else; it keeps no state and reads no data.
 */
package com.cytetra.conjugaiton_english_verbs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Load extends AppCompatActivity {

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
    }
}
