package com.application.services.uikit.snippet

sealed class SnippetSubtitleItem(
    open val itemKey: String?
) {

    /**
     * The key is taken from data.getId(), so items from the same snippet share it.
     */
    data class RightSubtitle(
        val data: LeftImageTitleSubtitleTagData
    ) : SnippetSubtitleItem(
        data.getId()
    )
}
