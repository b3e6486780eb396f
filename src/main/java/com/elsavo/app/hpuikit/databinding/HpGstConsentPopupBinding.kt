package com.elsavo.app.hpuikit.databinding

/**
 * The binding of layout hp_gst_consent_popup; DataBinderMapperImpl binds that layout with
 * [ActionSheetBaseBinding].
 */
typealias HpGstConsentPopupBinding = ActionSheetBaseBinding
