/*
 * Converts java.sql.Date values to and from JSON strings for Gson. FACTORY creates a new adapter,
 * with its own SimpleDateFormat, but only when the requested raw type is exactly java.sql.Date.
 * Reading parses the string with that format and keeps only its millisecond count. Writing formats
 * the value with the same format. Both steps lock the adapter because the format holds mutable
 * state.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public TypeAdapter create(Gson gson, TypeToken typeToken) {
                    // Returning null tells Gson this factory does not handle the type, so Gson
                    // moves on to its next factory. Subclasses of java.sql.Date also fail this ==
                    // test.
                    return typeToken.getRawType() == Date.class ? new SqlDateAdapter() : null;
                }
            };

    /**
     * The pattern is an abbreviated month name, the day without zero padding, a comma, and a
     * four-digit year. Month names come from the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {}

    @Override
    public Object read(JsonReader token) throws IOException {
        // A JSON null is consumed and read as null.
        if (token.peek() == JsonToken.NULL) {
            token.nextNull();
            return null;
        }
        String s = token.nextString();
        // SimpleDateFormat is not thread-safe, and one adapter may be used by several threads, so
        // parsing and formatting both go through this lock.
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                // The parse yields midnight of that day in the format's time zone, and only its
                // millisecond count is carried into the java.sql.Date.
                java.util.Date utilDate = format.parse(s);
                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                // The message carries the raw text and the JSON path of the value just consumed,
                // which makes a bad entry easy to locate.
                throw new JsonSyntaxException(
                        "Failed parsing '"
                                + s
                                + "' as SQL Date; at path "
                                + token.getPreviousPath(),
                        e);
            } finally {
                // Puts back the time zone the format had when the parse began, whether the parse
                // succeeded or threw.
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }
        String s;
        synchronized (this) {
            s = format.format(date);
        }
        out.value(s);
    }
}
