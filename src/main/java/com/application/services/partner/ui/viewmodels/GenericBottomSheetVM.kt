package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.repos.GenericBottomSheetRepo
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser

class GenericBottomSheetVM(
    val repo: GenericBottomSheetRepo,
    val markdownParser: MarkdownParser,
) : BaseViewModel() {

    /**
     * Read once at construction, so a later settings change is not seen unless this is reassigned.
     */
    var sessionId = PartnerSettings.getResId()

    /**
     * Built lazily on first access, so the parser is not used until content is rendered.
     */
    val contentRenderer: ImageSnippetCurator by lazy {
        ImageSnippetCurator(
            markdownParser,
            SnippetCuratorHelper()
        )
    }

    /**
     * Insertion order is kept; later pages overwrite earlier values for the same key.
     */
    val pageCache = LinkedHashMap<String, String>()

    /**
     * Loads the sheet's page (view = viewTag, for this restaurant) with the extra arguments as query
     * parameters: loading first, then the page or the error. The page's extra data is kept in
     * pageCache for the actions taken on it.
     */
    fun fetchUIData(viewTag: String?, extraArgs: Map<String, String>?): LiveData<Resource<GenericPageUIResponse>> =
        liveData {
            emit(Resource.loading())
            repo.fetchBottomSheetUIData(viewTag.orEmpty(), sessionId, extraArgs.orEmpty())
                .onSuccess { page ->
                    page.extraData?.let { pageCache.putAll(it) }
                    emit(Resource.success(page))
                }
                .onFailure { emit(Resource.error(it.message, throwable = it)) }
        }

    /** The list items of the page's typed snippets. */
    fun getSnippetsRvData(snippets: List<SnippetData>): LiveData<List<ListItem>> = liveData {
        emit(contentRenderer.curate(snippets))
    }

    /** The list items of the page's generic snippets. */
    fun getGenericSnippetsRvData(snippets: List<GenericSnippetData>): LiveData<List<ListItem>> = liveData {
        emit(contentRenderer.curate(snippets))
    }

    /** Runs a button's action (self-delivery toggles, close): loading, then the dialog or the error. */
    fun takeAction(action: String): LiveData<Resource<DialogData>> = liveData {
        TakeActionContinuation(action, this@GenericBottomSheetVM).invoke(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
