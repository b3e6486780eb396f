package com.elsavo.app.databinding

/**
 * The binding of layout bottom_sheet_universal_widget_popup; DataBinderMapperImpl binds that layout with [RestaurantCardBinding].
 */
typealias BottomSheetUniversalWidgetPopupBinding = RestaurantCardBinding
