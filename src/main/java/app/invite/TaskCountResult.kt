/*
 * Declares a count result type by specializing BaseCount to Int values.
 */
package app.invite

import count.BaseCount

class TaskCountResult : BaseCount<Int>()
