package ya;

/** Stand-in for Crashlytics' crash handler step (R8 name ya.i_2): the controller it reports through. */
public class i_2 {
    public k_2 controller;
}
