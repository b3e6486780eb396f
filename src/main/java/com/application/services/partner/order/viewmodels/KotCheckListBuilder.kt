/*
 * Builds the rows of an order's dish checklist: a title row with the order's display id and a
 * separator, then for each dish a checkbox row followed by one text row per customisation, with a
 * separator between dishes. The order is looked up through OrdersVM by the id given at
 * construction, each time build is called. Text sizes come from dimension resources, and spacing
 * is set through layoutConfigData.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class KotCheckListBuilder(private val ordersVM: OrdersVM, private val orderId: String?) {

    /**
     * Returns null when there is no id or OrdersVM has no order for it; otherwise it returns the
     * rows in display order.
     */
    fun build(): MutableList<ListItem>? {
        if (orderId == null) {
            return null
        }

        val order = ordersVM.getOrderById(orderId) ?: return null
        val items = mutableListOf<ListItem>()
        // Resources come from the app-wide context, so the builder needs no context of its own.
        val context = AppContextHolder.mContext

        // The title is the raise_ticket_order_id string filled with the order's display id, not
        // the id used for the lookup.
        val title = context.resources.getString(R.string.raise_ticket_order_id, order.orderDisplayId.toString())

        val orderIdItem = TitleData(
            titleData = TextData(
                text = title,
                textSize = context.resources.getDimension(R.dimen.sushi_textsize_500),
                weight = 600
            )
        ).apply {
            layoutConfigData = layoutConfigData {
                marginTop = R.dimen.sushi_spacing_extra
                marginBottom = R.dimen.sushi_spacing_extra
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
            }
        }
        items.add(orderIdItem)
        items.add(LineSeparatorData(null, 1))

        // Null dishes and null customisations are skipped; a missing dish list leaves only the
        // title and its separator.
        order.cart?.items?.dishes?.forEachIndexed { index, dish ->
            dish?.let {
                //add item
                val dishId = it.id
                val builder = StringBuilder()
                // Dish rows always show the quantity: quantity 1 and name Naan give "1 x Naan".
                builder.append("${it.quantity} x ${ListUtils.nullToEmpty(it.name)}")
                // Each checkbox row carries the dish id as its id, and every dish row uses the
                // same analytics name.
                val itemData = TextWithRightCheckboxModel(
                    id = dishId,
                    data = TextData(text = builder.toString(),
                        textSize = context.resources.getDimension(R.dimen.sushi_textsize_400),
                        weight = 500),
                    allowEmptyCheckBoxInEnabledState = true,
                    analyticsName = "event_kot_checklist_click"
                ).apply {
                    layoutConfigData = layoutConfigData {
                        paddingTop = R.dimen.sushi_spacing_base
                        paddingBottom = R.dimen.sushi_spacing_base
                        marginTop = R.dimen.sushi_spacing_micro
                        // Only a dish without customisations gets a bottom margin; otherwise its
                        // customisation rows follow closely and the last of them adds the larger
                        // bottom margin.
                        if (it.customisations.isNullOrEmpty()) {
                            marginBottom = R.dimen.sushi_spacing_micro
                        }
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                }
                items.add(itemData)

                //add its customisations
                it.customisations?.forEachIndexed { cIndex, customisation ->
                    customisation?.let { customization ->
                        val cBuilder = StringBuilder()
                        // A customisation shows its quantity only from 2 up: quantity 2 and name
                        // Cheese give "2 x Cheese", while quantity 1 gives just "Cheese".
                        if (customization.quantity >= 2) {
                            cBuilder.append("${customization.quantity} x ${ListUtils.nullToEmpty(customization.name)}")
                        } else {
                            cBuilder.append(ListUtils.nullToEmpty(customization.name))
                        }

                        val customizationItem = TitleData(
                            id = null,
                            titleData = TextData(
                                text = cBuilder.toString(),
                                textSize = context.resources.getDimension(R.dimen.sushi_textsize_300),
                                weight = 500
                            )
                        ).apply {
                            layoutConfigData = layoutConfigData {
                                marginTop = R.dimen.sushi_spacing_macro
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                                // Here it is still the dish, because the inner lambda names its
                                // own parameter, so this compares cIndex with the dish's last
                                // customisation index.
                                if (it.customisations?.lastIndex == cIndex) {
                                    marginBottom = R.dimen.sushi_spacing_extra
                                }
                            }
                        }
                        items.add(customizationItem)
                    }
                }

                // no separator after the last dish
                if (order.cart?.items?.dishes?.lastIndex != index) {
                    items.add(LineSeparatorData(null, 1))
                }
            }
        }


        return items
    }
}
