package load;

/** Stand-in for Glide's encoder: writes one kind of data to a file. */
public interface HairFragment {
}
