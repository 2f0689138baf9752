package job;

/** Stand-in for a listener of Glide's load jobs. */
public interface JobListener {
}
