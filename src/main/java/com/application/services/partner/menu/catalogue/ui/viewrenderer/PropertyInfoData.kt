package com.application.services.partner.menu.catalogue.ui.viewrenderer

/**
 * The summary row of one variant property: its name, id and its values joined into one line (the
 * row the customisations list draws, [CatalogueRenderData]).
 */
fun PropertyInfoData(name: String?, id: String?, values: String?): CatalogueRenderData =
    CatalogueRenderData(id = id, property = name, propertyValueList = values)
