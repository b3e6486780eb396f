package com.elsavo.app.v2.widgets.hpaccordiontype2

import com.elsavo.app.v2.beans.HPWidgetProductCard1Data

/**
 * A product card's highlight (ClickActionHandler 18): the card shows highlighted while it is
 * expanded, so the highlight is its expanded state.
 */
fun HPWidgetProductCard1Data.setHighlighted(highlighted: Boolean) {
    isExpanded = highlighted
}
