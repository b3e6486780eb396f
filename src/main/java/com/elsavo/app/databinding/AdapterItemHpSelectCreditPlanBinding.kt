package com.elsavo.app.databinding

/**
 * The binding of layout adapter_item_hp_select_credit_plan; DataBinderMapperImpl binds that layout with [WalletSectionBinding].
 */
typealias AdapterItemHpSelectCreditPlanBinding = WalletSectionBinding
