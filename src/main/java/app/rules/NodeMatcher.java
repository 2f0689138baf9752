/*
 * Stores a matcher's name, include and exclude lists and description. The two flag arguments are
 * only checked for zero, and id, notMatches and action are accepted but not kept.
 */
package app.rules;

import java.util.ArrayList;

public final class NodeMatcher {
    public final String name;
    public final ArrayList includes;
    public final ArrayList excludes;
    public final String description;

    public NodeMatcher(String name, int matchFlags1, int maskAndFlags2, String id, ArrayList includes, ArrayList matches, String notMatches, String action, String description) {
        // A zero in either flag throws NullPointerException before any field is set.
        if (matchFlags1 == 0) {
            throw null;
        } else if (maskAndFlags2 == 0) {
            throw null;
        } else {
            this.name = name;
            this.includes = includes;
            // The matches argument is what ends up as excludes.
            this.excludes = matches;
            this.description = description;
        }
    }
}
