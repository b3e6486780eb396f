/*
 * Turns a growth approval tracking response into a list of styled card models, one for each
 * tracking entry, in list order. getCuratedData is an extension on GrowthApprovalCurator and uses
 * that curator's markdownParser to parse each raw text field. Each parsed result is wrapped in
 * TextData with margins and paddings given as dimension resource ids. Paired fields get start or
 * end margins to place them on opposite sides of the card. Each card also keeps its raw entry as
 * extraData and gets a shared outer layout plus a stroked background.
 */
package com.application.services.partner.base.approval.tracking

import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.base.approval.data.GrowthApprovalTrackingResponse
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * When the response or its growthApprovalTrackingList is null, the safe calls skip forEach and an
 * empty list is returned. Otherwise one GrowthApprovalTrackingData is produced for each entry,
 * keeping the source order.
 */
suspend fun GrowthApprovalCurator.getCuratedData(adUnitResponse: GrowthApprovalTrackingResponse?): List<GrowthApprovalTrackingData> {

    // buildList gathers each add call from the loop into a read-only List. Nothing is
    // de-duplicated, so two identical entries produce two cards.
    return buildList {
        // it is the current tracking entry. Each field read from it may be null and is handed
        // directly to the parser.
        adUnitResponse?.growthApprovalTrackingList?.forEach {

            // The tag chip gets a filled blue background from a resolved color value. Its margins
            // and paddings stay as dimension resource ids for whatever consumes TextData.
            val tagTextData = TextData(
                markdownParser.parse(it.tagText, 1),
                letterSpacing = 0.25f,
                layoutConfigData = LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_nano,
                    paddingBottom = R.dimen.sushi_spacing_nano,
                    paddingStart = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_micro
                ),
                hasBackground = true,
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.getColor(R.color.sushi_blue_400),
                    // Only the top-right and bottom-right corners are rounded
                    cornerRadii = floatArrayOf(
                        ResourcesCompat.ID_NULL.toFloat(),
                        ResourcesCompat.ID_NULL.toFloat(),
                        AppContextHolder.getDimension(R.dimen.spacing_less),
                        AppContextHolder.getDimension(R.dimen.spacing_less),
                        AppContextHolder.getDimension(R.dimen.spacing_less),
                        AppContextHolder.getDimension(R.dimen.spacing_less),
                        ResourcesCompat.ID_NULL.toFloat(),
                        ResourcesCompat.ID_NULL.toFloat(),
                    ).toList()
                )
            )
            // The top margin depends on the tag. A non-blank tagText gives sushi_spacing_mini,
            // while a null, empty or whitespace-only tag such as "  " gives sushi_spacing_femto.
            val titleTextData = TextData(
                markdownParser.parse(it.title, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop =
                        if (!it.tagText.isNullOrBlank()) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                )
            )
            // The date and approvalTimeout share the sushi_spacing_macro top margin and base
            // bottom padding. The date has a start margin, while the timeout has an end margin and
            // Gravity.END, so the two sit at opposite edges.
            val dateTextData = TextData(
                markdownParser.parse(it.startDateString, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginStart = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base,
                )
            )
            // The timeout text is right-aligned in left-to-right layouts because of Gravity.END.
            val approvalTimeout = TextData(
                markdownParser.parse(it.approvalTimeout, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_macro,
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base,
                ),
                gravity = Gravity.END
            )
            // subtitle goes into the card's info field, not into subtitle1 or subtitle2.
            val subTitleTextData = TextData(
                markdownParser.parse(it.subtitle, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                )
            )

            // Only the first two detailsKvp entries are read. getOrNull returns null for an index
            // that is out of range, so with a single entry key1 and value1 are built from null,
            // and entries from index 2 onward are ignored.
            val key0TextData = TextData(
                markdownParser.parse(it.detailsKvp?.getOrNull(0)?.key, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginStart = R.dimen.sushi_spacing_base,
                )
            )
            // value0 sits below key0 with a smaller micro gap and the same start margin, so the
            // two form a start-aligned pair.
            val value0TextData = TextData(
                markdownParser.parse(it.detailsKvp?.getOrNull(0)?.value, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_micro,
                    marginStart = R.dimen.sushi_spacing_base,
                )
            )

            // The second pair mirrors the first but uses marginEnd instead of marginStart, which
            // aligns it to the end side of the card.
            val key1TextData = TextData(
                markdownParser.parse(it.detailsKvp?.getOrNull(1)?.key, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_extra,
                    marginEnd = R.dimen.sushi_spacing_base,
                )
            )
            // This uses the same micro gap as value0, placed under key1 on the end side.
            val value1TextData = TextData(
                markdownParser.parse(it.detailsKvp?.getOrNull(1)?.value, 1),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_micro,
                    marginEnd = R.dimen.sushi_spacing_base,
                )
            )

            // The first argument is passed as null positionally, so reordering the constructor
            // parameters would silently move it to another field. The raw entry is kept as
            // extraData next to the styled text.
            add(
                GrowthApprovalTrackingData(
                    null,
                    tagText = tagTextData,
                    title = titleTextData,
                    subtitle1 = dateTextData,
                    subtitle2 = approvalTimeout,
                    info = subTitleTextData,
                    detailTitle1 = key0TextData,
                    detailTitle2 = key1TextData,
                    detailValue1 = value0TextData,
                    detailValue2 = value1TextData,
                    extraData = it,
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginBottom = R.dimen.sushi_spacing_macro,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        paddingTop = R.dimen.sushi_spacing_extra,
                        paddingBottom = R.dimen.sushi_spacing_extra
                    ),
                    bgConfigData = BgConfigData(
                        strokeColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            R.color.colorPrimary,
                            AppContextHolder.mContext.theme
                        ),
                        cornerRadius = R.dimen.sushi_spacing_base,
                        strokeWidth = R.dimen.sushi_spacing_pico
                    )
                )
            )
        }
    }
}
