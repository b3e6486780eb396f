package com.zomato.android.zcommons.filters.data

import java.io.Serializable

class FilterObject : Serializable {
    interface FilterValue : Serializable
    class FilterItem : FilterValue
    class FilterStateObject : FilterValue
    class FilterContainer : Serializable
    class FilterPill : Serializable
    class FilterButtonState : Serializable
    class FilterButton : Serializable
    class RailFilterColorConfig : Serializable
}
