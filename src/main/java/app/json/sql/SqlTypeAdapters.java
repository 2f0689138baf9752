/*
 * Checks when the class loads whether java.sql.Date can be found, and exposes the three SQL
 * adapter factories only in that case. Otherwise SQL_AVAILABLE is false and each factory field is
 * null, so callers should check the flag before registering them.
 */
package app.json.sql;

import com.google.gson.TypeAdapterFactory;

public abstract class SqlTypeAdapters {

  public static final boolean SQL_AVAILABLE;

  public static TypeAdapterFactory DATE_FACTORY;

  public static TypeAdapterFactory TIME_FACTORY;

  public static SqlTimestampAdapterFactory TIMESTAMP_FACTORY;

  static {
    boolean sqlAvailable;
    try {
      Class.forName("java.sql.Date");
      sqlAvailable = true;
    } catch (ClassNotFoundException e) {
      sqlAvailable = false;
    }

    SQL_AVAILABLE = sqlAvailable;

    if (sqlAvailable) {
      DATE_FACTORY = SqlDateAdapter.FACTORY;
      TIME_FACTORY = SqlTimeAdapter.FACTORY;
      TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      DATE_FACTORY = null;
      TIME_FACTORY = null;
      TIMESTAMP_FACTORY = null;
    }
  }
}
