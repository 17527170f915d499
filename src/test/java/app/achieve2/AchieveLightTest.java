package app.achieve2;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityAchieveBinding;
import com.velteZa.lucky.model.AchieveLevelStatus;
import com.velteZa.lucky.ui.viewmodel.AchieveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.ServerTest;

/** A reached level's medal, tapped and confirmed, is lit at the server and shown lit. */
@RunWith(RobolectricTestRunner.class)
public class AchieveLightTest extends ServerTest {
    @Test
    public void aReachedMedalIsLitAndShownLit() throws Exception {
        // The day's steps reported: one day with steps reaches the first days-in-a-row level.
        AchieveActivity achieve = AchieveActivityTest.openAfterStepsReported();
        waitFor(() -> firstDayStatus(achieve) == AchieveLevelStatus.COMPLETE_NOT_LIGHT);
        medal(achieve).performClick();
        DialogFragment[] dialog = {null};
        waitFor(() -> {
            for (Fragment f : achieve.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) dialog[0] = (DialogFragment) f;
            return dialog[0] != null && dialog[0].getView() != null;
        });
        dialog[0].getView().findViewById(R.id.ll_ok).performClick();
        // The server's answer lists the level as lit; the screen reloads it.
        waitFor(() -> firstDayStatus(achieve) == AchieveLevelStatus.COMPLETE_AND_LIGHT);
        assertFalse(medal(achieve).isEnabled());
    }

    private static AchieveLevelStatus firstDayStatus(AchieveActivity achieve) {
        AchieveViewModel.AchieveMainData data = achieve.mViewModel.getMainData().getValue();
        return data == null ? null : data.getContinuousDayLevelList().get(0).getStatus();
    }

    /** The first medal of the days-in-a-row card; a medal pulses (enabled) while it can be lit. */
    private static View medal(AchieveActivity achieve) {
        ActivityAchieveBinding binding = (ActivityAchieveBinding) achieve.getMViewBind();
        return binding.continuousDayView.getBinding().llyList.getChildAt(0).findViewById(R.id.medal_view);
    }
}
