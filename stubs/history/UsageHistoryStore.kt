package history

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stand-in for Firebase's heart-beat history storage: string sets of values stored under one key
 * each, plus the last value recorded and the count of stored values.
 */
class UsageHistoryStore {

    /** The string-set key whose set holds value, or null. */
    @Suppress("UNCHECKED_CAST")
    fun findKey(prefs: MutablePreferences, value: String): Preferences.Key<Set<String>>? {
        for ((key, stored) in prefs.asMap()) {
            if (stored is Set<*> && stored.contains(value)) {
                return key as Preferences.Key<Set<String>>
            }
        }
        return null
    }

    /** Takes value out of the set that holds it; a set left empty is removed. */
    fun removeValue(prefs: MutablePreferences, value: String) {
        val key = findKey(prefs, value) ?: return
        val remaining = HashSet(prefs[key] ?: emptySet())
        remaining.remove(value)
        if (remaining.isEmpty()) {
            prefs.remove(key)
        } else {
            prefs[key] = remaining
        }
    }

    companion object {
        @JvmField
        val LAST_VALUE_KEY: Preferences.Key<String> = stringPreferencesKey("last_value")

        @JvmField
        val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("value_count")
    }
}
