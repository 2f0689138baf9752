/*
 * Holds a payload, a separator character, a strength and two strings. The hash is built only from
 * the separator and the two strings.
 */
package app.model;

import java.util.ArrayList;

public final class CompositeKey {

    public final char separator;
    public final double strength;
    public final String left;
    public final String right;
    public final ArrayList payload;

    public CompositeKey(ArrayList payload, char separator, double strength, String left, String right) {
        this.payload = payload;
        this.separator = separator;
        this.strength = strength;
        this.left = left;
        this.right = right;
    }

    /**
     * A null right throws on right.hashCode(). The seed is multiplied by 31 before left's hash is
     * added.
     */
    public static int combineHash(char seed, String left, String right) {
        int hash = (seed * 31 + left.hashCode()) * 31;
        return right.hashCode() + hash;
    }

    @Override
    public final int hashCode() {
        // right is passed as combineHash's left and left as its right, so both must be non-null.
        return combineHash(this.separator, this.right, this.left);
    }
}
