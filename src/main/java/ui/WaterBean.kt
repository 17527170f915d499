/*
 * Data for one entry: a start and end value, its content text, and three mutable status flags.
 */
package ui

data class WaterBean(
    val start: Int,
    val end: Int,
    val content: String,//内容
    var isAlreadyDrunk: Boolean = false,//是否已经喝过
    var isCanRehydration: Boolean = false,//是否可以补水
    var isWaitDrunk: Boolean = false//是否待喝
)
