/*
 * Finishes a Facebook login by waiting one second, reading the SDK's current profile and calling
 * showLoginFailure if there is none. A profile without a picture gets a Graph picture URL built
 * from its id and any active token. The id, name, avatar and the caller's token then go to the
 * view model's thirdLogin, and a null id ends the call without it.
 */
package app.account

import android.net.Uri
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.google.gson.internal.c_2
import com.velteZa.lucky.model.ThirdLogin
import analytics.AppAnalytics
import app.widget3.dpToPx
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.max

suspend fun LoginActivity.facebookLoginContinuation(accessToken: String) {
    delay(1000)
    val currentProfile = Profile.getCurrentProfile()
    c_2.r("Facebook profile = $currentProfile", "CF")
    if (currentProfile == null) {
        c_2.r("Facebook 登录失败 profile Null", "CF")
        showLoginFailure()
        return
    }

    // 80 dp is converted to pixels and truncated, so the fallback picture is square; at a density
    // of 2.0 both sides are 160.
    val w = 80.dpToPx().toInt()
    val h = 80.dpToPx().toInt()
    var headPhoto: Uri? = currentProfile.pictureUri
    if (headPhoto == null) {
        // An inactive session gives an empty token and an active one may give null, so the URL
        // builder falls back to the app credentials either way.
        val token = if (AccessToken.isCurrentAccessTokenActive()) {
            AccessToken.getCurrentAccessToken()?.token
        } else ""
        val pictureUri = buildFacebookPictureUrl(
            w = w,
            h = h,
            userId = currentProfile.id,
            accessToken = token
        )
        headPhoto = pictureUri
    }

    val name = currentProfile.name
    val id = currentProfile.id
    if (id != null) {
        c_2.r("Facebook 登录成功 开始请求服务端", "CF")
        AppAnalytics.instance.logEventWithValue("Login_Success", "Style", "Fb")
        // headPhoto is non-null here, since the fallback branch always assigns a built Uri.
        mViewModel.thirdLogin(
            ThirdLogin(
                type = 2,
                account = id,
                name = name,
                avatar = headPhoto.toString()
            ),
            accessToken
        )
    }
}

// Builds the profile picture URI when the profile carries none.
private fun buildFacebookPictureUrl(w: Int, h: Int,
                                     userId: String?,
                                     accessToken: String?): Uri {
    // A null or empty id throws IllegalArgumentException, which leaves the suspend caller before
    // its own id check.
    require(!userId.isNullOrEmpty()) { "userId" }
    // Negative sizes clamp to 0, and a zero side is left out of the query; for w = -5, h = 160
    // only height=160 is appended.
    val width = max(w, 0)
    val height = max(h, 0)
    require(width != 0 || height != 0) { "Either width or height must be greater than 0" }
    val builder = Uri.parse("https://graph." + FacebookSdk.getFacebookDomain())
        .buildUpon()
        .path(String.format(Locale.US, "%s/%s/picture", FacebookSdk.getGraphApiVersion(), userId))
    if (height != 0) builder.appendQueryParameter("height", height.toString())
    if (width != 0) builder.appendQueryParameter("width", width.toString())
    builder.appendQueryParameter("migration_overrides", "{october_2012:true}")
    // The caller's token is used first. Otherwise the app id and client token are joined as
    // "appId|clientToken", and only when both are present.
    if (!accessToken.isNullOrEmpty()) {
        builder.appendQueryParameter("access_token", accessToken)
    } else if (!FacebookSdk.getClientToken().isNullOrEmpty() && !FacebookSdk.getApplicationId().isNullOrEmpty()) {
        builder.appendQueryParameter(
            "access_token",
            FacebookSdk.getApplicationId() + "|" + FacebookSdk.getClientToken()
        )
    }
    return builder.build()
}
