// Stand-in for the consent SDK, which no registry here serves: the parameters of a consent update,
// which the stand-in does not need.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
