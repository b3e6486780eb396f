/*
 * Cancel click handler that dismisses the collection name bottom sheet, allowing state loss,
 * without setting any fragment result.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import android.view.View

class CollectionNameCancelClickListener(private val bottomSheet: CollectionNameInputBottomSheet) :
    (View, View) -> Unit {

    override fun invoke(topView: View, clickedView: View) {
        bottomSheet.dismissAllowingStateLoss()
    }

}
