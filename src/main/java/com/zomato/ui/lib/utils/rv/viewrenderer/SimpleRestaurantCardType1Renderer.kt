/*
 * Builds SimpleRestaurantCardType1View cards for SimpleRestaurantCardType1 items and attaches the
 * restaurant interaction and full-width layout params at creation. On partial rebinds it updates
 * only the right action button, using PrimaryToggleProvider payloads, so a toggle change is
 * applied without a full bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1View

class SimpleRestaurantCardType1Renderer(
    val interaction: RestaurantInteraction
) :
    ViewWidthRenderer<SimpleRestaurantCardType1>(SimpleRestaurantCardType1::class.java) {
    override fun createViewHolder(pt: ViewGroup): DataViewHolder<SimpleRestaurantCardType1> {
        val snippetView = SimpleRestaurantCardType1View(pt.context)
        snippetView.setInteraction(interaction)
        // Width matches the parent and height wraps the content. These params are set explicitly
        // because the view is built in code rather than inflated into the parent.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        snippetView.layoutParams = params
        return DataViewHolder<SimpleRestaurantCardType1>(snippetView, snippetView)
    }

    override fun rebindView(item: SimpleRestaurantCardType1, holder: DataViewHolder<SimpleRestaurantCardType1>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is PrimaryToggleProvider -> {
                    // run on the nullable itemView still executes when holder is null. In that
                    // case the safe cast yields null and the inner block is skipped.
                    holder?.itemView.run {
                        (this as? SimpleRestaurantCardType1View)?.run {
                            val payloadValue = payload as? PrimaryToggleProvider
                            val bool = payloadValue?.primaryToggle?.isSelected ?: false
                            // If primaryToggle is missing, the state falls back to false with the
                            // empty default type. That state is still passed to
                            // applyButtonStateOrDefault rather than skipped.
                            val type = payloadValue?.primaryToggle?.toggleType ?: ""

                            val toggleHelper = ToggleButtonHelper
                            toggleHelper.run {
                                applyButtonStateOrDefault(helper.views.rightAction, bool, type)
                            }
                        }
                    }
                }
            }
        }
    }
}
