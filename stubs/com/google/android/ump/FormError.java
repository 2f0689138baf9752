// Stand-in for the User Messaging Platform class of the same name (not served here): the consent update succeeds and no form is shown.
package com.google.android.ump;

/** The update never fails here, so no FormError is made. */
public final class FormError {
    private FormError() {
    }
}
