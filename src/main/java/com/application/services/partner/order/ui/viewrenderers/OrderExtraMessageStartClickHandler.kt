package com.application.services.partner.order.ui.viewrenderers

/** A tap on the message's start image (its first instruction image): the same image tap ("53") as the card's. */
typealias OrderExtraMessageStartClickHandler = OrderExtraMessageImageClickHandler
