package app.editor;

public interface ToolCloseListener {
   /**
    * Receives the new page index and whether it is the final page.
    */
   void onToolClosed(int source, boolean save);
}
