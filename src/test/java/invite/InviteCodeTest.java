package invite;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.goldcoin.GoldCoinCenter;
import app.invite.InviteFriendsRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityInviteFriendsCodeBinding;
import com.velteZa.lucky.model.InviteFriendsInfo;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import start.ServerTest;

/** Entering a friend's invite code from the app's start: an unknown code and an invited friend's are refused with their messages, a friend's is taken, and then no other. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest extends ServerTest {

    @Test(timeout = 150000)
    public void anUnknownCodeIsRefusedAndAFriendsCodeIsTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        InviteCodeActivity enter = Robolectric.buildActivity(InviteCodeActivity.class, new Intent(app, InviteCodeActivity.class)).setup().get();
        // No frames from here on: the loading and reward dialogs' animations would otherwise redraw without end.
        ShadowChoreographer.setPaused(true);
        ActivityInviteFriendsCodeBinding view = enter.getMViewBind();

        submit(app, view, "ZZZZZZ", R.string.Invite_Available);

        // The code of a friend this user invited is refused with its own message.
        String own = ((InviteFriendsInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> new InviteFriendsRepository().getInviteInfoFromNet(done))).getInviteCode();
        // The start's invite load kept no code: this user entered none (its own code is not one it was invited with).
        assertEquals("", InviteFriendsRepository.Companion.getInvitedCode());
        String[] invited = account();
        post("/api/user/setInviteCode", invited[0], "{\"invite_code\":\"" + own + "\"}");
        submit(app, view, invited[1], R.string.Invited_Content);

        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        String friend = account()[1];
        Thread.sleep(600);
        view.etInviteCode.setText(friend);
        view.tvOk.performClick();
        waitFor(() -> enter.getMViewModel().getInviteCodeData().getValue() != null);
        assertEquals(friend, enter.getMViewModel().getInviteCodeData().getValue().getFirst());
        int added = enter.getMViewModel().getInviteCodeData().getValue().getSecond();
        assertTrue(added > 0);
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() == before + added);

        // Once a code is taken, another is not: the taken one stays.
        submit(app, view, account()[1], R.string.InviteCode_Writed);
        assertEquals(before + added, GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
    }

    /** Enters a code, taps OK and waits for the given refusal. */
    private static void submit(Application app, ActivityInviteFriendsCodeBinding view, String code, int refusal) throws Exception {
        Thread.sleep(600);
        view.etInviteCode.setText(code);
        view.tvOk.performClick();
        String message = app.getString(refusal);
        waitFor(() -> message.equals(lastToast()));
    }

    /** A new account on the server: its token and its own invite code. */
    private static String[] account() throws Exception {
        String token = post("/api/enter/init2", null, "{\"type\":0}").get("token").getAsString();
        return new String[]{token, post("/api/user/inviteList", token, "{}").get("invite_code").getAsString()};
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static JsonObject post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }
}
