// Stand-in for FingerprintJS Android (com.fingerprintjs.android.fingerprint), a device-fingerprint
// library that is not served here. It computes a stable fingerprint from ANDROID_ID and the device's
// Build fields (SHA-256, hex) instead of the library's full signal set.
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

class Fingerprinter internal constructor(private val context: Context) {

    fun getFingerprint(listener: (String) -> Unit) {
        listener(computeFingerprint())
    }

    @SuppressLint("HardwareIds")
    private fun computeFingerprint(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val signals = listOf(
                androidId,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.BRAND,
                Build.DEVICE,
                Build.PRODUCT,
                Build.HARDWARE,
                Build.BOARD,
                Build.FINGERPRINT,
                Build.VERSION.SDK_INT.toString()
        )
        val digest = MessageDigest.getInstance("SHA-256").digest(signals.joinToString("|") { it.orEmpty() }.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
