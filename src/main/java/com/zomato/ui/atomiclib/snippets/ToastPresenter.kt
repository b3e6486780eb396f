/*
 * Decides where a toast appears: a data.context of 0 sends it to ToastDialog.showIfNotActive as a
 * floating window. Any other value adds the view from ToastDialog.createView on top of the anchor,
 * which must be a ViewGroup, with a slide-in transition and a removal timed from the ttl.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ToastType2ActionData

object ToastPresenter {

    fun show(
        anchor: View,
        data: ToastType2ActionData,
        listener: ToastViewHolder.ButtonClickListener?
    ) {
        if(data.context == 0) {
            ToastDialog.showIfNotActive(
                context = anchor.context,
                data = data,
                listener = listener
            )
        } else {
            // An anchor that is not a ViewGroup shows nothing at all.
            val container = anchor as? ViewGroup ?: return
            val toastView = ToastDialog.createView(anchor.context, data, listener)

            // Remove the previous toast
            val lastChild = container.getChildAt(container.childCount - 1)
            // Only the last child is checked, so a toast that is no longer on top is not replaced.
            // An empty container makes getChildAt(-1) return null and nothing is removed.
            if (lastChild?.findViewById<View>(R.id.toast_root) != null) {
                container.removeViewAt(container.childCount - 1)
            }

            // The transition has to begin before addView so that the added view slides in from the
            // top.
            TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))

            container.addView(toastView)

            if (data.ttl != "indefinite") {
                // If a newer call has already removed this view, removeView finds nothing and has
                // no effect.
                container.postDelayed({
                    container.removeView(toastView)
                }, ToastUtils.durationFor(data.ttl))
            }
        }
    }
}
