/*
 * Posts a NotifyItemChangedRunnable for the position to the fragment's view, doing nothing when
 * the view is null.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

class ScrollToItemAction(private val fragment: EditCatalogueFragment) :
    Function1<Int?, Unit> {
    override fun invoke(position: Int?) {
        fragment.view?.post(NotifyItemChangedRunnable(fragment, position))
    }
}
