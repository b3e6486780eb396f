package com.application.services.partner.support.databinding

import android.view.View
import com.application.services.partner.R

/** The separator under a radio row (layout_item_radio_button), which LayoutItemRadioButtonBinding does not hold. */
val LayoutItemRadioButtonBinding.viewLine: View get() = root.findViewById(R.id.viewLine)
