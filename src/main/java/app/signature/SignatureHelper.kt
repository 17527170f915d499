/*
 * Builds one string from the app's own signing certificates. Each signature's bytes are SHA-1
 * hashed and Base64 encoded, and the entries are joined with ':'. If the package lookup or the
 * digest algorithm fails, the result is an empty string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {

    fun getSignatureSha1(context: Context): String {

        return try {

            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )

            val signatures: Array<Signature> = info.signatures

            val sb = StringBuilder()

            val md = MessageDigest.getInstance("SHA1")

            for (sig in signatures) {
                md.update(sig.toByteArray())
                // digest() resets md, so each signature is hashed on its own rather than chained
                // onto the ones before it.
                val publicKey = md.digest()
                sb.append(Base64.encodeToString(publicKey, Base64.DEFAULT))
                sb.append(":")
            }

            if (sb.isNotEmpty()) sb.setLength(sb.length - 1)

            sb.toString()

        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
