package app.json.sql;

import com.google.gson.e_2;
import com.google.gson.m_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Created only through FACTORY, which matches the exact java.sql.Date class. Each adapter owns its
 * own format.
 */
public final class SqlDateAdapter extends p_2 {
    public static final q_2 FACTORY =
            new q_2() {
                @Override
                public p_2 a(e_2 gson, sc.a_2 typeToken) {
                    return typeToken.a == Date.class ? new SqlDateAdapter() : null;
                }
            };

    /**
     * Month names follow the default locale. The pattern has no time fields, so reads give
     * midnight in the format's time zone.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {}

    @Override
    public Object b(tc.a_2 token) {
        // A JSON null is consumed and read as null.
        if (token.G() == 9) {
            token.C();
            return null;
        }
        String s = token.E();
        // SimpleDateFormat is not thread-safe, so parse and format share this lock.
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone();
            try {
                java.util.Date utilDate = format.parse(s);
                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                throw new m_2(
                        "Failed parsing '"
                                + s
                                + "' as SQL Date; at path "
                                + token.s(true),
                        e);
            } finally {
                // Runs on failure too, so the next call starts with the zone held before this
                // parse.
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void c(tc.b_2 out, Object value) {
        Date date = (Date) value;
        if (date == null) {
            out.t();
            return;
        }
        String s;
        synchronized (this) {
            s = format.format(date);
        }
        out.A(s);
    }
}
