/*
 * Builds the preview sheet's list from AdsBillingClickableInfo and publishes it as LiveData. The
 * list always starts with a centered title taken from the page subtitle. It is followed by the top
 * image, the video and the bottom image from imageInfo, each only when present. The work runs on
 * Dispatchers.Default and the result is posted, so main-thread observers get it later. Mute
 * toggles are logged as analytics events; item clicks and changes are ignored.
 */
package com.application.services.partner.ads.screens.videoads.preview

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoInteractionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoAdsPreviewViewModel : BaseViewModel(), VideoInteractionListener {

    /**
     * Kept private and writable here, while items exposes the same data read-only to the sheet.
     */
    private val mutableItems = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = mutableItems

    override fun onMuteChanged(muted: Boolean) {
        AnalyticsEvent(
            "ad_campaign_video_mute_unmute_tap",
            SCREEN_SECTION,
            AppPreferences.resId,
            "$muted"
        ).send()
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
    override fun onItemClicked(item: ListItem?, position: Int) {}

    // Builds the preview list (title, top image, video, bottom image) off the main thread.
    fun curateData(info: AdsBillingClickableInfo) {
        // Runs off the main thread, which is why the result is handed over with postValue instead
        // of setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val items = arrayListOf<ListItem>()
            // The subtitle, not the page title, becomes the list's first row; the sheet shows the
            // page title separately in its header.
            val subtitle = ListUtils.nullToEmpty(info.btnActionData?.pageSubtitle)
            val dataTitle = TitleData(
                title = TextData(
                    text = subtitle,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600,
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        // Margins are given as dimension resource ids rather than pixel values.
                        marginTop = R.dimen.sushi_spacing_loose
                        marginBottom = R.dimen.sushi_spacing_loose
                        alignmentGravity = Gravity.CENTER
                    })
            )
            items.add(dataTitle)
            info.btnActionData?.imageInfo?.let { imageInfo ->
                if (imageInfo.topImage != null) {
                    items.add(
                        ImageSnippetData(
                            imageInfo.topImage
                        )
                    )
                }
                if (imageInfo.videoData != null) {
                    val videoData = imageInfo.videoData
                    items.add(
                        VideoData(
                            url = ListUtils.nullToEmpty(videoData.url),
                            thumbUrl = videoData.thumbData?.url,
                            showMute = videoData.config?.muted == false,
                            videoAutoPlay = videoData.config?.videoAutoPlay == true,
                            layoutConfig = LayoutConfigData(
                                topMarginResId = R.dimen.sushi_spacing_extra,
                                bottomMarginResId = R.dimen.sushi_spacing_extra,
                            )
                        )
                    )
                }
                if (imageInfo.bottomImage != null) {
                    items.add(
                        ImageSnippetData(
                            imageInfo.bottomImage
                        )
                    )
                }
            }
            // Each call posts a fresh list that replaces the previous one; if several are posted
            // before the main thread runs, only the last is delivered.
            mutableItems.postValue(items)
        }
    }

    companion object {
        /**
         * Matches the bottom sheet's section, so events from the sheet and from its view model
         * carry the same section name.
         */
        private const val SCREEN_SECTION = "subscription_ads_preview_screen"
    }
}
