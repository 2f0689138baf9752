/*
 * Wraps received rich content by its content URI, clip description and link URI, with a call to
 * request access.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Rich-content access; getInfo exposes the underlying platform object.
 */
public interface ContentInfo {
   Uri getContentUri();

   ClipDescription getDescription();

   Object getInfo();

   Uri getLinkUri();

   void requestPermission();
}
