package app.achieve2;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityAchieveBinding;

import com.velteZa.lucky.ui.viewmodel.AchieveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

/** Stored steps are reported to the server, whose totals the achievement screen shows as levels. */
@RunWith(RobolectricTestRunner.class)
public class AchieveActivityTest extends ServerTest {
    @Test
    public void reportedStepsReachTheTotalStepLevel() throws Exception {
        AchieveActivity achieve = openAfterStepsReported();
        waitFor(() -> {
            AchieveViewModel.AchieveMainData data = achieve.mViewModel.getMainData().getValue();
            return data != null && Integer.valueOf(1000).equals(data.getCurTotalStepLevelInfo().getCur().getCurNum());
        });
        // 1000 of the first level's 10000 steps.
        assertEquals(10f, achieve.mViewModel.getMainData().getValue().getCurTotalStepLevelInfo().getCur().getProgress(), 0.01f);
        // The cards say what is left: the total-step card to its level, the day-step card to its first medal (3000).
        ShadowLooper.idleMainLooper();
        ActivityAchieveBinding cards = (ActivityAchieveBinding) achieve.getMViewBind();
        assertEquals("9000 steps to reach L1", cards.totalStepView.getBinding().tvTip.getText().toString());
        View firstMedal = cards.dayStepView.getBinding().llyList.getChildAt(0);
        assertEquals("2000 steps away", ((TextView) firstMedal.findViewById(R.id.tip_text)).getText().toString());
    }

    /** From the app's start, 1000 of the day's steps stored and reported; then the achievement screen. */
    static AchieveActivity openAfterStepsReported() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        device.startService(app);
        // Stored at once, and reported.
        device.walk(1200);
        StepDevice.settle(2000);
        return Robolectric.buildActivity(AchieveActivity.class, new Intent(app, AchieveActivity.class)).setup().get();
    }
}
