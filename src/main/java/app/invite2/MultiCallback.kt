/*
 * Implements several unrelated callback interfaces in one class, and each entry point casts
 * `target` (and often its input) to the type that callback needs. `apply` either posts a
 * gzip-compressed JSON body over `HttpURLConnection` and turns the outcome into a result of status
 * code, redirect URL and next-request millis, or walks cursor rows and marks each one
 * `MESSAGE_TOO_OLD`. `onItemChildClick` turns an invite milestone click into an ad reward job, and
 * `onRefresh` restarts paging at page 1. The other entry points hand their input straight to
 * `target`.
 */
package app.invite2

import android.database.Cursor
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chartboost.sdk.impl.u0_2
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityGetCoinsDetailsBinding
import com.velteZa.lucky.model.InviteFriendsTask
import com.velteZa.lucky.ui.viewmodel.GetCoinsDetailsModel

import analytics.AppAnalytics

import app.reward.activity.GetCoinsDetailsActivity
import app.task.InvitationTask
import app.task.getRewardCoroutine

import h5.h_2
import h5.n_2

import invite.InviteFriendsActivity

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m5.c_2

import q5.d_2
import q5.o_2

/**
 * Only the entry point that matches the runtime type of `target` works; any other one throws
 * `ClassCastException` at its cast. `kind` is read only by `apply`.
 */
