/*
 * Renders order-history type-2 snippets in a recycler list and applies toggle changes on partial
 * rebinds. createViewHolder builds the snippet view with the optional interaction callback.
 * rebindView first defers to the base renderer, then handles each TogglePayload. For each one it
 * scans the tooltip menu behind the top container's right icon for items whose toggle button id
 * matches the payload id. It then rewrites those items' tracking payloads and selection flags. The
 * data it changes is the copy the view already holds, not the item passed in.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View.OrderHistoryInteraction
import org.json.JSONObject

class OrderHistorySnippetType2VR(
    val interaction: OrderHistoryInteraction? = null
) :
    ViewWidthRenderer<OrderHistorySnippetType2Data>(OrderHistorySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<OrderHistorySnippetType2Data> {
        val view = OrderHistorySnippetType2View(parent.context, interaction = interaction)
        return DataViewHolder(view)
    }

    override fun rebindView(
        item: OrderHistorySnippetType2Data,
        holder: DataViewHolder<OrderHistorySnippetType2Data>?,
        payloads: List<Any>
    ) {
        // The base renderer sees the payloads before the toggle-specific handling below.
        super.rebindView(item, holder, payloads)
        // If the holder is null or its view is another type, view is null and every payload is
        // passed over without effect.
        val view = holder?.itemView as? OrderHistorySnippetType2View
        payloads.forEach {
            if (it is TogglePayload) {
                val toggleId = it.id
                val state = it.state
                // Only tooltip action data of type TooltipDataType1 is handled; any other click
                // action is ignored.
                view?.orderHistoryData?.topContainer?.rightIcon?.clickAction?.actionData
                    ?.let { actionData ->
                        if (actionData is TooltipDataType1) {
                            actionData.items?.forEach { item ->
                                if (item != null && (item.actionItemData?.actionData as? ToggleButtonData)?.id == toggleId) {
                                    // Records the new toggle state in each tracking payload
                                    item.trackingDataList?.let { trackingData ->
                                        try {
                                            // A payload that is not valid JSON makes JSONObject
                                            // throw. The catch below logs it, and the later
                                            // tracking entries of that item are left unchanged.
                                            trackingData.mapNotNull { tracking ->
                                                tracking?.payload?.let { trackJSON ->
                                                    val trackJSONObject = JSONObject(trackJSON)
                                                    // The key var4 is set to the new state, overwriting
                                                    // any earlier value.
                                                    trackJSONObject.put("var4", state)
                                                    tracking.payload = trackJSONObject.toString()
                                                }
                                            }
                                        } catch (e: Throwable) {
                                            AtomicLibUtils.logException(e)
                                        }
                                    }
                                    (item.actionItemData?.actionData as? ToggleButtonData)?.isSelected =
                                        !state
                                    // The selection config is skipped when absent.
                                    item.selectionConfig?.isSelected = state
                                }
                            }
                        }
                    }
            }
        }
    }
}
