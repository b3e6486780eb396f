package com.library.zomato.jumbo2.tables

class MenuFabRailTracking {
    /**
     * eventName defaults to EVENT_UNSPECIFIED; the other four fields stay null unless passed.
     */
    data class Builder(
        val eventName: HPCheckoutPaymentVM = HPCheckoutPaymentVM.EVENT_UNSPECIFIED,
        val resID: Int? = null,
        val categoryName: String? = null,
        val categoryCount: Int? = null,
        val categoryRank: Int? = null,
    )
}
