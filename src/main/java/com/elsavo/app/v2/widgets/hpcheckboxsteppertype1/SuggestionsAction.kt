package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

/** The actions a checkbox row reports. */
object SuggestionsAction {
    /** The row's title was tapped: like a tap on its checkbox, it toggles the row. */
    const val CHECKBOX_TITLE_ACTION = "CHECKBOX_TITLE_ACTION"
}
