/*
 * Renders each BudgetViewState onto the fragment's views: the title, loading visibility, list
 * items, continue button, one-shot toast or dialog, and the action header.
 */
package com.application.services.partner.ads.screens.videoads.budget

import android.view.View
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(private val fragment: VideoAdsBudgetFragment) : FlowCollector<BudgetViewState> {
    override suspend fun emit(s: BudgetViewState) {
        // A blank title leaves the previous toolbar title in place.
        s.pageTitle.takeIf { it.isNotBlank() }?.let { fragment.binding?.toolbar?.title = it }
        fragment.binding?.listView?.visibility = if (s.isLoading) View.VISIBLE else View.GONE

        fragment.adapterDelegate.submitList(s.dataList)
        // The continue button is hidden while the list is empty.
        fragment.binding?.primaryButton?.visibility = if (s.dataList.isNotEmpty()) View.VISIBLE else View.GONE

        // Nothing is shown when the wrapper or its value is null.
        s.toast?.value?.let { message ->
            fragment.context?.showLongToast(message)
        }
        s.dialogEvent?.value?.let { data ->
            data.showDialog(
                context = fragment.requireContext(),
                onBackPressed = OnBackPressedAction(fragment)
            )
        }

        // When actionHeader is null, the text is set from null and the previous background color
        // stays.
        fragment.binding?.titleText?.let { text ->
            val spec = s.actionHeader
            fragment.binding?.titleText?.setTextOrHide(spec?.parsedText)
            spec?.let { text.setBackgroundColor(it.parsedBgColor) }
        }
    }
}
