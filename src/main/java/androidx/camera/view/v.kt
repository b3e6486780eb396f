/*
 * Handles one of three callbacks chosen by a, casting b to that branch's target. The branches
 * release a surface-view listener, react to an integer level on a FragmentManager, or forward a
 * window layout value into a channel; any a other than 0 or 1 takes the channel branch.
 */
package androidx.camera.view

import androidx.camera.core.a1
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager

class v : Consumer<Any?> {
    @JvmField val b: Any?
    @JvmField val a: Int

    constructor(target: Any?, type: Int) : super() {
        this.a = type
        this.b = target
    }

    override fun accept(value: Any?) {
        when (a) {
            0 -> {
                val callback = b as u.b_2
                a1.a("SurfaceViewImpl", "Safe to release surface.", null)
                val implementation = callback.`this$0`
                // g is cleared after its a() call, so a repeated accept does not call it twice;
                // the incoming value is ignored here.
                val listener = implementation.g
                if (listener != null) {
                    (listener as n).a()
                    implementation.g = null
                }
            }
            1 -> {
                val fragmentManager = b as FragmentManager
                val level = value as Int
                // p(false) runs only when R() is true and the level is exactly 80.
                if (com.application.services.partner.R() && level == 80) {
                    fragmentManager.p(false)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val channel: kotlinx.coroutines.channels.s<androidx.window.layout.x> =
                    b as kotlinx.coroutines.channels.h_2<androidx.window.layout.x>
                val info = value as androidx.window.layout.x
                channel.j(info)
            }
        }
    }
}
