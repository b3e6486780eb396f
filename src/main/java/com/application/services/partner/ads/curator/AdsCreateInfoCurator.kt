/*
 * Converts an "ad_creation_card" snippet into list rows for the ads screen, on top of whatever the
 * base AdsCurator already handles. parseSnippet first lets the base class try the snippet. For an
 * AdsCreateInfo object it then builds either one colored renewal card, or an optional video row
 * followed by an info row, and closes with a transparent spacer. Rows are gathered in a local list
 * and appended to the caller's dataList together. Only the renewal card uses colorFor, which maps
 * each card part to a server color with a theme fallback.
 */
package com.application.services.partner.ads.curator

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsColorData
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfo
import com.application.services.partner.ads.utils.ColorParser
import com.application.services.partner.ads.viewrenderers.AdsCreateInfoRVData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoData

class AdsCreateInfoCurator(markdownParser: MarkdownParser, snippetCuratorHelper: SnippetCuratorHelper) :
    AdsCurator(markdownParser, snippetCuratorHelper) {

    override suspend fun parseSnippet(snippetObj: Any?, snippetType: String?, dataList: MutableList<ListItem>,
        parentLayoutConfig: SnippetLayoutConfigData?
    ): Boolean {
        // If the base curator accepts the snippet, this returns true at once and adds nothing of
        // its own, so a type handled there never reaches the case below.
        if (super.parseSnippet(snippetObj, snippetType, dataList, parentLayoutConfig)) return true
        // Stays false for every snippetType other than "ad_creation_card", which is how the caller
        // learns the snippet was not handled here.
        var parsed = false
        when (snippetType) {
            "ad_creation_card" -> {
                // Rows are built here and copied into dataList only at the end. If snippetObj is
                // null or not an AdsCreateInfo, this stays empty and dataList is left unchanged,
                // yet the snippet is still reported as parsed.
                val rvData = mutableListOf<ListItem>()
                (snippetObj as? AdsCreateInfo)?.let {
                    // Only the exact value "renew" takes the card path. Null or any other value,
                    // including a different case such as "Renew", builds the video and info rows
                    // instead.
                    if (it.adsCreationType == "renew") {
                        val title = it.title ?: ""
                        // Only the first details entry is shown on the card and later entries are
                        // ignored. A missing list or null text gives an empty subtitle.
                        val details = it.details?.firstOrNull()?.text ?: ""
                        // The title color comes from the server "title" color. The start icon is
                        // drawn from an icon-font string in the disabled text color.
                        val titleTextData = TextData(text = title,
                            textSize = AppContextHolder.size(R.dimen.sushi_textsize_500),
                            textColor = colorFor(it.adsColorData, "title"),
                            fontWeight = 600,
                            startDrawableData = IconData(
                                null,
                                AppContextHolder.dimen(R.dimen.sushi_spacing_extra),
                                AppContextHolder.color(R.color.textColorDisabled),
                                AppContextHolder.string(R.string.iconfont_right_arrow_line)
                            ),
                            endDrawablePadding = AppContextHolder.dimen(R.dimen.sushi_spacing_macro),
                            endDrawableTintColor = AppContextHolder.color(R.color.textColorDisabled)
                        ).apply {
                            // These margins place the text inside the card; the card's own outer
                            // margins are set separately below.
                            layoutConfigData = LayoutConfigData(topMarginId = R.dimen.sushi_spacing_base,
                                bottomMarginId = R.dimen.sushi_spacing_micro,
                                startMarginId = R.dimen.sushi_spacing_base,
                                endMarginId = R.dimen.sushi_spacing_base
                            )
                        }
                        val detailsTextData = TextData(
                            text = details,
                            textSize = AppContextHolder.size(R.dimen.sushi_textsize_300),
                            textColor = colorFor(it.adsColorData, "details"),
                            fontWeight = 500
                        ).apply {
                            layoutConfigData = LayoutConfigData(topMarginId = R.dimen.sushi_spacing_micro,
                                bottomMarginId = R.dimen.sushi_spacing_base,
                                startMarginId = R.dimen.sushi_spacing_base,
                                endMarginId = R.dimen.sushi_spacing_base
                            )
                        }
                        // The billing request data is passed through unchanged on the card row;
                        // this branch neither reads nor builds it.
                        rvData.add(TitleData(titleData = titleTextData, subtitleData = detailsTextData, preCompiledBillingRequestData = it.preCompiledBillingRequestData).apply {
                            // Stroke and background each read their own field of adsColorData, so
                            // the server may set one while the other uses its fallback.
                            background = BgConfigData(
                                strokeColor = colorFor(it.adsColorData, "stroke"),
                                bgColor = colorFor(it.adsColorData, "bg"),
                                bgCornerRadius = R.dimen.sushi_spacing_pico
                            )
                            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                        })
                    } else {
                        // Set only when adVideoData exists, so isVideoAvailable below matches
                        // whether a video row was added above the info row.
                        var hasVideo = false
                        it.adVideoData?.let { adVideoData ->
                            hasVideo = true
                            // A video with no url still gets a row, with an empty url string. It
                            // plays automatically, muted and on loop.
                            val videoInfo = VideoData(videoUrl = adVideoData.url ?: "",
                                thumbnailUrl = adVideoData.thumbData?.url,
                                autostart = true,
                                hasAudio = false,
                                loop = true
                            )
                            rvData.add(videoInfo)
                        }

                        // Null entries are dropped and each remaining line becomes a single-line
                        // model in the secondary text color. If the server sends no details list
                        // at all, this stays null rather than empty.
                        val details = it.details?.filterNotNull()?.map { detailData ->
                            return@map SimpleStringModel(
                                string = detailData.text ?: "",
                                textColor = AppContextHolder.mContext.resources.getColor(
                                    R.color.textColorSecondaryVariant,
                                    AppContextHolder.mContext.theme
                                ),
                                singleLine = true,
                            ).apply {
                                layoutConfigData = LayoutConfigData(
                                    topMarginId = R.dimen.sushi_spacing_femto,
                                    bottomMarginId = R.dimen.sushi_spacing_micro,
                                    startMarginId = R.dimen.sushi_spacing_femto,
                                    endMarginId = R.dimen.sushi_spacing_femto
                                )
                            }
                        }
                        // Built after the optional video, so when a video exists its row always
                        // comes first.
                        rvData.add(
                            AdsCreateInfoRVData(
                                adCreateInfoId = it.id.toString(),
                                value = it.value,
                                title = it.title,
                                details = details,
                                deeplink = it.deeplink,
                                adsCreateStatus = it.adsCreateStatus,
                                adTag = it.adTag,
                                isVideoAvailable = hasVideo,
                                isExtraInfoAvailable = it.adsExtraInfo != null,
                                adsExtraInfo = it.adsExtraInfo,
                                salesPitchPosterData = it.salesPitch?.filterNotNull()?.map { pitch ->
                                    PosterStringModel(
                                        segmentTextData = TextData(
                                            text = pitch.text ?: "",
                                            textBgColor = AppContextHolder.color(R.color.sushi_teal_100),
                                            textColor = AppContextHolder.color(R.color.sushi_teal_500),
                                            endDrawablePadding = AppContextHolder.dimen(R.dimen.sushi_spacing_base)
                                        ).apply {
                                            // Sales pitch lines drop null entries. Each becomes a
                                            // teal text segment with the pitch's icon drawn after
                                            // it, and these margins space the segments apart.
                                            layoutConfigData = LayoutConfigData(
                                                topMarginId = R.dimen.sushi_spacing_micro,
                                                bottomMarginId = R.dimen.sushi_spacing_micro,
                                                startMarginId = R.dimen.sushi_spacing_base,
                                                endMarginId = R.dimen.sushi_spacing_base
                                            )
                                        },
                                        endDrawableData = IconData(text = pitch.icon,
                                            textSize = AppContextHolder.dimen(R.dimen.sushi_spacing_base),
                                            textColor = AppContextHolder.color(R.color.sushi_teal_500)
                                        )
                                    )
                                }
                            ))
                    }
                    // The transparent spacer is added after either branch, but only when
                    // snippetObj was an AdsCreateInfo.
                    rvData.add(SpaceVRModel(AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme)))
                }
                // A single addAll keeps this snippet's rows contiguous and in build order inside
                // dataList.
                dataList.addAll(rvData)
                parsed = true
            }
        }
        return parsed
    }

    // Parses the server color for the given card part, falling back to a theme default.
    private fun colorFor(data: AdsColorData?, type: String): Int {
        // Each part reads its own field of data, so a null data passes a null string. The parse is
        // left to ColorParser, with the theme color as its default argument, and "title" and
        // "details" share the same teal_700 default.
        return when (type) {
            "bg" -> {
                ColorParser.parseColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_100, AppContextHolder.mContext.theme), data?.bgColor)
            }
            "stroke" -> {
                ColorParser.parseColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_300, AppContextHolder.mContext.theme), data?.strokeColor)
            }
            "title" -> {
                ColorParser.parseColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_700, AppContextHolder.mContext.theme), data?.titleColor)
            }
            "details" -> {
                ColorParser.parseColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_700, AppContextHolder.mContext.theme), data?.detailsColor)
            }
            else -> {
                // An unrecognised type skips parsing entirely and returns teal_700 directly,
                // ignoring data.
                AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_700, AppContextHolder.mContext.theme)
            }
        }
    }

}
