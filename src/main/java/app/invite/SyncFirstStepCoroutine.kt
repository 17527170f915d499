/*
 * Rebuilds today's exchanged step total from stored task records and adds it to the step counter.
 * Ad-free exchange records are summed, then each reward type present lifts the total to at least
 * its fixed floor instead of adding to it; the result goes to StepService.helper.addSteps only
 * when positive.
 */
package app.invite

import app.goldcoin.TodayTaskStateHelper
import com.google.gson.internal.c_2
import app.network.config.AppConfigHelper
import stepservice.StepService

object SyncFirstStepCoroutine {

    /**
     * 同步兑换步数到内存中
     */
    fun syncFirstStep() {
        // A record type's level is the type less one, as in StepTask.StepRewardTable.
        val exchangeSteps = AppConfigHelper.getExchangeSteps()
        // Example: two ad-free records of coin 2 at 50 steps per coin give 200; a type-22 record
        // (level 21, floor 200) leaves 200, while type 23 (level 22, floor 300) raises it to 300.
        var steps = 0
        val stepRecords = TodayTaskStateHelper.getRecords(3)
        stepRecords?.let { it ->
            for (item in it) {
                //如果是没有广告的兑换步数（==1等于通过广告领取的步数）
                if (item.adFlag == 0) {
                    // Each record is converted to Int on its own before being added.
                    steps += (item.coin * exchangeSteps).toInt()
                }
            }
        }
        val newGiftRecords = TodayTaskStateHelper.getRecords(21)
        // Only null skips a type; an empty record list still applies the floor.
        if (newGiftRecords != null) {
            val level = 21 - 1
            val stepsItem = when (level) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> {
                    0
                }
            }
            if (steps < stepsItem) {
                steps = stepsItem
            }
        }
        val register = TodayTaskStateHelper.getRecords(22)
        if (register != null) {
            val level = 22 - 1
            val stepsItem = when (level) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> {
                    0
                }
            }
            if (steps < stepsItem) {
                steps = stepsItem
            }
        }
        val signIn = TodayTaskStateHelper.getRecords(23)
        if (signIn != null) {
            val level = 23 - 1
            val stepsItem = when (level) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> {
                    0
                }
            }
            if (steps < stepsItem) {
                steps = stepsItem
            }
        }
        val share = TodayTaskStateHelper.getRecords(24)
        if (share != null) {
            val level = 24 - 1
            val stepsItem = when (level) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> {
                    0
                }
            }
            if (steps < stepsItem) {
                steps = stepsItem
            }
        }
        // Type 26 gives level 25, the 1000-step floor; types 21 to 24 map to floors 100, 200, 300
        // and 500.
        val giftBox = TodayTaskStateHelper.getRecords(26)
        if (giftBox != null) {
            val level = 26 - 1
            val stepsItem = when (level) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> {
                    0
                }
            }
            if (steps < stepsItem) {
                steps = stepsItem
            }
        }
        c_2.q("今日已兑换步数$steps")
        // A zero total makes no addSteps call.
        if(steps>0){
            StepService.helper.addSteps(steps,1)
        }
    }

}
