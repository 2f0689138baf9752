/*
 * Decides whether a view is a text field holding sensitive input: a password, a card-like number,
 * a person name, a postal address, a phone number or an email address. isSensitiveView runs each
 * check through the singleton INSTANCE. isCreditCardNumber tests the field's text, stripped of
 * whitespace, with the Luhn checksum. Every check first asks CrashShieldHandler whether its class
 * or instance is marked as crashing, and counts as false if so. Any throwable it raises is passed
 * to handleThrowable and also becomes false, so one failing check does not stop the later ones or
 * reach the caller.
 */
package app.rules;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.regex.Pattern;

public final class SensitiveFieldDetector {

    /**
     * Shared instance whose crash state gates each individual check in isSensitiveView.
     */
    public static final SensitiveFieldDetector INSTANCE = new SensitiveFieldDetector();

    /**
     * The checks run in that order and the first match returns true. Returns false for anything
     * that is not a TextView, while CrashShieldHandler marks this class as crashing, or when a check
     * throws; the throwable goes to CrashShieldHandler instead of propagating.
     */
    public static final boolean isSensitiveView(View view) {
        boolean isPassword;
        // While the class itself is marked as crashing, no check runs at all.
        if (CrashShieldHandler.isObjectCrashing(SensitiveFieldDetector.class)) {
            return false;
        }
        try {
            boolean isEmail;
            if (!(view instanceof TextView)) {
                return false;
            }

            boolean password;
            SensitiveFieldDetector detector = SensitiveFieldDetector.INSTANCE;

            // Each check counts as false while INSTANCE is marked as crashing.
            if (CrashShieldHandler.isObjectCrashing(detector)) {
                isPassword = false;
            } else {
                try {
                    // The input type is compared for equality with the password variation. A field
                    // also counts as a password when its transformation method is a
                    // PasswordTransformationMethod, whatever its input type.
                    int inputType = ((TextView) view).getInputType();
                    password = inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, detector);
                    password = false;
                }
                isPassword = password;
            }

            // The card check runs only when the password test failed. Each later test is reached
            // only when all earlier ones were false, and the first true one goes straight to
            // return true.
            if (!isPassword && !detector.isCreditCardNumber(((TextView) view))) {

                boolean isPersonName;
                if (CrashShieldHandler.isObjectCrashing(detector)) {
                    isPersonName = false;
                } else {
                    try {
                        // Person name, postal address and phone are each a plain equality test on
                        // the whole input type.
                        if (((TextView) view).getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME) {
                            isPersonName = true;
                        } else {
                            isPersonName = false;
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, detector);
                        isPersonName = false;
                    }
                }
                if (!isPersonName) {

                    boolean isPostalAddress;
                    if (CrashShieldHandler.isObjectCrashing(detector)) {
                        isPostalAddress = false;
                    } else {
                        try {
                            if (((TextView) view).getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS) {
                                isPostalAddress = true;
                            } else {
                                isPostalAddress = false;
                            }
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, detector);
                            isPostalAddress = false;
                        }
                    }
                    if (!isPostalAddress) {

                        boolean isPhone;
                        if (CrashShieldHandler.isObjectCrashing(detector)) {
                            isPhone = false;
                        } else {
                            try {
                                if (((TextView) view).getInputType() == InputType.TYPE_CLASS_PHONE) {
                                    isPhone = true;
                                } else {
                                    isPhone = false;
                                }
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, detector);
                                isPhone = false;
                            }
                        }
                        if (!isPhone) {

                            if (CrashShieldHandler.isObjectCrashing(detector)) {
                                isEmail = false;
                            } else {
                                try {
                                    boolean email;
                                    if (((TextView) view).getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                        email = true;
                                    } else {
                                        // Without the email input type, the field's current text
                                        // is tested instead. Null or empty text is not an email.
                                        // Otherwise the whole text must match
                                        // Patterns.EMAIL_ADDRESS, so any extra characters around
                                        // an address make it fail.
                                        String text = ViewHierarchy.getTextOfView(((TextView) view));
                                        if (text == null || text.length() == 0) {
                                            email = false;
                                        } else {
                                            email = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        }
                                    }
                                    isEmail = email;

                                } catch (Throwable e) {
                                    CrashShieldHandler.handleThrowable(e, detector);
                                    isEmail = false;
                                }
                            }
                            // Getting here means every check was false.
                            if (!isEmail) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, SensitiveFieldDetector.class);
            return false;
        }
    }

    /**
     * Returns true when the field's text, with all whitespace removed, is 12 to 19 characters
     * long, consists only of digits and passes the Luhn checksum. A null text makes the matcher
     * throw, which is caught and gives false, as does any other throwable.
     */
    public final boolean isCreditCardNumber(TextView textView) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            String text = ViewHierarchy.getTextOfView(textView);
            // \s also removes tabs and line breaks, so a number typed in groups such as 4111 1111
            // 1111 1111 is checked as 16 digits.
            Pattern compile = Pattern.compile("\\s");
            String text2 = compile.matcher(text).replaceAll("");

            int length = text2.length();
            if (length >= 12 && length <= 19) {
                // Luhn checksum, doubling every second digit from the right
                int sum = 0;
                boolean doubleDigit = false;
                // Walking from the last digit, every second digit is doubled. For 4111111111111111
                // the eight undoubled 1s give 8, the seven doubled 1s give 14 and the doubled
                // leading 4 gives 8, for a sum of 30, which divides by 10.
                for (int index = length - 1; -1 < index; index--) {
                    char charAt = text2.charAt(index);
                    // Any non-digit, such as a dash, ends the check with false at once.
                    if (!Character.isDigit(charAt)) {
                        return false;
                    }
                    int digit = Character.digit((int) charAt, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                    } else if (doubleDigit) {
                        digit *= 2;
                        if (digit > 9) {
                            // For a doubled digit from 10 to 18, taking it mod 10 and adding 1
                            // equals the sum of its two digits. For example, 7 doubled is 14, and
                            // 14 % 10 + 1 = 5 = 1 + 4.
                            digit = (digit % 10) + 1;
                        }
                    }
                    sum += digit;
                    doubleDigit = !doubleDigit;
                }
                if (sum % 10 == 0) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}
