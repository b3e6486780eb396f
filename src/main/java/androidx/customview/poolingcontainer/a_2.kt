/*
 * Walks views and calls each listener in every view's PoolingContainerListenerHolder, stored under
 * a view tag, going from the last list entry to the first. b covers only the direct children of a
 * ViewGroup, while a covers the view itself and all its descendants through allViews. A view
 * without a holder gets an empty one attached.
 */
@file:JvmName("a_2")

package androidx.customview.poolingcontainer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import com.application.services.partner.R

fun ViewGroup.b() {
    var index = 0
    while (index < childCount) {
        // childCount is re-read on each pass, and a null child throws IndexOutOfBoundsException.
        val child = getChildAt(index) ?: throw IndexOutOfBoundsException()
        index++
        var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            child.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        val listeners = holder.a
        for (listenerIndex in listeners.lastIndex downTo 0) {
            listeners[listenerIndex].a()
        }
    }
}

fun View.a() {
    for (view in allViews) {
        var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        val listeners = holder.a
        for (listenerIndex in listeners.lastIndex downTo 0) {
            listeners[listenerIndex].a()
        }
    }
}
