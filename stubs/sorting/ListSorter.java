package sorting;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Stand-in for Kotlin's sortWith on a list (R8 name): sorts it in place. */
public final class ListSorter {
    private ListSorter() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
