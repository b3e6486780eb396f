package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_rewards; DataBinderMapperImpl binds that layout with [ShimmerMediaListBinding].
 */
typealias AdapterItemHpRewardsBinding = ShimmerMediaListBinding
