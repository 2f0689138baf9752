/*
 * Reads the fragment's previewBitmap again on every event, so a press shows whatever was rendered
 * most recently. originalBitmap is captured once, at construction.
 */
package app.editor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garreza.cute.cam.photoview.PhotoView;

// Shows the filtered preview while the image is touched and the original once released.
public final class ImageTouchListener implements View.OnTouchListener {
   public final PhotoView photoView;
   public final EffectFragment fragment;
   public final Bitmap originalBitmap;

   public ImageTouchListener(PhotoView photoView, EffectFragment fragment, Bitmap originalBitmap) {
      this.photoView = photoView;
      this.fragment = fragment;
      this.originalBitmap = originalBitmap;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      boolean handled;
      switch (action) {
         // Multi-pointer events carry other actions and fall to default.
         case MotionEvent.ACTION_DOWN:
            this.photoView.setImageBitmap(this.fragment.previewBitmap);
            Log.e("TAG", "ACTION_DOWN: touchssss");
            // Returning true for the press is what makes the view deliver the later MOVE and UP
            // events to this listener. Returning false would leave the preview on screen with no
            // release to restore the original.
            handled = true;
            break;
         case MotionEvent.ACTION_UP:
            Log.e("TAG", "ACTION_UP: touchssss");
            this.photoView.setImageBitmap(this.originalBitmap);
            handled = true;
            break;
         case MotionEvent.ACTION_MOVE:
            Log.e("TAG", "ACTION_MOVE: touchssss");
            this.photoView.setImageBitmap(this.fragment.previewBitmap);
            handled = true;
            break;
         // ACTION_CANCEL also lands here, so a cancelled gesture leaves the preview showing.
         default:
            handled = false;
      }

      return handled;
   }
}
