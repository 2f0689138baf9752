/*
 * A single-method callback; implementers decide what each source value means.
 */
package app.editor;

public interface ToolCloseListener {
   /**
    * Ends the tool: save keeps its result, false drops it; source tells which control closed it.
    */
   void onToolClosed(int source, boolean save);
}
