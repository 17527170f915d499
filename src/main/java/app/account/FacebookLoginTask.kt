package app.account

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine started when Facebook reports a successful login: it goes on with the profile and
 * the access token the login returned.
 */
class FacebookLoginTask(
    private val activity: LoginActivity,
    private val accessToken: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.facebookLoginContinuation(accessToken)
    }
}
