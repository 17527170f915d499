/*
 * Decides how to offer the app update described by versionInfo. An updateMethod of 1 tries the
 * Play in-app update flow and falls back to its own dialog, 2 shows that dialog directly, and any
 * other value only reports false. checkUpdate reads a list of saved versions before branching, and
 * the dialog is skipped for a non-forced version already in that list when from is "Home".
 * checkUpdate must run before completeInstall, because it creates the AppUpdateManager that
 * completeInstall uses.
 */
package app.update

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.invite.IgnoredVersionType
import app.invite.CheckVersionStringType
import app.invite.UpdateRepository
import json.GsonHelper
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.google.gson.internal.c_2
import com.velteZa.lucky.databinding.DialogUpdateVersionBinding
import com.velteZa.lucky.model.CheckVersionInfo
import com.velteZa.lucky.ui.dialog.UpdateVersionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bootstrap.AppInitProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/**
 * onResult gets true only after the dialog's update button runs, and false for the ignore button,
 * completeInstall, an unknown updateMethod or a skipped dialog; the in-app flow path itself never
 * calls it.
 */
class UpdateManager(
    val activity: AppCompatActivity,
    val versionInfo: CheckVersionInfo,
    val from: String,
    val onResult: ((Boolean) -> Unit)? = null
) {
    /**
     * Consulted only in the in-app branch, and only when from is "Home".
     */
    private val ignoreVersionStore = UpdateRepository()
    /**
     * Kept so that repeated checkUpdate calls reuse one listener object.
     */
    private var installStateListener: InstallStateListener? = null
    /**
     * Stays null until checkUpdate takes the in-app branch; until then completeInstall only
     * reports false.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Time in milliseconds of the last call that isRecentlyChecked did not treat as a repeat;
     * starting at 0 means the first call is never recent.
     */
    private var lastCheckTime: Long = 0

    fun completeInstall() {
        c_2.r("checkUpdate gp downLoadedInstall ", "StepLog")
        // After completing the update, onResult reports false, the same value used when no
        // store redirect happened.
        appUpdateManager?.completeUpdate()
        onResult?.invoke(false)
    }

    /**
     * Example: a call at 10000 ms records 10000 and returns false; a call at 10120 gives 120,
     * returns true and leaves 10000 stored; a call at 10400 gives 400, so it returns false and
     * stores 10400.
     */
    fun isRecentlyChecked(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastCheckTime
        // An elapsed time of 0 ms is not counted as a repeat, so lastCheckTime is overwritten.
        if (elapsedTime < 300 && elapsedTime >= 1) {  // 300ms内的重复调用
            return true
        }
        lastCheckTime = currentTime
        return false
    }

    fun checkUpdate() {
        c_2.s("checkUpdate from=$from , $versionInfo")
        // 读取已忽略的版本列表
        val store = c_2.f
        // The try wraps the whole loop, so an entry that fails to parse ends the reading, but
        // entries added before it are kept.
        val list = ArrayList<String>()
        try {
            val count = store.i("key_ignore_version_array_index", false)
            for (index in 0 until count) {
                val json = store.l("key_ignore_version$index", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(GsonHelper.getGson().fromJson(json, CheckVersionStringType().type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (versionInfo.updateMethod) {
            1 -> {
                c_2.r("checkUpdate 1 -> chekUpdateInApp", "StepLog")
                // This skip uses ignoreVersionStore, while showUpdateDialog tests the list read
                // above, so the two checks can disagree.
                if (versionInfo.isNotForce() && from == "Home" && ignoreVersionStore.isVersionIgnored(versionInfo.version.orEmpty())) {
                    c_2.s("checkUpdate gp 已忽略当前版本 ${versionInfo.version}")
                    onResult?.invoke(false)
                } else {      //应用内
                    c_2.r("checkUpdate gp start", "StepLog")
                    // 1 and 0 match the Play Core immediate and flexible update types; the same
                    // value goes to isUpdateTypeAllowed and defaultOptions.
                    val updateType = if (versionInfo.forceUpdate == 1) 1 else 0
                    // 获取应用内更新管理器
                    appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
                    appUpdateManager?.let { manager ->
                        // 已转入应用内更新流程时不再弹自家弹窗
                        var isHandled = false
                        val appUpdateInfoTask = manager.appUpdateInfo

                        appUpdateInfoTask.addOnCompleteListener {
                            GlobalScope.launch(Dispatchers.Main) {
                                // The wait gives the success and failure listeners time to set
                                // isHandled; if the success result does not allow updateType, the
                                // flag stays false and the own dialog appears.
                                delay(500L)
                                if (!isHandled) {
                                    showUpdateDialog(list)
                                }
                            }
                        }
                        appUpdateInfoTask.addOnFailureListener {
                            // Set before launching the dialog so that the delayed completion
                            // handler does not show a second one.
                            isHandled = true
                            GlobalScope.launch(Dispatchers.Main) {
                                showUpdateDialog(list)
                            }
                            c_2.s("checkUpdate gp addOnFailureListener: 谷歌Api调用异常")
                        }
                        appUpdateInfoTask.addOnSuccessListener { updateInfo ->
                            //有可用更新
                            if (updateInfo.isUpdateTypeAllowed(updateType)) {
                                isHandled = true
                                GlobalScope.launch(Dispatchers.Main) {
                                    c_2.p("checkUpdate gp addOnSuccessListener: UPDATE_AVAILABLE 调用应用内更新弹窗", "StepLog")
                                    try {
                                        // The Play flow is started from the activity, and its
                                        // outcome is not passed to onResult.
                                        manager.startUpdateFlow(
                                            updateInfo,
                                            activity,
                                            AppUpdateOptions.defaultOptions(updateType)
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // The same listener is reused when checkUpdate runs again on this
                        // instance, but it is registered on every call.
                        installStateListener = installStateListener ?: InstallStateListener(this, manager)
                        installStateListener?.let { listener ->
                            manager.registerListener(listener)
                            // One observer is added per call; on ON_DESTROY it unregisters the
                            // listener from the manager.
                            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    manager.unregisterListener(listener)
                                }
                            })
                        }
                    }
                }
            }

            2 -> {
                c_2.r("checkUpdate 2 -> showUpdateDialog", "StepLog")
                showUpdateDialog(list)
            }

            else -> {
                c_2.r("checkUpdate updateMethod unknown", "StepLog")
                onResult?.invoke(false)
            }
        }
    }


    /**
     * Example: a non-forced version "2.1" with from "Home" and "2.1" in list skips the dialog; a
     * forced version, another from value, or a version absent from list shows it.
     */
    fun showUpdateDialog(list: List<String>) {
        if (!versionInfo.isNotForce() || from != "Home" || !list.contains(versionInfo.version)) {
            c_2.r("checkUpdate dialog show", "StepLog")
            // A destroyed activity returns without calling onResult.
            if (activity.isDestroyed) {
                return
            }
            // onResult(true) runs after the store attempts below even when every attempt threw.
            val dialog: BaseVbDialogFragment<DialogUpdateVersionBinding> = UpdateVersionDialog(versionInfo, from, onUpdateClick = {
                val packageName = activity.packageName
                try {
                    if (!TextUtils.isEmpty(packageName)) {
                        // 检查是否安装了Google Play商店
                        var isGooglePlayInstalled = false
                        try {
                            val pm = AppInitProvider.application.packageManager
                            // getPackageInfo throws NameNotFoundException when the Play Store
                            // package is absent, which leaves the flag false.
                            pm.getPackageInfo("com.android.vending", 0)
                            isGooglePlayInstalled = true
                        } catch (ignored: PackageManager.NameNotFoundException) {
                        }
                        if (isGooglePlayInstalled) {
                            c_2.r("调用google play 已安装", "StepLog")
                            val url = "market://details?id=$packageName"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // setPackage keeps the market URI from resolving to any app other than
                            // the Play Store.
                            intent.setPackage("com.android.vending")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } else {
                            c_2.r("调用google play 未安装 调用浏览器", "StepLog")
                            val url = "https://play.google.com/store/apps/details?id=$packageName"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }
                    }
                } catch (ignore: Exception) {
                    // Any exception from the steps above falls back to the web listing, first
                    // through an explicit browser component and then through any handler for the
                    // URL.
                    c_2.s("调用google play 错误 ： " + ignore.toString() + ".message")
                    try { //查找不出对应软件以后通过浏览器进行下载
                        var url = "https://play.google.com/store/apps/details?id=$packageName"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        c_2.s("parse url ： $url")
                        // An explicit component fails when that browser activity does not exist,
                        // which leads to the last, unrestricted attempt.
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                        activity.startActivity(intent)
                    } catch (ignore: Exception) {
                        c_2.s("调用浏览器错误 ： " + ignore.toString() + ".message")
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                onResult?.invoke(true)
            }, onCancelClick = {
                //点击忽略版本
                val store = c_2.f
                val savedList = ArrayList<String>()
                try {
                    // The same stored entries as in checkUpdate are read here, but parsed with
                    // IgnoredVersionType.
                    val count = store.i("key_ignore_version_array_index", false)
                    for (index in 0 until count) {
                        val json = store.l("key_ignore_version$index", false)
                        if (!TextUtils.isEmpty(json)) {
                            savedList.add(GsonHelper.getGson().fromJson(json, IgnoredVersionType().type))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val ignoreList = savedList.toMutableList()
                if (!TextUtils.isEmpty(versionInfo.version) && versionInfo.isNotForce() && !ignoreList.contains(versionInfo.version)) {
                    ignoreList.add(versionInfo.version!!)
                    // The whole list is written under the single key "key_ignore_version", not
                    // under the indexed keys that checkUpdate reads.
                    c_2.u("key_ignore_version", ignoreList)
                }
                if (versionInfo.isFullForce()) {
                    // A full-force version closes the activity when ignored, before false is
                    // reported.
                    activity.finish()
                }
                onResult?.invoke(false)
            })

            // Shown through the activity's supportFragmentManager.
            dialog.showDialog(activity.supportFragmentManager)
        } else {
            c_2.r("checkUpdate dialog not show", "StepLog")
            // A skipped dialog still reports false so the caller always gets a result on this
            // path.
            onResult?.invoke(false)
        }

    }

}
