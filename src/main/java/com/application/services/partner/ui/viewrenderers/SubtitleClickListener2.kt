/*
 * Subtitle click callback that sends the subtitle with action subtitle_click when the item's
 * subtitle text is non-blank and the renderer has a listener, and otherwise runs the shared item
 * click.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer.Companion.onItemClick
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SubtitleClickListener2(val renderer: TextWithRightRadioViewRenderer, val holder: ViewBindingViewHolder<TextWithRightRadioModel>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // Falls back to the item click when the subtitle has no text or there is no listener.
        var skip = false
        if (holder.item?.subTitle?.text?.isNotBlank() == true) {
            renderer.listener?.let {
                it.onItemActionClicked(holder.item?.subTitle,holder.bindingAdapterPosition, "subtitle_click")
                // skip is set only inside let, so a null listener leaves it false.
                skip = true
            }
        }
        if(!skip) {
            onItemClick(renderer, holder)
        }
    }
}
