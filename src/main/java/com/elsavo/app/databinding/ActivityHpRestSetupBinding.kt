package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_rest_setup; DataBinderMapperImpl binds that layout with [FragmentStepsHeaderBinding].
 */
typealias ActivityHpRestSetupBinding = FragmentStepsHeaderBinding
