package app.json.sql;

import com.google.gson.e_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapterFactory implements q_2 {
    @Override
    public p_2 a(final e_2 gson, final sc.a_2 type) {
        // Matches only the exact Timestamp class. Returning null leaves the type to other
        // factories.
        if (type.a != Timestamp.class) {
            return null;
        }
        // Timestamps are read and written through the adapter for java.util.Date.
        p_2 dateTypeAdapter = gson.b(new sc.a_2<>(Date.class));
        return new SqlTimestampAdapter(dateTypeAdapter);
    }
}
