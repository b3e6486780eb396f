/*
 * Handles a click on a BGLayoutType4Data view by passing the model to trackView on whatever the
 * providers' onDestroy() returns, then forwarding model.clickAction to the holder's listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

class BGActionClickListener(val type: Int, val model: BGLayoutType4Data, val holder: BGLayoutViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every value of type takes the same two steps.
        when(type){
            0 -> {
                AtomicLibUtils.providers?.onDestroy()?.let { it.trackView(model) }
                holder.listener?.onBGActionButtonClicked(model.clickAction)
            }
            else -> {
                AtomicLibUtils.providers?.onDestroy()?.let { it.trackView(model) }
                holder.listener?.onBGActionButtonClicked(model.clickAction)
            }
        }
    }
}
