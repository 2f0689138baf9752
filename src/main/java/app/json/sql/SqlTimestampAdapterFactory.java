/*
 * A Gson factory that answers only for the exact raw type java.sql.Timestamp. It builds a
 * SqlTimestampAdapter around whatever adapter the Gson instance holds for java.util.Date.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(final Gson gson, final TypeToken type) {
        if (type.getRawType() != Timestamp.class) {
            // Null means this factory declines, and Gson asks its other factories.
            return null;
        }
        // Timestamps are read and written through the adapter for java.util.Date.
        TypeAdapter dateTypeAdapter = gson.getAdapter(Date.class);
        return new SqlTimestampAdapter(dateTypeAdapter);
    }
}
