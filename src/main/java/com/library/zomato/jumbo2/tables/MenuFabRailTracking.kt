package com.library.zomato.jumbo2.tables

class MenuFabRailTracking {
    /**
     * eventName defaults to EVENT_UNSPECIFIED; the other four fields stay null unless passed.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_UNSPECIFIED,
        val resID: Int? = null,
        val categoryName: String? = null,
        val categoryCount: Int? = null,
        val categoryRank: Int? = null,
    )

    /** The menu FAB rail event; only its unset value is known here. */
    enum class EventName {
        EVENT_UNSPECIFIED
    }
}
