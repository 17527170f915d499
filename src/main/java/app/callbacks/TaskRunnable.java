/*
 * Packs many small deferred actions into one Runnable: the type code given at construction selects
 * a branch in run, and each branch casts the shared target to the class it expects. The branches
 * re-enable and animate the game's go button, deliver a Lottie result to its listeners, call into
 * player, ad and dialog helpers, and dismiss or finish UI; by default they fade in a game view.
 * Because the target is cast without checks, the type and target passed to the constructor must
 * match, or run throws ClassCastException.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.loading.ViewAnimations;
import app.permission.guide.BackgroundLauncherGuideActivity;

import com.chartboost.sdk.impl.j1_2;
import com.chartboost.sdk.impl.l4_2;
import com.chartboost.sdk.impl.u0_2;
import com.frame.mvvm.base.fragment.BaseVbDialogFragment;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.ui.dialog.WaterDrinkDialog;

import widget.CardTitleView;

import java.util.ArrayList;
import java.util.List;

import drink.DismissCallbacks;
import drink.DrinkCallbacks;

import animation.ResultTask;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

import tiger.ui.activity.GarroZoActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the action in run; 0 through 11 have their own branches and any other value falls to
     * the default fade-in.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            // Ends a play on the game screen: the go button is enabled again, pulsed, and drawn on
            // a software layer, and the view model is told that play has stopped.
            case 0: {
                GarroZoActivity activity = (GarroZoActivity) target;
                activity.getBinding().ivGo.setEnabled(true);
                AppCompatImageView ivGo = activity.getBinding().ivGo;
                ViewAnimations.startPulse(ivGo, 0);
                View buttonView= activity.getBinding().ivGo;
                Paint p = new Paint();
                p.setAlpha(0xFF);
                // The layer paint is fully opaque, so the button draws at full alpha on its
                // software layer.
                buttonView.setLayerType(View.LAYER_TYPE_SOFTWARE, p);

                activity.getViewModel().setPlaying(false);
                break;
            }
            // Delivers a finished Lottie load: a non-null value goes to every success listener,
            // otherwise the exception goes to every failure listener; a null result does nothing.
            case 1: {
                ResultTask task = (ResultTask) target;
                LottieResult result = task.result;
                if (result != null) {
                    Object resultValue = result.getValue();
                    if (resultValue != null) {
                        synchronized (task) {
                            // The listeners are copied first, so a listener that changes the list
                            // during onResult does not disturb this loop.
                            for (final Object l : new ArrayList<Object>(task.successListeners)) {
                                ((LottieListener) l).onResult(resultValue);
                            }
                        }
                    } else {
                        Throwable exception = result.getException();
                        synchronized (task) {
                            List<Object> loadedListeners = new ArrayList<Object>(task.failureListeners);
                            // With no failure listeners the error is only logged as a warning, and
                            // the exception itself is dropped.
                            if (loadedListeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:");
                                return;
                            }

                            for (final Object l : loadedListeners) {
                                ((LottieListener) l).onResult(exception);
                            }
                        }
                    }
                }
                break;
            }
            // Cases 2 to 6 hand the target to methods of the named helper classes, and each needs
            // a target of the matching class.
            case 2:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) target);
                break;
            case 3:
                ((com.applovin.exoplayer2.ui.f_2) target).b();
                break;
            case 4:
                j1_2.a((j1_2) target);
                break;
            case 5:
                l4_2.a((l4_2) target);
                break;
            case 6:
                u0_2.a((u0_2) target);
                break;
            case 7: {
                DismissCallbacks dismissCallbacks = (DismissCallbacks) target;

                // Wraps the dismiss callbacks in a DrinkCallbacks and dispatches it through their
                // own dispatcher.
                dismissCallbacks.dispatcher.dispatch(new DrinkCallbacks(dismissCallbacks));

                break;
            }
            case 8: {
                Runnable runnable = (Runnable) target;
                // A null target makes this case a no-op.
                if (runnable != null) runnable.run();
                break;
            }
            case 9: {
                // The target must be a WaterDrinkDialog; it is dismissed through its base dialog
                // fragment type.
                BaseVbDialogFragment dialog = (WaterDrinkDialog) target;
                dialog.dismiss();
                break;
            }
            case 10:
                CardTitleView.runPosted((CardTitleView) target);
                break;
            case 11: {
                BackgroundLauncherGuideActivity guideActivity = (BackgroundLauncherGuideActivity) target;

                guideActivity.fadeOutAndFinish();
                break;
            }
            // Any type outside 0 to 11: the target's view_game child is made visible and the whole
            // target view fades from transparent to opaque over 300 ms. The child must exist, or
            // findViewById returns null and setVisibility throws.
            default:
                View view = (View) target;
                View findViewById = view.findViewById(R.id.view_game);
                findViewById.setVisibility(View.VISIBLE);
                ObjectAnimator alpha = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
                alpha.setDuration(300L);
                alpha.start();
                break;
        }
    }
}
