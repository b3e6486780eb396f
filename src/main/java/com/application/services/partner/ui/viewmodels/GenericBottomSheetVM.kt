package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.repos.GenericBottomSheetRepo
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

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
