package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_reward; DataBinderMapperImpl binds that layout with [ImageFrameBinding].
 */
typealias AdapterItemHpRewardBinding = ImageFrameBinding
