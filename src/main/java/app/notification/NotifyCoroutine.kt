/*
 * Shows at most one of three kinds of timed push per run, in priority order: a game-queue push,
 * then one from PushCenter.gameTypes, then one from supplementTypes. A stage runs only if nothing
 * has been pushed yet and no timed push happened in the last ten minutes; a recent push counts as
 * a hit. The result is passed to PushCenter.dealSupplementPush, and PushCenter.isPushRunning is
 * cleared on every exit.
 */
package app.notification

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.event2.ServerTimeInterceptor
import app.tiger.TigerRepository
import app.permission.AppPrefs
import app.invite.TaskWallRepository
import ads.manager.AdFacade
import com.google.gson.internal.c_2

class NotifyCoroutine(
    private val context: Context
) {
    suspend fun run() {
        // True once a push is shown in this run or the ten-minute window is still active; it gates
        // every later stage.
        var hit = false
        try {
            //十分钟内推送过
            if (kotlin.math.abs(ServerTimeInterceptor.currentServerTime() - AppPrefs.lastTimingPushTime) < 10 * 60 * 1000L) {
                hit = true
            }

            // 每60分钟推送一次游戏任务
            val shouldPushGame =
                !hit && kotlin.math.abs(ServerTimeInterceptor.currentServerTime() - AppPrefs.lastPushGameTime) >= 60 * 60 * 1000L
            if (shouldPushGame) {//超过1小时未推送游戏任务，且还有待处理的任务
                var cardCount = TigerRepository().getRemainTimes(false)
                var adCount =
                    AdFacade.instance.fetchRewardCount(false)
                var taskCount = TaskWallRepository().getRemainingGoldCoins(context)

                // Goes on if any count is nonzero; cardCount 0, adCount 2, taskCount 0 still
                // pushes.
                if (!(cardCount == 0 && adCount == 0 && taskCount == 0)) {
                    // 游戏任务：依次处理游戏队列
                    val queue = PushCenter.getGameQueue()
                    // Takes types one at a time until baseDealPush reports a shown push or the
                    // queue yields null.
                    var type = PushCenter.pollNextPushType(queue)
                    while (type != null) {
                        if (PushCenter.baseDealPush(type, context, false)) {
                            hit = true
                            break
                        }
                        type = PushCenter.pollNextPushType(queue)
                    }
                    // type is non-null here only when the loop broke on success.
                    if (hit && type != null) {
                        c_2.p("推送了游戏任务：${type.funName}", "PushCenter")
                        AppPrefs.lastPushGameTime = ServerTimeInterceptor.currentServerTime()
                        AppPrefs.lastTimingPushTime = ServerTimeInterceptor.currentServerTime()

                        // Uses the device clock, unlike the two server-time marks above.
                        AppPrefs.pushGameSaveTime = System.currentTimeMillis()
                        // Saves the queue as the polling above left it.
                        AppPrefs.setPushRunList(queue)

                    }
                }
            }

            // 完成任务
            if (!hit) {
                //十分钟内推送过
                if (kotlin.math.abs(ServerTimeInterceptor.currentServerTime() - AppPrefs.lastTimingPushTime) < 10 * 60 * 1000L) {
                    hit = true
                } else {
                    // The first type whose baseDealPush returns true wins, and only that success
                    // updates lastTimingPushTime.
                    for (type in PushCenter.gameTypes) {
                        if (PushCenter.baseDealPush(type, context, false)) {
                            hit = true
                            c_2.p("推送了完成任务：${type.funName}", "PushCenter")
                            AppPrefs.lastTimingPushTime = ServerTimeInterceptor.currentServerTime()
                            break
                        }
                    }
                }

                // 开始任务
                if (!hit) {
                    //十分钟内推送过
                    if (kotlin.math.abs(ServerTimeInterceptor.currentServerTime() - AppPrefs.lastTimingPushTime) < 10 * 60 * 1000L) {
                        hit = true
                    } else {
                        // The same first-success scan over supplementTypes, reached only when the
                        // earlier stages pushed nothing.
                        for (type in PushCenter.supplementTypes) {
                            if (PushCenter.baseDealPush(type, context, false)) {
                                hit = true
                                c_2.p("推送了开始任务：${type.funName}", "PushCenter")
                                AppPrefs.lastTimingPushTime = ServerTimeInterceptor.currentServerTime()
                                break
                            }
                        }
                    }
                }
            }

            // Runs on every path that doesn't throw; hit tells whether a push happened or the
            // window was active.
            PushCenter.dealSupplementPush(context, hit)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic handler
            // below.
            throw e
        } catch (e: Exception) {
            Log.e("PushCenter", "push run failed", e)
        } finally {
            // Cleared even after cancellation or a logged error, so the flag never stays set once
            // this run ends.
            PushCenter.isPushRunning = false
        }
    }
}
