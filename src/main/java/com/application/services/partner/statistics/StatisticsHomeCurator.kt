/*
 * Turns statistics response models into list snippet data: a growth tips banner card and a
 * customer issues header-list widget. Both builders read colours, dimensions and strings through
 * AppContextHolder, and use the optional Context only to build drawables, which they leave out
 * when it is null. createGrowthTipsBanner maps banner info through the CardMetricDetailRvData
 * invoke extension at the end of the file, which renames the fields to the card's own parameters.
 * It then sets the card's margins through the configHolder property. createCustomerIssuesSnippet
 * returns either a no-issues header or a full widget with a rating subtitle, issue rows and an
 * open-issues footer.
 */
package com.application.services.partner.statistics

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ButtonDrawableFactory
import com.application.services.partner.data.model.order.buildHighlightedMessage
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.customerissues.CustomerIssuesInfo
import com.application.services.partner.statistics.viewrenderer.HeaderListData
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.CardMetricDetailRvData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Has no fields, so each result depends only on its arguments and on the resources read through
 * AppContextHolder.
 */
object StatisticsHomeCurator {

    /**
     * Returns null unless both growthTipsData and its bannerInfo are present. A missing text
     * becomes an empty string and a missing priority becomes 0. isCompleted needs both priorities:
     * a current of 5 and a target of 5f give true, 4 gives false, and a missing target gives
     * false. When trackImpression is false, the card still gets an onImpression callback, but that
     * callback pushes nothing.
     */
    fun createGrowthTipsBanner(growthTipsData: ResGrowthTipsData?, context: Context?, trackImpression: Boolean): CardMetricDetailRvData? {
        // The return inside this inline let leaves the whole function, so the null at the end is
        // reached only when the data or the banner info is missing.
        growthTipsData?.bannerInfo?.let { bannerInfo ->
            val whiteColor = AppContextHolder.getColor(R.color.sushi_white)
            // These two dimensions are used only as the corner radii of the tip chip below.
            val smallPadding: Float = AppContextHolder.getDimension(R.dimen.sushi_spacing_base)
            val mediumPadding: Float = AppContextHolder.getDimension(R.dimen.sushi_spacing_femto)
            // Without a Context no button icon is built, and the button gets a null start drawable
            // and shows text only.
            val iconDrawable = context?.let {
                ButtonDrawableFactory.create(bannerInfo.button, it, AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200), whiteColor)
            }
            // These named arguments go to the invoke extension below, which passes them under
            // other names; for example, currentPriority becomes completedSteps and isCompleted
            // becomes enableCross.
            return CardMetricDetailRvData(
                id = 1,
                textData1 = TextData(text = bannerInfo.titleMessage?.let { buildHighlightedMessage(it, whiteColor) } ?: "",
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_600),
                    textColor = AppContextHolder.getColor(R.color.sushi_white), fontWeight = 700).apply {
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginStart = R.dimen.sushi_spacing_base)
                },
                textData2 = TextData(text = bannerInfo.subtitleMessage?.let { buildHighlightedMessage(it, whiteColor) } ?: "",
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textColor = AppContextHolder.getColor(R.color.sushi_white)).apply {
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginStart = R.dimen.sushi_spacing_base)
                },
                btnData = Unit.let {
                    TextData(text = bannerInfo.button?.text ?: "", textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                        textColor = whiteColor, startDrawable = iconDrawable,
                        drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                        drawableTintColor = whiteColor).apply {
                        // Starts from the base margins and overrides the top and bottom margins
                        // and the bottom padding.
                        layoutConfig = LayoutConfigData.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_extra
                            paddingBottom = R.dimen.sushi_spacing_base
                        }
                    }
                },
                tipTextData = TextData(text = bannerInfo.tipText ?: "", textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    textColor = AppContextHolder.getColor(R.color.sushi_white), hasBackground = true).apply {
                    this.layoutConfig = LayoutConfigData.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_nano
                        paddingBottom = R.dimen.sushi_spacing_nano
                    }
                    // The eight radius values form four equal pairs, alternating between
                    // smallPadding and mediumPadding.
                    this.bgConfigData = BgConfigData(bckColor = AppContextHolder.getColor(R.color.sushi_orange_500),
                        strokeWidth = R.dimen.sushi_spacing_femto, cornerRadii = listOf(smallPadding, smallPadding,
                            mediumPadding, mediumPadding, smallPadding, smallPadding,
                            mediumPadding, mediumPadding))
                },
                currentPriority = bannerInfo.currentPriority?.toFloat() ?: 0f,
                targetPriority = bannerInfo.targetPriority ?: 0f,
                shapeDrawable = growthTipsData.bgGradientConfig?.createDrawable(
                    AppContextHolder.getColor(R.color.sushi_indigo_600),
                    BgConfigData(strokeWidth = R.dimen.sushi_spacing_femto, cornerRadius = R.dimen.sushi_spacing_base)
                ),
                progressType = ProfileSummary.progressTypeFor(growthTipsData.profileSummary?.level),
                // The banner counts as completed once the current priority reaches the target
                isCompleted = bannerInfo.currentPriority?.toFloat()?.let { current ->
                    bannerInfo.targetPriority?.let { target -> current >= target }
                } ?: false,
                onImpression = {
                    if (trackImpression) {
                        // The tag order is fixed: a constant, the id from
                        // PartnerSettings.getResId(), the profile level, then the target and
                        // current priority. A missing priority is sent as "0" rather than null.
                        AnalyticsEvent(
                            eventName = "res_growth_banner_impression",
                            tags = arrayOf<String?>(
                                "mx_stats", PartnerSettings.getResId(), growthTipsData.profileSummary?.level,
                                bannerInfo.targetPriority?.toString() ?: "0",
                                bannerInfo.currentPriority?.toString() ?: "0"
                            )
                        ).pushEvent()
                    }
                },
                stepTextData = TextData(AppContextHolder.getString(R.string.steps), AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                    AppContextHolder.getColor(R.color.sushi_white))).apply {
                // Margins are set on the finished card through the configHolder extension
                // property, because the invoke extension takes no layout parameter.
                configHolder.layoutConfig = LayoutConfigData.createBaseMargins().apply {
                    marginTop = R.dimen.sushi_spacing_extra
                    marginBottom = R.dimen.spacing_secondary_large
                }
            }
        }
        return null
    }

    /**
     * Returns one of two HeaderListData shapes, both with widget id 9. Both the no-issues header
     * and the full widget take their placeholder image from noOrderImage. When data is null, the
     * full shape is still built, with empty texts, no rows and an empty footer title.
     */
    fun createCustomerIssuesSnippet(customerIssuesInfo: CustomerIssuesInfo, context: Context?): HeaderListData {
        // This single instance becomes the outer layout config of whichever snippet is returned.
        val baseLayoutConfig = LayoutConfigData(
            paddingBottom = R.dimen.sushi_spacing_base,
            paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)

        // Early return: when noIssues is present, the rating, issue rows and footer below are
        // never built, even if the response also carries them.
        customerIssuesInfo.data?.noIssues?.let {
            val textData = TextData(text = ListUtils2.nullToEmpty(it.title), textColor = AppContextHolder.getColor(R.color.sushi_white),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                startIconData = IconData(iconChar = it.icon, iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_100),
                    iconColor = AppContextHolder.getColor(R.color.sushi_white)),
                drawableTintColor = AppContextHolder.getColor(R.color.sushi_white),
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                fontWeight = 600).apply {
                this.layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_macro, paddingBottom = R.dimen.sushi_spacing_macro,
                    paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)
            }

            // In the no-issues variant the header holds only the green message with its icon. The
            // body holds the placeholder text (the section title) and the image, with null
            // itemList and footer.
            return HeaderListData(
                widgetId = 9, title = textData,
                subtitle = null,
                headerBackgroundColor = AppContextHolder.getColor(R.color.sushi_green_500),
                itemList = null,
                footer = null,
                placeholderText = TextData(text = ListUtils2.nullToEmpty(customerIssuesInfo.data?.title),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                    fontWeight = 600).apply {
                    layoutConfigData = LayoutConfigData.createBasePaddings()
                },
                bodyBackgroundColor = AppContextHolder.getColor(R.color.colorSecondary),
                placeholderImage = customerIssuesInfo.noOrderImage).apply {
                configHolder.layoutConfig = baseLayoutConfig
            }
        }
        // Builds the subtitle from three parts: the rating in red, then a star image when a
        // Context exists, then two spaces and the rating title. For example, rating "4.2" and
        // title "Avg rating" give "4.2" in red, a space, the star drawn over a second space, two
        // spaces and "Avg rating". Without a Context the result is "4.2  Avg rating".
        val ratingText = SpannableStringBuilder().apply {
            val color: Int = AppContextHolder.getColor(R.color.sushi_red_500)
            val colorSpan = ForegroundColorSpan(color)
            // startIndex and endIndex bracket only the appended rating, so an empty rating gives
            // an empty range for the colour span.
            val startIndex = length
            append(ListUtils2.nullToEmpty(customerIssuesInfo.data?.rating))
            val endIndex = length

            // INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the rating's start but
            // not to text appended after it, so the star and the title stay uncoloured.
            setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            context?.let {
                val iconDrawable = com.zomato.sushilib.atoms.drawables.IconDrawable.Builder(it).apply {
                    icon(R.string.iconfont_star_filled)
                    size(R.dimen.sushi_textsize_050)
                    color(R.color.sushi_red_500)
                }.drawable

                // Two spaces are appended and the ImageSpan covers only the last one, which leaves
                // one plain space between the rating and the star.
                append("  ")
                setSpan(ImageSpan(iconDrawable, DynamicDrawableSpan.ALIGN_BASELINE), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // These spaces are appended whether or not the star was added.
            append("  ")
            append(ListUtils2.nullToEmpty(customerIssuesInfo.data?.ratingTitle))
        }
        // A mixed list: issue rows interleaved with divider SpaceViews.
        val listOfIssues: ArrayList<ListItem> = arrayListOf()
        // Each issue becomes a row with its type on the left and displayOrders plus a right arrow
        // on the right; both texts carry issueId as their tag.
        customerIssuesInfo.data?.issues?.forEachIndexed { index, element ->
            listOfIssues.add(TwoTextHorizontalData(leftText = TextData(text = ListUtils2.nullToEmpty(element.issueType),
                fontWeight = 500, tag = element.issueId),
                rightText = TextData(text = ListUtils2.nullToEmpty(element.displayOrders),
                    fontWeight = 500, tag = element.issueId, endIconData = IconData(iconChar = null,
                        iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_iconsize_200),
                        iconColor = AppContextHolder.getColor(R.color.textColorPrimary),
                        parsedIconChar = AppContextHolder.getString(R.string.iconfont_right_arrow_filled_small)))).apply {
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_extra, paddingBottom = R.dimen.sushi_spacing_extra,
                    paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_mini
                )
            })
            // A divider follows every row except the last, so with three issues dividers follow
            // rows 0 and 1. The last index is re-read from the data on each pass.
            if (index != customerIssuesInfo.data?.issues?.lastIndex) {
                listOfIssues.add(SpaceView(color = AppContextHolder.getColor(R.color.colorSecondary),
                    height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
            }
        }
        // The footer shows the open-issues title between a red exclamation icon and a right arrow,
        // on a red-bordered, rounded, light red background.
        val openIssueData = TextData(
            text = ListUtils2.nullToEmpty(customerIssuesInfo.data?.openIssues?.title),
            startIconData = IconData(iconChar = customerIssuesInfo.data?.openIssues?.icon,
                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                parsedIconChar = AppContextHolder.getString(R.string.iconfont_exclamation_circle)),
            drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            drawableTintColor = AppContextHolder.getColor(R.color.sushi_red_500),
            textColor = AppContextHolder.getColor(R.color.sushi_red_500),
            endIconData = IconData(
                iconChar = null,
                iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                parsedIconChar = AppContextHolder.getString(R.string.iconfont_right_arrow_line),
                iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_200))).apply {
            bgConfigData = BgConfigData(
                strokeColor = AppContextHolder.getColor(R.color.sushi_red_300),
                bckColor = AppContextHolder.getColor(R.color.sushi_red_050),
                cornerRadius = R.dimen.sushi_spacing_mini
            )
            layoutConfigData = LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_base,
                paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base,
                paddingTop = R.dimen.sushi_spacing_macro, paddingBottom = R.dimen.sushi_spacing_macro
            )
        }
        // In the full variant the section title heads the card, the rating line is the subtitle,
        // the rows form the body and the open-issues text is the footer.
        return HeaderListData(
            widgetId = 9,
            title = TextData(
                text = ListUtils2.nullToEmpty(customerIssuesInfo.data?.title),
                fontWeight = 600, textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500)
            ).apply {
                // isBlank looks only at characters, so the added spaces and the star's placeholder
                // space count as blank. With no rating and no rating title, the title gets
                // sushi_spacing_base above and below; otherwise it switches to other top and
                // bottom paddings.
                layoutConfigData = LayoutConfigData(
                    paddingTop = if (ratingText.isBlank()) R.dimen.sushi_spacing_base else R.dimen.spacing_normal,
                    paddingBottom = if (ratingText.isBlank()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro,
                    paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)
            }, subtitle = TextData(
                text = ratingText, textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                fontWeight = 500
            ).apply {
                layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.spacing_normal,
                    paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)

            },
            headerBackgroundColor = AppContextHolder.getColor(R.color.colorSecondary),
            itemList = listOfIssues,
            footer = openIssueData,
            placeholderText = null,
            bodyBackgroundColor = AppContextHolder.getColor(R.color.colorPrimary),
            placeholderImage = customerIssuesInfo.noOrderImage).apply {
            // This is the same baseLayoutConfig instance the no-issues path would have used.
            configHolder.layoutConfig = baseLayoutConfig
        }
    }

}

