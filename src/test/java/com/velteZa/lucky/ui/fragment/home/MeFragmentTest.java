package com.velteZa.lucky.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.permission.AppPrefs;
import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentMeBinding;
import com.velteZa.lucky.databinding.FragmentStepBinding;
import com.velteZa.lucky.ui.dialog.TargetStepsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;
import start.ServerTest;

/** The Me tab from the app's start: the header shows the server's user, the step goal is set, picked or typed, and read back; dark mode stays on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the dark card ground is read from its bitmap
public class MeFragmentTest extends ServerTest {

    @Test
    public void headerShowsUserAndStepGoalIsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ActivityMainBinding shell = (ActivityMainBinding) main.getMViewBind();
        click(find(shell.bottomBar, app.getString(R.string.mine)));

        FragmentMeBinding me = ((MeFragment) of(main, MeFragment.class)).getBinding();
        assertTrue(me.tvLoginUserid.getText().toString().endsWith(": " + i_2.getUser().getId()));

        assertEquals(0xFF212121, me.itemStepGoal.getBinding().titleText.getCurrentTextColor()); // dark mode off: dark text as before
        click(me.itemStepGoal.getBinding().getRoot());
        TargetStepsDialog dialog = (TargetStepsDialog) of(main, TargetStepsDialog.class);
        assertEquals(app.getString(R.string.Setup_StepGoal), ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        click(find(dialog.getBinding().rvList, "4000"));
        // The chosen preset's mark is selected and looks unlike the others; the edit button shows.
        ImageView chosen = mark(dialog, "4000"), other = mark(dialog, "2000");
        assertTrue(chosen.isSelected() && !other.isSelected());
        assertNotEquals(color(chosen), color(other));
        AppHost.assertShown(chosen, other, dialog.getBinding().ivEdit);
        assertNotNull(dialog.getBinding().ivEdit.getDrawable());
        dialog.getBinding().tvOk.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4000, AppPrefs.maxCount);
        assertEquals("4000", me.itemStepGoal.getBinding().contentText.getText().toString());

        // A goal typed in the edit field is kept.
        Thread.sleep(600); // the row's click debounce, 500 ms of the clock
        click(me.itemStepGoal.getBinding().getRoot());
        TargetStepsDialog typed = (TargetStepsDialog) of(main, TargetStepsDialog.class);
        click(typed.getBinding().ivEdit);
        AppHost.assertShown(typed.getBinding().etEdit);
        typed.getBinding().etEdit.setText("12345");
        typed.getBinding().tvOk.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(12345, AppPrefs.maxCount);
        assertEquals("12345", me.itemStepGoal.getBinding().contentText.getText().toString());
    }

    @Test
    public void darkModeSwitchedOnStaysOnWhenTheAppStartsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        click(find(((ActivityMainBinding) main.getMViewBind()).bottomBar, app.getString(R.string.mine)));
        click(((MeFragment) of(main, MeFragment.class)).getBinding().itemUiMode.getBinding().switchView);

        // The app ends; a new process holds no night mode yet and reads the flag from the store, as AppPrefs does.
        AppHost.close();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        AppPrefs.darkModeEnabled = com.google.gson.internal.c_2.f.d("key_dark_mode_enabled", false, true);
        app.onCreate();
        main = (MainActivity) AppHost.launch(app, 8);
        // The Step tab's game card and coin bubble keep grounds their texts read on.
        FragmentStepBinding step = AppHost.stepTab(main).getBinding();
        assertReads((TextView) find(step.incomeGame.getRoot(), app.getString(R.string.Home_LuckyCoins)), ((GradientDrawable) step.incomeGame.rlLuckyCoins.getBackground()).getColor().getDefaultColor());
        assertReads(step.task1Bubble.tvCoins, ((GradientDrawable) step.task1Bubble.ivBg.getDrawable()).getColor().getDefaultColor());
        click(find(((ActivityMainBinding) main.getMViewBind()).bottomBar, app.getString(R.string.mine)));
        FragmentMeBinding me = ((MeFragment) of(main, MeFragment.class)).getBinding();
        assertTrue(me.itemUiMode.getBinding().switchView.isChecked());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The page and the step-goal dialog's card are dark, their texts light; the bar takes its night colours.
        TypedValue ground = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, ground, true);
        assertTrue(Color.luminance(ground.data) < 0.1f && Color.luminance(me.itemStepGoal.getBinding().titleText.getCurrentTextColor()) > 0.6f);
        TextView mine = (TextView) find(((ActivityMainBinding) main.getMViewBind()).bottomBar, app.getString(R.string.mine));
        assertEquals(main.getColorStateList(R.color.main_nav_bar_text_night).getColorForState(new int[] {android.R.attr.state_selected}, 0), mine.getCurrentTextColor());
        assertNotEquals(main.getColorStateList(R.color.main_nav_bar_text).getColorForState(new int[] {android.R.attr.state_selected}, 0), mine.getCurrentTextColor());
        click(me.itemStepGoal.getBinding().getRoot());
        TargetStepsDialog dialog = (TargetStepsDialog) of(main, TargetStepsDialog.class);
        View title = dialog.requireView().findViewById(R.id.tv_title);
        Bitmap card = ((BitmapDrawable) ((View) title.getParent()).getBackground()).getBitmap();
        assertTrue(Color.luminance(card.getPixel(24, 24)) < 0.1f && Color.luminance(((TextView) title).getCurrentTextColor()) > 0.6f);
        dialog.dismiss();
        click(me.itemUiMode.getBinding().switchView); // off again: the other test sees the day colours
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        AppHost.close(); // so that the next start opens the main screen, not a return to the running app
    }

    /** A text reads on its ground: their contrast is at least 3:1. */
    private static void assertReads(TextView text, int ground) {
        float a = Color.luminance(text.getCurrentTextColor()) + 0.05f, b = Color.luminance(ground) + 0.05f;
        assertTrue(Math.max(a, b) / Math.min(a, b) >= 3);
    }

    private static ImageView mark(TargetStepsDialog dialog, String steps) {
        return ((View) find(dialog.getBinding().rvList, steps).getParent()).findViewById(R.id.iv_check);
    }

    private static int color(ImageView mark) {
        return ((GradientDrawable) mark.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    private static Fragment of(MainActivity main, Class<?> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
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
