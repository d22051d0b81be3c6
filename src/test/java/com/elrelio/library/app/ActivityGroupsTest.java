/*
 * Checks under Robolectric that both activity groups stack child activities, show the top child's
 * decor view as their content, and on back return to the previous child or finish once one child
 * is left. setUp turns off the SDK-sandbox launch check by swapping Flags' static FEATURE_FLAGS,
 * and tearDown puts the saved value back. started sets a child's parent, back passes a finishing
 * child to finishFromChild, and child registers the component so that starting it resolves.
 */
package com.elrelio.library.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityGroupsTest {
    public static class First extends NavActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            // Gives the first child real content, so its decor view can be compared with the
            // group's.
            text.setText("first");
            setContentView(text);
        }
    }

    public static class Second extends NavActivity {
    }

    public static class Page extends NavigationActivity {
    }

    /**
     * The value FEATURE_FLAGS held before setUp; tearDown restores it so that later tests see the
     * unchanged flags.
     */
    private Object flags;

    /**
     * Android 15 checks a launch for an SDK sandbox activity first, through a system context that
     * Robolectric's activity thread lacks; the check is switched off for these tests.
     */
    @Before
    public void setUp() throws Exception {
        // Wraps the real flags and overrides only the sandbox flag.
        FakeFeatureFlagsImpl off = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        off.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
        field.setAccessible(true);
        flags = field.get(null);
        field.set(null, off);
    }

    @After
    public void tearDown() throws Exception {
        Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
        field.setAccessible(true);
        field.set(null, flags);
    }

    /** The child that the group started under id; Robolectric's activities learn their parent here. */
    private static Activity started(ActivityGroup group, String id) throws Exception {
        Activity child = group.getLocalActivityManager().getActivity(id);
        shadowOf(child).setParent(group);
        // Activity's own mParent field is set as well as the shadow's parent, so getParent and the
        // shadow agree on the group.
        Field parent = Activity.class.getDeclaredField("mParent");
        parent.setAccessible(true);
        parent.set(child, group);
        return child;
    }

    /**
     * Back on a NavActivity child. Android hands a finishing child to its parent's
     * finishFromChild; Robolectric's finish only marks the child, so that hand-off is made here.
     */
    private static void back(ActivityGroup group, Activity child) {
        child.onBackPressed();
        if (child.isFinishing()) {
            group.finishFromChild(child);
        }
    }

    private static Intent child(Class<? extends Activity> type) {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
        // Without this entry the package manager cannot resolve the component, and starting the
        // child would fail.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(name);
        return new Intent().setComponent(name);
    }

    @Test
    public void navGroupPushesChildrenAndBackPopsThemThenFinishes() throws Exception {
        NavActivityGroup group = Robolectric.buildActivity(NavActivityGroup.class).setup().get();
        group.startChildActivity("first", child(First.class));
        NavActivity first = (NavActivity) started(group, "first");
        // With one child on the stack, the group reports the last activity.
        assertTrue(group.isLastActivity());
        first.nextActivity("second", child(Second.class));
        NavActivity second = (NavActivity) started(group, "second");
        assertFalse(group.isLastActivity());
        assertEquals(second.getWindow().getDecorView(), contentOf(group));

        // Popping second leaves first as the only child, and its view is shown again.
        back(group, second);
        assertTrue(group.isLastActivity());
        Activity shown = started(group, "first");
        assertEquals(shown.getWindow().getDecorView(), contentOf(group));
        assertFalse(group.isFinishing());

        // Back on the only remaining child finishes the group itself.
        back(group, shown);
        assertTrue(group.isFinishing());
    }

    @Test
    public void navigationGroupShowsPushedViewsAndBackShowsThePreviousOne() throws Exception {
        NavigationGroup group = Robolectric.buildActivity(NavigationGroup.class).setup().get();
        // The first page is started through the local activity manager and shown by hand, as the
        // group's own push would show it.
        group.replaceView(group.getLocalActivityManager().startActivity("first", child(Page.class)).getDecorView());
        NavigationActivity first = (NavigationActivity) started(group, "first");
        first.nextActivity("second", child(Page.class).putExtra("page", 2));
        NavigationActivity second = (NavigationActivity) started(group, "second");
        assertEquals(second.getWindow().getDecorView(), contentOf(group));

        // Unlike the NavActivity case, onBackPressed alone switches the group's view and, on the
        // last page, finishes the group, with no finishFromChild hand-off.
        second.onBackPressed();
        assertEquals(first.getWindow().getDecorView(), contentOf(group));
        assertFalse(group.isFinishing());
        first.onBackPressed();
        assertTrue(group.isFinishing());
    }

    @Test
    public void navigationGroupBackNamingTheShownActivityPopsThenFinishes() throws Exception {
        NavigationGroup group = Robolectric.buildActivity(NavigationGroup.class).setup().get();
        group.replaceView(group.getLocalActivityManager().startActivity("first", child(Page.class)).getDecorView());
        group.replaceView(group.getLocalActivityManager().startActivity("second", child(Page.class)).getDecorView());

        // With second shown, back returns to first's view; the second call, with only first left,
        // finishes the group.
        group.back("first");
        assertEquals(group.getLocalActivityManager().getActivity("first").getWindow().getDecorView(), contentOf(group));
        assertFalse(group.isFinishing());
        group.back("first");
        assertTrue(group.isFinishing());
    }

    private static Object contentOf(Activity activity) {
        // The group shows one child view at a time, so the content's first child is the view on
        // screen.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }
}
