package common;

/** Stand-in for seven values held together (Glide's executors, job listeners and job pool). */
public class MagicBottomSheetBinding {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
