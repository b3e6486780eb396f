/*
 * Assembles list rows for support screens and supplies the renderers that draw them.
 * getOptionBodyDetailList and buildContactItems send meta tiles through one SupportTileCurator
 * built on a MarkdownParser, which each curator instance holds. The companion builds standalone
 * pieces: an HTML title, a text separator and a pair of formatted dates. buildRenderers returns
 * the renderer set for the list, and every renderer that takes a listener gets the same one.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SupportMetaTile
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.SupportMeta
import com.application.services.partner.support.ui.viewrenderers.RiderDetailsViewRenderer
import com.application.services.partner.support.ui.viewrenderers.SFTicketPreviewVR
import com.application.services.partner.support.ui.viewrenderers.SupportCarouselRenderer
import com.application.services.partner.support.ui.viewrenderers.SupportContainerVR
import com.application.services.partner.support.ui.viewrenderers.SupportTextDetailRenderer
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionViewRenderer
import com.application.services.partner.support.ui.viewrenderers.TicketSummaryVR
import com.application.services.partner.support.ui.viewrenderers.ListInteractionHost
import com.application.services.partner.support.ui.viewrenderers.RatingTileViewRenderer
import com.application.services.partner.support.ui.viewrenderers.DateTimeTileVR
import com.application.services.partner.support.ui.viewrenderers.ExpandableTimelineTileRenderer
import com.application.services.partner.support.ui.viewrenderers.RadioOptionHost
import com.application.services.partner.support.ui.viewrenderers.TextBannerTileVR
import com.application.services.partner.ui.viewrenderers.AccountManagerVR
import com.application.services.partner.ui.viewrenderers.SearchBarRenderer
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CommonSupportCurator {

    // For generating curated static/fixed portion of the screen
    suspend fun getOptionBodyDetailList(
        data: SupportMeta?,
        isBottomSheetHidden: Boolean,
    ): List<ListItem> {
        // Rows are added in a fixed order: body text, then the action button, then curated tiles.
        // Null data gives an empty list.
        var optionBodyDetailsList = mutableListOf<ListItem>()

        data?.bodyText?.let { optionBodyDetailsList.addAll(it) }

        data?.actionButton?.let {
            // The action button joins the list only while the bottom sheet is hidden; otherwise it
            // is left out.
            if (isBottomSheetHidden) {
                optionBodyDetailsList.add(it)
            }
        }

        // Tiles go through the shared SupportTileCurator rather than being added as they are.
        data?.tiles?.let { tiles ->
            val curatedTiles = markdownRenderer.getTileData(tiles)
            optionBodyDetailsList.addAll(curatedTiles)
        }

        return optionBodyDetailsList
    }

    /** The res-offline screen's meta tiles as list rows, curated like the option tiles above. */
    suspend fun buildContactItems(tiles: List<SupportMetaTile>): List<ListItem> =
        markdownRenderer.getTileData(tiles)

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

    /**
     * One SupportTileCurator per curator instance, shared by getOptionBodyDetailList and
     * buildContactItems. It is set up when the instance is built, before either method can run.
     */
    private val markdownRenderer = SupportTileCurator(MarkdownParser())

    companion object{
        fun  createTitle(titleText: String): TitleData {
            // Newlines become <br> before HTML parsing because HTML treats a plain newline as a
            // space, e.g. "Line1\nLine2" becomes "Line1<br>Line2" and shows on two lines.
            val str = titleText.replace("\n", "<br>")
            val html =
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    HtmlCompat.fromHtml(
                        str,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(str)
                }
            // LinkMovementMethod lets links in the HTML title respond to taps.
            return TitleData(
                title = TextData(
                    text= html,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 500,
                    movementMethod = LinkMovementMethod.getInstance()
                ).apply {
                    // Equal mini padding on all four sides of the title text.
                    layoutConfigData = LayoutConfigData(
                        paddingEnd = R.dimen.sushi_spacing_mini,
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_mini,
                        paddingStart = R.dimen.sushi_spacing_mini
                    )
                }
            )
        }
        // Builds a small, medium-weight separator label in the tertiary text colour. Its colour
        // and size are read from the app context's resources and theme on each call.
        fun  createTextSeparator(curator:CommonSupportCurator, text:String):TextSeparatorData{
            return TextSeparatorData(
                TextData(
                    text = text,
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                    textColor = AppContextHolder.mContext.resources.getColor(
                        R.color.textColorTertiary,
                        AppContextHolder.mContext.theme
                    ),
                    fontWeight = 500
                ).apply {
                    // Base paddings go on the text itself, while margins go on the separator
                    // below.
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                }
            ).apply {
                // The start and end margins are written into the separator's existing layout
                // config in place, not into a new one.
                layoutConfigData.apply {
                    marginStart =  R.dimen.sushi_spacing_base
                    marginEnd =  R.dimen.sushi_spacing_base
                }
            }
        }
        // Formats a date range as a (start, end) pair of strings using AppUtils2's default format.
        // A null end becomes the current time and a null start becomes ten days before it, so with
        // both null the start is ten days before the end.
        fun formatDateRange(
            startDate: Date?,
            endDate: Date?
        ): Pair<String, String> {
            val c = Calendar.getInstance()
            // Default end date to today if null
            val df = AppUtils2.createDateFormat(null)
            val desDate = df.format(endDate ?: c.time)
            // The calendar moves back only after the end is formatted, so the ten-day default
            // counts back from the current time, not from a given endDate.
            c.add(Calendar.DAY_OF_YEAR, -10)
            // Default start date to 10 days ago if null
            val srcDate = df.format(startDate ?: c.time)

            return Pair(srcDate, desDate)
        }

    }

    /**
     * Builds a new renderer list on each call. The radio option host is nested inside
     * ActionsRenderer rather than listed at the top level, and TitleVR gets null instead of the
     * listener.
     */
    fun buildRenderers(interactionListener: ItemActionListener) = arrayListOf(
        SpaceVR(),
        RiderDetailsViewRenderer(interactionListener),
        SupportTileActionViewRenderer(interactionListener),
        SupportTextDetailRenderer(interactionListener),
        AccountManagerVR(),
        SFTicketPreviewVR(interactionListener),
        TicketSummaryVR(interactionListener),
        ListInteractionHost(interactionListener),
        TextBannerTileVR(),
        ImageVR(interactionListener),
        RatingTileViewRenderer(interactionListener),
        SupportContainerVR(interactionListener),
        SupportCarouselRenderer(interactionListener),
        DateTimeTileVR(interactionListener),
        ExpandableTimelineTileRenderer(interactionListener),
        SearchBarRenderer(interactionListener),
        TitleVR(null),
        ButtonVR(interactionListener),
        ActionsRenderer(arrayListOf(RadioOptionHost(interactionListener)))
    )
}
