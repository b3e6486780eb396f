package com.elsavo.app.v2.zpl

import com.elsavo.app.databinding.CardActionsBinding

// The device screen's views under the names the activity reads (layout activity_hp_zpl_device,
// bound by OtpLocationBinding): the primary button primary_cta_mb, and the owner card's texts
// user_hitv, number_hitv, location_hitv and address_hitv.
val CardActionsBinding.container get() = actionButton
val CardActionsBinding.userHitv get() = iconSeven
val CardActionsBinding.numberHitv get() = iconFive
val CardActionsBinding.locationHitv get() = iconFour
val CardActionsBinding.addressHitv get() = iconOne
