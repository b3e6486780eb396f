package com.elsavo.app.v2.popup.filteroptions

import com.elsavo.app.v2.widgets.HPWidgetConfig

/** An option row of a filter's options sheet, as the sheet's result list shows it. */
abstract class SpecificVendorFilterOptionCapsule : HPWidgetConfig()
