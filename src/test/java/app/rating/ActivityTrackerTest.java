package app.rating;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    @Test
    public void keepsTheResumedActivityUntilItIsDestroyed() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        ActivityController<Activity> back = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        assertSame(front.get(), ActivityTracker.INSTANCE.getCurrentActivity());

        back.pause().stop().destroy();
        assertSame(front.get(), ActivityTracker.INSTANCE.getCurrentActivity());

        front.pause().stop().destroy();
        assertNull(ActivityTracker.INSTANCE.getCurrentActivity());
    }
}
