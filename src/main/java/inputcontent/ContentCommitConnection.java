/*
 * Wraps an input connection so that rich content committed by a keyboard goes to a listener first.
 * When the listener returns false, the call falls through to the wrapped connection.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
   public final OnCommitContentListener listener;

   public ContentCommitConnection(InputConnection connection, OnCommitContentListener listener) {
      // false makes the wrapper non-mutable, so setTarget cannot swap the target later.
      super(connection, false);
      this.listener = listener;
   }

   @Override
   public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
      InputContentInfoCompat content;
      // The platform InputContentInfo exists only from API 25, so older devices and a null info
      // both give the listener null, which it must handle.
      if (info != null && Build.VERSION.SDK_INT >= 25) {
         content = InputContentInfoCompat.wrap(info);
      } else {
         content = null;
      }

      return this.listener.onCommitContent(content, flags, opts) ? true : super.commitContent(info, flags, opts);
   }
}
