/*
 * Bridges LiveData updates into screen-specific UI work: an instance is built with a target screen
 * and a type code, and every onChanged call runs the single branch that type selects. The value is
 * cast to the type that branch expects. Branches dismiss or show loading dialogs, fill the GarroZo
 * reels, lay out a scratch card's rules and results, open withdraw dialogs or update the condition
 * adapter, and refresh an achievement detail view. Nothing is shared between instances. All
 * per-call state lives on the target screen and its binding.
 */
package app.observer;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.achieve2.AchieveDetailActivity;
import app.loading.LoadingDialogExt;
import app.luckywheel.ui.LuckyWheelActivity;
import app.garrozo.GarroZo;
import app.widget.AchieveMedalView;
import app.window.UiUtils;

import views.RulesView;
import views.ScratchView;

import withdraw.ExchangeListener;
import withdraw.GetCoinsListener;

import scratch.card.ScratchCardActivity;

import tiger.ui.activity.GarroZoActivity;

import com.landator.network.center.entity.model.exchange.Award;
import com.landator.network.game.entity.model.LoadStatus;
import com.blankj.utilcode.util.ToastUtils;
import com.frame.mvvm.base.fragment.BaseVmFragment;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.model.CurAchieveLevelInfo;
import com.velteZa.lucky.ui.adapter.WithdrawCashConditionAdapter;
import com.velteZa.lucky.ui.dialog.WithdrawCommonDialog;
import com.velteZa.lucky.ui.fragment.home.MeFragment;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment;
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel;
import com.velteZa.minigame.scratch.model.ScratchCardGameInfo;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Same dispatch scheme. type 0 pairs LuckyWheelActivity with LoadStatus, 1 GarroZoActivity
 * with CopyOnWriteArrayList, 2 ScratchCardActivity with ScratchCardGameInfo, 3 BaseVmFragment with
 * String, 4 MeFragment with Boolean, and 5 WithdrawCashFragment with CashExchangeState. Any other
 * value pairs AchieveDetailActivity with CurAchieveLevelInfo. A mismatched pair throws
 * ClassCastException.
 */
