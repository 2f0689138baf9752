package app.json.sql;

import com.google.gson.e_2;
import com.google.gson.m_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends p_2 {
    public static final q_2 FACTORY =
            new q_2() {
                @Override
                public p_2 a(e_2 gson, sc.a_2 typeToken) {
                    // Exact class match only, so subclasses of Time get no adapter here.
                    return typeToken.a == Time.class ? new SqlTimeAdapter() : null;
                }
            };

    /**
     * Uses a 12-hour clock with an AM/PM marker in the default locale, for example "03:45:10 PM".
     * Date fields default to the epoch when parsed.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public Object b(tc.a_2 token) {
        // A JSON null is consumed and read as null.
        if (token.G() == 9) {
            token.C();
            return null;
        }
        String s = token.E();
        // Locks per adapter because SimpleDateFormat is not thread-safe. The time zone is restored
        // even when parsing fails.
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new m_2(
                        "Failed parsing '"
                                + s
                                + "' as SQL Time; at path "
                                + token.s(true),
                        e);
            } finally {
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void c(tc.b_2 out, Object value) {
        Time time = (Time) value;
        if (time == null) {
            out.t();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = format.format(time);
        }
        out.A(timeString);
    }
}
