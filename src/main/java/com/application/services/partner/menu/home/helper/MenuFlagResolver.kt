/*
 * Tells whether a menu action is allowed for an order mode, using the role in the globally set
 * menuConfig.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.menu.home.network.model.MenuTagRoles

object MenuFlagResolver {

    var menuConfig: MenuTagRoles? = null

    /**
     * Other order modes give false; a missing config or role gives null, as does an entity outside
     * 0 to 3.
     */
    fun resolveFlag(orderMode: OrderType2, menuEntity: Int): Boolean? {
        val role = when (orderMode) {
            OrderType2.DELIVERY -> menuConfig?.deliveryTakeaway
            OrderType2.SINGLE_SERVE -> menuConfig?.singleServeRole
            else -> return false
        } ?: return null

        return when (menuEntity) {
            0 -> role.editCategory
            1 -> role.updateRecommended
            2 -> role.updateItems
            3 -> role.addItem
            else -> null
        }
    }
}
