/*
 * Click listener with five behaviors, picked by an integer type set together with a target object.
 * Type 0 closes a reward dialog, logs a continue-click event with its ad place, ad style and
 * summed multipliers, then runs its click action. Types 1 and 2 only dismiss their dialogs. Type 3
 * dismisses an update dialog and runs its cancel callback. Any other type goes from an exchange
 * record screen to the main activity, posts an earning event on the application-wide event bus and
 * logs an analytics event.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.AppAnalytics;
import app.actions.MainActivity;
import events.EarningEvent;
import app.stats.AppStats;
import app.wallet.ExchangeRecordActivity;

import com.landator.dialog.CommonRewardDialog;
import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.velteZa.lucky.ui.dialog.EditGenderDialog;
import com.velteZa.lucky.ui.dialog.PermissionGuideDialog;
import com.velteZa.lucky.ui.dialog.UpdateVersionDialog;
import com.safedk.android.utils.Logger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonRewardDialog rewardDialog = (CommonRewardDialog) this.target;
                int val1 = CommonRewardDialog.DEFAULT_VALUE;
                // The dismiss action is cleared before dismiss(), so the dialog no longer holds it
                // when it closes. The click action runs afterwards.
                rewardDialog.dismissAction = null;
                rewardDialog.dismiss();
                // Times is the sum of the two multipliers as text: rewardMultiplier 2 and
                // bonusMultiplier 1 give "3". Style is "AD" when hasAd is true, otherwise "NoAD".
                AppStats.instance.getHost().logEvent("Get_Reward_Continue_Click",
                        new Pair<>("From", rewardDialog.adPlaceId),
                        new Pair<>("Style", rewardDialog.hasAd ? "AD" : "NoAD"),
                        new Pair<>("Times", String.valueOf(rewardDialog.rewardMultiplier + rewardDialog.bonusMultiplier)));
                // Runs only after the dialog has closed and the event has been logged. A null
                // action is skipped.
                Function0<Unit> action = rewardDialog.clickAction;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 1:
                EditGenderDialog editGenderDialog = (EditGenderDialog) this.target;
                int val2 = EditGenderDialog.DEFAULT_INDEX;
                editGenderDialog.dismiss();
                return;
            case 2:
                PermissionGuideDialog permissionGuideDialog = (PermissionGuideDialog) this.target;
                int val3 = PermissionGuideDialog.DEFAULT_CODE;
                permissionGuideDialog.dismiss();
                return;
            case 3:
                UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) this.target;
                int val4 = UpdateVersionDialog.DEFAULT_FLAG;
                updateVersionDialog.dismiss();
                // The cancel callback runs after the dialog is dismissed. When it is null, nothing
                // more happens.
                Function0<Unit> cancelCallback = updateVersionDialog.getOnCancelClick();
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                    return;
                }
                return;
            default:
                ExchangeRecordActivity exchangeRecordActivity = (ExchangeRecordActivity) this.target;
                ExchangeRecordActivity.Companion companion = ExchangeRecordActivity.Companion;
                Intent intent = new Intent();
                intent.setClass(exchangeRecordActivity, MainActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000). If a MainActivity is
                // already in the task, the activities above it are finished and it is brought
                // forward instead of a new copy being stacked.
                intent.setFlags(67108864);
                RewardDialogClickListener.startActivityWithLogging(exchangeRecordActivity,
                        intent);
                // The event names the earning tab with value 1. It is posted after the start
                // request, keyed by the EarningEvent class name.
                EarningEvent event = new EarningEvent(MainActivity.MainTab.EARNING, 1);
                EventBusCore eventBus = (EventBusCore) ApplicationScopeViewModelProvider.INSTANCE.getEventBusCore();
                eventBus.postEvent(EarningEvent.class.getName(), event);
                AppAnalytics.instance.logEvent2("Setup_ForRecord_Nodata_MoreCoins_Click",
                        false);
                return;
        }
    }

    public RewardDialogClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Logs a fixed trace line, then starts the activity only when the intent is non-null. A null
     * intent is ignored without error.
     */
    public static void startActivityWithLogging(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
