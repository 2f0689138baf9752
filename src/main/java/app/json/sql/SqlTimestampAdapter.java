package app.json.sql;

import com.google.gson.p_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends p_2 {

    public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();

    public final p_2 dateAdapter;

    public SqlTimestampAdapter(final p_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object b(final tc.a_2 in) {
        final Date date = (Date) this.dateAdapter.b(in);
        // Only the getTime() milliseconds carry over, so nanoseconds are not restored. A null read
        // stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void c(final tc.b_2 out, final Object value) {
        final Timestamp timestamp = (Timestamp) value;
        // Written as a Date by the delegate.
        this.dateAdapter.c(out, timestamp);
    }
}
