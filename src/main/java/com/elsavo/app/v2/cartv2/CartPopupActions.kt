package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.notification.utilities.PopupActionHandler

/** Shows this popup on the cart screen, as [PopupActionObserver] does. */
fun PopupActionHandler.PopupAction.handleCartPopupAction(activity: HPCartActivityV3) =
    PopupActionObserver(activity)(this)
