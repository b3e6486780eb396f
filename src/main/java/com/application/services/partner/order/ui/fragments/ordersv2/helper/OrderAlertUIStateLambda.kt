package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.R
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertUIState
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderAlertsUIConfig
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.TextData

/**
 * Builds the alert UI state for the orders UI.
 *
 * Transformation logic:
 * - Filter by the configured `alertPriority` set
 * - Group by `alertType`
 * - Build per-group item blocks: section header (`TitleData`) + group orders
 * - Concatenate groups in priority order
 * - Compute alert title + colors based on the first priority alert type that has orders
 * - Determine whether to ring, based on the resolved alert type config
 */
class OrderAlertUIStateLambda(
    private val orders: Map<String, OrderUIData>,
    private val alertsConfig: OrderAlertsUIConfig
) {
    operator fun invoke(): OrderAlertUIState {
        val config = alertsConfig

        // 1) Consider only orders that participate in alert prioritization.
        val filteredOrders: Sequence<OrderUIData> = orders.values.asSequence().filterNotNull().filter { orderAlert ->
            config.alertPriority.contains(orderAlert.alertConfig?.alertType)
        }

        // 2) Group by alert type. Missing values fall into the empty key.
        val groupedOrders: MutableMap<String, MutableList<OrderUIData>> = mutableMapOf()
        for (alertOrder in filteredOrders) {
            // A null alert type can only reach here if alertPriority itself contains null; it is
            // then grouped under the empty key, so it shares a bucket with a literal empty-string
            // type.
            val type = alertOrder.alertConfig?.alertType.orEmpty()
            groupedOrders.getOrPut(type) { mutableListOf() }.add(alertOrder)
        }

        // 3) Build section headers + items, concatenated by priority.
        val items: MutableList<Any> = mutableListOf()
        val alertConfigMap = config.alertConfigMap

        // Iterating alertPriority rather than groupedOrders fixes the section order; if a type is
        // listed twice in alertPriority, its section is emitted twice.
        for (alertType in config.alertPriority) {
            val itemList: List<Any> = mutableListOf<Any>().apply {
                val baseOrders = groupedOrders[alertType].orEmpty()
                // Types with no orders contribute neither a header nor items, so the list never
                // holds an empty section.
                if (baseOrders.isEmpty()) return@apply

                // Section header text (plural/singular formatting preserved).
                val titleFormat = alertConfigMap[alertType]?.alertTitle?.run {
                    // Exactly one order picks the singular format; zero cannot occur here because
                    // of the early return above.
                    if (baseOrders.size == 1) singular else plural
                }

                // Without a config entry or title for this type, the header text is an empty
                // string, yet the header is still added.
                val titleText = titleFormat
                    ?.let { format -> ColorUtils.formatOrDefault(format, baseOrders.size) }
                    .orEmpty()

                val headerData = TextData(
                    text = titleText,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
                    textColor = AppContextHolder.mContext.resources.getColor(
                        R.color.tokenised_base_white,
                        AppContextHolder.mContext.theme
                    ),
                    fontWeight = 600
                )

                add(TitleData(title = headerData))
                addAll(baseOrders)
            }
            items.addAll(itemList)
        }

        // 4) Pick the first priority alert type that has at least one order.
        val resolvedAlertType = config.alertPriority.firstOrNull { alertType ->
            groupedOrders.keys.contains(alertType)
        }.orEmpty()

        // With no matching type this looks up the empty key, which yields orders filed under a
        // null alert type, or none at all.
        val resolvedAlertConfig = alertConfigMap[resolvedAlertType]
        val resolvedOrders = groupedOrders[resolvedAlertType].orEmpty()
        val resolvedCount = resolvedOrders.size

        // 5) Resolve alert text + colors.
        val fallbackTitle = config.alertTitle
        // A count of 0 selects the plural format, as does any count above 1.
        val resolvedFormatTitle = resolvedAlertConfig?.alertTitle?.run {
            if (resolvedCount == 1) singular else plural
        }

        // A blank formatted result falls back to the general title, so a type config with an empty
        // format does not blank out the alert.
        val alertTitle = resolvedFormatTitle
            ?.let { format -> ColorUtils.formatOrDefault(format, resolvedCount) }
            ?.takeIf { it.isNotBlank() }
            ?: if (resolvedCount == 1) fallbackTitle.singular else fallbackTitle.plural

        val alertTitleColor = resolvedAlertConfig?.alertTitleColor ?: config.alertTitleColor
        val alertColor = resolvedAlertConfig?.alertColor ?: config.alertColor
        // Ringing is opt-in per type; the general config has no ring flag.
        val shouldRing = resolvedAlertConfig?.shouldRing ?: false

        return OrderAlertUIState(
            aerobarTitle = alertTitle,
            aerobarTitleColor = alertTitleColor,
            aerobarColor = alertColor,
            uiList = items.filterIsInstance<ListItem>(),
            shouldRing = shouldRing,
        )
    }
}