public final  class DispatchingLiveDataObserver implements Observer {
    /**
     * Chosen once at construction and read on every change; it never changes afterwards, so one
     * instance always serves the same screen kind.
     */
    public final int type;
    /**
     * Held as a plain Object and cast on each callback, so the caller must pass the screen class
     * that matches type or the first cast in onChanged fails.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public DispatchingLiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;

    }

    /**
     * Each branch returns straight after its work, so exactly one branch runs per update and there
     * is no fall-through between cases.
     */
    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
            {
                LuckyWheelActivity activity = (LuckyWheelActivity) this.target;
                LoadStatus status = (LoadStatus)t;

                s7.a_2.h(activity, "this$0");
                // Both a success and a failure with a message close the loading dialog. Any other
                // LoadStatus subtype leaves it showing.
                if (status instanceof LoadStatus.LoadSuccess) {
                    LoadingDialogExt.dismissLoading(activity);
                } else if (status instanceof LoadStatus.LoadFailedWithMsg) {
                    LoadingDialogExt.dismissLoading(activity);
                }

                return;
            }
            case 1:
            {
                GarroZoActivity activity = (GarroZoActivity) this.target;
                CopyOnWriteArrayList items = (CopyOnWriteArrayList)t;

                s7.a_2.h(activity, "this$0");
                GarroZo garroZo = activity.getBinding().machine;
                int[] selected;
                int index;
                int count;
                // The labelled block acts as a guard: leaving it with break checkPositions means
                // every start index fits the list, while every other path reaches the return below
                // and drops the update.
                checkPositions: {
                    // 三个滚轮的初始位置
                    int[] positions = {0, 1, 3};
                    selected = positions;
                    count = positions.length;

                    Objects.requireNonNull(garroZo);
                    // A null list skips the loop and returns, so the reels are left untouched.
                    if (items != null) {
                        index = 0;

                        while(true) {
                            if (index >= count) {
                                break checkPositions;
                            }

                            // Indices 0, 1 and 3 must all be valid, so the list needs at least
                            // four items. With three items, index 3 >= size 3 breaks the loop and
                            // the update is ignored.
                            if (positions[index] >= items.size()) {
                                break;
                            }

                            ++index;
                        }
                    }

                    return;
                }

                // Once locked, later lists are ignored, so only the first list that passes the
                // size check is loaded into the reels.
                if (garroZo.locked) {
                    // do nothing
                } else {
                    // The lock is set before the reels get data, so a second emission cannot
                    // reload them. All three reels share the same list and start at positions 0, 1
                    // and 3.
                    garroZo.locked = true;
                    garroZo.images = items;
                    garroZo.scroll1.setData(garroZo.images);
                    garroZo.scroll2.setData(garroZo.images);
                    garroZo.scroll3.setData(garroZo.images);
                    garroZo.scroll1.setSelectedPosition(selected[0]);
                    garroZo.scroll2.setSelectedPosition(selected[1]);
                    garroZo.scroll3.setSelectedPosition(selected[2]);
                }

                return;
            }
            case 2:
            {
                ScratchCardActivity activity = (ScratchCardActivity)this.target;
                ScratchCardGameInfo it = (ScratchCardGameInfo)t;

                s7.a_2.h(activity, "this$0");
                // The same reward icon fills the prop slot and all six rule slots. The rule labels
                // run from X6 down to X1 with the final flag false.
                activity.getBinding().machinePropIcon.setImageResource(it.getRewardPropResId());
                RulesView rulesView1 = activity.getBinding().rulesView1;
                s7.a_2.g(rulesView1, "mBinding.rulesView1");
                rulesView1.setVisibility(View.VISIBLE);
                RulesView  rulesView = activity.getBinding().rulesView1;
                String title = activity.getString(R.string.Earning_ScratchMatch_Number);
                s7.a_2.g(title, "getString(R.string.Earning_ScratchMatch_Number)");
                int resId1 = it.getRewardPropResId();
                int resId2 = it.getRewardPropResId();
                int resId3 = it.getRewardPropResId();
                int resId4 = it.getRewardPropResId();
                int resId5 = it.getRewardPropResId();
                int resId6 = it.getRewardPropResId();
                rulesView.setRules(title, resId1, resId2, resId3, resId4, resId5, resId6, "X6", "X5", "X4", "X3", "X2", "X1", false);
                View  resultLayout = activity.getBinding().resultLayout;
                s7.a_2.g(resultLayout, "mBinding.resultLayout");
                resultLayout.setVisibility(View.VISIBLE);
                // getResultPropResId must hold at least six entries. Indices 0 to 5 fill the six
                // result icons in order, and each boxed value is unboxed through Number.
                activity.getBinding().resultPropIcon1.setImageResource(((Number)it.getResultPropResId().get(0)).intValue());
                activity.getBinding().resultPropIcon2.setImageResource(((Number)it.getResultPropResId().get(1)).intValue());
                activity.getBinding().resultPropIcon3.setImageResource(((Number)it.getResultPropResId().get(2)).intValue());
                activity.getBinding().resultPropIcon4.setImageResource(((Number)it.getResultPropResId().get(3)).intValue());
                activity.getBinding().resultPropIcon5.setImageResource(((Number)it.getResultPropResId().get(4)).intValue());
                activity.getBinding().resultPropIcon6.setImageResource(((Number)it.getResultPropResId().get(5)).intValue());
                ScratchView scratchView = activity.getBinding().scratchView;
                // A scratch view that was already fully scratched gets its flag cleared and its
                // mask rebuilt at the view's current width and height. It is then redrawn and
                // listeners are notified, so the new card starts covered.
                if (scratchView.completed) {
                    scratchView.completed = false;
                    scratchView.initMask(scratchView.getWidth(), scratchView.getHeight());
                    scratchView.invalidate();
                    scratchView.notifyReset();
                }

                // Play permission is applied after any reset, so a reset view still reflects the
                // latest canPlay value.
                activity.getBinding().scratchView.setCanPlay(it.getCanPlay());
                return;
            }
            case 3:
            {
                BaseVmFragment fragment = (BaseVmFragment)this.target;
                String it = (String)t;

                s7.a_2.h(fragment, "this$0");
                s7.a_2.g(it, "it");
                // The emitted string is the loading message, passed together with a 1000 ms value.
                LoadingDialogExt.showFragmentLoading(fragment, it, (long)1000);
                return;
            }
            case 4:
            {
                MeFragment  fragment = (MeFragment) this.target;
                Boolean it = (Boolean)t;
                s7.a_2.h(fragment, "this$0");
                // The loading dialog is closed before the user info reloads, whatever Boolean was
                // emitted.
                LoadingDialogExt.dismissFragmentLoading(fragment);
                fragment.refreshUserInfo();
                return;
            }
            case 5:
            {
                WithdrawCashFragment fragment = (WithdrawCashFragment) this.target;
                WithdrawViewModel.CashExchangeState state = (WithdrawViewModel.CashExchangeState)t;

                s7.a_2.h(fragment, "this$0");
                // The branches are exclusive and tested in order. States that match none of the
                // six listed types change nothing.
                if (state instanceof WithdrawViewModel.CashExchangeState.InsufficientCashState) {
                    String title = fragment.getString(R.string.Earning_Withdraw_NotEnough);
                    s7.a_2.g(title, "getString(R.string.Earning_Withdraw_NotEnough)");
                    String instructions = fragment.getString(R.string.Earning_Withdraw_NotEnough_Instructions);
                    String button = fragment.getString(R.string.Earning_Withdraw_GetCoins);
                    // Insufficient cash opens a dialog with an 86 dp coin icon whose button is
                    // wired to GetCoinsListener. The enough-cash case below uses a 60 dp wallet
                    // icon and ExchangeListener.
                    WithdrawCommonDialog dialog = new WithdrawCommonDialog(title, R.drawable.svg_icon_coin2, UiUtils.fragmentDpToPx( fragment, 86), UiUtils.fragmentDpToPx( fragment, 86), instructions, button, new GetCoinsListener(fragment));
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    s7.a_2.g(parentFragmentManager, "parentFragmentManager");
                    dialog.showDialog(parentFragmentManager);
                } else if (state instanceof WithdrawViewModel.CashExchangeState.CashEnoughState) {
                    WithdrawViewModel.CashExchangeState.CashEnoughState enoughState = (WithdrawViewModel.CashExchangeState.CashEnoughState) state;
                    int it = enoughState.getAmount();
                    int num = enoughState.getRemainingCoins();
                    String title = fragment.getString(R.string.Earning_Withdraw_ImmediatelyChange_ExchangeTips);
                    s7.a_2.g(title, "getString(R.string.Earni…atelyChange_ExchangeTips)");
                    // The instruction text is formatted with the amount first and the remaining
                    // coins second, both as decimal strings.
                    WithdrawCommonDialog dialog = new WithdrawCommonDialog(title, R.drawable.svg_icon_wallet, UiUtils.fragmentDpToPx( fragment, 60), UiUtils.fragmentDpToPx( fragment, 60), fragment.getString(R.string.Earning_Withdraw_ImmediatelyChange_ExchangeTips_Instructions, String.valueOf(it), String.valueOf(num)), fragment.getString(R.string.Earning_Withdraw_ImmediatelyChange), new ExchangeListener(fragment));
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    s7.a_2.g(parentFragmentManager, "parentFragmentManager");
                    dialog.showDialog(parentFragmentManager);
                } else if (state instanceof WithdrawViewModel.CashExchangeState.CashSubmittingState) {
                    // Submitting shows a loading dialog with an empty message and 2000 ms. The
                    // success and failure branches both dismiss it before toasting.
                    LoadingDialogExt.showFragmentLoading(fragment, "", 2000L);
                } else if (state instanceof WithdrawViewModel.CashExchangeState.CashSuccessState) {
                    LoadingDialogExt.dismissFragmentLoading(fragment);
                    ToastUtils.showShort(fragment.getString(R.string.Earning_Success));
                    WithdrawViewModel.CashExchangeState.CashSuccessState successState = (WithdrawViewModel.CashExchangeState.CashSuccessState) state;
                    // Only awards of type 2 that carry a non-null conditions value update the
                    // condition list. Other successful awards only close the loading dialog and
                    // show the toast.
                    if (successState.getAward().getType() == (long)2 && successState.getAward().getConditions() != null) {
                        WithdrawCashConditionAdapter adapter;
                        adapterCheck: {
                            // If mConditionAdapter was never set, the call below is made and then
                            // throw null raises a NullPointerException, so this path needs the
                            // adapter to exist.
                            adapter = fragment.mConditionAdapter;
                            if (adapter != null) {
                                break adapterCheck;
                            }

                            s7.a_2.t("mConditionAdapter");
                            throw null;
                        }

                        Award award = successState.getAward();
                        s7.a_2.h(award, "award");
                        // The awarded item is added to the adapter's excluded set. If it was the
                        // selected award, the selection is cleared first so nothing stays selected
                        // on an excluded item.
                        adapter.getExcludedAwards().add(award);
                        if (s7.a_2.c(award, adapter.getSelectedAward())) {
                            adapter.setSelectedAward(null);
                        }
                        // 刷新列表
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (state instanceof WithdrawViewModel.CashExchangeState.CashFailureState) {
                        LoadingDialogExt.dismissFragmentLoading(fragment);
                        ToastUtils.showShort(fragment.getString(R.string.Earning_Failed));
                    }
                }

                return;
            }
            default: {
                // Every type other than 0 to 5 lands here, so any unknown code is treated as an
                // achievement detail screen.
                AchieveDetailActivity activity = (AchieveDetailActivity) this.target;
                CurAchieveLevelInfo it = (CurAchieveLevelInfo)t;
                s7.a_2.h(activity, "this$0");
                // The completed level drives the large medal and the title text. The current level
                // drives the tip and the progress bar.
                activity.getViewBinding().medalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_LARGE);
                activity.getViewBinding().medalView.setLevel(it.getComplete());
                View titleView = activity.getViewBinding().curAchieveTitle;
                s7.a_2.g(titleView, "mViewBind.tvCurAchieveTitle");
                titleView.setVisibility(View.VISIBLE);
                activity.getViewBinding().curAchieveTitle.setText(it.getComplete().getLevel().getDesc());
                activity.getViewBinding().curAchieveTip.setText(it.getCur().getTip1());
                activity.getViewBinding().progressBar.setProgress(it.getCur().getProgress());
                return;
            }
        }
    }

}
