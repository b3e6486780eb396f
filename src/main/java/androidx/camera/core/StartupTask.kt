package androidx.camera.core

import android.preference.PreferenceManager

import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.NativeProtocol

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each kind is a separate startup job. Every kind above 5 runs the last branch.
 */
class StartupTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Reading the static field makes sure the class is initialised.
                ImageCapture.DEFAULT_CONFIG
            }
            1 -> {
                com.facebook.appevents.b_2.a.javaClass
                com.facebook.appevents.b_2.a()
            }
            2 -> {
                val self = com.facebook.appevents.aam.a_2.a
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                    return
                }
                try {
                    val applicationContext = com.facebook.f_2.a()
                    AttributionIdentifiers.f.javaClass
                    val identifier =
                        AttributionIdentifiers.a_2.a(applicationContext)
                    // A null identifier counts the same as one with e false. In both cases the
                    // call runs and b becomes true.
                    if (!(identifier != null && identifier.e)) {
                        com.facebook.appevents.aam.a_2.a.a()
                        com.facebook.appevents.aam.a_2.b = true
                    }
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2::class.java, th)
                }
            }
            3 -> {
                val applicationContext2 = com.facebook.f_2.a()
                com.facebook.appevents.iap.e_2.a
                // Purchases are reported first with false, then the "subs" results with true.
                val purchases = com.facebook.appevents.iap.e_2.f(com.facebook.appevents.iap.c_2.i, applicationContext2)
                com.facebook.appevents.iap.c_2.a(
                    com.facebook.appevents.iap.c_2.a,
                    applicationContext2,
                    purchases,
                    false
                )
                val skuDetails = com.facebook.appevents.iap.c_2.i
                var response: ArrayList<String>?
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.e_2::class.java)) {
                    response = try {
                        val manager = com.facebook.appevents.iap.e_2.a
                        manager.a(
                            manager.e(
                                applicationContext2,
                                "subs",
                                skuDetails
                            )
                        )
                    } catch (th2: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.e_2::class.java, th2)
                        null
                    }
                } else {
                    response = null
                }
                com.facebook.appevents.iap.c_2.a(com.facebook.appevents.iap.c_2.a, applicationContext2, response, true)
            }
            4 -> {
                // This runs only while g is unset. If the start time, end time or id is missing (0
                // or null), g stays null, so a later run tries again.
                if (com.facebook.appevents.internal.b_2.g == null) {
                    com.facebook.appevents.internal.i_2.g.javaClass
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.f_2.a())
                    val sessionStartTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                    val sessionEndTime = sharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                    val string = sharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var sessionInfo: com.facebook.appevents.internal.i_2? = null
                    if (!(sessionStartTime == 0L || sessionEndTime == 0L || string == null)) {
                        sessionInfo = com.facebook.appevents.internal.i_2(sessionStartTime, sessionEndTime)
                        sessionInfo.d = sharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        com.facebook.appevents.internal.k_2.c.javaClass
                        val sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(com.facebook.f_2.a())
                        var sourceInfo: com.facebook.appevents.internal.k_2? = null
                        // Source info is read only when the package key exists; otherwise f is set
                        // to null.
                        if (sharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            sourceInfo = com.facebook.appevents.internal.k_2(
                                sharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null),
                                sharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            )
                        }
                        sessionInfo.f = sourceInfo
                        // e is set to the current time, not to a stored value.
                        sessionInfo.e = System.currentTimeMillis()
                        sessionInfo.c = UUID.fromString(string)
                    }
                    com.facebook.appevents.internal.b_2.g = sessionInfo
                }
            }
            5 -> {
                val self2 = com.facebook.appevents.ml.c_2.a
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.c_2::class.java)) {
                    return
                }
                try {
                    val integrity = com.facebook.appevents.integrity.a_2.a
                    // Errors in the integrity setup are reported against its own class. Anything
                    // else goes to the outer shield.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.integrity.a_2::class.java)) {
                        try {
                            // b is set before c is read, so b stays true even if the lookup
                            // throws.
                            com.facebook.appevents.integrity.a_2.b = true
                            val self3 = com.facebook.internal.m.a
                            com.facebook.appevents.integrity.a_2.c =
                                com.facebook.internal.m.b("FBSDKFeatureIntegritySample", com.facebook.f_2.b(), false)
                        } catch (th3: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.integrity.a_2::class.java, th3)
                        }
                    }
                } catch (th4: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.c_2::class.java, th4)
                }
            }
            else -> {
                val atomicFlag: AtomicBoolean = NativeProtocol.d
                if (com.facebook.internal.instrument.crashshield.a_2.b(NativeProtocol::class.java)) {
                    return
                }
                try {
                    try {
                        // Calls a(true) on every entry in c.
                        val iterator = NativeProtocol.c.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as NativeProtocol.NativeAppInfo).a(true)
                        }
                    } finally {
                        // Clearing the flag in finally resets it even when an entry throws.
                        atomicFlag.set(false)
                    }
                } catch (th5: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(NativeProtocol::class.java, th5)
                }
            }
        }
    }
}
