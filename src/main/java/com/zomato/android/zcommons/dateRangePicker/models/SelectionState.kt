package com.zomato.android.zcommons.dateRangePicker.models

/**
 * How a day of the picker is selected: not at all, as the range's start or end, or inside it.
 */
enum class SelectionState {
    NONE,
    START,
    IN_RANGE,
    END
}
