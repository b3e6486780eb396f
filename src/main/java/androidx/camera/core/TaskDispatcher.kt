package androidx.camera.core

import android.animation.ValueAnimator
import android.net.Uri
import android.view.View

import androidx.camera.core.impl.CameraCaptureResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.transition.Transition

import com.application.services.partner.utils.gallery.GalleryFragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.material.tabs.TabLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.regex.Pattern

import org.json.JSONArray

/**
 * One class implements many single-method interfaces. Only apply, i and k switch on kind; the
 * other methods ignore it.
 */
class TaskDispatcher(@JvmField val kind: Int) :
    androidx.arch.core.util.a_2,
    androidx.core.view.e_2.a_2,
    androidx.media3.datasource.cache.d_2,
    androidx.media3.exoplayer.drm.b_2.b_3,
    MediaCodecUtil.e_2,
    androidx.media3.common.util.e_2,
    androidx.media3.extractor.o,
    Transition.f_2,
    com.application.services.partner.utils.androidx.viewpager2.TabMediator.TabConfigurationCallback,
    com.facebook.internal.k_2.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.h_2.a_2,
    com.google.android.material.internal.h_2.a_2,
    com.google.crypto.tink.internal.c_2.a_2,
    androidx.media3.common.util.k_2.a_2,
    com.google.firebase.components.c_2 {

    /**
     * Kinds 0 and 1 ignore their argument and return null. Every other kind throws, keeping the
     * given Throwable as the cause.
     */
    override fun apply(t: Any?): Any? {
        when (kind) {
            0 -> {
                val it = t as Boolean?
                // Reading the static field makes sure the class is initialised.
                ImageCapture.DEFAULT_CONFIG
                return null
            }
            1 -> {
                val result = t as CameraCaptureResult?
                ImageCapture.DEFAULT_CONFIG
                return null
            }
            else -> {
                val it = t as Throwable?
                com.google.android.datatransport.runtime.scheduling.persistence.h_2.f
                // This branch always throws, so apply never returns normally for kinds other than
                // 0 and 1.
                throw SynchronizationException("Timed out while trying to acquire the lock.", it)
            }
        }
    }
    override fun accept(t: Any) {
        val ip = t as androidx.media3.exoplayer.source.e0.b_2
        ip.b.release()
    }
    override fun a(input: androidx.media3.extractor.text.j_2.a_2): androidx.media3.extractor.o {
        return this
    }
    override fun invoke(t: Any) {
        val p = t as Player.b_2
        // kind is passed on as the repeat mode, so it must hold a valid repeat-mode value when
        // this instance is used as a player listener.
        p.onRepeatModeChanged(kind)
    }
    /**
     * Kinds 15 to 18 have their own branches. Every other kind falls to the error-report branch,
     * which acts only when param is true.
     */
    override fun i(param: Boolean) {
        when (kind) {
            15 -> {
                if (param) {
                    com.facebook.f_2.n = true
                } else {
                    com.facebook.f_2.a
                }
                return
            }
            16 -> {
                if (!param) {
                    return
                }
                val self = com.facebook.appevents.aam.a_2.a
                // If crash shielding has disabled this class, nothing runs. Any throwable goes to
                // the shield instead of the caller.
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                    return
                }
                try {
                    try {
                        // If handing the task to the executor throws an Exception, it is dropped
                        // here and never reaches the outer shield.
                        com.facebook.f_2.c().execute(StartupTask(2))
                    } catch (t: Exception) {
                        com.facebook.internal.e0.a
                        com.facebook.f_2.a
                    }
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2::class.java, th)
                }
            }
            17 -> {
                if (!param) {
                    return
                }
                val self = com.facebook.appevents.iap.g_2.a
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.g_2::class.java)) {
                    return
                }
                try {
                    // The flag is set before the call, so it already reads true while the call
                    // runs.
                    com.facebook.appevents.iap.g_2.b.set(true)
                    com.facebook.appevents.iap.g_2.a()
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.g_2::class.java, th)
                }
            }
            // Both branches differ only in the value stored in f, which always ends up equal to
            // param.
            18 -> {
                val self = com.facebook.appevents.internal.b_2.a
                if (param) {
                    val codelessManager = com.facebook.appevents.codeless.b_2.a
                    if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                        return
                    }
                    try {
                        com.facebook.appevents.codeless.b_2.f.set(true)
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, th)
                    }
                } else {
                    val codelessManager = com.facebook.appevents.codeless.b_2.a
                    if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                        return
                    }
                    try {
                        com.facebook.appevents.codeless.b_2.f.set(false)
                    } catch (th2: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, th2)
                    }
                }
                return
            }
            else -> {
                if (param) {
                    com.facebook.f_2.a
                    if (com.facebook.u.b()) {
                        if (com.facebook.internal.e0.w()) {
                            return
                        }
                        val reportDir: File? = androidx.constraintlayout.motion.widget.TokenMigrationCallback.v()
                        val eventFolders: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(com.facebook.internal.instrument.e_2(1))
                        }
                        val results = ArrayList<com.facebook.internal.instrument.errorreport.a_2>()
                        val length = eventFolders.size
                        for (i2 in 0 until length) {
                            val report =
                                com.facebook.internal.instrument.errorreport.a_2(eventFolders[i2])
                            // Reports missing either b or c are left out of both the upload and
                            // the callback list.
                            if (!(report.b == null || report.c == null)) {
                                results.add(report)
                            }
                        }
                        results.sortWith(androidx.core.provider.d_2(8))
                        val jsonArray = JSONArray()
                        // At most 1000 reports are sent at once.
                        var count = 0
                        var i4 = 0
                        // i4 and count move together, so the loop stops at the smaller of
                        // results.size and 1000. For example, 1500 reports give 1000 entries.
                        while (i4 < results.size && count < 1000) {
                            jsonArray.put(results[i4])
                            i4++
                            count++
                        }
                        // The callback gets the whole results list, including any reports beyond
                        // the 1000 placed in jsonArray.
                        androidx.constraintlayout.motion.widget.TokenMigrationCallback.Q(
                            "error_reports",
                            jsonArray,
                            com.facebook.internal.instrument.anrreport.b_2(results, 1)
                        )
                    }
                    return
                }
                return
            }
        }
    }
    override fun e(value: Any): Int {
        val codecInfo = value as androidx.media3.exoplayer.mediacodec.j_2
        val pattern: Pattern = MediaCodecUtil.a
        val name = codecInfo.a
        // Names with these prefixes rank 1 and the rest rank 0. The one exception is that named
        // decoder while t.a_5 is below 26, which ranks -1.
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else {
            if (androidx.media3.common.util.t.a_5 >= 26 || name != "OMX.MTK.AUDIO.DECODER.RAW") 0 else -1
        }
    }
    override fun d(uri: Uri, map: Map<*, *>): Array<androidx.media3.extractor.k_2> {
        // uri and map are ignored; every call gets the same single-extractor list.
        return g()
    }
    override fun c(enabled: Boolean): androidx.media3.extractor.o {
        return this
    }
    override fun j(animator: ValueAnimator, view: View) {
        // animatedValue is cast to Float, so the animator must produce float values or this throws
        // ClassCastException.
        view.alpha = (animator.animatedValue as Float)
    }
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        GalleryFragment.Companion
    }
    override fun release() = Unit
    /**
     * flag is ignored; the listener is called the same way either way.
     */
    override fun f(listener: Transition.e_2, transition: Transition, flag: Boolean) {
        listener.c(transition)
    }
    /**
     * Kind 0 returns a shared executor, and kinds 1 and 2 build from the container. Any kind above
     * 2 takes the last branch.
     */
    override fun k(container: com.google.firebase.components.q): Any? {
        when (kind) {
            0 -> {
                val lazyExecutor = ExecutorsRegistrar.c
                return lazyExecutor.get() as ScheduledExecutorService
            }
            1 -> {
                return FirebaseDynamicLinkRegistrar.a(container)
            }
            2 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            else -> {
                return FirebaseSessionsRegistrar.e(container)
            }
        }
    }
    fun g(): Array<androidx.media3.extractor.k_2> {
        // A new array and a new extractor are built on every call.
        return arrayOf(Ac4Extractor())
    }
}
