package app.achieve2;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityAchieveBinding;
import com.velteZa.lucky.databinding.ActivityAchieveDetailCommonBinding;
import com.velteZa.lucky.databinding.LayoutAchieveMainCard1Binding;
import com.velteZa.lucky.ui.base.BaseActivity;

import com.velteZa.lucky.ui.viewmodel.AchieveViewModel;

import java.util.concurrent.TimeUnit;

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

/** Stored steps are reported to the server, whose totals the achievement screen and its cards' screens show as levels. */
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
        // The level card is shown whole above the daily step card.
        LayoutAchieveMainCard1Binding level = cards.totalStepView.getBinding();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppHost.assertShown(level.tvTitle, level.tvMore, level.viewMedal, level.tvTip, level.pgbarProgress,
                cards.dayStepView.getBinding().tvTitle);

        // Each card's "More" opens its screen: the medal, what is left to the next one and the progress.
        shadowOf(achieve).clearNextStartedActivities();
        ActivityAchieveDetailCommonBinding total = openDetail(cards.totalStepView.getBinding().tvMore, AchieveTotalStepActivity.class);
        assertEquals("9000 steps to reach L1", total.curAchieveTip.getText().toString());
        AppHost.assertShown(total.toolbarBackButton, total.toolbarTitle, total.medalView, total.curAchieveTip, total.progressBar);
        ActivityAchieveDetailCommonBinding day = openDetail(cards.dayStepView.getBinding().tvMore, AchieveDetailActivity.class);
        assertEquals("Escape the sofa", day.curAchieveTitle.getText().toString());
        AppHost.assertShown(day.toolbarBackButton, day.toolbarTitle, day.medalView, day.curAchieveTitle, day.curAchieveTip, day.progressBar);
    }

    private static ActivityAchieveDetailCommonBinding openDetail(View more, Class<? extends BaseActivity<?, ?>> screen) throws Exception {
        more.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        BaseActivity<?, ?> detail = Robolectric.buildActivity(screen, opened).setup().get();
        ActivityAchieveDetailCommonBinding binding = (ActivityAchieveDetailCommonBinding) detail.getMViewBind();
        waitFor(() -> binding.curAchieveTip.length() > 0 && binding.achieveList.getChildCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return binding;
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
