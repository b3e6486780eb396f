package com.elsavo.app.databinding

/**
 * The binding of layout fragment_hp_ql_detail; DataBinderMapperImpl binds that layout with [CollapsibleSectionsBinding].
 */
typealias QuickLinksDetailBinding = CollapsibleSectionsBinding
