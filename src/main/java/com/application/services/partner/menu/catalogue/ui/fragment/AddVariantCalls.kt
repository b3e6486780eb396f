package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData

/** The variant editor for [entity] with its screen [type] (1 create, 2 edit), as the catalogue observer names them. */
fun AddVariantFragment.Companion.newInstance(entity: AddCustomisationsRvData?, type: Int): AddVariantFragment =
    newInstance(item = entity, actionType = type)
