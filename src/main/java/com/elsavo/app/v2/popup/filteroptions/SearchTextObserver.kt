/*
 * Puts text pushed from the view model into the bottom sheet's search field, replacing its
 * contents.
 */
package com.elsavo.app.v2.popup.filteroptions

class SearchTextObserver(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (String) -> Unit {
    override fun invoke(it: String) {
        bottomSheet.getBinding().searchEditText.setText(
            it
        )
    }
}
