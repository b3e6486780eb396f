/*
 * Builds the learning-centre video screen as a flat list of rows. getVideosForAllSections runs the
 * fetch inside a liveData builder and keeps every loaded list in originalRVDataList.
 * processLearningCentreResponse tags each video with its section title and indexes the videos by
 * section id in videosBySection. It then builds a header and a horizontal thumbnail row for each
 * section on the Default dispatcher. buildVideoItems and createSectionHeader produce the row
 * models, and the finished list is also posted to videoItems for observers.
 */
package com.application.services.partner.ui.viewmodels

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.application.services.partner.data.Resource
import com.application.services.partner.R
import com.application.services.partner.data.model.LanguageOption
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LearningCentreViewModel(internal val sharedRepo: SharedRepo) : BaseViewModel() {

    /**
     * Insertion-ordered, so iteration follows the order in which sections arrived; a repeated
     * section id replaces the earlier videos but keeps its first position.
     */
    val videosBySection = LinkedHashMap<String, List<VideoData?>?>()
    var languageCode: String = "en"
    var languageOptions: List<LanguageOption>? = null

    private var highlightItems: List<ListItem>? = null
    private var featuredItems: List<ListItem>? = null

    val videoItems = MutableLiveData<List<ListItem>>()
    /**
     * This is the same object as videoItems, not a copy, so a value posted to either reaches
     * observers of both.
     */
    val videoItemsLiveData: MutableLiveData<List<ListItem>> = videoItems

    var currentVideoTitle: String? = null

    /** The rows above the video sections (highlights, then featured), kept on top while searching. */
    val topSectionRVDataList: List<ListItem>
        get() = highlightItems.orEmpty() + featuredItems.orEmpty()

    /** The list as last loaded, before any search; the screen restores it when the query is cleared. */
    var originalRVDataList: List<ListItem>? = null
        /**
         * Only the map in getVideosForAllSections assigns this inside the class; outside code can
         * only read it.
         */
        private set

    /** Loads every section's videos (in languageCode where the endpoint takes one). */
    fun getVideosForAllSections(): LiveData<Resource<List<ListItem>>> =
        liveData { fetchLearningCentreData(this@LearningCentreViewModel) }.map { resource ->
            resource.data?.let { originalRVDataList = it }
            resource
        }

    suspend fun processLearningCentreResponse(data: LearningCentreDataResponse): List<ListItem> {

        languageOptions = data.languageOptions

        // This pass runs on the caller's dispatcher before the thread switch, so every VideoData
        // already has its section title before any row is built from it.
        data.videoSections?.forEach { section ->
            section.videos?.forEach { video ->
                video?.categoryTitle = section.title
            }
            val sectionId = section.id
            // A section without an id is left out of the map but still gets rows below.
            if (sectionId != null)
                videosBySection.put(key = sectionId, value = section.videos?.toList())
        }

        // postValue is used because this block runs off the main thread; the same list is both
        // posted and returned, so the caller gets exactly what observers see.
        return withContext(Dispatchers.Default) {
            val items = mutableListOf<ListItem>()
            data.videoSections?.forEachIndexed { index, section ->
                section.title?.let { items.add(createSectionHeader(it)) }
                // Only the first section gets highlight-width thumbnails; for sections A, B, C, A
                // uses youtube_highlight_thumbnail_width, and B and C use the regular width.
                items.add(HorizontalItemsRVData(section.id, buildVideoItems(section.videos, index == 0)))
            }
            videoItems.postValue(items)
            items
        }
    }

    internal fun buildVideoItems(
        videos: List<VideoData?>?,
        isHighlight: Boolean
    ): ArrayList<ImageSnippetData> {
        val items = arrayListOf<ImageSnippetData>()
        // When videos is null, the loop never runs and an empty list is returned.
        videos?.forEachIndexed { index, video ->
            video ?: return@forEachIndexed
            // Each thumbnail carries its VideoData as extraData, so a handler for the row can
            // reach the video without a lookup.
            items.add(ImageSnippetData(
                imageUrl = video.thumbnailUrl,
                imageWidth = AppContextHolder.getDimensionPixelSize(if (isHighlight)
                    R.dimen.youtube_highlight_thumbnail_width else R.dimen.youtube_thumbnail_width),
                dimensionRatio = "16:9",
                scaleType = ImageView.ScaleType.CENTER_CROP,
                bottomTextData = TextData(
                    text = video.duration ?: "",
                    textColor = AppContextHolder.getColor(R.color.sushi_white),
                    backgroundColor = AppContextHolder.getColor(R.color.sushi_black),
                    fontWeight = 400
                ).also {
                    it.layoutConfigData = LayoutConfigData(
                        marginEnd = R.dimen.sushi_spacing_mini,
                        marginBottom = R.dimen.sushi_spacing_mini,
                        paddingTop = R.dimen.sushi_spacing_nano,
                        paddingBottom = R.dimen.sushi_spacing_nano,
                        paddingStart = R.dimen.sushi_spacing_micro,
                        paddingEnd = R.dimen.sushi_spacing_micro,
                    )
                    it.bgConfigData = BgConfigData(
                        strokeWidth = R.dimen.sushi_spacing_femto,
                        cornerRadius = R.dimen.sushi_spacing_mini
                    )
                },
                cornerRadius = AppContextHolder.getDimension(R.dimen.sushi_spacing_mini),
                rootLayoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ),
                extraData = video,
                elevation = AppContextHolder.getDimension(R.dimen.sushi_spacing_nano),
                imageLayoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_micro,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_micro,
                    marginBottom = R.dimen.sushi_spacing_micro,
                ),
                centreIconData = IconData(
                    parsedIconChar = AppContextHolder.getString(R.string.iconfont_youtube_fill),
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_1300),
                    iconColor = AppContextHolder.getColor(R.color.color_black_trans_seventy)
                )
            ).also {
                // Set after construction, this replaces the snippet's layoutConfigData; only
                // position 0 gets the macro start padding.
                it.layoutConfigData =
                    LayoutConfigData(
                        paddingStart = if (index == 0)
                            R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_base
                    )
            })
        }
        return items
    }

    /**
     * The first section gets the base top margin and every later one gets the extra margin, with
     * equal start and end padding for all.
     */
    internal fun buildSectionLayoutConfig(index: Int) = LayoutConfigData(
        marginTop = if (index == 0)
            R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_extra,
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base,
        gravity = 17
    )

    /**
     * Size and colour are read straight from the context resources, and the colour is resolved
     * against the current theme.
     */
    internal fun createSectionHeader(text: String) = SimpleStringModel(
        title = text,
        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
        textColor = AppContextHolder.mContext.resources.getColor(
            R.color.textColorPrimary, AppContextHolder.mContext.theme
        ),
        textFontWeight = 700
    ).also {
        // Starts from the base margin preset and overrides only the top and bottom margins.
        it.layoutConfig = (LayoutConfigData.Presets.createBaseMargins().apply {
            marginTop = R.dimen.sushi_spacing_loose
            marginBottom = R.dimen.sushi_spacing_femto
        })
    }

    companion object
}
