/*
 * Implements many small callback interfaces in one class, with each override doing one fixed
 * action. The mode number a is read only by apply_2 and i, which branch on it; every other
 * override behaves the same whatever the mode. apply_2 sets a shared provider's field, maps a
 * list, queries SQLite for transport contexts that have events, or advances a cursor. i reacts to
 * a feature being enabled by registering reporters, setting flags, starting a data filter,
 * fetching cloudbridge settings, or starting periodic ANR checks at most once.
 */
package androidx.camera.lifecycle

import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import androidx.camera.core.impl.z0
import androidx.camera.core.j0
import androidx.camera.core.l0
import androidx.camera.core.t
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.k_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.o
import androidx.media3.extractor.text.j_2
import androidx.media3.extractor.ts.TsExtractor
import androidx.transition.Transition
import androidx.work.impl.model.s
import com.application.services.partner.utils.aerobar.AerobarContainerView
import com.application.services.uikit.video.exoplayer.f_2
import com.facebook.GraphRequest
import com.facebook.internal.l_2
import com.facebook.u
import com.google.android.datatransport.runtime.scheduling.persistence.h_2
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import org.json.JSONException

class d_2(mode: Int) : androidx.arch.core.util.a_2<Any?, Any?>,
    k_2.a_2<Any?>, k_2.b_2<Any?>, androidx.media3.common.util.e_2<Any?>,
    MediaCodecUtil.e_2<Any?>, o,
    Transition.f_2,
    com.application.services.partner.utils.androidx.viewpager2.a_2.a_3, f_2,
    com.facebook.internal.k_2.a_2,
    h_2.a_2<Any?, Any?>, com.google.android.material.internal.h_2.a_2 {

    @JvmField
    val a: Int = mode

    /**
     * Returns this instance and ignores the parser factory; c(enabled) likewise returns this.
     */
    override fun a(parserFactory: j_2.a_2): o {
        return this
    }

    override fun accept(dispatcher: Any?) {
        (dispatcher as DrmSessionEventListener.EventDispatcher).c()
    }

    override fun apply_2(input: Any?): Any? {
        when (a) {
            0 -> {
                // Writes b on the single e_2.c instance and returns it, so each call in this mode
                // overwrites one shared object instead of making a new one.
                val provider = e_2.c
                provider.b = input as t?
                return provider
            }
            13 -> {

                // A null input yields null, not an empty list.
                if (input == null) {
                    return null
                } else {
                    val list = input as List<s.c_2>

                    return list.map {
                        it.a()
                    }
                }
            }
            22 -> {
                // Joining events to contexts with DISTINCT returns each transport context that has
                // at least one event exactly once; a context with three events still gives one
                // row, and a context with none gives no row.
                return h_2.k((input as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf()), l0(15))
            }
            else -> {
                // Cursor
                return (input as Cursor).moveToNext()
            }
        }
    }

    override fun b(tab: TabLayout.Tab, i: Int) {
        AerobarContainerView.PAGE_INDEX_DEFAULT
    }

    override fun c(enabled: Boolean): o {
        return this
    }

    /**
     * uri and headers are ignored; every call gets a fresh single-extractor array from g().
     */
    override fun d(uri: Uri?, headers: Map<String, List<String>>?): Array<androidx.media3.extractor.k_2> {
        return g()
    }

    override fun e(codec: Any?): Int {
        // Scores a decoder 1 when its name starts with "OMX.google" and 0 otherwise; for example,
        // "OMX.google.aac.decoder" scores 1.
        return if ((codec as androidx.media3.exoplayer.mediacodec.j_2).a.startsWith("OMX.google")) {
            1
        } else {
            0
        }
    }

    override fun f(listener: Transition.e_2, transition: Transition?, flag: Boolean) {
        // Passes the transition to the listener's k; flag is ignored.
        listener.k(transition)
    }

    fun g(): Array<androidx.media3.extractor.k_2> {
        // Each call builds a new TsExtractor with mode 1 and the factory held in j_2.a_2.a.
        return arrayOf<androidx.media3.extractor.k_2>(TsExtractor(1, j_2.a_2.a))
    }

    override fun h(listener: Any?, flags: FlagSet) {
        // no action needed
    }

    override fun i(enabled: Boolean) {
        when (a) {
            16 -> {
                // Reporters are registered only when the feature is enabled and u.b() is true. The
                // AnrReport handler is a new d_2 in mode 20, which has no case of its own in i and
                // so runs the else branch.
                if (enabled && u.b()) {
                    com.facebook.internal.m.c(l_2(z0(20), com.facebook.internal.k_2.b_2.CrashReport))
                    com.facebook.internal.m.c(l_2(j0(19), com.facebook.internal.k_2.b_2.ErrorReport))
                    com.facebook.internal.m.c(l_2(d_2(20), com.facebook.internal.k_2.b_2.AnrReport))
                }
            }
            17 -> {
                if (enabled) {
                    com.facebook.f_2.o = true
                }
            }
            18 -> {
                if (enabled) {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.restrictivedatafilter.a_2::class.java)) {
                        try {
                            // The flag is set before a_2.a.b() runs, so it stays true even if that
                            // call throws and the shield catches the error.
                            com.facebook.appevents.restrictivedatafilter.a_2.b = true
                            com.facebook.appevents.restrictivedatafilter.a_2.a.b()
                        } catch (error: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.restrictivedatafilter.a_2::class.java, error)
                        }
                    }
                }
            }
            19 -> {
                if (enabled) {
                    val tag = com.facebook.appevents.cloudbridge.d_2.b
                    val behavior = com.facebook.l_2.APP_EVENTS
                    try {
                        val callback = com.facebook.appevents.cloudbridge.c_2()
                        // A GET request to the cloudbridge_settings path under f_2.b(), whose
                        // response goes to a new c_2.
                        val request = GraphRequest(
                            null,
                            "${com.facebook.f_2.b()}/cloudbridge_settings",
                            null,
                            com.facebook.k_2.GET,
                            callback,
                        )
                        // the log tag must not be null
                        tag as String
                        com.facebook.f_2.h(behavior)
                        request.d()
                    } catch (e: JSONException) {
                        tag as String
                        // A JSONException is passed to kotlin.a_2.b and then logged, without
                        // reaching the caller.
                        kotlin.a_2.b(e)
                        com.facebook.f_2.h(behavior)
                    }

                }
            }
            else -> {
                if (enabled) {
                    // starts ANR reporting only once
                    synchronized(com.facebook.internal.instrument.anrreport.c_2::class.java) {
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.internal.instrument.anrreport.c_2::class.java)) {
                            try {
                                // getAndSet(true) returns the old value, so only the first caller
                                // sees false and goes on; later callers find true and skip.
                                if (!com.facebook.internal.instrument.anrreport.c_2.a.getAndSet(true)) {
                                    if (u.b()) {
                                        com.facebook.internal.instrument.anrreport.c_2.a()
                                    }
                                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.internal.instrument.anrreport.a_2::class.java)) {
                                        try {
                                            // The check task a_2.d runs at once and then every 500
                                            // ms.
                                            com.facebook.internal.instrument.anrreport.a_2.b.scheduleAtFixedRate(com.facebook.internal.instrument.anrreport.a_2.d, 0, 500, TimeUnit.MILLISECONDS)
                                        } catch (error: Throwable) {
                                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.internal.instrument.anrreport.a_2::class.java, error)
                                        }
                                    }
                                }
                            } catch (failure: Throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.internal.instrument.anrreport.c_2::class.java, failure)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every listener receives the same fixed playback error, built from ExoTimeoutException(1)
     * wrapped in an ExoPlaybackException.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.b_2).onPlayerError(ExoPlaybackException(2, ExoTimeoutException(1), 1003))
    }

    override fun j(animator: ValueAnimator, view: View) {
        // The animated value must be a Float; it scales both axes equally, so 0.5 halves the
        // view's width and height.
        val animatedValue = animator.animatedValue as Float
        view.scaleX = animatedValue
        view.scaleY = animatedValue
    }
}
