/*
 * Checks that ActivityTracker.INSTANCE reports the activity resumed last. It keeps reporting it
 * while an older activity is destroyed, and reports null once that one is destroyed too. setup()
 * takes each activity through create, start and resume, so front is resumed last.
 */
package app.rating;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void keepsTheResumedActivityUntilItIsDestroyed() {
        ActivityController<Activity> back = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        assertSame(front.get(), ActivityTracker.INSTANCE.getCurrentActivity());

        back.pause().stop().destroy();
        assertSame(front.get(), ActivityTracker.INSTANCE.getCurrentActivity());

        front.pause().stop().destroy();
        assertNull(ActivityTracker.INSTANCE.getCurrentActivity());
    }
}
