/*
 * Runs the invite flow from the app's start against the stub server. A first invite screen yields
 * this user's own code. A second account is then created over HTTP, enters that code and reports
 * completion. A fresh invite screen must list that friend and show the first milestone as
 * completed, with its reward. The test then taps the milestone for coins, checks the shared link,
 * and closes the rules and invite screens with their back buttons.
 */
package invite;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static invite.InviteCodeTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.goldcoin.GoldCoinCenter;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.model.InviteFriendsTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** Invites from the app's start: the invited friends and milestones from the server, the first milestone's reward, sharing the link. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest extends ServerTest {

    @Test(timeout = 150000)
    public void invitedFriendsMilestoneRewardAndShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        waitFor(() -> center.getNumericalConfig() != null && center.loadUserCoins() != null);
        // No frames from here on: the reward dialogs' animations would otherwise redraw without end.
        ShadowChoreographer.setPaused(true);
        // This first screen is used only to read the user's own invite code once it has loaded.
        InviteFriendsActivity first = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class)).setup().get();
        waitFor(() -> first.getInviteInfo() != null);
        String own = first.getInviteInfo().getInviteCode();

        // A friend (a new account holding the coins an invite needs) enters the code and completes.
        server.setStartingCoins(5000);
        String friend = post("/api/enter/init2", null, "{\"type\":0}").get("token").getAsString();
        post("/api/user/setInviteCode", friend, "{\"invite_code\":\"" + own + "\"}");
        // Each post returns the response's data object; these calls make the friend's invite count
        // as complete on the server.
        post("/api/user/invitedInfo", friend, "{\"is_complete\":1}");

        // A new screen is built so its lists load after the server holds the completed friend.
        InviteFriendsActivity list = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class)).setup().get();
        waitFor(() -> list.getUserAdapter().getData().size() == 1 && ((InviteFriendsTask) list.getTaskAdapter().getData().get(0)).getType() == InviteFriendsTask.TYPE_COMPLETED);
        // Each character of the code takes one child view, so a six-character code gives six
        // children.
        assertEquals(own.length(), list.getMViewBind().llyInviteCode.getChildCount());
        int reward = center.findTypeConfig(15).getBaseCoin();
        // The milestone shows the config's base coin unchanged, with no task factor, unlike the
        // task-wall payments.
        assertEquals(reward, ((InviteFriendsTask) list.getTaskAdapter().getData().get(0)).getGcoin());

        // The reached milestone's get button pays its reward after the rewarded ad.
        int before = center.loadUserCoins().getCoin();
        RecyclerView tasks = list.getMViewBind().rvTaskList;
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        tasks.layout(0, 0, 1080, tasks.getMeasuredHeight());
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get).performClick();
        waitFor(() -> center.loadUserCoins().getCoin() == before + reward);

        list.getMViewBind().tvInviteCodeShare.performClick();
        // Starts recorded before the share are skipped until the chooser; with no chooser left,
        // the next read is null and the loop throws.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(app).getNextStartedActivity();
        // The chooser wraps the real share intent under EXTRA_INTENT, and that inner intent
        // carries the link text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(list.getInviteInfo().getInviteUrl(), share.getStringExtra(Intent.EXTRA_TEXT));

        // The rules open from Rules; each screen's back button shows and closes it.
        list.getMViewBind().tvRule.performClick();
        // nextStarted passes over other recorded starts and returns the rules screen's intent.
        InviteRuleActivity rules = Robolectric.buildActivity(InviteRuleActivity.class, AppHost.nextStarted(app, InviteRuleActivity.class)).setup().get();
        // Advancing the main looper by 100 ms lets the new screen's pending work run before its
        // back button's position and size are checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (Activity screen : new Activity[] {rules, list}) {
            ImageView back = screen.findViewById(R.id.iv_back);
            AppHost.assertShown(back);
            assertNotNull(back.getDrawable());
            back.performClick();
            // Tapping back must finish the screen; rules is checked first, then the invite list.
            assertTrue(screen.isFinishing());
        }
    }
}
