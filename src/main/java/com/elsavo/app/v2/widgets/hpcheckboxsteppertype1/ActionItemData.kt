package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

/**
 * A click on a checkbox row: its kind ([ActionType]), the action the row's view model is told
 * ([clickAction]) and the row's data.
 */
data class ActionItemData(
    val actionType: String,
    val clickAction: String,
    val data: Any?
)
