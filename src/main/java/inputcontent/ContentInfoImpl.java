/*
 * Adapts the platform InputContentInfo to the ContentInfo interface, forwarding each getter and
 * requestPermission to the wrapped object. It can wrap an existing info or build a new one from a
 * content URI, a description and a link URI.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoImpl implements ContentInfo {
   public final InputContentInfo info;

   public ContentInfoImpl(Object info) {
      // Throws ClassCastException if info is not an InputContentInfo.
      this.info = (InputContentInfo)info;
   }

   public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   @Override
   public final Object getInfo() {
      return this.info;
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }
}
