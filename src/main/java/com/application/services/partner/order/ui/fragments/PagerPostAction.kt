package com.application.services.partner.order.ui.fragments

/** The deferred screen actions (kind, target, argument) under the name the feedback page posts them with. */
typealias PagerPostAction = OrderPrinter
