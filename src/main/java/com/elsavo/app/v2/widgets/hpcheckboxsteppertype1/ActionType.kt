package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

/** The kinds of a checkbox row's click. */
object ActionType {
    /** The click goes on to the row's view model. */
    const val CONTINUE_ACTION = "CONTINUE_ACTION"
}
