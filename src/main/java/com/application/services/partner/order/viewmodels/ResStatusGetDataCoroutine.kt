/*
 * Loads the res settings page into ResStatusViewmodel state. On success the curated snippets fill
 * items, the input-interaction use case, the header and the footer, and fetchResStatus runs
 * afterwards; on failure loading stops and an error is recorded.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.usecase.InputItemInteractionUseCase
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import kotlinx.coroutines.flow.update

suspend fun ResStatusViewmodel.getData() {
    // ncv is cleared so an earlier no-content view does not stay visible while loading.
    mutableState.update { it.copy(isLoading = true, ncv = null) }
    repo.getResSettingsPageData().onSuccess { data ->
        val list = snippetCurator.curate(data.snippetList)
        items = list
        inputInteractionUseCase = InputItemInteractionUseCase(list)
        refreshPageConfig = data.refreshConfig
        mutableState.update {
            // A curated header or footer of any other type becomes null instead of failing the
            // cast.
            val header = snippetCurator.curate(data.header) as? GenericHeaderData<*>
            val footer = snippetCurator.curate(data.footer) as? SectionRenderer<*>
            it.copy(isLoading = false, header = header, footer = footer)
        }
        fetchResStatus()
    }.onFailure { error ->
        mutableState.update {
            // A no-content view replaces the page only when no list is shown yet; otherwise the
            // existing list stays and only the message is reported.
            it.copy(
                isLoading = false,
                errorMessage = error.message?.let { OneShotValue(it) },
                ncv = if (it.uiList.isNullOrEmpty())
                    NoContentViewStateMapper.forException(error) else null
            )
        }
    }
}
