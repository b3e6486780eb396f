package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_checkbox_stepper_1; DataBinderMapperImpl binds that layout with
 * [ItemCheckboxStepperBaseBinding].
 */
typealias HpItemCheckboxStepper1Binding = ItemCheckboxStepperBaseBinding
