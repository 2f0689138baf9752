package o;

import android.content.Context;
import android.widget.Spinner;

/**
 * Stand-in for AppCompatSpinner's package-private popup access (R8 name o.q0_2): the spinner
 * with its popup f, shown through i(textDirection, textAlignment).
 */
public class q0_2 extends Spinner {
    /** AppCompatSpinner's SpinnerPopup: b() tells whether it shows. */
    public interface Popup {
        boolean b();

        void i(int textDirection, int textAlignment);
    }

    public Popup f;

    public q0_2(Context context, Popup popup) {
        super(context);
        this.f = popup;
    }

    public Popup getInternalPopup() {
        return f;
    }
}
