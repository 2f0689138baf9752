package settings

import androidx.datastore.preferences.core.Preferences

/** Stand-in for Firebase's DataStore read helper: the stored value of a key, or the default. */
object PreferenceReader {
    fun <T> read(prefs: Preferences, key: Preferences.Key<T>, default: T): T = prefs[key] ?: default
}
