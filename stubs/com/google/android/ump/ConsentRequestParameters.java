// Stand-in for the User Messaging Platform SDK (there is no consent service here).
// Answers: the request parameters built with ConsentRequestParameters.Builder(); nothing reads them.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            // Ignores the flag; the real builder records it.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
