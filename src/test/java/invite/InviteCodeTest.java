package invite;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import app.goldcoin.GoldCoinCenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityInviteFriendsCodeBinding;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import start.ServerTest;

/** Entering a friend's invite code from the app's start: an unknown code is refused with its message, a friend's is taken. */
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

        view.etInviteCode.setText("ZZZZZZ");
        view.tvOk.performClick();
        String refused = app.getString(R.string.Invite_Available);
        waitFor(() -> refused.equals(lastToast()));

        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        String token = post("/api/enter/init2", null, "{\"type\":0}").get("token").getAsString();
        String friend = post("/api/user/invitedInfo", token, "{}").get("invite_code").getAsString();
        Thread.sleep(600);
        view.etInviteCode.setText(friend);
        view.tvOk.performClick();
        waitFor(() -> enter.getMViewModel().getInviteCodeData().getValue() != null);
        assertEquals(friend, enter.getMViewModel().getInviteCodeData().getValue().getFirst());
        int added = enter.getMViewModel().getInviteCodeData().getValue().getSecond();
        assertTrue(added > 0);
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() == before + added);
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
