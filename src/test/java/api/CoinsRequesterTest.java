package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.http.ApiException2;
import app.http.RequestParams;
import app.http.Result;
import com.landator.network.center.entity.req.UpdateCoinsReq;
import com.landator.network.center.entity.resp.UserCoinsResp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** The coin-center client after the app's start: the token of the first-run init, the envelope, a failing answer. */
@RunWith(RobolectricTestRunner.class)
public class CoinsRequesterTest extends ServerTest {

    @Test
    public void initTokenCarriesLaterCallsAndServerErrorsComeBackAsApiErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);

        // The server answers this user only if the token that the splash's init stored is sent.
        Result<UserCoinsResp> coins = request((CoinsApi api, Continuation<Object> c) -> api.queryCoins(c));
        assertNull(String.valueOf(coins.getError()), coins.getError());
        assertNotNull(coins.getData().getCoins());

        // A task the server does not know: the envelope's code comes back as the error.
        Result<UserCoinsResp> failed = request((CoinsApi api, Continuation<Object> c) -> api.updateCoins(new UpdateCoinsReq(9999, 0, 10, "x", 0.0, 0), c));
        assertNull(failed.getData());
        assertTrue(String.valueOf(failed.getError()), failed.getError() instanceof ApiException2);
        assertEquals(-104, ((ApiException2) failed.getError()).getCode());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Result<UserCoinsResp> request(Function2<CoinsApi, Continuation<Object>, Object> call) throws InterruptedException {
        return (Result<UserCoinsResp>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> CoinsRequester.INSTANCE.requestData(new RequestParams(), (Function2) call, c));
    }
}
