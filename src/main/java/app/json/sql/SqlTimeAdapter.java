/*
 * Converts java.sql.Time values to and from JSON strings for Gson, using a 12-hour clock pattern.
 * FACTORY creates a new adapter, with its own format, only for the exact raw type java.sql.Time.
 * Reading and writing both lock the adapter around its shared SimpleDateFormat.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public TypeAdapter create(Gson gson, TypeToken typeToken) {
                    // Null lets Gson try its other factories. A subclass of java.sql.Time is not
                    // matched by this == test.
                    return typeToken.getRawType() == Time.class ? new SqlTimeAdapter() : null;
                }
            };

    /**
     * The pattern is a zero-padded 12-hour clock plus an AM/PM marker. For example, 03:15:00 PM
     * reads as hour of day 15, minute 15, second 0. No date appears in the text.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public Object read(JsonReader token) throws IOException {
        // A JSON null is consumed and read as null.
        if (token.peek() == JsonToken.NULL) {
            token.nextNull();
            return null;
        }
        String s = token.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                // The pattern has no date fields, so the parsed instant falls on the epoch day in
                // the format's time zone. Time wraps that millisecond count.
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                // The message includes the unparsed text and the path of the value just read.
                throw new JsonSyntaxException(
                        "Failed parsing '"
                                + s
                                + "' as SQL Time; at path "
                                + token.getPreviousPath(),
                        e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value of any other type makes this cast throw ClassCastException before the null check
        // runs.
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = format.format(time);
        }
        out.value(timeString);
    }
}
