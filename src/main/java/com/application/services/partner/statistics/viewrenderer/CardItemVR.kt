/*
 * Renders a sales summary card in a RecyclerView, filling today, this-week and this-month figures
 * from the first three entries of the item's data list and colouring the card by its cardType.
 * createViewHolder inflates the card layout and pairs its binding with a fresh CardItemViewModel.
 * onBindViewHolder stores the item on that view model, then reads the week and month entries back
 * through it, so the store must come first. Week and month texts go through getSaleCardTexts,
 * which appends the order count to the orders label.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.statistics.data.CardItemData as SaleCardData
import com.application.services.partner.statistics.databinding.ItemSaleCardBinding
import com.application.services.partner.statistics.rendererdata.CardItemRendererData
import com.application.services.partner.statistics.viewmodel.CardItemViewModel
import com.application.services.partner.statistics.viewmodel.SaleCardTexts
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.partner.zmfeaturestats.R as FeatureStatsR

/**
 * Registered for CardItemRendererData, so the list hands only those items to this binder.
 */
class CardItemVR : ItemViewBinder<CardItemRendererData, RecyclerView.ViewHolder>(CardItemRendererData::class.java) {
    override fun onBindViewHolder(item: CardItemRendererData, holder: RecyclerView.ViewHolder) {
        val data = item as CardItemRendererData
        // The cast relies on createViewHolder, which in this class returns only a
        // CardItemViewHolder; a holder of any other type would throw ClassCastException.
        val vh = holder as CardItemViewHolder
        // With as?, a binding of another type yields null, so the view model still receives the
        // item but no view is updated.
        val binding = vh.binding as? ItemSaleCardBinding
        val viewModel = vh.viewModel
        viewModel.cardData = data
        binding?.run {
            // Index 0 is today, 1 this week and 2 this month; getOrNull turns a short list into
            // null entries instead of an IndexOutOfBoundsException.
            val todayItem = data.data?.getOrNull(0)
            // Unlike week and month, today's orders line is displayOrders alone, with no count
            // appended.
            val texts = SaleCardTexts(todayItem?.displayOrders, todayItem?.title, todayItem?.displayAmount)
            todaySales.text = texts.title
            todayOrders.text = texts.amount
            ordersTv.text = texts.orders
            // Any cardType other than 1 or 2, null included, makes getSaleCardTexts throw
            // IllegalArgumentException here, before any colour is applied.
            getSaleCardTexts(viewModel.cardData?.data?.getOrNull(1), viewModel.cardData?.cardType).run {
                thisWeekSalesTv.text = title
                weeklyOrdersAmountTv.text = amount
                weeklyOrdersTv.text = orders
            }
            getSaleCardTexts(viewModel.cardData?.data?.getOrNull(2), viewModel.cardData?.cardType).run {
                thisMonthSales.text = title
                monthlyOrdersAmountTv.text = amount
                monthlyOrdersTv.text = orders
            }
            sourceTag.text = data.source
            // Card type 2 uses the holder's theme colors, card type 1 the teal style
            when (data.cardType) {
                2 -> {
                    // Only type 2 can show the source tag, and only when a source is present.
                    sourceTag.visibility = if (data.source == null) View.GONE else View.VISIBLE
                    card.setCardBackgroundColor(vh.colorPrimary)
                    vh.textColorSecondaryVariant.run {
                        todaySales.setTextColor(this)
                        thisWeekSalesTv.setTextColor(this)
                        thisMonthSales.setTextColor(this)
                    }
                    vh.textColorSecondary.run {
                        todayOrders.setTextColor(this)
                        ordersTv.setTextColor(this)
                        monthlyOrdersTv.setTextColor(this)
                        weeklyOrdersTv.setTextColor(this)
                    }
                    vh.grey200.run {
                        horizontalDivider.setBackgroundColor(this)
                        verticalDivider.setBackgroundColor(this)
                    }
                    // In type 2 the weekly and monthly amounts share the secondary colour already
                    // used for the order lines.
                    vh.textColorSecondary.run {
                        weeklyOrdersAmountTv.setTextColor(this)
                        monthlyOrdersAmountTv.setTextColor(this)
                    }
                }
                1 -> {
                    sourceTag.visibility = View.GONE
                    // Type 1 paints every text white over teal 400 with teal 300 dividers and does
                    // not use the holder's theme colours.
                    card.setCardBackgroundColor(ResourceUtils.getColor(R.color.sushi_teal_400))
                    vh.white.run {
                        todaySales.setTextColor(this)
                        thisWeekSalesTv.setTextColor(this)
                        thisMonthSales.setTextColor(this)
                        weeklyOrdersTv.setTextColor(this)
                        monthlyOrdersTv.setTextColor(this)
                        todayOrders.setTextColor(this)
                        ordersTv.setTextColor(this)
                        weeklyOrdersAmountTv.setTextColor(this)
                        monthlyOrdersAmountTv.setTextColor(this)
                    }
                    ResourceUtils.getColor(R.color.sushi_teal_300).let {
                        horizontalDivider.setBackgroundColor(it)
                        verticalDivider.setBackgroundColor(it)
                    }
                }
            }
        }
    }

    // Texts for the weekly and monthly parts; the orders line is prefixed with its label
    private fun getSaleCardTexts(item: SaleCardData?, cardType: Int?): SaleCardTexts = when (cardType) {
        // With displayOrders "Orders" and orders 12, the orders text becomes "Orders: 12".
        1 -> SaleCardTexts(item?.displayOrders?.plus(": ") + item?.orders, item?.title, item?.displayAmount)
        // Type 2 builds its texts exactly as type 1 does.
        2 -> SaleCardTexts(item?.displayOrders?.plus(": ") + item?.orders, item?.title, item?.displayAmount)
        else -> throw IllegalArgumentException("Cardtype not defined")
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).inflate(FeatureStatsR.layout.item_sale_card, parent, false)
        // Each holder gets its own CardItemViewModel, so the cardData set while binding belongs to
        // that row alone.
        return CardItemViewHolder(ItemSaleCardBinding.bind(LayoutInflater.from(parent.context).inflate(FeatureStatsR.layout.item_sale_card, parent, false)), CardItemViewModel())
    }
}
