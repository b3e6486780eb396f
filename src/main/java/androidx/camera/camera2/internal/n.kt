/*
 * Builds the list of camera ids this provider serves at construction, then hands out camera
 * objects and cached per-id info for those ids only. The constructor reads every id from the
 * camera manager. With a selector, it drops the id returned by h0.a and keeps the ids of the infos
 * the selector's b returns. d(cameraId) caches one u per id in e, and b(cameraId) rejects ids
 * outside the list. Camera access failures during construction surface as InitializationException.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.hardware.camera2.CameraAccessException
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.impl.CameraThreadConfig
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class n @Throws(InitializationException::class) constructor(
    context: Context,
    @JvmField val a: CameraThreadConfig,
    selector: CameraSelector?
) : androidx.camera.core.impl.n {

    /**
     * Filled lazily by d, one entry per camera id.
     */
    @JvmField
    val e: HashMap<String, u> = HashMap()

    /**
     * A single instance, passed to every s that b creates.
     */
    @JvmField
    val b: androidx.camera.core.impl.q = androidx.camera.core.impl.q(1)

    @JvmField
    val c: j_2 = j_2.a(context, a.b())

    /**
     * Fixed after init. Its order follows cameraIdList when there is no selector, or the order of
     * the selector's output otherwise.
     */
    @JvmField
    val d: ArrayList<String>

    init {
        val list: ArrayList<String>
        try {
            list = ArrayList()
            val manager = c.a as androidx.camera.camera2.internal.compat.m
            val cameraIdList: Array<String>
            try {
                cameraIdList = manager.a.cameraIdList
            } catch (e: CameraAccessException) {
                throw CameraAccessExceptionCompat(e)
            }
            val ids = cameraIdList.asList()
            if (selector == null) {
                for (id in ids) {
                    list.add(id)
                }
            } else {
                // An IllegalStateException from h0.a means no id is skipped.
                val skippedId: String? = try {
                    h0.a(c, selector.c(), ids)
                } catch (e: IllegalStateException) {
                    null
                }
                val infos = ArrayList<u>()
                for (id in ids) {
                    if (id == skippedId) {
                        continue
                    }
                    infos.add(d(id))
                }
                try {
                    for (info in selector.b(infos)) {
                        list.add((info as androidx.camera.core.impl.o).a())
                    }
                } catch (e: IllegalArgumentException) {
                    // A selector failure keeps the ids collected so far.
                }
            }
        } catch (compat: CameraAccessExceptionCompat) {
            throw InitializationException(kotlin.jvm.internal.SharedKitHelpers.D(compat))
        } catch (e: CameraUnavailableException) {
            throw InitializationException(e)
        }
        d = list
    }

    override fun a(): j_2 {
        return c
    }

    @Throws(CameraUnavailableException::class)
    override fun b(cameraId: String): s {
        // An unknown id throws IllegalArgumentException before any camera object is built.
        require(cameraId in d) { "The given camera id is not on the available camera id list." }
        val threadConfig = a
        return s(
            c,
            cameraId,
            d(cameraId),
            b,
            threadConfig.a(),
            threadConfig.b()
        )
    }

    override fun c(): LinkedHashSet<String> {
        // Returns a copy, so callers cannot change d.
        return LinkedHashSet(d)
    }

    @Throws(CameraUnavailableException::class)
    fun d(cameraId: String): u = try {
        // The first lookup for an id builds a u from c.b(cameraId), and later lookups return that
        // same instance.
        e.getOrPut(cameraId) {
            u(cameraId, c.b(cameraId))
        }
    } catch (compat: CameraAccessExceptionCompat) {
        // Camera access failures are rethrown as the exception SharedKitHelpers.D builds from
        // them.
        throw kotlin.jvm.internal.SharedKitHelpers.D(compat)
    }
}
