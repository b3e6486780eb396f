/*
 * Passes a nullable state code to the sheet's no-content view, whose callback resets the query
 * from queryLiveDataView, or "item_detail" when that is null.
 */
package com.application.services.partner.menu.home.ui.fragment

class MarkOOSNoContentLambda(
    private val fragment: MarkOOSBottomSheetFragment
) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        fragment.binding?.noContentView?.updateContent(it) {
            fragment.viewModel.queryLiveData.value =
                fragment.viewModel.queryLiveDataView.value ?: "item_detail"
        }
    }

}
