/*
 * A closed set of view states whose single case, Default, carries no data.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

sealed class CatalogueViewState {
    object Default : CatalogueViewState()
}
