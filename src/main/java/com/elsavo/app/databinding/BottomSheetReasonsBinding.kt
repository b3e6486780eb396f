package com.elsavo.app.databinding

/**
 * The binding of layout bottom_sheet_reasons; DataBinderMapperImpl binds that layout with [ActionSheetBinding].
 */
typealias BottomSheetReasonsBinding = ActionSheetBinding
