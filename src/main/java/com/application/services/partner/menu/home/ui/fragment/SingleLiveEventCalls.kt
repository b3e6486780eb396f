package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.utils.SingleLiveEvent

/** Publishes [value] to the event's observers (the menu screen's "call" form of setValue). */
fun <T> SingleLiveEvent<T>.call(value: T?) {
    this.value = value
}
