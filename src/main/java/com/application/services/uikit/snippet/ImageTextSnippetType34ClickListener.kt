package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Click handler shared by the item; it decides at click time which object is reported.
 */
class ImageTextSnippetType34ClickListener(
    private val renderer: ImageTextSnippetType34VR,
    private val holder: ViewBindingViewHolder<ImageTextSnippetType34Data>
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // The end icon is reported when it has its own action, otherwise the whole item.
        renderer.listener?.onItemClicked(
            if (holder.item?.endIconData?.clickAction != null)
                holder.item?.endIconData
            else holder.item,
            holder.bindingAdapterPosition
        )
    }

}
