// Stand-in for FingerprintJS Android (com.fingerprintjs.android.fingerprint), a device-fingerprint
// library that is not served here. It only creates the stand-in Fingerprinter.
package com.fingerprintjs.android.fingerprint

import android.content.Context

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext ?: context)
}
