package dropdown;

import android.content.Context;
import android.widget.Spinner;

/**
 * Stand-in for AppCompatSpinner's package-private popup access: the spinner with its popup,
 * shown through show(textDirection, textAlignment).
 */
public class PopupSpinner extends Spinner {
    /** AppCompatSpinner's SpinnerPopup: isShowing() tells whether it shows. */
    public interface SpinnerPopup {
        boolean isShowing();

        void show(int textDirection, int textAlignment);
    }

    public SpinnerPopup popup;

    public PopupSpinner(Context context, SpinnerPopup popup) {
        super(context);
        this.popup = popup;
    }

    public SpinnerPopup getInternalPopup() {
        return popup;
    }
}
