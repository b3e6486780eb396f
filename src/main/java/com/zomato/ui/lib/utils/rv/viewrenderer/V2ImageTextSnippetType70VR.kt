/*
 * Creates type 70 image-text snippet views sized by viewWidth and handles three kinds of
 * partial-rebind payload after the base class runs. EventMarker payloads go to the view's stepper
 * helper. ToggleButtonProvider payloads carry their own toggle data, while a TogglePayload carries
 * only a state and takes its toggle type from the bound item. Both toggle paths end in
 * ToggleButtonHelper.applyButtonStateOrDefault on the top-right action view, and getClickView
 * sends clicks to the child with id container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class V2ImageTextSnippetType70VR(
    val interaction: com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetType70Data>(ImageTextSnippetType70Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetType70Data> {
        val v = V2ImageTextSnippetType70View(parent.context, interaction = interaction)
        ViewUtils.setDimensions(
            v,
            R.dimen.items_per_screen_image_text_v2_type_70,
            viewWidth
        )
        return DataViewHolder(v, v)
    }

    override fun rebindView(
        item: ImageTextSnippetType70Data,
        viewHolder: DataViewHolder<ImageTextSnippetType70Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        for (p1 in payloads) {
            // The checks form an else-if chain, so a payload that is both an EventMarker and a
            // toggle type only reaches the stepper.
            if (p1 is EventMarker) {
                (viewHolder?.itemView as? V2ImageTextSnippetType70View)?.stepperHelper?.handleMarker(
                    p1
                )
            } else if (p1 is ToggleButtonProvider) {
                (viewHolder?.itemView as? V2ImageTextSnippetType70View)?.let {
                    // A provider without toggle data leaves the button as it is.
                    p1.toggleButton?.let { data ->
                        val isClicked = data.isSelected
                        // A missing toggle type becomes an empty string before the helper is
                        // called, and the TogglePayload path below uses the same fallback.
                        val toggleType = data.toggleType ?: ""
                        ToggleButtonHelper.applyButtonStateOrDefault(it.topRightAction, isClicked, toggleType)
                    }
                }
            } else if (p1 is TogglePayload) {
                val isClicked = p1.state
                (viewHolder?.itemView as? V2ImageTextSnippetType70View)?.let {
                    // On this path the toggle type comes from item, the data passed to this
                    // rebind, and not from the payload.
                    val toggleType = item.toggleButtonData?.toggleType ?: ""
                    ToggleButtonHelper.applyButtonStateOrDefault(it.topRightAction, isClicked, toggleType)
                }
            }
        }
    }

    override fun getClickView(view : View?) : View? {
        // Returns null when view is null or has no descendant with that id.
        return view?.findViewById(R.id.container)
    }

    companion object {
        /**
         * A static the type 70 click listener reads, which loads this renderer class; the value
         * carries nothing.
         */
        @JvmField
        val initMarker: Int = 0
    }
}
