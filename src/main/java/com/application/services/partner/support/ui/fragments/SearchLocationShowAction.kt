/*
 * When invoked, puts the search location sheet into its loading state.
 */
package com.application.services.partner.support.ui.fragments

class SearchLocationShowAction(private val sheet: SearchLocationBottomSheet) : Function0<Unit> {
    override fun invoke() {
        sheet.setLoading(true)
    }
}
