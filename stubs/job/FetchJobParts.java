package job;

/** Stand-in for seven values held together (Glide's executors, job listeners and job pool). */
public class FetchJobParts {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
