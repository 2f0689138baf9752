/*
 * Keeps one Preferences DataStore named after the given name, whose callbacks come from
 * DataStoreFactory: kind 0 replaces a corrupt file with empty preferences, and kind 1 migrates the
 * SharedPreferences of the same name. Writes run on the IO scope and go through update.
 */
package app.store

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class DataStoreHolder(val context: Context, val name: String) {
    private val localScope = ThreadLocal<Any>()

    @Suppress("UNCHECKED_CAST")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = name,
            corruptionHandler = ReplaceFileCorruptionHandler(DataStoreFactory(this@DataStoreHolder, 0) as (CorruptionException) -> Preferences),
            produceMigrations = DataStoreFactory(this@DataStoreHolder, 1) as (Context) -> List<DataMigration<Preferences>>,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * This must stay below the delegate declaration, since property initializers run in order and
     * the delegate must exist before it is read.
     */
    private val store: DataStore<Preferences> = context.dataStore


    // Applies the changes synchronously
    fun update(block: (MutablePreferences) -> Unit) {
        // The calling thread waits until edit has committed, so values are stored once update
        // returns.
        runBlocking {
            store.edit { block(it) }
        }
    }


}
