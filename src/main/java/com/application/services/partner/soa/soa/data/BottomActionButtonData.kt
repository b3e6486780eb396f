package com.application.services.partner.soa.soa.data

/** The bottom buttons of the payout cycle details: [BottomActionBtnData]. */
typealias BottomActionButtonData = BottomActionBtnData
