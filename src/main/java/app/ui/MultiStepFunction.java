/*
 * A two-argument function whose meaning is chosen by a type code. Type 0 opens a fullscreen image
 * viewer from a tapped thumbnail. Types 1 and 2 find the next match of any of several chars or
 * strings in a CharSequence and return its start and length as a Pair. Any other code is a fold
 * step that checks one element of an emission's coroutine context against the collector's. The
 * target field carries what each branch needs, whether an activity, a char array, a list of
 * strings or a SafeCollector, and is cast on every call. Branches 1 and 2 return null when nothing
 * matches, branch 0 returns Unit, and the fold branch returns the running count.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

import com.garreza.cute.cam.activity.FullscreenActivity;
import com.garreza.cute.cam.activity.MyWorkActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.core.view.ViewCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class MultiStepFunction implements Function2 {
    public final int type;
    public final Object target;

    public MultiStepFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // Function2
    public final Object invoke(Object first, Object second) {
        Object candidate;
        // Match length reported by type 1, since a single char always spans 1.
        int step = 1;
        // Holds (index, matched string) for type 2 and stays null when no option matches.
        Pair match = null;
        switch (this.type) {
            case 0:
                int position = (Integer) first;
                ImageView imageView = (ImageView) second;
                MyWorkActivity myWorkActivity = (MyWorkActivity) this.target;
                // Null check on the clicked view; the position comes from the first argument.
                imageView.getClass();
                Intent intent = new Intent(myWorkActivity, FullscreenActivity.class);
                // Copied into a new ArrayList because putStringArrayListExtra takes an ArrayList.
                intent.putStringArrayListExtra("imageList", new ArrayList(myWorkActivity.getImages()));
                intent.putExtra("startPosition", position);
                intent.putExtra("from", "camera11");
                // Uses the view's own transition name when it has one, otherwise falls back to
                // image_ plus the position, e.g. image_3 for position 3.
                String transitionName = ViewCompat.getTransitionName(imageView);
                if (transitionName == null) {
                    transitionName = "image_" + position;
                }
                myWorkActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(myWorkActivity, imageView, transitionName).toBundle());
                return Unit.INSTANCE;
            case 1:
                int fromIndex = (Integer) second;
                CharSequence charSequence = (CharSequence) first;
                charSequence.getClass();
                // Case-sensitive search from fromIndex for any char in the target array, e.g.
                // chars {',', ';'} in "a,b" from 0 give (1, 1).
                int index = StringsKt.indexOfAny(charSequence, (char[]) this.target, fromIndex, false);
                if (index >= 0) {
                    return new Pair(Integer.valueOf(index), Integer.valueOf(step));
                }
                return null;
            case 2:
                int startIndex = (Integer) second;
                CharSequence text = (CharSequence) first;
                text.getClass();
                List list = (List) this.target;
                // A single option takes a direct indexOf search instead of the position scan
                // below.
                if (list.size() == 1) {
                    Iterable iterable = (Iterable) list;
                    if (iterable instanceof List) {
                        List singleList = (List) iterable;
                        int size = singleList.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        candidate = singleList.get(0);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        candidate = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    String needle = (String) candidate;
                    // Case-sensitive, e.g. needle "ab" in "xxab" from 0 gives foundIndex 2.
                    int foundIndex = StringsKt.indexOf(text, needle, startIndex, false);
                    if (foundIndex >= 0) {
                        match = new Pair(Integer.valueOf(foundIndex), needle);
                    }
                } else {
                    // A negative start is clamped to 0. The range ends at text.length() inclusive,
                    // so the position just past the end is tried too, where only an empty option
                    // can match.
                    IntProgression progression = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, text.length());
                    boolean isString = text instanceof String;
                    int increment = progression.getStep();
                    int last = progression.getLast();
                    // Both branches scan positions upward from startIndex and try options in list
                    // order at each one, so the first listed option wins, not the longest: ["a",
                    // "ab"] on "ab" gives (0, 1).
                    if (isString) {
                        // Skips the scan when the range is empty, e.g. startIndex beyond
                        // text.length().
                        if ((increment > 0 && startIndex <= last) || (increment < 0 && last <= startIndex)) {
                            while (true) {
                                Iterator stringIterator = ((Iterable) list).iterator();
                                while (true) {
                                    if (!stringIterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = stringIterator.next();
                                    String option = (String) candidate;
                                    // Compares the whole option against text at startIndex; a
                                    // region running past the end of text returns false rather
                                    // than throwing.
                                    if (option.regionMatches(0, (String) text, startIndex, option.length())) {
                                        break;
                                    }
                                }
                                String matched = (String) candidate;
                                if (matched == null) {
                                    // Once the last position fails, match stays null.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += increment;
                                } else {
                                    match = new Pair(Integer.valueOf(startIndex), matched);
                                    break;
                                }
                            }
                        }
                    } else if ((increment > 0 && startIndex <= last) || (increment < 0 && last <= startIndex)) {
                        // A CharSequence that is not a String gets the same scan, with regions
                        // compared through StringsKt.regionMatchesImpl.
                        while (true) {
                            Iterator sequenceIterator = ((Iterable) list).iterator();
                            while (true) {
                                if (!sequenceIterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = sequenceIterator.next();
                                String option = (String) candidate;
                                if (StringsKt.regionMatchesImpl(option, 0, text, startIndex, option.length(), false)) {
                                    break;
                                }
                            }
                            String matched = (String) candidate;
                            if (matched == null) {
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += increment;
                            } else {
                                match = new Pair(Integer.valueOf(startIndex), matched);
                                break;
                            }
                        }
                    }
                }
                if (match != null) {
                    // Only the matched string's length is kept, so both search types return
                    // (start, length), e.g. "ab" found at 2 gives (2, 2).
                    return new Pair(Integer.valueOf(((Number) match.getFirst()).intValue()), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            default:
                SafeCollector collector = (SafeCollector) this.target;
                // Running count so far, where Integer.MIN_VALUE marks a mismatch.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // The collector's element under the same key, or null if its context has none.
                CoroutineContext.Element contextElement = collector.collectContext.get(key);
                // The Job is compared by ancestry rather than identity: scope coroutines between
                // the emitting job and the collecting job are skipped.
                if (key == Job.Key) {
                    Job collectJob = (Job) contextElement;
                    Job job = (Job) element;
                    Object emissionParent = null;
                    // Walk up the job hierarchy until the collecting job or a non-scope job is reached
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        ScopeCoroutine scope = (ScopeCoroutine) job;
                        Job parentJob = scope.getParent();
                        if (parentJob != null) {
                            job = parentJob;
                            continue;
                        }
                        // A scope with no parent ends the walk with a null parent. That
                        // passes only when collectJob is also null.
                        job = null;
                    }
                    // A job launched inside the flow body is not a ScopeCoroutine, so the walk
                    // stops at it and this check throws.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    // The Job adds to the count only when the collector's context also holds one.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != contextElement) {
                    // Any other element that differs from the collector's sets the count to
                    // Integer.MIN_VALUE. Later increments leave it far below any real element
                    // count.
                    count = Integer.MIN_VALUE;
                } else {
                    // An identical element adds one, e.g. a context with a matching Job and a
                    // matching dispatcher folds from 0 to 2.
                    count++;
                }
                return count;
        }
    }
}
