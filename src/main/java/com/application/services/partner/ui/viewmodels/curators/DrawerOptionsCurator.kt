package com.application.services.partner.ui.viewmodels.curators

/**
 * The more screen's drawer options curator, created lazily by its view model; the drawer's rows
 * are built by DrawerResponseHandler and the view model themselves.
 */
class DrawerOptionsCurator
