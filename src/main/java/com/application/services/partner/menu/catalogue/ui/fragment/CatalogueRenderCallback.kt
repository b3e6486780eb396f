/*
 * Lets a listener receive the AddCustomisationsRvData of a view after it has been rendered.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData

interface CatalogueRenderCallback {
    fun onViewRendered(data: AddCustomisationsRvData)
}
