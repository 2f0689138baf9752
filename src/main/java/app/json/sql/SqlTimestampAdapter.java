/*
 * Adapts java.sql.Timestamp by delegating to an adapter for java.util.Date. Values read as a Date
 * are rewrapped as a Timestamp. A Timestamp is written by that adapter directly, because Timestamp
 * extends java.util.Date.
 */
package app.json.sql;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {

    public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();

    public final TypeAdapter dateAdapter;

    public SqlTimestampAdapter(final TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Object read(final JsonReader in) throws IOException {
        final Date date = (Date) this.dateAdapter.read(in);
        // The millisecond count carries over unchanged, and a null from the delegate stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        final Timestamp timestamp = (Timestamp) value;
        this.dateAdapter.write(out, timestamp);
    }
}
