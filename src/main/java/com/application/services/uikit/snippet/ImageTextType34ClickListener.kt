/*
 * Handles a click on an image-text type 34 row by notifying the binder's listener with the
 * holder's adapter position. It reports the end text data when that data has a clickAction, and
 * the whole row item otherwise.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageTextType34ClickListener(val vr: ImageTextSnippetType34VR,val holder: ViewBindingViewHolder<ImageTextSnippetType34Data>) :
    Function2<View, View, Unit> {
    override fun invoke(view: View, v: View) {

        holder.item?.endTextData?.clickAction?.let {
            vr.listener?.onItemClicked(
                holder.item?.endTextData,
                holder.bindingAdapterPosition
            )
        }?:vr.listener?.onItemClicked(
            holder.item,
            holder.bindingAdapterPosition
        )

    }
}
