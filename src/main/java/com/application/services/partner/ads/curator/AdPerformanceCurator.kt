/*
 * Turns server budget data for an ad campaign into an ordered list of list items: headings, a
 * budget slider, styled price rows and expected-performance rows. buildCampaignItems walks each
 * optional section of AdsBudgetData in a fixed order and adds nothing for a section that is null
 * or blank. The price rows build their text in a SpannableStringBuilder, where the order of
 * appends and spans decides which characters are coloured, bold, struck through or shrunk.
 * curateBottomPriceInfo builds similar rows, but passes each value through the MarkdownParser
 * first. createBillingDetails copies the budget params into a BillingDetailsParam and picks the
 * price from the slider.
 */
package com.application.services.partner.ads.curator

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.core.text.inSpans
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetData
import com.application.services.partner.ads.models.network.ads.createads.PriceData
import com.application.services.partner.ads.viewrenderers.BudgetSliderRvData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * markdownParser is used only on the bottom price path, buildDescriptionItems, and never by
 * buildCampaignItems.
 */
class AdPerformanceCurator(val markdownParser: MarkdownParser) {
    /**
     * The lazy delegate creates the curator on first use, which happens only when perfDetailInfo
     * has a non-null first entry.
     */
    private val campaignCurator by lazy { AdsCampaignPerformanceCurator() }

