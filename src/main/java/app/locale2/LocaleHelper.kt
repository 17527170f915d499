/*
 * Picks the language code to use: the value from i_2.getLanguageCode() is kept when
 * supportedLocales lists it, and "en" is returned otherwise.
 */
package app.locale2

import com.google.gson.internal.i_2

class LocaleHelper internal constructor() {

    companion object {
        val instance = LocaleHelper()
        val languageCodes: Map<String, String> = mapOf(
            "zh_CN" to "19411902021",
            "zh_TW" to "19411902021",
            "pt_br" to "19411702021",
            "en" to "19410102021"
        )
        val supportedLocales: ArrayList<String> = arrayListOf(
            "zh_CN", "zh_TW", "en", "pt_br", "es", "es_la", "in", "id", "th", "ja", "jp", "ko", "kr", "fil", "tl", "vi", "vn"
        )
    }

    fun getCurrentLanguage(): String {
        val systemLanguage = i_2.getLanguageCode()
        // The lookup is exact and case-sensitive, so a code such as "pt_BR" is not found and
        // yields "en".
        return if (supportedLocales.indexOf(systemLanguage) == -1) {
            "en"
        } else systemLanguage
    }

}
