/*
 * Shares one LiveData observer class across several screens. kind picks the branch and the types
 * that both target and each emitted value are cast to, and each branch writes the new value into
 * that screen's views. A kind that does not match the target or value type throws
 * ClassCastException on the first change.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.achieve2.AchieveActivity;
import app.network.NetworkStatus;
import app.format.NumberFormatsKt;
import app.wallet.WithdrawActivity;

import com.frame.mvvm.base.activity.BaseVmActivity;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.model.MyCoinInfo;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;
import com.velteZa.lucky.ui.viewmodel.AchieveViewModel;

import format.CoinFormatsKt;
import scratch.card.ScratchCardActivity;

public final class LiveDataObserver implements Observer {
    /**
     * 0 is the scratch card coins, 1 network status, 2 the income screen and 3 the withdraw
     * screen; any other value is the achievement screen.
     */
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ScratchCardActivity scratchCardActivity = (ScratchCardActivity) target;
                Integer count = (Integer) value;
                s7.a_2.h(scratchCardActivity, "this$0");
                TextView countText = scratchCardActivity.getBinding().coinValueText;
                s7.a_2.g(count, "it");
                // The count goes through the same coin formatter as the income and withdraw
                // branches.
                countText.setText(CoinFormatsKt.formatCoins(count.intValue()));
                return;
            case 1:
                BaseVmActivity baseVmActivity = (BaseVmActivity) target;
                NetworkStatus networkStatus = (NetworkStatus) value;
                s7.a_2.h(baseVmActivity, "this$0");
                // This branch changes no view.
                s7.a_2.g(networkStatus, "it");
                return;
            case 2:
                IncomeFragment incomeFragment = (IncomeFragment) target;
                MyCoinInfo myCoinInfo = (MyCoinInfo) value;
                s7.a_2.h(incomeFragment, "this$0");
                FragmentIncomeBinding fragmentIncomeBinding = incomeFragment.getBinding();
                // When the fragment has no binding, the value is dropped without updating
                // anything.
                if (fragmentIncomeBinding != null) {
                    fragmentIncomeBinding.tvCoins.setText(CoinFormatsKt.formatCoins(myCoinInfo.getCoins()));
                    // As in the withdraw case, the value is rounded with
                    // roundValue.
                    fragmentIncomeBinding.tvDollar.setText(new StringBuilder().append('\u2248').append(myCoinInfo.getCurrency()).append(NumberFormatsKt.roundValue(myCoinInfo.getValue())).toString());
                    return;
                }
                return;
            case 3:
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                MyCoinInfo myCoinInfo2 = (MyCoinInfo) value;
                s7.a_2.h(withdrawActivity, "this$0");
                withdrawActivity.getMViewBind().coins.setText(CoinFormatsKt.formatCoins(myCoinInfo2.getCoins()));
                // Builds the same text as the income screen: an approximately-equal sign, the
                // currency, then the rounded value.
                withdrawActivity.getMViewBind().value.setText(new StringBuilder().append('\u2248').append(myCoinInfo2.getCurrency()).append(NumberFormatsKt.roundValue(myCoinInfo2.getValue())).toString());
                return;
            default:
                AchieveActivity achieveActivity = (AchieveActivity) target;
                AchieveViewModel.AchieveMainData achieveMainData = (AchieveViewModel.AchieveMainData) value;
                s7.a_2.h(achieveActivity, "this$0");
                // A null emission shows the empty state instead of the level views.
                if (achieveMainData == null) {
                    achieveActivity.setEmptyVisible(true);
                    return;
                }
                // Non-null data hides the empty state and feeds one level list or info object to
                // each of the five views.
                achieveActivity.setEmptyVisible(false);
                achieveActivity.getMViewBind().totalStepView.setup(achieveMainData.getCurTotalStepLevelInfo());
                achieveActivity.getMViewBind().dayStepView.setup(achieveMainData.getDayStepLevelList());
                achieveActivity.getMViewBind().continuousDayView.setup(achieveMainData.getContinuousDayLevelList());
                achieveActivity.getMViewBind().activeDayView.setup(achieveMainData.getActiveDayLevelList());
                achieveActivity.getMViewBind().totalDistanceView.setup(achieveMainData.getMoveDistanceLevelList());
                return;
        }
    }
}