    /**
     * Items come in this order: title, subtitle, slider, extraInfo, price rows, final pay text,
     * final pay rows, a space, performance title, performance details. Each step is skipped when
     * its data is missing, so an empty AdsBudgetData gives an empty list.
     */
    fun buildCampaignItems(
        budgetData:AdsBudgetData,
        selectedBudget:Int
    ): ArrayList<ListItem> {
        // A new list is built on every call, so the caller owns the result.
        val itemList = arrayListOf<ListItem>()

        // AD performance section
        budgetData.title?.takeIf { !it.isBlank() }?.let {
            itemList.add(SimpleStringModel(
                text = it,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                textStyle = false,
                sourceIconPadding = 600
            ))
        }
        // The subtitle has the same blank rule as the title, with smaller grey text.
        budgetData.subtitle?.takeIf { it.isNotBlank() }?.let {
            itemList.add(SimpleStringModel(
                text = it,
                textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_600,AppContextHolder.mContext.theme),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200),
                textStyle = false,
                sourceIconPadding = 500
            ))
        }
        // The slider item is added whenever budgetSliderData is non-null. It carries both the
        // server defaultValue and the caller's selectedBudget.
        budgetData.budgetSliderData?.let { sliderData ->
            itemList.add(
                BudgetSliderRvData(
                    id = sliderData.id,
                    minValue = sliderData.minValue,
                    maxValue = sliderData.maxValue,
                    defaultValue = sliderData.defaultValue,
                    selectedBudget = selectedBudget,
                    steps = sliderData.steps
                )
            )
        }

        // ad spend and estimated leads
        budgetData.priceDetail?.let { priceDetails ->

            priceDetails.extraInfo?.takeIf{it.isNotBlank()}?.let { itemList.add(SimpleStringModel(text = it,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
                textStyle = false,
                textGravity = Gravity.CENTER,
                sourceIconPadding = 500)) }


            // filterNotNull drops null entries, and each remaining entry gives one row. An empty
            // or null priceInfo gives no rows.
            priceDetails.priceInfo?.filterNotNull()?.forEach { priceItem ->
                val priceText = SpannableStringBuilder()

                // inSpans applies the tertiary colour only to the text appended inside the block,
                // which is the param prefix.
                priceText.inSpans(ForegroundColorSpan(AppContextHolder.getColor(R.color.textColorTertiary))) {
                    append(priceItem.param.orEmpty())
                }

                // This is the length of the param prefix, so the value starts here. For a param
                // "Spend: " (7 chars) and a value "500", the value spans 7 until 10.
                val spanStartIndex = priceText.length

                priceText.append(priceItem.value.orEmpty())
                priceItem.strikeOutText?.takeUnless { it.isBlank() }?.let {
                    // The strikethrough covers the length of strikeOutText from the start of the
                    // value, at most to the builder end, leaving the param prefix unstruck.
                    priceText.setSpan(StrikethroughSpan(), spanStartIndex, minOf(spanStartIndex + it.length, priceText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The bold span is set after the value and strike, but before the tax text. Its
                // exclusive end keeps the later tax text from being bolded. In the example, bold
                // covers 7 until 10, and any taxInfo starts at 10 unbolded.
                priceText.setSpan(StyleSpan(Typeface.BOLD), spanStartIndex, priceText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // Tax info is appended last at 0.9 relative size. A null taxInfo appends an empty
                // string.
                priceText.apply {
                    inSpans(RelativeSizeSpan(0.9f)) {
                        append(priceItem.taxInfo.orEmpty())
                    }
                }

                itemList.add(
                    SimpleStringModel(
                        text = priceText,
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                        textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                        textGravity = Gravity.CENTER,
                        preventDuplicates = true,
                        sourceIconPadding = 500
                    ).apply {
                        // The paddings and margins are passed as dimension resource ids, not pixel
                        // values.
                        setLayoutConfig(LayoutConfigData(paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base))
                    }
                )
            }

            // total price value
            priceDetails.finalPayAmountText?.takeUnless { it.isBlank() }?.let {
                itemList.add(
                    SimpleStringModel(text = it,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary,AppContextHolder.mContext.theme),
                        textStyle = false,
                        textGravity = Gravity.CENTER,
                        textFilter = true,
                        sourceIconPadding = 400)
                )
            }
            // The final pay rows hold only the value: there is no param prefix, no bold span and
            // no tax text. They use the largest text size in this method.
            priceDetails.finalPayPriceInfo?.filterNotNull()?.forEach { amountItem ->
                val amountText = SpannableStringBuilder()
                // The value is appended before the strike is set, so the strike's bound length is
                // the value's own length.
                amountText.apply {
                    append(amountItem.value.orEmpty())
                    amountItem.strikeOutText?.takeUnless { it.isBlank() }?.let {
                        // Here the builder holds only the value, so 0 until strikeOutText.length
                        // strikes the first characters of the value, at most the whole value.
                        setSpan(StrikethroughSpan(), 0, minOf(it.length, length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                itemList.add(
                    SimpleStringModel(
                        text = amountText,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant,AppContextHolder.mContext.theme),
                        textGravity = Gravity.CENTER,
                        preventDuplicates = true,
                        sourceIconPadding = 600
                    ).apply {
                        setLayoutConfig(LayoutConfigData(paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_femto,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base))
                    }
                )
            }
        }


        // The spacer is added whenever expectedPerformanceData is non-null, even if both its
        // header and its details are absent.
        budgetData.expectedPerformanceData?.let { expectedPerformanceData ->
            itemList.add(SpaceVRModel())
            expectedPerformanceData.perfHeader?.let { perfHeader ->

                // expected performance title
                val titleInfo = perfHeader.titleInfo
                // A title is added only when titleInfo and its text exist and the text is not
                // blank.
                titleInfo?.text?.takeUnless { it.isBlank() }?.let {
                    // A textType of "medium" picks the 300 size. Any other value, null included,
                    // picks the 100 size.
                    itemList.add(SimpleStringModel(
                        text = it,
                        textSize = if (titleInfo.textType == "medium") AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300) else AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100),
                        textAlpha = 0.15f,
                        preventDuplicates = true,
                        sourceIconPadding = 500).apply {
                        // The layout starts from the base paddings preset and then replaces only
                        // its top and bottom paddings.
                        setLayoutConfig(LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_base
                            paddingBottom = R.dimen.sushi_spacing_femto
                        })
                    })
                }
            }
            // Ad performance Info
            expectedPerformanceData.perfDetailInfo?.let { perfDetails ->
                val adPerformanceValues = perfDetails.firstOrNull()
                        // Only the first perfDetailInfo entry is used. An empty list or a null
                        // first entry adds nothing, and so does a null result from curate.
                        adPerformanceValues?.let{campaignCurator.curate(it)}?.let { itemList.add(it) }
            }
        }
        return itemList
    }

    /**
     * Mirrors the campaign price rows but has three differences: the value goes through
     * markdownParser, the text starts-aligned, and the top padding is smaller.
     */
    private suspend fun buildDescriptionItems(priceDetail: List<PriceData>?):ArrayList<ListItem>{
        val itemList = arrayListOf<ListItem>()
        // A null list returns the empty list at once.
        priceDetail?:return itemList

        // Null segments are skipped, and each other segment gives one row in list order.
        for( segment in priceDetail.filterNotNull())
        {
            val priceText = SpannableStringBuilder()

            // The colour comes from the resources with the current theme, while the campaign rows
            // call AppContextHolder.getColor.
            priceText.inSpans(ForegroundColorSpan(AppContextHolder.mContext.resources.getColor(
                R.color.textColorTertiary, AppContextHolder.mContext.theme))) {
                append(segment.param.orEmpty())
            }

            // This marks the end of the param prefix. Both the strike and the bold spans count
            // from here, so they never cover the param text.
            val spanStartIndex = priceText.length

            // value text may contain markdown
            priceText.append(markdownParser.parse(segment.value, 1 ))
            segment.strikeOutText?.takeUnless { it.isBlank() }?.let {
                // Same indexing as in the campaign rows: the range starts at the parsed value
                // text, not the param prefix.
                priceText.setSpan(StrikethroughSpan(), spanStartIndex, minOf(spanStartIndex + it.length, priceText.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // As in the campaign rows, the bold span is placed before the tax text is appended,
            // and its exclusive end keeps the tax text regular weight.
            priceText.setSpan(StyleSpan(Typeface.BOLD), spanStartIndex, priceText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            priceText.apply {
                inSpans(RelativeSizeSpan(0.9f)) {
                    append(segment.taxInfo.orEmpty())
                }
            }

            // Gravity START sets these rows apart from the centred rows of buildCampaignItems.
            val simpleItem: SimpleStringModel =
                SimpleStringModel(
                text = priceText,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                textColor =  AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme),
                textGravity = Gravity.START,
                preventDuplicates = true,
                sourceIconPadding = 400
            ).apply {
                setLayoutConfig(LayoutConfigData(paddingTop = R.dimen.sushi_spacing_nano,
                    paddingBottom = R.dimen.sushi_spacing_femto,
                    marginEnd = R.dimen.sushi_spacing_micro))
            }
            itemList.add(simpleItem)
        }
        return itemList
    }

    /** The bottom bar's price rows of a budget tab. */
    suspend fun curateBottomPriceInfo(priceInfos: List<PriceData>?): ArrayList<ListItem> = buildDescriptionItems(priceInfos)

    /** What the billing step needs of the budget tab [tabId] at the slider's [selectedBudget]. */
    fun createBillingDetails(tabId: String, budgetData: AdsBudgetData, selectedBudget: Int): BillingDetailsParam =
        AdPerformanceCurator.createBillingDetails(tabId, budgetData, selectedBudget)

    /**
     * INITIAL_VALUE is the selectedBudget that means no slider value was chosen.
     */
    companion object {
        const val INITIAL_VALUE = 0

        // The title argument becomes tabId. Every other field is read from adsBudgetParams, so all
        // of them are null when adsBudgetParams is null.
        private fun createBillingDetails(
            title: String,
            camPerformance: AdsBudgetData,
            selectedBudget: Int
        ): BillingDetailsParam = run {
            // With a selectedBudget of 0, selectedPrice is adsBudgetParams.totalAmount, which may
            // be null. With 2500 it is 2500.0f, whatever totalAmount holds.
            BillingDetailsParam(
            tabId = title,
            targetLeads = camPerformance.adsBudgetParams?.targetLeads,
            cpv =  camPerformance.adsBudgetParams?.cpv,
            totalAmount = camPerformance.adsBudgetParams?.totalAmount,
            discountAmount = camPerformance.adsBudgetParams?.discountAmount,
            selectedPrice = if (selectedBudget == INITIAL_VALUE) camPerformance.adsBudgetParams?.totalAmount else selectedBudget.toFloat(),
            estimatesParam = camPerformance.adsBudgetParams?.estimates,
        )
        }

    }

}
