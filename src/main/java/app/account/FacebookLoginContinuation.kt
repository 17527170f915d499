package app.account

import android.net.Uri
import com.facebook.internal.f0_2
import com.facebook.internal.g0_2
import com.google.gson.internal.c_2
import com.velteZa.lucky.model.ThirdLogin
import analytics.AppAnalytics
import app.widget3.dpToPx
import kotlinx.coroutines.delay
import m3.a_2
import m3.j0_2
import m3.v_2
import java.util.Locale
import kotlin.math.max

suspend fun CF.facebookLoginContinuation(source: String) {
    // The profile is read once, after a fixed 1000 ms wait. If it is still null, the login is
    // reported as failed.
    delay(1000)
    val currentProfile = j0_2.d.a().c
    c_2.r("Facebook profile = $currentProfile", "CF")
    if (currentProfile == null) {
        c_2.r("Facebook 登录失败 profile Null", "CF")
        showLoginFailure()
        return
    }

    val w = 80.dpToPx().toInt()
    val h = 80.dpToPx().toInt()
    var headPhoto: Uri? = currentProfile.i
    if (headPhoto == null) {
        val token = if (a_2.n.c()) {
            a_2.n.b()?.g
        } else ""
        val pictureUri = buildFacebookPictureUrl(
            w = w,
            h = h,
            userId = currentProfile.c,
            accessToken = token
        )
        headPhoto = pictureUri
    }

    val name = currentProfile.g
    val id = currentProfile.c
    // With a null id, no login request is sent and no failure is shown.
    if (id != null) {
        c_2.r("Facebook 登录成功 开始请求服务端", "CF")
        AppAnalytics.instance.logEventWithValue("Login_Success", "Style", "Fb")
        viewModel.thirdLogin(
            ThirdLogin(
                loginType = 2,
                userCode = id,
                displayName = name,
                headPhotoUrl = headPhoto.toString()
            ),
            source
        )
    }
}

// Builds the profile picture URI when the profile carries none.
private fun buildFacebookPictureUrl(w: Int, h: Int,
                                     userId: String?,
                                     accessToken: String?): Uri {
    g0_2.e(userId, "userId")
    // Negative sizes become 0, and a dimension of 0 is left out of the query.
    val width = max(w, 0)
    val height = max(h, 0)
    // If both sizes are 0, this throws IllegalArgumentException.
    require(width != 0 || height != 0) { "Either width or height must be greater than 0" }
    val builder = Uri.parse(AppAnalytics.graphApiUrl())
        .buildUpon()
        .path(String.format(Locale.US, "%s/%s/picture", v_2.f(), userId))
    if (height != 0) builder.appendQueryParameter("height", height.toString())
    if (width != 0) builder.appendQueryParameter("width", width.toString())
    builder.appendQueryParameter("migration_overrides", "{october_2012:true}")
    // The caller's token is used first. Otherwise the two v_2 values are joined as "b|d", and only
    // when both are present.
    if (!f0_2.E(accessToken)) {
        builder.appendQueryParameter("access_token", accessToken)
    } else if (!f0_2.E(v_2.d()) && !f0_2.E(v_2.b())) {
        builder.appendQueryParameter(
            "access_token",
            v_2.b() + "|" + v_2.d()
        )
    }
    return builder.build()
}
