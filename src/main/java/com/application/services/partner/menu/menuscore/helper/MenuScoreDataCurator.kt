/*
 * Builds the ordered list of recycler-view row models for a menu score details screen from a
 * MenuScoreDetailsResponse. curateRvData adds sections in a fixed order: a horizontal row of tip
 * cards, an image banner, a category title, and one card per action. The video section is built
 * last but is inserted either just after the tip row or at the end of the list. Every model gets
 * layout and background configs made from dimension and color resource ids, with AppContextHolder
 * resolving values, and banner and action rows carry impression callbacks that send an
 * AnalyticsEvent. The injected MarkdownParser is used only for tip titles.
 */
package com.application.services.partner.menu.menuscore.helper

import android.content.Context
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.data.model.order.buildDefaultIconDrawable
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.CardMetricDetailRvData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.math.roundToInt

/**
 * Holds no state besides the parser, and each call builds fresh lists, so one instance can serve
 * repeated calls.
 */
class MenuScoreDataCurator(private val markdownParser: MarkdownParser) {

    companion object {}

    /**
     * A null response skips every section and returns an empty list. The context argument is used
     * only to build the top-message icon drawable; when it is null, AppContextHolder.mContext is
     * used instead.
     */
    suspend fun curateRvData(context: Context?, response: MenuScoreDetailsResponse?) : List<ListItem> {
        val rvData = mutableListOf<ListItem>()
        // Besides feeding the tip row, whether this list is empty also decides the top padding of
        // the category title further down.
        val profileTipList = mutableListOf<TwoTextIconModel>()

        /* START PROFILE TIP ROW DATA */
        response?.tipInfoList?.forEach { tipInfo ->
            val markdownTitle = markdownParser.parse(tipInfo.title?.value, 1)
            // Each tip becomes a card of icon plus markdown-parsed title, capped at two lines,
            // with its text inset by base margins on both sides.
            profileTipList.add(
                TwoTextIconModel(
                    SimpleStringModel(
                        markdownTitle,
                        iconFontData = tipInfo.iconData?.toIconData(),
                        textMarginEnd = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro),
                        iconRatio = 1f,
                        canShowEmojisAlone = true,
                        maxLines = 2
                    ).apply {
                        layoutConfig = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                    },
                    isSnippet2Shimmer = true,
                    isIconShimmer = true,
                    lineAfterImages = true
                ).apply {
                    // The card width is a fixed fraction of the screen width, not wrap-content, so
                    // each tip card in the horizontal row has the same width whatever its text.
                    layoutConfigHolder.layoutConfig = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_base).apply {
                        width = AppContextHolder.screenWidthFraction(0.8f)
                        paddingStart = R.dimen.sushi_spacing_micro
                        paddingEnd = R.dimen.sushi_spacing_micro
                        // Only the final tip gets the small femto end margin, which keeps the
                        // trailing gap narrow. This is an equality check against last(), so any
                        // earlier tip equal to the last one would also get the femto margin.
                        marginEnd = if (tipInfo == response.tipInfoList.last()) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base
                    }
                    // tipInfo.bgColor is handed over as a hex string, with colorSecondaryVariant
                    // passed as the fallback color.
                    bgConfigHolder.bgConfig = BgConfigData(
                        bckColor = ColorUtils.getColorOrDefault(
                            fallbackColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                            colorHex = tipInfo.bgColor
                        )
                    )
                })
        }

        // The tip row is added only when at least one tip exists, so a null or empty tipInfoList
        // produces no row at all.
        if (profileTipList.isNotEmpty()) {
            val rvProfileTipData = HorizontalItemsRVData(
                null,
                profileTipList
            ).apply {
                layoutConfig = LayoutConfigData.Presets.createEmpty()
                bgConfig = BgConfigData(
                    0,
                    AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
            // Before this add rvData is empty, so after it the list holds at most this one row.
            // The video insertion index captured next is therefore 1 when tips exist and 0
            // otherwise.
            rvData.add(rvProfileTipData)
        }
        /* END PROFILE TIP ROW DATA */

        // Position where the video section goes unless it is explicitly marked as low priority
        val priorityVideoIndex = rvData.size

        /* START MENU BOOSTER BANNER ROW DATA */
        response?.imageBannerData?.takeIf { it.url.isNullOrBlank().not() }?.let { model ->
            val menuBoosterBannerPair = Pair(response.isMenuBoosterAlreadySubscribed, model)
            // The banner is added only when its url is not blank. Its bgModel pairs the menu
            // booster subscription flag with the banner model, and the impression tags may contain
            // nulls whenever clickAction or its fields are missing.
            rvData.add(
                ImageSnippetData(
                    model.url,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                        // The larger bottom margin separates the banner from the title or action
                        // cards that follow.
                        marginBottom = R.dimen.sushi_spacing_extra
                    },
                    uiTypeDb = "1",
                    corners = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro),
                    bgModel = menuBoosterBannerPair,
                    sendImpressionEvent = {
                        AnalyticsEvent(
                            eventName = "menu_booster_banner_impression",
                            tags = arrayOf(
                                "menu_score_details_screen",
                                PartnerSettings.getResId(),
                                model.url,
                                model.clickAction?.deeplink?.url,
                                response.isMenuBoosterAlreadySubscribed.toString(),
                                model.clickAction?.analyticsName,
                                model.clickAction?.value
                            )
                        ).send()
                    },
                )
            )
        }
        /* END MENU BOOSTER BANNER ROW DATA */

        /* START CATEGORY TITLE ROW DATA*/
        val categoryTitle = response?.categoryTitle?.takeIf { it.isNotBlank() }?.let { title ->
            SimpleStringModel(
                title = title,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                titleTextColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                isTextBold = true,
                titleTextWeight = 600
            ).apply {
                // The title gets extra top padding when the tip row sits above it, and base
                // padding otherwise.
                layoutConfig = LayoutConfigData.Presets.createEmpty().apply {
                    paddingTop = if(profileTipList.isNotEmpty()) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_femto
                }
            }
        }
        // The title row exists only when categoryTitle is non-null and not blank.
        categoryTitle?.let { data ->
            rvData.add(data)
        }
        /* END CATEGORY TITLE ROW DATA */

        /* START ACTION ROW DATA */
            response?.actions?.forEachIndexed { index, data ->
            val isCompleted = data.isCompleted == true
            // Each action becomes one metric card. An action counts as completed only when
            // isCompleted is exactly true, so a null value is treated as not completed. Completed
            // cards use tertiary text colors. Progress takes targetCount and current progress
            // takes currCount, with either one falling back to 0 when missing.
            rvData.add(
                CardMetricDetailRvData(
                    tag = null,
                    titleVrModel = TextData(
                        text = data.title ?: "",
                        textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_400),
                        fontWeight = 600,
                        textColor = AppContextHolder.getColor(
                            if (isCompleted) R.color.textColorTertiary else R.color.textColorPrimaryVariant
                        )
                    ).apply {
                        // Title and description are both inset by base start margin so they align
                        // with the header text.
                        layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginStart = R.dimen.sushi_spacing_base)
                    },
                    descVrModel = TextData(
                        text = data.subtitle ?: "",
                        textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_200),
                        textColor = AppContextHolder.getColor(
                            if (isCompleted) R.color.textColorTertiaryVariant else R.color.textColorSecondaryVariant
                        )
                    ).apply {
                        layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginStart = R.dimen.sushi_spacing_base)
                    },
                    snippetHeaderTextVR = TextData(
                        text = data.topMessage?.let { buildDefaultHighlightedMessage(message = it) } ?: "",
                        startDrawable = data.topMessage?.let {
                            // No header icon is built when topMessage is null, and the header text
                            // then falls back to an empty string.
                            buildDefaultIconDrawable(message = it, context ?: AppContextHolder.mContext, AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_200))
                        },
                        drawablePadding = AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_micro),
                        drawableTintColor = AppMessageType.resolveDefaultTypeColor(data.topMessage?.iconType),
                        textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_200),
                        fontWeight = 600,
                        textColor = AppMessageType.resolveDefaultTypeColor(data.topMessage?.type)
                    ).apply {
                        layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginStart = R.dimen.sushi_spacing_base)
                    },
                    progress = data.targetCount?.toFloat() ?: 0f,
                    currProgress = data.currCount ?: 0f,
                    strengthTextColor = ProfileSummary.resolveTextColor(strength = data.strength),
                    showAsProgressBar = false,
                    onActionImpression = {
                        AnalyticsEvent(
                            eventName = "menu_score_action_impression",
                            tags = arrayOf(
                                "menu_score_details_screen",
                                PartnerSettings.getResId(),
                                data.title,
                                data.strength,
                                data.currCount?.toString() ?: "0",
                                data.targetCount?.toString() ?: "0",
                                data.actionBtnData?.deepLink,
                                index.toString(),
                            ),
                        ).send()
                    },
                    strengthTextModel = TextData(
                        text = data.strengthDisplayText ?: "",
                        textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_100),
                        textColor = ProfileSummary.resolveTextColor(strength = data.strength),
                    ),
                    progressColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    completedTextTextColor = AppContextHolder.getColor(R.color.textColorPrimary),
                    actionButtonModel = data.actionBtnData?.let {
                        // A button is attached only when actionBtnData is present. It carries the
                        // action's deep link, type and knowMoreInfo, and an empty string stands in
                        // for missing button text.
                        ButtonData(
                            buttonText = it.text ?: "",
                            buttonTextSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_200),
                            buttonStyle = 2,
                            cornerRadius = AppContextHolder.getDimenPixelOffset(R.dimen.sushi_spacing_micro),
                            isShrunk = true,
                            tintBackground = true,
                            deepLinkLink = it.deepLink,
                            buttonType = it.type,
                            knowMoreInfo = data.knowMoreInfo
                        ).apply {
                            // Horizontal padding stays at macro, while the next lines shrink the
                            // top and bottom padding to micro for a thinner button.
                            layoutConfigData = LayoutConfigData.Presets.createMarginsAndPaddings(
                                margin = R.dimen.sushi_spacing_base,
                                padding = R.dimen.sushi_spacing_macro
                            ).apply {
                                val spacingMicro = R.dimen.sushi_spacing_micro
                                paddingTop = spacingMicro
                                paddingBottom = spacingMicro
                            }
                        }
                    },
                    model = data,
                ).apply {
                    layoutConfigHolder.layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                        // The first card gets base top margin and later cards get spacing_normal.
                        // The last card gets extra bottom margin and the rest get nano. With a
                        // single action, both the first and last rules apply to the same card.
                        // Both checks compare by equality, so equal actions share the first or
                        // last treatment.
                        marginTop = if (data == response.actions.first()) {
                            R.dimen.sushi_spacing_base
                        }
                        else R.dimen.spacing_normal
                        marginBottom = if (data == response.actions.last()) {
                            R.dimen.sushi_spacing_extra
                        }
                        else R.dimen.sushi_spacing_nano
                    }
                    // The first color is always colorSecondary. The second is colorSecondary for
                    // completed actions and colorPrimary otherwise, so completed cards have a
                    // single uniform color.
                    bgConfigHolder.bgConfig = BgConfigData(
                        AppContextHolder.getColor(R.color.colorSecondary),
                        if (isCompleted) {
                            AppContextHolder.getColor(R.color.colorSecondary)
                        } else {
                            AppContextHolder.getColor(R.color.colorPrimary)
                        },
                        null,
                        R.dimen.sushi_spacing_macro,
                        null,
                        R.dimen.sushi_spacing_pico
                    )
                }
            )
        }
        /* END ACTION ROW DATA */

        /* START YT VIDEOS */
        response?.videoDetails?.let { videoDetails ->
            val videosList = mutableListOf<YoutubeVideoPreviewData>()
            // True only when there is exactly one video; a null list counts as not single.
            val singleVideo = videoDetails.videos?.size == 1
            // A null videos list adds nothing, which leaves videosList empty and skips the whole
            // section.
            videoDetails.videos?.forEach { data ->
                videosList.add(
                    data.toRenderModel(videoDetails.channelInfo).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                            // A single video spans the screen width minus two base spacings. With
                            // several videos, each is 0.88 of the screen width, rounded. For
                            // example, on a 1080px-wide screen: 1080 × 0.88 = 950.4, which rounds
                            // to 950px.
                            width = if (singleVideo) {
                                (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 1f)
                                    .roundToInt()
                                    .minus(
                                        AppContextHolder.mContext.resources.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_base
                                        ) * 2
                                    )
                            }
                            else {
                                (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.88f)
                                    .roundToInt()
                            }
                            // These top and bottom margins apply to each video card inside the
                            // horizontal row.
                            marginTop = R.dimen.sushi_spacing_macro
                            marginBottom = R.dimen.sushi_spacing_nano
                        }
                    }
                )
            }
            // The section is built only when at least one video was converted. videoDetails with
            // no videos therefore adds no title and no row.
            videosList.takeIf { it.isNotEmpty() }?.let { videos ->
                val videoSnippets = mutableListOf<ListItem>()
                // The optional title is skipped when blank. Its top padding is extra only when
                // isVideoPriorityHigh is exactly true.
                response.videoTitle?.takeIf { it.isNotBlank() }?.let { title ->
                    videoSnippets.add(
                        SimpleStringModel(
                            title = title,
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                            titleTextColor = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme),
                            isTextBold = true,
                            titleTextWeight = 500
                        ).apply {
                            layoutConfig = LayoutConfigData.Presets.createEmpty().apply {
                                paddingTop = if(response.isVideoPriorityHigh == true) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                                paddingBottom = R.dimen.sushi_spacing_femto
                            }
                        }
                    )
                }
                // The video row always comes after its optional title within videoSnippets, and
                // addAll keeps that order when inserting.
                videoSnippets.add(
                    HorizontalItemsRVData(
                        null,
                        videos
                    ).apply {
                        layoutConfig = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            marginBottom = R.dimen.sushi_spacing_extra
                        )
                    }
                )
                // Only an explicit false for isVideoPriorityHigh appends the videos at the end,
                // after the action cards. Both null and true insert them at priorityVideoIndex.
                // For example, with tips, a banner, a title and 3 actions, rvData has 6 rows:
                // false inserts at index 6, while null or true inserts at index 1, pushing the
                // banner and everything after it down.
                val videoSnippetsIndex = if (response.isVideoPriorityHigh == false) rvData.size else priorityVideoIndex
                rvData.addAll(videoSnippetsIndex, videoSnippets)
            }
        }
        /* END YT VIDEOS */

        return rvData
    }
}
