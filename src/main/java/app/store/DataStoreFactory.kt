package app.store

import android.content.Context
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

/**
 * Callbacks of the [DataStoreHolder] data store: kind 0 supplies empty preferences
 * after a corruption, other kinds produce the shared preferences migration.
 */
class DataStoreFactory(private val store: DataStoreHolder, private val kind: Int) : Function1<Any, Any?> {
    /**
     * The argument type follows kind: kind 0 expects a CorruptionException, every other kind a
     * Context. A mismatch throws ClassCastException.
     */
    override fun invoke(p: Any): Any? = when (kind) {
        0 -> Log.w(
                DataStoreHolder::class.simpleName,
                "CorruptionException in ${store.name} DataStore running in process ${Process.myPid()}",
                p as CorruptionException
        ).let { emptyPreferences() }

        else -> (p as Context).let { ctx ->
            val name = store.name
            // The migration reads the shared preferences file that has the same name as this
            // store, so values saved there move into the DataStore.
            listOf(SharedPreferencesMigration(ctx, name))
        }
    }
}