/**
 * The growth tips banner card (StatisticsHomeCurator.createGrowthTipsBanner) as a metric detail
 * card: the title and subtitle, the button text, the tip chip as its tag, the steps done
 * ([currentPriority]) toward [targetPriority] with [stepTextData] under the progress, drawn in the
 * [progressType] colour on [shapeDrawable]. A completed banner ([isCompleted]) may be closed (MY
 * READING); [onImpression] is its impression event.
 */
operator fun CardMetricDetailRvData.Companion.invoke(
    id: Int?,
    textData1: TextData?,
    textData2: TextData?,
    btnData: TextData?,
    tipTextData: TextData?,
    currentPriority: Float,
    targetPriority: Float,
    shapeDrawable: GradientDrawable?,
    progressType: Int,
    isCompleted: Boolean,
    onImpression: () -> Any?,
    stepTextData: TextData?
): CardMetricDetailRvData = CardMetricDetailRvData(
    id = id,
    title = textData1,
    subtitle = textData2,
    buttonTextData = btnData,
    tagTextData = tipTextData,
    targetSteps = targetPriority,
    completedSteps = currentPriority,
    bgGradientDrawable = shapeDrawable,
    progressColor = progressType,
    enableCross = isCompleted,
    sendEvent = onImpression,
    progressTitleText = stepTextData
)

/** The card's layout config holder, under the name the statistics curator sets it by. */
val CardMetricDetailRvData.configHolder: ConfigHolder
    get() = layoutConfigHolder
