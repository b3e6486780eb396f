/*
 * Builds the detail rows shown inside a rate card. curateOfferDetails emits one TitleData per
 * offer-detail key/value pair, styled through the inherited buildKeyValueSpannable. These are
 * followed by one TitleData per extra-info string, rendered from markdown with clickable web
 * links. CurateTrackOffersAction reads the public dateFormatter to print each card's start date.
 */
package com.application.services.partner.offer.ui.trackoffer

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.application.services.partner.R
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Passes both collaborators to GrowthSnippetCurator and keeps its own reference to the markdown
 * parser for rendering extra info.
 */
class TrackOffersCurator(
    markdownParser: MarkdownParser,
    snippetCuratorHelper: SnippetCuratorHelper
) : GrowthSnippetCurator(markdownParser, snippetCuratorHelper) {

    val markdownParser3: MarkdownParser = markdownParser

        /**
         * Prints a two-digit day, a short month name and a four-digit year, with month names taken
         * from the device locale read when this curator is created.
         */
        val dateFormatter: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Key/value rows always come before extra-info rows. A null offerDetails adds no rows and an
     * empty extraInfo is skipped, so a card with neither gets an empty list.
     */
    suspend fun curateOfferDetails(
        data: RateCardRVData
    ): List<Any> {
        return buildList<Any> {
            data.offerDetails?.let { addAll(it.map {
                TitleData(
                    title = TextData(
                        buildKeyValueSpannable(
                            it.key,
                            it.value,
                        ),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                        textColor = AppContextHolder.getColor(R.color.color_transparent),
                        fontWeight = 500,
                    ).apply {
                        // Set through apply on the TextData, this gives each key/value row macro
                        // top padding and base horizontal padding.
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base,
                        )
                    },
                    bgColor = AppContextHolder.getColor(R.color.color_transparent),
                )
            })}

            // Each string is parsed as markdown with bare web URLs linkified, and
            // LinkMovementMethod lets those links respond to taps.
            data.extraInfo.takeIf { !it.isNullOrEmpty() }?.let { extraInfo ->
                addAll(extraInfo.map {
                    TitleData(
                        title = TextData(
                            markdownParser3.parse(it, Linkify.WEB_URLS),
                            movementMethod = LinkMovementMethod.getInstance(),
                        ),
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base,
                        )
                    )
                })
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
