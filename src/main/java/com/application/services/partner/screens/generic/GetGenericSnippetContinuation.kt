/*
 * Loads a snippet page through the repository and folds the result into stateFlow in two updates:
 * the first marks loading, and the second fills the page on success or records the error on
 * failure.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import kotlinx.coroutines.flow.update

internal suspend fun GenericSnippetViewModel.loadGenericSnippet(snippetId: String) {
    // Called with null before loading; the success path calls it again with the page's empty
    // state, if there is one.
    showNoContent(null)
    stateFlow.update {
        it.copy(
            isLoading = true,
            pageTitle = fallbackTitle?.takeIf { title -> title.isNotBlank() } ?: it.pageTitle
        )
    }
    repository.getGenericSnippet(snippetId, dependentValues).onSuccess { parsed ->
        stateFlow.update { state ->
            val header = parsed.header
            state.copy(
                uiList = snippetCurator.curate(parsed.snippets),
                isLoading = false,
                pageTitle = header?.title?.value
                    ?: parsed.title
                    ?: fallbackTitle,
                collapsingToolbarImage = header?.image,
                isToolbarCollapsible = header?.isCollapsible ?: false,
                primaryButton = parsed.primaryButton?.toButtonData(),
                secondaryButton = parsed.secondaryButton?.toButtonData(),
                footerTitle = parsed.footerTitle?.toTextData(markdownParser),
                genericHeader = snippetCurator.curate(parsed.headerData) as? GenericHeaderData<*>,
                genericFooter = snippetCurator.curate(parsed.footerData) as? SectionRenderer<*>,
                background = parsed.background,
                statusBarConfig = parsed.statusBarConfig,
                toolbarBgColorConfig = header?.background,
                toolbarTitleColorConfig = header?.title?.toColorConfig(),
                toolBarRightIcon = header?.rightIcon
            )
        }
        showNoContent(parsed.emptyState?.toViewStateData())
    }.onFailure { error ->
        stateFlow.update {
            it.copy(isLoading = false, errorMessage = OneShotValue(error.message))
        }
        showError(error)
    }
}
