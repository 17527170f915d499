/*
 * A fixed table of reward entries, each with a target, a current value, a drawable icon and a
 * weight. The current value, the weight and the state below are mutable.
 */
package app.step.task

import com.healthandfitness.android.luckysteps.R

enum class RewardLevel(
    val target: Int,
    var current: Int,
    val iconRes: Int,
    var weight: Int
) {
    Step1(100, 100, R.drawable.svg_readerland_steps,30),
    Step2(200, 300, R.drawable.svg_readerland_steps,30),
    Step3(300, 500, R.drawable.svg_readerland_steps,30),
    Step4(350, 1000, R.drawable.svg_readerland_steps,30),
    NewUser(400, 0, R.drawable.svg_red_envelope2,17),
    MainRed(500, 0, R.drawable.svg_gift_box,15),
    Wheel(600, 0, R.drawable.svg_turntable,20),
    Card(700, 0, R.drawable.svg_scratch,20),
    Tiger(800, 0, R.drawable.svg_lucky_coins,30),
    AD(900, 0, R.drawable.svg_icon_video_ad2,31)
    ;
    /**
     * Enum constants are single shared instances, so writes here are seen by every reader.
     */
    var done: Boolean = false
    var lastTime: Long = 0
    var label: String =""
}
