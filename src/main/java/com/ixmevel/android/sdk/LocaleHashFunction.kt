/*
 * Derives a key for a LocaleBundle: distribution, environment and normalized locale code are
 * joined with dashes, then SHA-512 hashed as lowercase hex.
 */
package com.ixmevel.android.sdk

import java.security.MessageDigest

internal class LocaleHashFunction(val bundle: LocaleBundle) : () -> String {

    private fun String.sha512(): String {
        return this.toByteArray()
            .let {
                val md = MessageDigest.getInstance("SHA-512")
                val digest = md.digest(it)
                // Each of the 64 digest bytes becomes two hex digits, giving 128 characters.
                digest.fold("", { str, b -> str + "%02x".format(b) })
            }
    }

    override fun invoke(): String {
        val hashParts = listOf(
            bundle.distribution,
            bundle.environment,
            bundle.normalizedLocaleCode,
        )

        return hashParts.joinToString(separator = "-").sha512()
    }
}
