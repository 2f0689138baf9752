package component;

/** Stand-in for Firebase's holder of one built component. */
public class ComponentHolder {
    public Object instance;
}
