/*
 * Renders a support container card that holds its own nested RecyclerView. When each view holder
 * is created, it gets a styled frame and a fresh ListAdapter with spacer, list-item, placeholder,
 * title and button renderers. A SupportAccordionListener is wired to that adapter at the same
 * time. Binding then only applies margins and the title and submits the container's items to that
 * adapter. Clicks inside the nested list reach this renderer's interactionListener through the
 * accordion listener.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.support.databinding.LayoutSupportContainerBinding
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import kotlin.jvm.internal.Ref

class SupportContainerVR(val interactionListener: ItemActionListener?) :
    ItemViewBinder<SupportContainerData, ViewBindingViewHolder<SupportContainerData>>(SupportContainerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SupportContainerData> {
        val holder = ViewBindingViewHolder<SupportContainerData>(
            LayoutSupportContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        val binding = holder.binding as? LayoutSupportContainerBinding
        val r = AppContextHolder.getDimension(PartnerR.dimen.sushi_spacing_micro)
        // Eight values, two per corner: the first two corners get radius r and the last two stay
        // square.
        val radii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        binding?.supportContainerTitle?.setCornerRadiiBackground(
            AppContextHolder.getColor(PartnerR.color.colorSecondary),
            radii,
            null,
            null
        )
        binding?.root?.setCornerRadiusBackground(
            AppContextHolder.getColor(PartnerR.color.colorPrimary),
            r,
            AppContextHolder.getDimension(PartnerR.dimen.sushi_spacing_pico),
            AppContextHolder.getColor(PartnerR.color.colorTertiary)
        )
        binding?.root?.setPaddingFromDimens(
            PartnerR.dimen.sushi_spacing_pico,
            PartnerR.dimen.sushi_spacing_pico,
            PartnerR.dimen.sushi_spacing_pico,
            PartnerR.dimen.sushi_spacing_macro
        )
        // The listener must exist before the adapter that uses it, yet must reach that adapter;
        // this reference breaks the cycle and is filled just below.
        val adapterRef = Ref.ObjectRef<ListAdapter>()
        val listItemActionListener = SupportAccordionListener(holder, adapterRef, this)
        // All three click-aware binders share the one listener, so taps in any of their rows go
        // through the same toggle and forwarding logic.
        adapterRef.element = ListAdapter(
            listOf(
                SpaceVR(),
                RestaurantListItemVR(listItemActionListener),
                DummyViewVR(),
                TitleVR(listItemActionListener),
                ButtonVR(listItemActionListener),
            )
        )
        binding?.supportContainerRv?.apply {
            layoutManager = LinearLayoutManager(context)
            // this.adapter names the RecyclerView's property, set to the adapter created for this
            // holder.
            this.adapter = adapterRef.element
        }
        return holder
    }

    /**
     * Reuses the adapter built in createViewHolder; if the binding is not the expected type,
     * nothing is updated.
     */
    override fun bind(item: SupportContainerData, holder: ViewBindingViewHolder<SupportContainerData>) {
        val binding = holder.binding as? LayoutSupportContainerBinding
        if (binding != null) {
            binding.root.applyLayoutMargins(item.configHolder.layoutConfigData)
            binding.supportContainerTitle.setTextOrHide(item.title)
            (binding.supportContainerRv.adapter as? ListAdapter)?.submitList(item.items)
        }
    }
}
