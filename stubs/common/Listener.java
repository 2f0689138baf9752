package common;

/** Stand-in for a library callback that hands back its own instance. */
public interface Listener {
    Object getSelf();
}
