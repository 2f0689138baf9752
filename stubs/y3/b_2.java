package y3;

/** Stand-in for Lottie's FileExtension (R8 name y3.b_2): the kinds of animation file and their suffix. */
public enum b_2 {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    b_2(String extension) {
        this.extension = extension;
    }
}
