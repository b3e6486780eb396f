package com.application.services.partner.photoshoot

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.model.ImageGuideline
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PhotoGuidelineViewModel : BaseViewModel() {

    var imageGuideline: ImageGuideline? = null
    var shouldShowVideo: Boolean = false
    var isVideoEnabled: Boolean = false
    lateinit var youtubeVideoPreviewData: YoutubeVideoPreviewData

    // UI lists
    val listItemsData = MutableLiveData<List<ListItem>>()
    val listItems: MutableLiveData<List<ListItem>> = listItemsData

    /**
     * Returns the cached preview data; otherwise builds it from the guideline's
     * video data when the video should be shown, and caches it.
     */
    fun getYoutubePreviewData(): YoutubeVideoPreviewData? {
        // Once cached, the preview stays fixed: later changes to imageGuideline or shouldShowVideo
        // have no effect on what is returned.
        if (::youtubeVideoPreviewData.isInitialized) return youtubeVideoPreviewData

        // Returns null without caching when there is no guideline, no video data or
        // shouldShowVideo is false, so a later call can still build it.
        val fallback = imageGuideline
            ?.videoData
            ?.takeIf { shouldShowVideo }
            ?.toRenderModel(null)
            ?.also { youtubeVideoPreviewData = it }

        return fallback
    }

    companion object
}
