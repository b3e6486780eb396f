/*
 * Builds and refreshes the type 27 image-text snippet for a list adapter. createViewHolder makes
 * one V2ImageTextSnippetType27View sized by an items-per-screen dimension, and rebindView applies
 * partial updates without a full rebind. Stepper payloads change the count, and toggle payloads
 * change the right toggle button's selection; each is written both to the view's snippetData and
 * to the widget on screen.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27

class ImageTextViewRendererV2Type27(
    val interaction: V2ImageTextSnippetType27View.ImageTextSnippetType27Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType27> {
        val view = V2ImageTextSnippetType27View(parent.context, interaction = interaction)
        // The width is set from the items_per_screen_image_text_v2_type_27 dimension and viewWidth
        // before the holder is made.
        ViewUtils2.setWidthForItemsPerScreen(view, R.dimen.items_per_screen_image_text_v2_type_27, viewWidth)
        return HelperViewRenderer(view, view)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType27,
        viewHolder: DataViewHolder<ZV2ImageTextSnippetDataType27>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads are applied only when a holder exists and its itemView is this snippet view;
        // otherwise the method returns after the base rebind.
        val itemView = viewHolder?.itemView as? V2ImageTextSnippetType27View ?: return
        payloads.forEach { payload ->
            when (payload) {
                is StepperPayload -> {
                    val count = payload.count
                    // The count goes into the stored data as well as the stepper, so the data kept
                    // by the view matches what is shown.
                    itemView.snippetData?.stepper?.count = count
                    itemView.stepper.setCount(count)
                }
                is TogglePayload -> {
                    itemView.snippetData?.rightToggleButton?.isSelected = payload.state
                    // If the snippet data or its toggle button is null, the toggle type passed on
                    // is an empty string, while the new state still comes from the payload.
                    val selectedButtonColor =
                        itemView.snippetData?.rightToggleButton?.toggleType ?: ""

                    ToggleButtonHelper.applyButtonStateOrDefault(
                        button = itemView.toggleButton,
                        isSelected = payload.state,
                        toggleType = selectedButtonColor
                    )
                }
            }
        }
    }

}
