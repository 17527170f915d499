/*
 * Declares, with no state and no method bodies, the calls a game screen can make back into the
 * app: finish and click reports keyed by AdPosition, coin failures with a code, three
 * network-error actions, invite upload, prefs setup, and ad show and teardown keyed by place id.
 */
package gamehost

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.listener.ItemChangeListener
import app.listener.SelectionListener
import app.listener.TransferListener
import app.stats.AdPosition

/**
 * What the mini-game screens ask of the app (GameBridge implements it; AppStats.instance.host
 * hands it out): the user, server time, events, ads and decryption.
 */
interface GameHost {
    fun getUserId(): String

    fun isLoggedIn(): Boolean

    fun isVip(): Boolean

    fun getServerTime(): Long

    fun getGson(): Any?

    fun isTestEnv(): Boolean

    /**
     * Both each pair and its name and value may be null, so implementations must cope with any of
     * them missing.
     */
    fun logEvent(eventName: String?, vararg args: Pair<String?, String?>?)

    fun onGameFinished(type: AdPosition, showDialog: Boolean)

    fun onGameClick(position: AdPosition?)

    fun onGetCoinFailed(code: Int, msg: String?)

    fun onStart()

    fun uploadInvite(allCoins: Int)

    fun initPrefs()

    fun releaseAds()

    fun onNetworkErrorShow()

    fun onNetworkErrorLater()

    fun onNetworkErrorSettings()

    /**
     * Takes only non-null content; decryptWithoutCheck below also accepts null, yet both return a
     * non-null String.
     */
    fun decryptWithCheck(content: String): String

    fun decryptWithoutCheck(content: String?): String

    fun encrypt(content: String): String

    /**
     * The type default of 0 applies to Kotlin callers only; Java callers must pass all four
     * arguments.
     */
    fun showGameAd(activity: AppCompatActivity, placeId: String, listener: TransferListener?, type: Int = 0)

    fun showInterstitialAd(activity: AppCompatActivity, gameName: String, listener: ItemChangeListener?)

    fun showNativeAd(container: ViewGroup, placeId: String, listener: SelectionListener?)

    fun destroyAd(context: Context?, placeId: String)
}
