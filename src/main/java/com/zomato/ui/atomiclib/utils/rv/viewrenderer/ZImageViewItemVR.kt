/*
 * Renders ZImageViewItemRendererData rows by inflating the generic image item layout into a
 * ZImageViewViewHolder. No bind override appears here, so binding goes through the
 * DataBindingViewRenderer base.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZImageViewViewHolder

class ZImageViewItemVR : DataBindingViewRenderer<ZImageViewItemRendererData, ZImageViewViewHolder>(ZImageViewItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ZImageViewViewHolder {
        val context = parent.context
        // The parent is used only for layout params, and RecyclerView attaches the view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_res_image_generic, parent, false)
        return ZImageViewViewHolder(view)
    }
}
