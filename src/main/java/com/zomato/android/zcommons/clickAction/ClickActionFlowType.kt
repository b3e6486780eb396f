package com.zomato.android.zcommons.clickAction

/**
 * Which resolver a click action is dispatched through: the plain action item resolver or the
 * crystal (order tracking) one.
 */
enum class ClickActionFlowType {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
