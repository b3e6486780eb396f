/*
 * Click callback that reports only subtitle clicks. When the bound item has a subtitle with a
 * non-null click action, the renderer's listener gets that subtitle and the holder's adapter
 * position. In every other case nothing is reported, and neither view argument is read.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class LeftImageWithTitleAndIconClickHandler(
    private val renderer: LeftImageWithTitleAndIconVR,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>
) : (View, View) -> Unit {
    override fun invoke(root: View, clickedView: View) {
        holder.item?.apply {
            subtitle?.let {
                if (it.clickAction != null)
                    renderer.listener?.onItemClicked(
                        item = holder.item?.subtitle,
                        position = holder.bindingAdapterPosition
                    )
            }
        }
    }
}
