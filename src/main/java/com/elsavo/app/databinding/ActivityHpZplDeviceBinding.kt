package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_zpl_device; DataBinderMapperImpl binds that layout with [CardActionsBinding].
 */
typealias ActivityHpZplDeviceBinding = CardActionsBinding
