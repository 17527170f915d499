/*
 * Gives Gson the ExchangeInfo type for parsing JSON into that model.
 */
package app.invite

import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.google.gson.reflect.TypeToken as a_2

class ExchangeInfoTypeToken : a_2<ExchangeInfo>()
