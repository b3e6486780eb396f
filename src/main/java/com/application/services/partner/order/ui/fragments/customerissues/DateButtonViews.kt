package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.uikit.customviews.ZButton

/** Colours the button's text (the date range button takes the colour of its drop-down arrow). */
fun ZButton.configure(textColor: Int) = setTextColor(textColor)
