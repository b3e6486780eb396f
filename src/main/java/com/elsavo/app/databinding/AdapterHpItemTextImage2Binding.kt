package com.elsavo.app.databinding

/**
 * The binding of layout adapter_hp_item_text_image_2; DataBinderMapperImpl binds that layout with [PlanSummaryBinding].
 */
typealias AdapterHpItemTextImage2Binding = PlanSummaryBinding
