package app.ui;

/** Stand-in for the key class under which Firebase component settings are stored. */
public final class HandlerKey {
}
