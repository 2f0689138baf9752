package device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the device's confirm screen of a MediaStore delete request (the PendingIntent that
 * MediaProvider.call answers createDeleteRequest with): it asks the user, and on Allow deletes the
 * rows and returns RESULT_OK; Deny or Back returns RESULT_CANCELED and keeps them.
 */
public class DeleteRequestActivity extends Activity implements DialogInterface.OnClickListener {

    private ArrayList<Uri> uris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uris = getIntent().getParcelableArrayListExtra("uris");
        new AlertDialog.Builder(this)
                .setMessage("Allow this app to delete " + (uris.size() == 1 ? "this photo?" : "these " + uris.size() + " photos?"))
                .setPositiveButton("Allow", this)
                .setNegativeButton("Deny", this)
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            for (Uri uri : uris) getContentResolver().delete(uri, null, null);
            setResult(RESULT_OK);
        }
        finish();
    }
}
