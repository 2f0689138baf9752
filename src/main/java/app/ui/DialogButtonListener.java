package app.ui;

import android.content.DialogInterface;

import com.garreza.cute.cam.activity.HomeActivity;

/**
 * Both kinds only dismiss the dialog; the pressed button index is ignored.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                int flags = HomeActivity.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
