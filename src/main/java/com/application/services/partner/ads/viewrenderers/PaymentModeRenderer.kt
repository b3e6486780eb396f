/*
 * Renders a payment-mode row: a title, a nested vertical list of choices and an insight banner
 * that shows only when the item has an insights key. createViewHolder inflates the layout and
 * gives the nested list an adapter whose single renderer reports clicks to a listener. bind then
 * fills the title, submits the item's inputs to that adapter and styles the banner. The listener
 * reacts to each choice click or change by recomputing the banner's visibility from the current
 * choices and then notifying the renderer's callbacks.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.ItemPaymentModeBinding
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setTextOrHide

class PaymentModeRenderer(
    val callbacks: AdsBillingClickListener
) :
    com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder<PaymentModeRvData, com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder<PaymentModeRvData>>(
        PaymentModeRvData::class.java
    ) {

    /**
     * Holds the renderer for its callbacks, plus the row binding and the row holder, so that a
     * click in the nested list can read the current row item and the banner view.
     */
    class PaymentModeItemListener(val itemData: PaymentModeRenderer, val itemBinding:ItemPaymentModeBinding, val viewHolder: com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder<PaymentModeRvData>) :
        com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener {
        override fun onItemClicked(
            item: ListItem?,
            position: Int,
        ) {
            val itemBinding = itemBinding
            // If the nested adapter is not a ListAdapter, the banner is left as it is, but the
            // callback below still fires.
            val currentList = (itemBinding.rgValues.adapter as? com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter)?.currentList
            currentList?.forEach {
                if(it is RadioSelectionData) {
                    val topContainer = itemBinding.topContainer
                    val insightKey = viewHolder.item?.insightsKey
                    // Each radio entry overwrites the visibility, so the last RadioSelectionData
                    // in the list decides it. The banner shows only when the row has a non-blank
                    // insights key and that entry's inputValue is exactly false; a null inputValue
                    // hides it.
                    topContainer.visibility = if(!insightKey.isNullOrBlank() && it.inputValue == false) View.VISIBLE else View.GONE
                }
            }
            // Fires on every click, whether or not any entry changed the banner.
            itemData.callbacks.onPaymentModeSelected()
        }

        override fun onItemChanged(
            item: ListItem?,
            position: Int,
            payload: String?,
        ) {
            // A change is handled exactly like a click, so it also re-evaluates the banner and
            // calls onPaymentModeSelected.
            onItemClicked(item, position)
        }
    }

    override fun bind(
        item: PaymentModeRvData,
        holder: com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder<PaymentModeRvData>,
    ) {
        (holder.binding as? ItemPaymentModeBinding)?.apply {
            tvTitle.setTextOrHide(item.title)
            // A null inputs list clears the previously submitted entries.
            (item.inputs?.toMutableList<ListItem>() ?: mutableListOf<ListItem>()).let {
                (rgValues.adapter as? ListAdapter)?.submitList(it)
            }
            val insightsKey = item.insightsKey
            val topContainer = this.topContainer
            // At bind time the banner depends only on the insights key and not on any choice's
            // value; a later click may hide it.
            topContainer.visibility = if(insightsKey.isNullOrBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The banner's fill and border colours are resolved through
            // AppContextHolder.mContext's resources and theme, not through the view's own context.
            val bgColor = com.application.services.uikit.utils.AppContextHolder.mContext.resources.getColor(R.color.insights_text_bg_color,com.application.services.uikit.utils.AppContextHolder.mContext.theme)
            val radius = com.application.services.partner.R.dimen.sushi_corner_radius
            topContainer.applyBackgroundConfig(
                bgColor,
                radius,        // corner radius dimen
                com.application.services.uikit.utils.AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.color_transparent,com.application.services.uikit.utils.AppContextHolder.mContext.theme),
                com.application.services.partner.R.dimen.sushi_spacing_nano        // border width dimen
            )
            // The key text is set even when the banner is hidden.
            tvInsight.text = insightsKey
        }
    }

    override fun createViewHolder(parent: ViewGroup): com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder<PaymentModeRvData> {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_mode_view,parent,false)
        val binding = ItemPaymentModeBinding.bind(v)
        val viewHolder = com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder<PaymentModeRvData>(binding)
        val listener = com.application.services.partner.ads.viewrenderers.PaymentModeItemListener(this,binding,viewHolder)

        binding.rgValues.layoutManager = LinearLayoutManager(
            parent.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter is created once per holder with a single renderer; bind only replaces its
        // list contents.
        val rgAdapter = ListAdapter(
            mutableListOf(PaymentChoiceVR(listener))
        )
        binding.rgValues.adapter = rgAdapter
        return viewHolder
    }
}
