/*
 * Forwards each flag value to the fragment, treating null the same as false.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

class CatalogueFlagObserver(val fragment: EditCatalogueFragment) :
    (Boolean?) -> Unit {
    override fun invoke(flag: Boolean?) {
        fragment.updateNutritionReviewChanges(flag == true)
    }
}
