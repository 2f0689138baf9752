package storage

import androidx.datastore.preferences.core.Preferences

/**
 * Stand-in for Firebase's DataStore-backed storage (renamed into the invented package storage):
 * keeps the preferences snapshot that the last edit produced.
 */
class PreferenceStore {
    var current: Preferences? = null

    companion object {
        @JvmStatic
        fun update(store: PreferenceStore, prefs: Preferences) {
            store.current = prefs
        }
    }
}
