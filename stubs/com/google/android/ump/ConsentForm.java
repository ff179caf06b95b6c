// Stand-in for the consent SDK, which no registry here serves.
package com.google.android.ump;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
