package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/**
 * The tri-state a promo row's check box shows: 0 none chosen (unchecked), 1 some of the group's rows
 * chosen (checked, drawn half transparent), 2 all chosen (checked).
 */
var SushiCheckBox.state: Int
    get() = getTag(R.id.promo_checkbox_state) as? Int ?: if (isChecked) 2 else 0
    set(value) {
        setTag(R.id.promo_checkbox_state, value)
        isChecked = value != 0
        alpha = if (value == 1) PARTIAL_ALPHA else 1f
    }

private const val PARTIAL_ALPHA = 0.5f
