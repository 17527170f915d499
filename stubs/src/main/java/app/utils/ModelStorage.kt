// Stand-in (stubs/) for the analytics SDK's on-device model helper: it turns a word into the 128 token
// indices that MatrixViewUtils.lookupEmbeddings reads, one a UTF-8 byte, 0 after the end; and
// the directory its model files are kept in.
package app.utils

import app.AppConfig
import java.io.File

object ModelStorage {
    /** Where downloaded model and rule files are kept. */
    @JvmStatic
    fun modelDirectory(): File = File(AppConfig.app().filesDir, "models").apply { mkdirs() }

    @JvmStatic
    fun getWordForConv(word: String): IntArray {
        val tokens = IntArray(128)
        val bytes = word.toByteArray(Charsets.UTF_8)
        for (i in 0 until minOf(bytes.size, tokens.size)) tokens[i] = bytes[i].toInt() and 0xff
        return tokens
    }
}
