/*
 * Launches the app as its launcher would and checks where the launch ends up. The server
 * replacement is started once for the class by ServerTest. After the launch the test expects
 * MainActivity in front and a stored user, and it checks how the tab bar, the page container and
 * the Step tab's views are placed. It then clicks the Earning tab and checks that the pager moved
 * and that both tab titles changed colour. find searches a view tree for a title by its text.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.actions.MainActivity;
import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentStepBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The app from its launcher: splash, first-run init against the server replacement, the tab shell. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {

    @Test
    public void launcherReachesMainTabsWithServerUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The second argument is the launch's seconds of app time, as start.seconds is in
        // StartApp. The class check only passes if the splash has already handed over to
        // MainActivity.
        Activity front = AppHost.launch(app, 8);
        assertEquals(MainActivity.class, front.getClass());
        // The splash's first-run init stored the user the server replacement made.
        assertNotNull(i_2.getUser());

        ActivityMainBinding binding = (ActivityMainBinding) ((MainActivity) front).getMViewBind();
        // The tab bar lies along the window's bottom and the pages fill the space above it.
        View content = binding.getRoot();
        // Together these four checks pin the shell: the bar's bottom is the root's bottom, it
        // spans the full width, and the page container's top and bottom meet the status bar view
        // and the bar with no gap or overlap.
        assertEquals(content.getHeight(), binding.bottomBar.getBottom());
        assertEquals(content.getWidth(), binding.bottomBar.getWidth());
        assertEquals(binding.bottomBar.getTop(), binding.navHostContainer.getBottom());
        assertEquals(binding.statusBarView.getBottom(), binding.navHostContainer.getTop());
        // The Step tab shows its ring and exchange button above the bar.
        FragmentStepBinding step = AppHost.stepTab((MainActivity) front).getBinding();
        // bar[1] is the bar's top edge in window coordinates, and each Step-tab view must end at
        // or above it.
        int[] bar = new int[2];
        binding.bottomBar.getLocationInWindow(bar);
        for (View view : new View[] {step.stepProgress, step.getGoldText}) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0);
            // Both views must stay within the root's width and end no lower than the bar's top.
            assertTrue(at[0] + view.getWidth() <= content.getWidth() && at[1] + view.getHeight() <= bar[1]);
        }
        // The titles are found by the app's own string resources. If no title matches, find
        // returns null and the test fails at getCurrentTextColor.
        TextView stepTitle = (TextView) find(binding.bottomBar, app.getString(R.string.Home_Step));
        TextView earningTitle = (TextView) find(binding.bottomBar, app.getString(R.string.Earning));
        // Both colours are taken before the click, while Step is the selected tab.
        int stepSelected = stepTitle.getCurrentTextColor(), earningIdle = earningTitle.getCurrentTextColor();
        View earning = earningTitle;
        while (!earning.isClickable()) earning = (View) earning.getParent();
        earning.performClick();
        // Runs the work the click posted, so the page switch has happened before the checks.
        ShadowLooper.idleMainLooper();
        // Page index 1 is the second tab, Earning.
        assertEquals(1, binding.navHostContainer.getCurrentItem());
        // The bar shows which tab is selected: both titles change colour as the selection moves.
        assertNotEquals(stepSelected, stepTitle.getCurrentTextColor());
        assertNotEquals(earningIdle, earningTitle.getCurrentTextColor());
        AppHost.assertShown(stepTitle, earningTitle);
    }

    /**
     * Walks the tree depth-first, checking each view before its children, and returns the first
     * TextView whose text equals the string, or null. contentEquals compares characters only, so
     * styled text still matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
