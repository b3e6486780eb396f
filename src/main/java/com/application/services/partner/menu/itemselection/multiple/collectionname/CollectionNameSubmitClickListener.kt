/*
 * Submits the typed collection name: it is written into the view model's result bundle, sent to
 * the parent fragment manager under result_collection_name, and then the sheet is dismissed.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import android.view.View

class CollectionNameSubmitClickListener(private val bottomSheet: CollectionNameInputBottomSheet) :
    (View, View) -> Unit {

    override fun invoke(topView: View, clickedView: View) {
        with(CollectionNameInputBottomSheet) {
            val collectionNameText = bottomSheet.binding?.collectionNameInput?.editText?.text?.toString()
            val bundle = bottomSheet.viewModel.resultBundle.apply {
                this?.putString("collection_name", collectionNameText)
            }
            // With no result bundle, nothing is sent and the sheet stays open.
            if (bundle != null) {
                bottomSheet.parentFragmentManager.setFragmentResult(
                    "result_collection_name",
                    bundle
                )
                bottomSheet.dismissAllowingStateLoss()
            }
        }
    }


}
