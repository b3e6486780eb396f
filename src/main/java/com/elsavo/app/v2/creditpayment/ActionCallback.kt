package com.elsavo.app.v2.creditpayment

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Receives the action of a tapped part of the pay bar (null when it carries none). */
abstract class ActionCallback {

    abstract fun performAction(action: ActionItemData?)
}
