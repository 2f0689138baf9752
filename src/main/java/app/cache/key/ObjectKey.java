/*
 * Wraps one non-null object as a cache key. Equality and hash code come from the wrapped object,
 * and the disk cache digest is fed the bytes of its toString in Key.CHARSET.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/** Cache key that wraps an object and compares by the wrapped object's equals and hashCode. */
public final class ObjectKey implements Key {

  public final Object object;

  public ObjectKey(Object object) {
    // Rejecting null here keeps equals, hashCode and the digest from failing later.
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Only the string form reaches the digest, so two objects that print the same text share a
    // disk cache entry even when equals tells them apart.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
