package invite;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.goldcoin.GoldCoinCenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.model.InviteFriendsTask;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import start.AppHost;

/** Invites from the app's start: the list with its milestones, sharing the link, and a friend's code with its refusals. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void invitesListShareAndFriendCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        InviteFriendsActivity first = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class)).setup().get();
        waitFor(() -> first.getInviteInfo() != null);
        String own = first.getInviteInfo().getInviteCode();

        // A friend (another account of the server, holding the coins the invite needs) enters the code and completes.
        server.setStartingCoins(5000);
        String[] friend = account();
        post("/api/user/setInviteCode", friend[0], "{\"invite_code\":\"" + own + "\"}");
        post("/api/user/invitedInfo", friend[0], "{\"is_complete\":1}");
        InviteFriendsActivity list = Robolectric.buildActivity(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class)).setup().get();
        waitFor(() -> list.getUserAdapter().getData().size() == 1 && ((InviteFriendsTask) list.getTaskAdapter().getData().get(0)).getType() == InviteFriendsTask.TYPE_COMPLETED);
        assertEquals(1000, ((InviteFriendsTask) list.getTaskAdapter().getData().get(0)).getGcoin());
        assertEquals(own.length(), list.getMViewBind().llyInviteCode.getChildCount());
        list.getMViewBind().tvInviteCodeShare.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(list.getInviteInfo().getInviteUrl(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Entering codes: unknown, own and the code of a friend one invited are refused; a new friend's is taken.
        InviteCodeActivity enter = Robolectric.buildActivity(InviteCodeActivity.class, new Intent(app, InviteCodeActivity.class)).setup().get();
        String[] codes = {"ZZZZZZ", own, friend[1]};
        int[] refusals = {R.string.Invite_Available, R.string.Invite_Available, R.string.Invited_Content};
        for (int i = 0; i < codes.length; i++) {
            submit(enter, codes[i]);
            String message = app.getString(refusals[i]);
            waitFor(() -> message.equals(lastToast()));
        }
        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        String[] other = account();
        submit(enter, other[1]);
        waitFor(() -> enter.getMViewModel().getInviteCodeData().getValue() != null);
        assertEquals(other[1], enter.getMViewModel().getInviteCodeData().getValue().getFirst());
        assertEquals(before + enter.getMViewModel().getInviteCodeData().getValue().getSecond(), GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
    }

    /** What the screen's OK button runs (its loading dialog's animation never ends under Robolectric). */
    private static void submit(InviteCodeActivity enter, String code) throws InterruptedException {
        ShadowToast.reset();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> enter.mViewModel.submitInviteCode(code, done));
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A new account on the server: its token and invite code. */
    private static String[] account() throws Exception {
        String token = post("/api/enter/init2", null, "{\"type\":0}").get("token").getAsString();
        return new String[]{token, post("/api/user/invitedInfo", token, "{}").get("invite_code").getAsString()};
    }

    private static JsonObject post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }
}
