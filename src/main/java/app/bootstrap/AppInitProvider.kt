/*
 * A content provider whose only real work is app-wide startup in onCreate. That method stores the
 * Application in the companion, applies the network event settings, initializes EventManager,
 * registers a connectivity receiver, and, depending on two companion flags, adds activity
 * lifecycle callbacks and a process lifecycle observer. Every data method returns null or zero.
 */
package app.bootstrap

import app.activity.ActivityLifecycleListener
import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import com.frame.mvvm.ext.lifecycle.KtxAppLifeObserver
import app.event2.EventManager
import app.network.ConnectivityReceiver
import setup.AppStats

class AppInitProvider: ContentProvider() {

    override fun onCreate(): Boolean {
        // The `!!` throws if no context is attached. `app` is assigned first so that getAppContext
        // and `application` can use it.
        app = (this.context!!.applicationContext as Application)
        AppStats.settings().network().applyEventSettings()
        EventManager.instance.initialize(app)
        // A new receiver is registered on the application context on each onCreate.
        app.registerReceiver(ConnectivityReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        // Both flags are read only here, so changing them after onCreate has no effect.
        if (enableActivityCallbacks) {
            app.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        }
        if (enableLifecycleObserver) ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    companion object {

        /**
         * Reading `app` before onCreate throws UninitializedPropertyAccessException, and only this
         * class can assign it.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var app: Application
            private set

        // Lazily resolved Application, set up in onCreate
        val application: Application by lazy { app }

        @JvmStatic
        fun getAppContext(): Context = app

        var enableActivityCallbacks: Boolean = true

        var enableLifecycleObserver: Boolean = true

    }

}
