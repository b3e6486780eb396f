/*
 * Sends each search text change, trimmed, to the bottom sheet's view model, and shows the clear
 * icon only while the text has non-blank characters.
 */
package com.elsavo.app.v2.popup.filteroptions

import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.databinding.ExpandedCardBinding

class SearchQueryListener(
    private val binding: ExpandedCardBinding,
    private val bottomSheet: HPFilterOptionsBottomSheet
) : (String) -> Unit {
    override fun invoke(searchString: String) {
        bottomSheet.viewModel.onSearchQueryChanged(searchString.trim())
        ViewHelpers.setVisibleOrGone(searchString.isNotBlank(), binding.clearSearchIcon)
    }
}
