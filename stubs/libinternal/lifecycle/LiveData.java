package libinternal.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the package-private members of AndroidX Lifecycle's LiveData that R8 inlined into
 * merged classes (its post-value step): the lock, the pending value and its "not set" marker.
 */
public class LiveData<T> extends MutableLiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
}
