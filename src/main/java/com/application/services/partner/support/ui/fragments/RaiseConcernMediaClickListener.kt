/*
 * Click handler that parses the review text at its index as a URI and, in the sheet's view
 * lifecycle scope, launches a coroutine that uploads and saves that image.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.launch

class RaiseConcernMediaClickListener(private val index: Int, private val sheet: RaiseConcernBottomSheet) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val uri = ListUtils2.parseUriSafe(sheet.viewModel.reviews.getOrNull(index)?.text)
        sheet.viewLifecycleOwner.lifecycleScope.launch { MediaLaunchCoroutine(uri, index, sheet).uploadAndSaveImage() }
    }
}
