/*
 * Runs for each new search text, sending the query to the view model's autocomplete search and
 * then updating the clear icon.
 */
package com.elsavo.app.v2.locationaccuracy

import com.google.android.gms.internal.icing.ViewHelpers
import com.elsavo.app.databinding.SearchBarBinding2
import com.elsavo.app.hpuikit.atom.HPImageView
import kotlin.jvm.internal.Lambda

class LocationSearchTextHandler(
    val activity: HpSearchLocationActivity,
    val binding: SearchBarBinding2
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // A null argument makes this cast throw.
        val query = obj as String
        activity.viewModel.autoCompleteLocationSearch(query)
        val clearIcon: HPImageView = binding.clearIcon
        // shows the clear icon only while there is text
        ViewHelpers.setVisibleOrGone(query.isNotBlank(), clearIcon)
    }
}
