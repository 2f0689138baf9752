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
import java.util.WeakHashMap;

import sh.k1_2;

/**
 * Two-argument function whose branch is chosen by type, with target holding that branch's state:
 * an activity, a char array, a list of strings or a collector. Each branch casts its arguments, so
 * arguments of the wrong kind throw ClassCastException.
 */
public final class MultiStepFunction implements gh.p_2 {
    public final int type;
    public final Object target;

    public MultiStepFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // gh.p_2
    public final Object invoke(Object first, Object second) {
        Object candidate;
        int step = 1;
        tg.i_2 match = null;
        switch (this.type) {
            case 0:
                // Type 0 expects first to be the clicked position and second the tapped image
                // view.
                int position = (Integer) first;
                ImageView imageView = (ImageView) second;
                int initialPosition = MyWorkActivity.INITIAL_POSITION;
                MyWorkActivity myWorkActivity = (MyWorkActivity) this.target;
                // getClass() serves as a null check, so a null view throws NullPointerException
                // before any intent is built.
                imageView.getClass();
                Intent intent = new Intent(myWorkActivity, (Class<?>) FullscreenActivity.class);
                // The images are copied into a new ArrayList, so later changes to the activity's
                // list do not reach the extra.
                intent.putStringArrayListExtra("imageList", new ArrayList(myWorkActivity.images));
                intent.putExtra("startPosition", position);
                intent.putExtra("from", "camera11");
                WeakHashMap viewMap = t0.r0_2.a;
                String transitionName = t0.j0.f(imageView);
                // A view without a transition name gets one built from the position and the
                // "image_" prefix, so the shared-element animation still has a name to match.
                if (transitionName == null) {
                    transitionName = fd.a_2.g(position, "image_");
                }
                myWorkActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(myWorkActivity, imageView, transitionName).toBundle());
                return tg.y_2.a;
            case 1:
                // Type 1 returns the found index paired with the fixed length 1, or null when the
                // search gives a negative index.
                int fromIndex = (Integer) second;
                CharSequence charSequence = (CharSequence) first;
                charSequence.getClass();
                int index = ph.l.O(charSequence, (char[]) this.target, fromIndex, false);
                if (index >= 0) {
                    return new tg.i_2(Integer.valueOf(index), Integer.valueOf(step));
                }
                return null;
            case 2:
                int startIndex = (Integer) second;
                CharSequence text = (CharSequence) first;
                text.getClass();
                List list = (List) this.target;
                // A single needle takes the direct search path. With several needles, each
                // position is tried against every needle in turn.
                if (list.size() == 1) {
                    Iterable iterable = (Iterable) list;
                    if (iterable instanceof List) {
                        List singleList = (List) iterable;
                        int size = singleList.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            v.f_2.i("List has more than one element.");
                            return null;
                        }
                        candidate = singleList.get(0);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        candidate = iterator.next();
                        if (iterator.hasNext()) {
                            v.f_2.i("Collection has more than one element.");
                            return null;
                        }
                    }
                    String needle = (String) candidate;
                    int foundIndex = ph.l.N(text, needle, startIndex, false, 4);
                    if (foundIndex >= 0) {
                        match = new tg.i_2(Integer.valueOf(foundIndex), needle);
                    }
                } else {
                    // A start below 0 is clamped to 0, so a start of -3 scans from position 0.
                    mh.a_2 progression = new mh.c_2(startIndex = startIndex < 0 ? 0 : startIndex, text.length(), step);
                    boolean isString = text instanceof String;
                    int increment = progression.c;
                    int last = progression.b;
                    if (isString) {
                        if ((increment > 0 && startIndex <= last) || (increment < 0 && last <= startIndex)) {
                            while (true) {
                                // Needles are tried in list order and the first match wins. When
                                // two needles match at the same position, the earlier one in the
                                // list is reported, not the longer one.
                                Iterator stringIterator = ((Iterable) list).iterator();
                                while (true) {
                                    if (!stringIterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = stringIterator.next();
                                    String option = (String) candidate;
                                    // This comparison is case-sensitive and returns false when the
                                    // needle would run past the end of the text.
                                    if (option.regionMatches(0, (String) text, startIndex, option.length())) {
                                        break;
                                    }
                                }
                                String matched = (String) candidate;
                                if (matched == null) {
                                    // If no needle matches at the last position, the scan ends and
                                    // match stays null.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += increment;
                                } else {
                                    match = new tg.i_2(Integer.valueOf(startIndex), matched);
                                    break;
                                }
                            }
                        }
                    } else if ((increment > 0 && startIndex <= last) || (increment < 0 && last <= startIndex)) {
                        // A CharSequence that is not a String gets the same scan, with regions
                        // compared through ph.l.T.
                        while (true) {
                            Iterator sequenceIterator = ((Iterable) list).iterator();
                            while (true) {
                                if (!sequenceIterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = sequenceIterator.next();
                                String option = (String) candidate;
                                if (ph.l.T(option, 0, text, startIndex, option.length(), false)) {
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
                                match = new tg.i_2(Integer.valueOf(startIndex), matched);
                                break;
                            }
                        }
                    }
                }
                // The result pairs the index with the matched length. For example, needles ["ab",
                // "c"] in "xxcab" from 0 give (2, 1).
                if (match != null) {
                    return new tg.i_2(Integer.valueOf(((Number) match.a).intValue()), Integer.valueOf(((String) match.b).length()));
                }
                return null;
            default:
                // Each element of the emitting context is checked against the collector's own
                // context in g. A matching element adds one to count.
                wh.o_2 collector = (wh.o_2) this.target;
                int count = (Integer) first;
                xg.g_2 element = (xg.g_2) second;
                xg.h_2 key = element.getKey();
                xg.g_2 contextElement = collector.g.get(key);
                // For the job key, the emitting job must trace back to the collecting job.
                // Otherwise emission came from another coroutine and an exception is thrown.
                if (key == sh.b1_2.a) {
                    sh.c1 collectJob = (sh.c1) contextElement;
                    sh.c1 job = (sh.c1) element;
                    Object emissionParent = null;
                    // Walk up the job hierarchy until the collecting job or a non-scope job is reached
                    while (job != null) {
                        if (job == collectJob || !(job instanceof xh.q_2)) {
                            emissionParent = job;
                            break;
                        }
                        xh.q_2 scope = (xh.q_2) job;
                        sh.n_2 parentHandle = (sh.n_2) k1_2.b.get(scope);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        // A scope with no parent handle ends the walk with a null parent. That
                        // passes only when collectJob is also null.
                        job = null;
                    }
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collecting job leaves count unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != contextElement) {
                    // Any differing element sets count to Integer.MIN_VALUE.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
        }
    }
}
