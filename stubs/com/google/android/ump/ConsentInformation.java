// Stand-in for the consent SDK, which no registry here serves: every update succeeds and finds
// that no consent is required, so ads may be requested from then on.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private boolean canRequestAds;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        canRequestAds = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
