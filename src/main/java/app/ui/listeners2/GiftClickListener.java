/*
 * Closes the new-user gift dialog, either at once or after animating its content toward a target
 * point on screen. The dialog's factor provider supplies that point as x at index 0 and y at index
 * 1, compared with window coordinates. With no provider, or a target whose x is not positive, the
 * dialog simply dismisses. Otherwise five animators run together for 300 ms, and a
 * RunOnAnimationEndListener dismisses the dialog when they end.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.velteZa.lucky.databinding.DialogNewUserGiftBinding;
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog;

public final class GiftClickListener implements View.OnClickListener {
    public final NewUserGiftDialog dialog;
    public final DialogNewUserGiftBinding binding;
    public GiftClickListener(NewUserGiftDialog dialog, DialogNewUserGiftBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onClick(View it) {
        NewUserGiftDialog this_dialog = dialog;
        DialogNewUserGiftBinding this_binding = binding;
        // Shared dismissal action, either run directly or handed to the end-of-animation listener.
        Runnable run = this_dialog::dismiss;
        // With no provider the dismissal runs at once. Otherwise it runs only after the fly-out
        // animation ends.
        if (null == this_dialog.getFactorProvider()) {
            run.run();
        } else {
            // getFactorProvider is called a second time here; the array needs at least two
            // entries, since index 1 is read below.
            int[] food_target = this_dialog.getFactorProvider().getIntArray();
            // A missing target or an x coordinate that is not positive only dismisses, with no
            // animation.
            if (null == food_target || !(food_target[0] > 0)) {
                this_dialog.dismiss();
            } else {
                // Fly the content towards the target location while shrinking it
                int[] mLoc = new int[2];
                this_binding.contentLayout.getLocationInWindow(mLoc);
                View view = this_binding.contentLayout;
                // The translation moves the content's centre onto the target: -(top + height/2 -
                // targetY). Example: top 400, height 200, target y 100 gives -(400 + 100 - 100) =
                // -400, so 400 px up.
                ObjectAnimator animTransY = ObjectAnimator.ofFloat(view, ViewGroup.TRANSLATION_Y, new float[]{-((float) ((mLoc[1] + (view.getHeight() / 2)) - food_target[1]))});
                ObjectAnimator animTransX = ObjectAnimator.ofFloat(view, ViewGroup.TRANSLATION_X, new float[]{-((float) ((mLoc[0] + (view.getWidth() / 2)) - food_target[0]))});
                ObjectAnimator animScaleX = ObjectAnimator.ofFloat(this_binding.contentLayout, ViewGroup.SCALE_X, new float[]{0.0f});
                animScaleX.setDuration(300L);
                ObjectAnimator animScaleY = ObjectAnimator.ofFloat(this_binding.contentLayout, ViewGroup.SCALE_Y, new float[]{0.0f});
                animScaleY.setDuration(300L);
                // Alpha fades only to 0.5, so the content is still half visible as it shrinks to
                // zero scale.
                ObjectAnimator animAlpha = ObjectAnimator.ofFloat(this_binding.contentLayout, View.ALPHA, new float[]{0.5f});
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(animTransY, animTransX, animScaleX, animScaleY, animAlpha);
                animSet.setInterpolator(new LinearInterpolator());
                // The set-level duration overrides each child's own, so all five animators,
                // including the two translations that set none, run for 300 ms.
                animSet.setDuration(300L);
                Animator.AnimatorListener runOnAnimationEndListener = new RunOnAnimationEndListener(run);
                Animator.AnimatorListener listener = runOnAnimationEndListener;
                animSet.addListener(listener);
                animSet.start();
            }
        }
    }
}
