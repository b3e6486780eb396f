/*
 * Implements several single-method callback interfaces, with the variant number choosing the
 * branch in apply_2, while the other methods behave the same for every variant. apply_2 returns a
 * fixed completable, serializes a perf metric, or pulls one field from a successful
 * NetworkResource and gives null for other statuses.
 */
package com.google.crypto.tink.mac

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.l_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.messaging.j_2
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.f_2
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.CrystalVideoSnippetClickHandler

// One class serving several callback interfaces; [variant] selects the behaviour.
class b_2(val variant: Int) : f_2.a_2<Context>, io.reactivex.functions.a_2, io.reactivex.functions.d_2<Any?>,
    io.reactivex.functions.c_2<Any?, Any?>, Continuation<Any?, Any?>,
    com.google.android.datatransport.e_2<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    androidx.arch.core.util.a_2<Any?, Any?>, l_2.b_2, CrystalVideoSnippetClickHandler.UriResolver {

    /**
     * Returns the URI unchanged.
     */
    override fun a(baseUrl: Uri) = baseUrl

    override fun apply_2(t: Any?): Any? {
        return when (variant) {
            6 -> io.reactivex.internal.operators.completable.b_2.a
            8 -> (t as PerfMetric).toByteArray()
            // Variant 10 reads the FAQ list, and any other unmatched variant reads the page
            // config. Both require a NetworkResource input, or the cast throws.
            10 -> (t as NetworkResource<*>).let {
                if (it.status == NetworkResource.Status.SUCCESS) (it.data as GenericFaqResponse?)?.faqs else null
            }
            else -> (t as NetworkResource<*>).let {
                when (it.status) {
                    NetworkResource.Status.SUCCESS -> (it.data as HomeListGenericResponse?)?.pageConfig
                    else -> null
                }
            }
        }
    }

    /**
     * All three branches pass the communicator's headers to the data spec in the same way.
     */
    override fun b(dataSpec: DataSpec): DataSpec = when (variant) {
        12 -> dataSpec.b(AtomicLibUtils.getCommunicator().getHeaders())
        13 -> dataSpec.b(AtomicLibUtils.getCommunicator().getHeaders())
        else -> dataSpec.b(AtomicLibUtils.getCommunicator().getHeaders())
    }

    override fun g(context: Context): String {
        // Returns the app's minimum SDK as text only on API level N and above. Older devices or
        // missing application info give an empty string.
        return context.applicationInfo?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.minSdkVersion.toString()
            } else ""
        } ?: ""
    }

    override fun run() {
        when (variant) {
            else -> Logging.a("Impression store write success")
        }
    }

    /**
     * Negates the input for every variant; null or non-Boolean input throws on the cast.
     */
    override fun test(t: Any?) = when (variant) {
        else -> !(t as Boolean)
    }

    override fun then(task: Task<Any?>): Any? {
        j_2.c
        // Returns -1 without reading the task's result.
        return -1
    }

    /**
     * Completes at once with a null result, whatever value arrives.
     */
    override fun then(value: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }
}
