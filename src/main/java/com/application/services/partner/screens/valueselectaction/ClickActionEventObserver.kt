package com.application.services.partner.screens.valueselectaction

/** The sheet's observer of its view model's click actions: [ClickActionHandler] of this package. */
internal typealias ClickActionEventObserver = ClickActionHandler
