package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A section of the cart page's list as [CartHeadingObserver] receives it: the page's widget configs. */
typealias CartSectionInfo4 = HPWidgetConfig
