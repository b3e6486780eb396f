/*
 * Bundles four unrelated callbacks in one class, each reading host, payload and extra as the types
 * its own interface needs. The four are: detaching a preview stream observer, building a custom
 * order-details tab, a player callback, and a remote-config activation step. Only the method
 * matching the interface an instance is registered under should be called, because the others
 * would fail their casts.
 */
package androidx.camera.view

import android.graphics.Color
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.i0
import androidx.camera.core.impl.p
import com.application.services.partner.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment

class n(
        val host: Any?,
        val payload: Any?,
        val extra: Any?
) : o.a_2,
        androidx.media3.common.util.k_2.a_2,
        Continuation<Any?, Any?>,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    override fun a() {
        val listener = host as PreviewView.a
        val streamObserver = payload as k_2
        val cameraInfoInternal = extra as p
        val activeObserver = listener.`this$0`.e
        // The active observer is cleared only if it is still this one. A failed compareAndSet
        // retries only while the value still equals streamObserver, and it stops without reporting
        // IDLE once another observer holds the slot.
        while (true) {
            if (!activeObserver.compareAndSet(streamObserver, null)) {
                if (activeObserver.get() == streamObserver) continue
                break
            }
            // This line is reached only after this call cleared the slot, so IDLE is reported by
            // the call that removed the observer.
            streamObserver.a(PreviewView.e_2.IDLE)
            break
        }
        val state = streamObserver.e
        // Any value held in e is cancelled with false and then cleared, so a later call finds
        // nothing left to cancel.
        state?.let {
            it.cancel(false)
            streamObserver.e = null
        }
        val observable = cameraInfoInternal.g()
        // Removal happens while holding the lock on the observable's map. The wrapper's flag is
        // set false before i0 is queued on the main thread, and nothing is queued when the
        // observer was not registered.
        synchronized(observable.b) {
            val observerWrapper = observable.b.remove(streamObserver) as LiveDataObservable.a_2?
            if (observerWrapper != null) {
                observerWrapper.a.set(false)
                CameraXExecutors.mainThreadExecutor().execute(i0(observable, observerWrapper))
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val this_hPOrderDetailsFragment = host as HPOrderDetailsFragment
        val toolbarData = payload as ToolbarData?
        val tabList = extra as List<OrderDetailsTab>

        val view = this_hPOrderDetailsFragment.layoutInflater.inflate(R.layout.order_details_tab, null)

        val tabTv = view.findViewById<HPTextView>(R.id.tabTv)
        // Uses the toolbar's unselected text color, falling back to a fixed dark gray when
        // toolbarData is null or the parse yields null.
        tabTv.setTextColor(ViewUtils2.parseColorOrNull(toolbarData?.tabColors?.unSelectedTextColor)
                ?: Color.parseColor("#1C1C1C"))

        // position must be a valid index into tabList.
        tabTv.text = tabList!![position].title
        tab.setCustomView(view)
    }

    override fun invoke(p1: Any?) {
        (p1 as androidx.media3.exoplayer.analytics.b_2).U()
    }

    /**
     * The task argument is never read; the outcome depends only on the two captured tasks.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = host as com.google.firebase.remoteconfig.d_2
        val taskAppActive = payload as Task<com.google.firebase.remoteconfig.internal.e_2>
        val taskDefaultsActive = extra as Task<com.google.firebase.remoteconfig.internal.e_2>
        // Resolves to false when the app-active task failed or has no result, or when both
        // containers have equal c values. Otherwise it hands the container to remoteConfig.e and
        // continues on remoteConfig.c.
        return if (taskAppActive.isSuccessful && taskAppActive.result != null) {
            val configContainer = taskAppActive.result
            if (taskDefaultsActive.isSuccessful) {
                val cachedContainer = taskDefaultsActive.result
                if (cachedContainer != null) {
                    if (configContainer.c == cachedContainer.c) {
                        return Tasks.forResult(false)
                    }
                }
            }
            remoteConfig.e.e(configContainer).continueWith(remoteConfig.c, com.google.firebase.remoteconfig.c_2(remoteConfig))
        } else Tasks.forResult(false)
    }
}
