/*
 * Offers to light up the next achievable level, or advances the guide queue when no level can be
 * lit. When a level exists, it switches to the main thread, records the level id as shown in a
 * background job and shows a dialog at the same time. The dialog's first action lights the level
 * on IO, then plays an ad whose error or progress callback opens the achievement dialog.
 */
package mivivan

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.actions.MainActivity
import app.reflect.ReflectionHelper
import admodel.Ad
import app.ads3.AdManager
import app.guide.queue.GuideQueue
import app.invite.AchieveRepository
import json.GsonHelper
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.c_2
import com.google.gson.reflect.TypeToken
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.MiviVanDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shows the light-up dialog for the next achievement level, or moves on with the guide when there is none.
internal suspend fun checkMiviVanCoroutine(repo: AchieveRepository, activity: MainActivity) {
    when (val light = repo.getMainLightableAchieve()) {
        null -> GuideQueue.showNextGuide()
        else -> withContext(Dispatchers.Main) {
            // Nothing is shown or recorded once the fragment manager has saved state, and the
            // guide queue is not advanced in that case.
            if (activity.supportFragmentManager.isStateSaved) return@withContext
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val number = light.level.number
                val shownIds = ArrayList<Int>()
                try {
                    // Any exception while reading or parsing stored ids is printed, and the list
                    // keeps the ids read before it; a count of zero or less reads nothing.
                    val count = c_2.f.i("key_achieve_main_light_showed_ids_array_index", false)
                    for (index in 0 until count) {
                        val json = c_2.f.l("key_achieve_main_light_showed_ids$index", false)
                        if (!TextUtils.isEmpty(json)) {
                            shownIds.add(GsonHelper.getGson().fromJson(json, object : TypeToken<Int>() {}.type))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The current level comes first, the earlier shown ones follow without it.
                val updatedIds = ArrayList<Int>()
                // For level 5 and stored ids [3, 5, 2], the saved list becomes [5, 3, 2], so the
                // current level appears once and first.
                updatedIds.add(number)
                for (id in shownIds) {
                    if (id != number) {
                        updatedIds.add(id)
                    }
                }
                c_2.u("key_achieve_main_light_showed_ids", updatedIds)
            }
            val lightDialog = MiviVanDialog(1, light, {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // A null result means lighting failed: a toast is shown and the guide moves on
                    // without an ad.
                    if (repo.lightAchieveForLevel(light) == null) {
                        ToastUtils.showShort(R.string.Home_NetworkError)
                        GuideQueue.showNextGuide()
                    } else withContext(Dispatchers.Main) {
                        if (activity.isDestroyed || activity.isFinishing) return@withContext
                        AdManager.showAdWithTimeout(activity, "Level_LightUp", object : ReflectionHelper() {
                            override fun onError(ad: Ad, errorCode: Int, errorMsg: String) {
                                showAchieveDialog(activity)
                            }

                            override fun onProgress(progress: Double) {
                                showAchieveDialog(activity)
                            }
                        })
                    }
                }
            }, { DismissAction() })
            lightDialog.show(activity.supportFragmentManager)
        }
    }
}
