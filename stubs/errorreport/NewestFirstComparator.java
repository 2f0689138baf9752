package errorreport;

import java.util.Comparator;

/**
 * Stand-in for the Facebook SDK's comparator of error reports (kind 5): newest first; a report
 * without a time goes last.
 */
public final class NewestFirstComparator implements Comparator<Object> {
    public final int kind;

    public NewestFirstComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((ErrorReportData) first).timestamp;
        Long b = ((ErrorReportData) second).timestamp;
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : b.compareTo(a);
    }
}
