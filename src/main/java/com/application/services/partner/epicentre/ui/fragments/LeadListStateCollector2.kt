/*
 * Draws each LeadListState on the lead list fragment: adapter items, the refresh spinner, toolbar
 * texts, the floating action button and a one-shot message. The button is built only from the
 * first entry of fabDataList, and its click is routed through FabClickHandler to the view model.
 * View steps are skipped while binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showGenericToast
import kotlinx.coroutines.flow.FlowCollector

internal class LeadListStateCollector2(private val fragment: LeadListResDrivesFragment) : FlowCollector<LeadListState> {
    override suspend fun emit(value: LeadListState) {
        with(fragment) {
            // A non-empty filterList wins over uiList. For example, 3 filtered items show those 3,
            // while an empty filterList falls back to the full uiList.
            getAdapter().submitList(value.filterList.takeIf { it.isNotEmpty() } ?: value.uiList)
            binding?.swipeRefresh?.isRefreshing =  value.isLoading
            binding?.toolbar?.title = value.pageTitle
            binding?.toolbar?.subtitle = value.pageSubtitle
            // Toolbar visibility comes from the fragment's showFilterIcon, not from this state
            // value.
            binding?.toolbar?.isVisible = showFilterIcon.value
            binding?.fabButton?.apply {
                val fabData = value.fabDataList?.firstOrNull()
                if (fabData != null) {
                    text = fabData.title?.text?.toString().nullToEmpty()
                    setButtonColor(fabData.bgConfigData.bckColor)
                    // When the title has no colour, this falls back to color_text_light, resolved
                    // with the app-wide context's theme.
                    setTextColor(fabData.title?.textColor ?: AppContextHolder.mContext.resources.getColor(
                        R.color.color_text_light, AppContextHolder.mContext.theme))
                    applyBackgroundConfig(fabData.bgConfigData)
                    // The listener is set again on each emission that has fab data, so a click
                    // uses that emission's fabData.
                    setOnDebouncedClickListener(FabClickHandler(fragment = this@with, fabData))
                }
                // A null or empty fabDataList hides the button. Text and colours from an earlier
                // emission stay set but are not shown.
                isVisible = fabData != null
            }
            // getValue() consumes the message, so a message left in state shows once; later
            // emissions carrying it get null and show nothing.
            context?.showGenericToast(value.msg?.getValue())
        }
    }
}
