package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_rest_setup; DataBinderMapperImpl binds that layout with [StepItemBindingImpl].
 */
typealias AdapterItemHpRestSetupBinding = StepItemBindingImpl
