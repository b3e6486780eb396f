package com.elsavo.app.databinding

/**
 * The binding of layout popup_hp_app_mode; DataBinderMapperImpl binds that layout with [PromoCarouselBinding].
 */
typealias PopupHpAppModeBinding = PromoCarouselBinding
