package app.editor;

public interface PageChangeListener {
   /**
    * Receives the new page index and whether it is the final page.
    */
   void onPageChanged(int position, boolean isLast);
}
