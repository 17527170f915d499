/*
 * Carries an exchange event's type with optional step, coin and step-list details; the
 * one-argument constructor zeroes them.
 */
package app.coroutines

import com.velteZa.lucky.db.entity.StepEntity

data class ExchangeEvent(val type: Int, val needExchangeStep: Int, val stepList: ArrayList<StepEntity>?, val coins: Int, val actualSteps: Int, val exchangeSteped: Int) {

    constructor(type: Int) : this(type, 0, null, 0, 0, 0)
}
