/*
 * Turns a pending approval model into the screen state of an approval detail sheet and exposes it
 * as a state flow. curateData launches a coroutine on viewModelScope, runs every text field
 * through the injected markdown parser, builds detail rows and button data, then swaps in the
 * whole state in one update. The UI only collects state, and curateData is its only writer.
 */
package com.application.services.partner.base.approval.detail

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.base.approval.data.PendingApprovalDetailsModel
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrowthApprovalDetailViewModel(
    private val markdownParser: MarkdownParser,
) : BaseViewModel() {
    /**
     * Holds the default GrowthApprovalDetailState until curateData first runs.
     */
    private val mutableState = MutableStateFlow(GrowthApprovalDetailState())
    val state = mutableState.asStateFlow()

    /**
     * Each call starts its own coroutine, which is cancelled with the ViewModel; if calls overlap,
     * whichever finishes its update last decides the state.
     */
    fun curateData(model: PendingApprovalDetailsModel) {
        viewModelScope.launch {
            // A null detailsKvp leaves the sheet without detail rows; each entry becomes
            // a title with the key and a subtitle with the value.
            val details =
                model.detailsKvp?.map { kvp ->
                    TitleData(
                        title =
                            TextData(
                                text = markdownParser.parse(kvp.key),
                                layoutConfigData =
                                    LayoutConfigData.Presets
                                        .createBaseMargins()
                                        .apply { marginBottom = R.dimen.sushi_spacing_femto },
                            ),
                        subtitle =
                            TextData(
                                text = markdownParser.parse(kvp.value),
                                layoutConfigData =
                                    LayoutConfigData.Presets
                                        .createBaseMargins()
                                        .apply { marginTop = R.dimen.sushi_spacing_macro },
                            ),
                    )
                }

            // Each button config becomes the sheet's button data; a null buttons list stays null.
            val buttons = model.buttons?.map { it.toButtonData() }

            // The lambda ignores the previous value, so nothing from an earlier call survives; the
            // state is replaced, not merged.
            mutableState.update {
                // A missing icon or icon code gives an empty icon string and missing details give
                // an empty list, but buttonsList stays null, so the UI must handle a null buttons
                // list.
                GrowthApprovalDetailState(
                    pageTitle = markdownParser.parse(model.pageTitle),
                    icon = model.icon?.code?.let { OrderingStateAndCurlRecorder.iconFontGlyph(it) } ?: "",
                    title = markdownParser.parse(model.title),
                    subtitle = markdownParser.parse(model.subtitle),
                    detailsList = details ?: emptyList(),
                    buttonsList = buttons,
                )
            }
        }
    }
}