class MultiCallback(val target: Any, val kind: Int) :
    OnSuccessListener<Any?>, com.facebook.internal.m_2.a_2, r5.b_2.a_2<Any?>,
    o_2.a_2<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener {

    // kind 2 sends a transport request; any other kind reports expired events read from a cursor.
    override fun apply(input: Any?): Any? {
        when (kind) {
            2 -> {
                val backend = target as g5.b_2
                val request = input as g5.b_2.a_2
                n5.a_2.e("Making request to: %s", request.a)
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend's `g` field.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.g
                connection.doOutput = true
                // Redirects are not followed, so a 301, 302 or 307 reaches the redirect branch
                // below and is returned with its `Location` header.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"))
                // This header matches the `GZIPOutputStream` that wraps the body below.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.c
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // Leaving the nested `use` blocks closes the gzip stream first, which writes
                    // the gzip trailer, and then the connection stream. This has to happen before
                    // `responseCode` is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.a.a(request.b, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // `ConnectException` and `UnknownHostException` are subclasses of
                    // `IOException`, so their catches must come before the `IOException` catch. If
                    // they came after, a host that cannot be reached would be reported as 400
                    // instead of 500.
                    n5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return g5.b_2.b_3(500, null, 0L)
                } catch (e: UnknownHostException) {
                    n5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return g5.b_2.b_3(500, null, 0L)
                } catch (e: w6.b_2) {
                    n5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return g5.b_2.b_3(400, null, 0L)
                } catch (e: IOException) {
                    n5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return g5.b_2.b_3(400, null, 0L)
                }
                // Reading `responseCode` waits for the response headers. Exceptions thrown here
                // are outside the try and reach the caller.
                val responseCode = connection.responseCode
                n5.a_2.e("Status Code: %d", responseCode)
                n5.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                n5.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // Any code other than 301, 302, 307 or 200 returns at once with no URL and 0
                // millis; for example, a 404 gives `(404, null, 0)`.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return g5.b_2.b_3(responseCode, null, 0L)
                    }
                    // The body is unzipped only when the response's `Content-Encoding` header is
                    // exactly "gzip"; otherwise the raw stream is read.
                    val response = connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The parsed body is cast, and its `a` field becomes the third result
                            // value, taking the place of the 0 used on error paths.
                            val nextRequestMillis = (n_2.a(BufferedReader(InputStreamReader(it))) as h_2).a
                            g5.b_2.b_3(responseCode, null, nextRequestMillis)
                        }
                    }
                    return response
                }
                // The redirect result carries the `Location` header as a `URL`. A missing header
                // makes the `URL` constructor throw.
                val headerField = connection.getHeaderField("Location")
                return g5.b_2.b_3(responseCode, URL(headerField), 0L)
            }
            else -> {
                val eventStore = target as o_2
                val cursor = input as Cursor
                // Each row marks the event whose int id is in column 0 and whose message id is in
                // column 1. An empty cursor does nothing and still returns null.
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(/*id_column_index=*/0)
                    val messageId = cursor.getString(/*messageId_column_index=*/1)
                    eventStore.b(id, c_2.a_2.MESSAGE_TOO_OLD, messageId)
                }
                return null
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as InviteFriendsActivity
        val task = adapter.getItem(position) as InviteFriendsTask
        // Days 1, 3 and 10 map to scenes 15, 16 and 17 and log their click event. Any other day
        // returns before the view id is checked, so nothing is logged or claimed.
        val scene: Int = when (task.day) {
            1 -> {
                AppAnalytics.instance.logEvent2("InviteFriends_Invite1Reward_Click", false)
                15
            }
            3 -> {
                AppAnalytics.instance.logEvent2("InviteFriends_Invite3Reward_Click", false)
                16
            }
            10 -> {
                AppAnalytics.instance.logEvent2("InviteFriends_Invite10Reward_Click", false)
                17
            }
            else -> return
        }

        // The click event above is logged for any child view, but only `tv_get` can start a
        // reward.
        when (view.id) {
            R.id.tv_get -> {
                // Only task type 2 starts the ad reward flow; other types do nothing.
                when (task.type) {
                    2 -> {
                        val watchAd = InvitationTask(activity)
                        // After the reward the milestone rows are rebuilt from the cached info.
                        val onSuccess: () -> Unit = {
                            activity.mViewModel.viewModelScope.launch(Dispatchers.IO) { activity.mViewModel.getInviteInfo(true) }
                        }
                        val onFail: () -> Unit = {}
                        val onInComplete: () -> Unit = {}
                        val contentKey: String
                        val adKey: String
                        // The scene picks the content key and ad dialog key passed to
                        // `getRewardCoroutine`.
                        when (scene) {
                            15 -> {
                                contentKey = "Invite1Coins"
                                adKey = "Invite1_Dialoge"
                            }
                            16 -> {
                                contentKey = "Invite3Coins"
                                adKey = "Invite3_Dialoge"
                            }
                            17 -> {
                                contentKey = "Invite10Coins"
                                adKey = "Invite10_Dialoge"
                            }
                            else -> return
                        }
                        // The get-reward click is reported before the job that claims it is launched.
                        watchAd.reportGetRewardClick()
                        // Running in `lifecycleScope` means the reward job is cancelled if the
                        // activity is destroyed before it finishes.
                        activity.lifecycleScope.launch {
                            @Suppress("UNCHECKED_CAST")
                            getRewardCoroutine(
                                watchAd, adKey, onSuccess, activity as BaseVmActivity<BaseViewModel>, scene, contentKey,
                                onInComplete, onFail
                            )
                        }
                    }

                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * `target` is the raw message. It is parsed only when `enabled` is true, and the parsed data
     * is forwarded only when both `b` and `c` are non-null. Exceptions from parsing or forwarding
     * are swallowed.
     */
    override fun c(enabled: Boolean) {
        val message = target as String
        if (enabled) {
            try {
                val reportData = g4.a_2(message)
                if (reportData.b != null && reportData.c != null) {
                    c4.f_2.g(reportData.a, reportData.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * `hasMore` and `pageNo` are reset before `loadMore` so the reload fetches page 1 again; the
     * list then scrolls back to its top.
     */
    override fun onRefresh() {

        val activity = (target as GetCoinsDetailsActivity)
        val viewModel: GetCoinsDetailsModel = activity.mViewModel
        viewModel.hasMore = true
        viewModel.pageNo = 1
        viewModel.loadMore()
        (activity.mViewBind as ActivityGetCoinsDetailsBinding).rvList.scrollToPosition(0)
    }

    /**
     * The task's result is whatever `target.i()` returns.
     */
    override fun execute(): Any? {
        return (target as d_2).i()
    }

    /**
     * `target` is passed along with the `AppSetIdInfo` result to the static handler.
     */
    override fun onSuccess(result: Any?) {
        u0_2.a(target as u0_2, result as AppSetIdInfo)
    }
}
