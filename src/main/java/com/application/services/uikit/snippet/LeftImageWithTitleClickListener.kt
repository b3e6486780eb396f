package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Two-view click callback of the left-image-with-title rows. Built for the icon row's renderer it
 * forwards only rightText of the bound item; built for the subtitle row's delegate it forwards the
 * whole item.
 */
class LeftImageWithTitleClickListener private constructor(
    private val viewRef: LeftImageWithTitleAndIconVR?,
    private val iconHolder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>?,
    private val adapter: LeftImageWithTitleDelegate?,
    private val subtitleHolder: ViewBindingViewHolder<ListItem>?,
) : Function2<View, View, Unit> {

    constructor(
        viewRef: LeftImageWithTitleAndIconVR,
        holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>,
    ) : this(viewRef, holder, null, null)

    constructor(
        adapter: LeftImageWithTitleDelegate,
        holder: ViewBindingViewHolder<ListItem>
    ) : this(null, null, adapter, holder)

    override fun invoke(p1: View, p2: View) {
        if (iconHolder != null) {
            // Null item or listener yields a null argument or no call at all.
            viewRef?.listener?.onItemClicked(iconHolder.item?.rightText, iconHolder.bindingAdapterPosition)
        } else if (subtitleHolder != null) {
            // Uses adapterPosition, not bindingAdapterPosition like the sibling listeners.
            adapter?.clickListener?.onItemClicked(subtitleHolder.item, subtitleHolder.adapterPosition)
        }
    }
}
