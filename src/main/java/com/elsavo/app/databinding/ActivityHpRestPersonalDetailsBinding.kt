package com.elsavo.app.databinding

/**
 * The binding of layout activity_hp_rest_personal_details; DataBinderMapperImpl binds that layout with [ProfileSetupBinding].
 */
typealias ActivityHpRestPersonalDetailsBinding = ProfileSetupBinding
