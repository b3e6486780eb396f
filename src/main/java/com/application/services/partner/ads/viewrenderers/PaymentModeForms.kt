package com.application.services.partner.ads.viewrenderers

/** A payment mode row's choice, as the payment mode renderer's radio list reads it. */
typealias RadioSelectionData = PaymentChoiceItem

/** Whether this choice is the selected one. */
val PaymentChoiceItem.inputValue: Boolean
    get() = selected
