// Stand-in for the User Messaging Platform class of the same name (not served here): the consent update succeeds and no form is shown.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Ignores underAge, which UMP's builder keeps.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
