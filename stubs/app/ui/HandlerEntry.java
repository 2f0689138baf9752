package app.ui;

/** Stand-in for one Firebase component setting: its value. */
public class HandlerEntry {
    public Object value;
}
