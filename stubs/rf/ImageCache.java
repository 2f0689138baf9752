package rf;

/** Stand-in for an SDK image holder (renamed class in rf): its current image. */
public class ImageCache {
    public Object image;

    public void setImage(Object image) {
        this.image = image;
    }
}
