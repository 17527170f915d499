/*
 * Maps numeric ids from the backend to cash-out platforms, each with a country code and display
 * name, and looks them up by id or by country.
 */
package com.landator.network.center.entity.model.exchange

enum class WithdrawCashPlatform(val id: Int, val country: String, val mode: String) {

    BR_PAGBANK(1, "BR","PagBank"),

    ID_DANA(2, "ID","DANA"),

    PH_GCASH(3, "PH","GCASH"),

    TH_TUREMONEY(4, "TH","TUREMONEY"),

    VN_9PAY(15, "VN","9Pay"),

    KR_KOREA_DEVELOPMENT_BANK(16, "KDB","Korea Development Bank");

    companion object {
        /**
         * Scans entries in declaration order and returns the match, or null; for example, 5 gives
         * null because ids jump from 4 to 15.
         */
        fun getTypeById(id: Int): WithdrawCashPlatform? {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return null
        }

        /**
         * Returns a new list that is empty when no entry has that exact, case-sensitive country
         * string.
         */
        fun getTypesByCountry(country: String): ArrayList<WithdrawCashPlatform> {
            val list = ArrayList<WithdrawCashPlatform>()
            for (type in values()) {
                if (type.country == country) {
                    list.add(type)
                }
            }
            return list
        }

        /**
         * 方法：isSupport
         * @param: type 后端传回来的id
         */
        fun isSupport(type: Int): Boolean {
            // Gives the same answer as getTypeById(type) != null.
            for (withdrawClass in values()) {
                if (withdrawClass.id == type) {
                    return true
                }
            }
            return false
        }
    }

}
