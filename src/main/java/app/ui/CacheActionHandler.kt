/*
 * Starts one of three jobs, chosen by a branch code. Branches 0 and 1 launch a BitmapSaveTask on
 * Dispatchers.IO for an EditActivity or a PhotoFramActivity, passing the bitmap holder, name
 * holder and folder through unchanged. They attach an EditResultHandler that runs when that job
 * completes. Any other branch edits a MutablePreferences as a usage history for a
 * UsageHistoryStore. Each value sits in one string set under a key, COUNT_KEY counts the stored
 * values and LAST_VALUE_KEY holds the latest one, and the code updates these together.
 */
package app.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import history.UsageHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.PreferenceReader
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is the only way to reach branch 0 and the history branch. For those,
 * activity holds the EditActivity or the UsageHistoryStore.
 */
class CacheActionHandler(
    private val activity: Any?,
    private val ref: Serializable?,
    private val counter: Serializable?,
    private val file: Any?,
    private val branch: Int
) : (Any?) -> Any? {

    constructor(ref: Ref.ObjectRef<*>, activity: PhotoFramActivity, counter: Ref.LongRef, file: File) :
        this(activity, ref, counter, file, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.branch) {
            0 -> {
                val editActivity = this.activity as EditActivity
                val bitmapRef = this.ref as Ref.ObjectRef<*>
                val nameRef = this.counter as Ref.LongRef
                val outFile = this.file as File
                // Each call creates a fresh scope. EditResultHandler gets the same folder and name
                // holder the save used, and invokeOnCompletion runs it once the job ends, whether
                // it finished normally or not.
                CoroutineScope(Dispatchers.IO).launch(block = BitmapSaveTask(editActivity, bitmapRef, nameRef, outFile))
                    .invokeOnCompletion(EditResultHandler(editActivity, outFile, nameRef, 0))
            }

            1 -> {
                val bitmapRef = this.ref as Ref.ObjectRef<*>
                val photoActivity = this.activity as PhotoFramActivity
                val nameRef = this.counter as Ref.LongRef
                val outFile = this.file as File
                CoroutineScope(Dispatchers.IO).launch(block = BitmapSaveTask(bitmapRef, photoActivity, nameRef, outFile))
                    .invokeOnCompletion(EditResultHandler(photoActivity, outFile, nameRef, 1))
            }

            else -> {
                // Records the value under its key and keeps at most 30 stored values,
                // dropping the smallest one when the limit is reached.
                val store = this.activity as UsageHistoryStore
                val value = this.ref as String
                val keyName = this.counter as String
                val key = this.file as Preferences.Key<Set<String>>
                val prefs = p1 as MutablePreferences
                // A repeat of the last recorded value only moves it, and only when findKey reports
                // it under a different key name. Otherwise nothing changes and the count stays as
                // it is.
                if (PreferenceReader.read(prefs, UsageHistoryStore.LAST_VALUE_KEY, "") == value) {
                    val storedKey = store.findKey(prefs, value)
                    if (storedKey != null && storedKey.name != keyName) {
                        synchronized(store) {
                            store.removeValue(prefs, value)
                            // The stored set is copied into a new HashSet, so the set held in
                            // prefs is replaced rather than changed in place.
                            val values = HashSet<String>(PreferenceReader.read(prefs, key, HashSet<String>()))
                            values.add(value)
                            prefs[key] = values
                        }
                    }
                } else {
                    var count = PreferenceReader.read(prefs, UsageHistoryStore.COUNT_KEY, 0L)
                    // A value stored earlier is moved to key, not stored twice, so the count stays.
                    // The lowered count is stored too, as the eviction below reads it again.
                    if (store.findKey(prefs, value) != null) {
                        store.removeValue(prefs, value)
                        count -= 1L
                        prefs[UsageHistoryStore.COUNT_KEY] = count
                    }
                    // Eviction runs only when the new total would be exactly 30. With 29 stored,
                    // one value is dropped here (count 28), and the add below brings the count
                    // back to 29.
                    if (count + 1L == 30L) {
                        synchronized(store) {
                            val storedCount = PreferenceReader.read(prefs, UsageHistoryStore.COUNT_KEY, 0L)
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldest: String? = null
                            // Every string-set entry in prefs takes part, not only key. At the
                            // end, oldest is the least string by compareTo, so for the sets
                            // {"b","d"} and {"a"}, "a" is removed from its set.
                            for (entry in prefs.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val values = entry.value as Set<String>
                                    for (item in values) {
                                        if (oldest != null && oldest.compareTo(item) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = entry.key.name
                                        oldest = item
                                        oldestSet = values
                                    }
                                }
                            }
                            val remaining = HashSet<String>(oldestSet)
                            remaining.remove(oldest)
                            prefs[stringSetPreferencesKey(oldestKeyName)] = remaining
                            count = storedCount - 1L
                            prefs[UsageHistoryStore.COUNT_KEY] = count
                        }
                    }
                    val values = HashSet<String>(PreferenceReader.read(prefs, key, HashSet<String>()))
                    values.add(value)
                    prefs[key] = values
                    prefs[UsageHistoryStore.COUNT_KEY] = count + 1L
                    prefs[UsageHistoryStore.LAST_VALUE_KEY] = value
                }
                // The history branch returns null, while the save branches return Unit.
                return null
            }
        }
        return Unit
    }
}
