package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.actions.MainActivity;
import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;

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
        Activity front = AppHost.launch(app, 8);
        assertEquals(MainActivity.class, front.getClass());
        // The splash's first-run init stored the user the server replacement made.
        assertNotNull(i_2.getUser());

        ActivityMainBinding binding = (ActivityMainBinding) ((MainActivity) front).getMViewBind();
        View earning = find(binding.bottomBar, app.getString(R.string.Earning));
        while (!earning.isClickable()) earning = (View) earning.getParent();
        earning.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, binding.navHostContainer.getCurrentItem());
    }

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
