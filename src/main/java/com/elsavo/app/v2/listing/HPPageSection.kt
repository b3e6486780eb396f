package com.elsavo.app.v2.listing

import com.elsavo.app.v2.widgets.HPWidgetConfig

/** A section of the listing's header row (the category row): a widget of the header adapter. */
typealias HPPageSection = HPWidgetConfig
