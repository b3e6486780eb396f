/*
 * Turns the statistics home feed, plus an optional carousel banner and growth-tips data, into one
 * flat, ordered list of items for a list view. Its single method walks fixed sections in order:
 * carousel, growth tips, and then, only when the feed exists, sales, order rejections, operations,
 * best dishes, worst dishes, customer issues and the forKpt item. Each section is appended only
 * when its input is non-null, and each closes with one or more spacer items. The
 * StatisticsHomeCurator builds the growth-tips banner and the customer-issues snippet, and every
 * other item is mapped here field by field.
 */
package com.application.services.partner.statistics

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatsHomeFeed
import com.application.services.partner.statistics.rendererdata.CardItemRendererData
import com.application.services.partner.statistics.rendererdata.HeaderCardsListRendererData
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.AppContextHolder

/**
 * Holds the inputs for one curation pass. Every field is read-only, and a null input drops its
 * section, so the same instance can be curated more than once and each call builds a new list.
 */
class CurateRvDataLambda(
    private val curator: StatisticsHomeCurator,
    private val carouselBanner: CarouselBannerRVData2?,
    private val growthTips: ResGrowthTipsData?,
    private val context: Context,
    private val statisticsData: StatsHomeFeed?
) {
    /**
     * Builds the list from top to bottom, so the order of items in the result is the order of the
     * blocks below, and moving a block moves that section. The result is empty when the banner and
     * feed are null and the curator returns null for the growth-tips banner.
     */
    fun curate(): ArrayList<Any> {
        // Typed as Any because banners, header cards, tips, table rows, images and spacers of
        // unrelated classes share this one list, so nothing here checks item kinds at compile
        // time.
        val rvData = arrayListOf<Any>()

        // Add Carousel Banner if available
        carouselBanner?.let {
            // The banner object goes in unchanged, with its spacer right after it. Spacer sizes
            // and colours come from AppContextHolder.mContext and its theme, not from the
            // constructor's context, which is only handed to the curator.
            rvData.add(it)
            // Add space view after banner
            rvData.add(
                SpaceView(
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    )
                )
            )
        }

        // Add Growth Tips Banner if available
        curator.createGrowthTipsBanner(growthTips, context, true)?.let {
            // The curator is asked for the growth-tips banner even when growthTips is null.
            // Whether anything is added depends only on whether that call returns null.
            rvData.add(it)
            // Add space view after growth banner
            rvData.add(
                SpaceView(
                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    color = AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme
                    )
                )
            )
        }

        // Every remaining section needs the feed, so with a null feed the list ends after the
        // banners. Inside this block each feed field is checked on its own, so any subset of
        // sections can appear, always in this order.
        statisticsData?.let { data ->
            data.totalSales?.let { sales ->
                rvData.add(
                    HeaderCardsListRendererData (
                        id = 1,
                        title = sales.title,
                        shouldShowHeader = true,
                        cardList = ArrayList<CardItemRendererData>().apply {
                            // A null salesData leaves the card list empty, but the header card is
                            // still added. A null element still yields a card whose data is null,
                            // so the card count equals the list size. For example, three entries
                            // with one null give three cards of cardType 1.
                            sales.salesData?.forEach {
                                add(
                                    CardItemRendererData(
                                        cardType = 1,
                                        data = it?.data
                                    )
                                )
                            }
                        },
                        showDetail = sales.showDetail ?: false,
                        tourTitle = sales.tourTitle,
                        tourSubtitle = sales.tourSubtitle
                    )
                )

                // Add tips section
                sales.tipInfo?.let { tip ->
                    rvData.add(
                        TipInfoRvData(
                            tipID = 1,
                            title = tip.title,
                            subtitle = tip.subtitle,
                            data = tip.data,
                            image = tip.image,
                            buttonData = tip.buttonData
                        )
                    )
                }
                // Add space view after section
                rvData.add(
                    SpaceView(
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                        color = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    )
                )
            }
            // Rejections follow the sales block with id 2 and cardType 2. The subtitle comes from
            // a local string resource rather than from the feed, and each card also carries its
            // source.
            data.orderRejections?.let { rejections ->
                rvData.add(
                    HeaderCardsListRendererData(
                        id = 2,
                        title = rejections.title,
                        subtitle = AppContextHolder.mContext.resources.getString(R.string.order_rejection_subtitle),
                        shouldShowHeader = true,
                        cardList = ArrayList<CardItemRendererData>().apply {
                            rejections.orderRejectionsData?.forEach {
                                add(
                                    CardItemRendererData(
                                        cardType = 2,
                                        data = it?.data,
                                        source = it?.source
                                    )
                                )
                            }
                        },
                        showDetail = rejections.showDetail ?: false,
                        tourTitle = rejections.tourTitle,
                        tourSubtitle = rejections.tourSubtitle
                    )
                )
                // This tip passes an image but no buttonData, unlike the sales tip, which passes
                // buttonData and also its image.
                rejections.tipInfo?.let { tip ->
                    rvData.add(
                        TipInfoRvData(
                            tipID = 2,
                            title = tip.title,
                            subtitle = tip.subtitle,
                            data = tip.data,
                            image = tip.image
                        )
                    )
                }
                // Add space view after section
                rvData.add(
                    SpaceView(
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                        color = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    )
                )
            }
            // The operations section adds a date-range header with widgetId 1, one summary item
            // read from fixed positions in resOps.data, an optional tip with tipID 3, and a
            // spacer. Inside apply, bare names such as title, subtitle and startDate resolve to
            // resOps fields.
            data.resOperations?.let { resOps ->
                resOps.apply {
                    rvData.add(
                        HeaderDateRangeData(
                            widgetId = 1,
                            title = title,
                            subtitle = subtitle,
                            startDate = startDate?.defaultText,
                            endDate = endDate?.defaultText
                        )
                    )
                    // Each value is read by position with getOrNull, so a short or null list gives
                    // null for that field instead of throwing. Entry 0 feeds the average-order
                    // fields and entry 1 the delays fields, each from its first value.
                    val op1Title = this.data?.getOrNull(0)?.title
                    val op1Value = this.data?.getOrNull(0)?.values?.getOrNull(0)?.value
                    val op1ImageUrl = this.data?.getOrNull(0)?.values?.getOrNull(0)?.iconFont
                    val op1IconColor = this.data?.getOrNull(0)?.values?.getOrNull(0)?.iconColor
                    val op2Value = this.data?.getOrNull(1)?.values?.getOrNull(0)?.value
                    val op2ImageUrl = this.data?.getOrNull(1)?.values?.getOrNull(0)?.iconFont
                    val op2IconColor = this.data?.getOrNull(1)?.values?.getOrNull(0)?.iconColor
                    // The correct, incorrect and missed icons come from values 0, 1 and 2 of entry 2.
                    val op3Value2 = this.data?.getOrNull(2)?.values?.getOrNull(0)?.iconFont
                    val op3ImageColor1 = this.data?.getOrNull(2)?.values?.getOrNull(0)?.iconColor
                    val op3Value = this.data?.getOrNull(2)?.values?.getOrNull(1)?.iconFont
                    val op3ImageColor = this.data?.getOrNull(2)?.values?.getOrNull(1)?.iconColor
                    val op3ImageUrl = this.data?.getOrNull(2)?.values?.getOrNull(2)?.iconFont
                    val op3IconColor = this.data?.getOrNull(2)?.values?.getOrNull(2)?.iconColor
                    // The titles of entries 1 and 2 are read here. Entry 2's title heads the
                    // food-order group, while the subtitles of its three values become the
                    // correct, incorrect and missed labels.
                    val op2Title = this.data?.getOrNull(1)?.title
                    val op3Title = this.data?.getOrNull(2)?.title
                    // For example, if data holds only two entries, every field read from entry 2
                    // is null, but the summary item below is still added with its average-order
                    // and delays fields filled.
                    val op4Subtitle = this.data?.getOrNull(2)?.values?.getOrNull(0)?.subtitle
                    val op4Value = this.data?.getOrNull(2)?.values?.getOrNull(0)?.value
                    val op5Subtitle = this.data?.getOrNull(2)?.values?.getOrNull(1)?.subtitle
                    val op5Value = this.data?.getOrNull(2)?.values?.getOrNull(1)?.value
                    val op6Subtitle = this.data?.getOrNull(2)?.values?.getOrNull(2)?.subtitle
                    val op6Value = this.data?.getOrNull(2)?.values?.getOrNull(2)?.value
                    // Exactly one summary item is added whenever resOps is non-null, even if every
                    // field read above is null.
                    rvData.add(
                        ResOpsRvData(
                            averageOrderTitle = op1Title,
                            averageOrderValue = op1Value,
                            averageOrderIconfont = op1ImageUrl,
                            averageOrderIconfontColor = op1IconColor,
                            delaysTitle = op2Title,
                            delaysValue = op2Value,
                            delaysIconfont = op2ImageUrl,
                            delaysIconfontColor = op2IconColor,
                            foodOrderTitle = op3Title,
                            correctTitle = op4Subtitle,
                            correctValue = op4Value,
                            correctIconfont = op3Value2,
                            correctIconfontColor = op3ImageColor1,
                            incorrectTitle = op5Subtitle,
                            incorrectValue = op5Value,
                            incorrectIconfont = op3Value,
                            incorrectIconfontColor = op3ImageColor,
                            missedTitle = op6Subtitle,
                            missedValue = op6Value,
                            missedIconfont = op3ImageUrl,
                            missedIconfontColor = op3IconColor
                        )
                    )

                    // Add tips section
                    tipInfo?.let { tip ->
                        rvData.add(
                            TipInfoRvData(
                                tipID = 3,
                                title = tip.title,
                                subtitle = tip.subtitle,
                                data = tip.data
                            )
                        )
                    }
                    // Add space view after section
                    rvData.add(
                        SpaceView(
                            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                            color = AppContextHolder.mContext.resources.getColor(
                                R.color.colorSecondaryVariant,
                                AppContextHolder.mContext.theme
                            )
                        )
                    )

                }

            }
            // The best-dishes section adds a date-range header, a table heading row, an optional
            // image, one row per dish, a thin divider, an optional tip and a spacer. The header,
            // heading row, image and dish rows all carry 2 as widgetId or type, which ties them to
            // this section, while the tip uses tipID 4.
            data.topDishes?.let { bestSelling ->
                bestSelling.apply {
                    // Unlike the operations header, this header also passes minDate from the feed.
                    rvData.add(
                        HeaderDateRangeData(
                            widgetId = 2,
                            title = title,
                            subtitle = subtitle,
                            startDate = startDate?.defaultText,
                            endDate = endDate?.defaultText,
                            minDate = minDate
                        )
                    )
                    // The heading row reuses TopDishRvData, with localized column titles from the
                    // zmfeaturestats resources and isTableHeading set to true. It is added even
                    // when the dish list is null or empty.
                    rvData.add(
                        TopDishRvData(
                            menuItem = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_menu_items),
                            revenueContribution = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_revenue_contribution),
                            quantitySold = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_quantity_sold),
                            isTableHeading = true,
                            type = 2
                        )
                    )
                    // When present, the image sits between the heading row and the dish rows.
                    bestSelling.imgUrl?.let {
                        rvData.add(
                            ImageRvData(
                                imgUrl = it,
                                type = 2
                            )
                        )
                    }
                    // A null list adds no rows and no divider. A null entry still adds a row whose
                    // three columns are null.
                    this.listOfTopDishes?.let { items ->
                        items.forEach {
                            rvData.add(
                                TopDishRvData(
                                    menuItem = it?.dishName,
                                    revenueContribution = it?.revenueContribution,
                                    quantitySold = it?.quantitySold,
                                    isTableHeading = false,
                                    type = 2
                                )
                            )
                        }
                        // The divider depends only on the last entry. A list [a, null] gets no
                        // divider and [null, a] gets one. An empty list gets none because
                        // lastOrNull returns null.
                        if (items.lastOrNull() != null) {
                            rvData.add(
                                SpaceView(
                                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_pico
                                    ),
                                    color = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorTertiary,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            )
                        }
                    }
                    // The tip carries title, subtitle and buttonData, but not tip.data.
                    this.tipInfo?.let { tip ->
                        rvData.add(
                            TipInfoRvData(
                                tipID = 4,
                                title = tip.title,
                                subtitle = tip.subtitle,
                                buttonData = tip.buttonData
                            )
                        )
                    }
                    rvData.add(
                        SpaceView(
                            height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                            color = AppContextHolder.mContext.resources.getColor(
                                R.color.colorSecondaryVariant,
                                AppContextHolder.mContext.theme
                            )
                        )
                    )
                }
            }
            // The worst-dishes section repeats the best-dishes layout, with 10 in place of 2 for
            // the widgetId, the row and image types and the tipID. Its rows are read from a field
            // named listOfTopDishes on worstDishes.
            data.worstDishes?.let { worstSelling ->
                worstSelling.apply {
                    rvData.add(
                        HeaderDateRangeData(
                            widgetId = 10,
                            title = title,
                            subtitle = subtitle,
                            startDate = startDate?.defaultText,
                            endDate = endDate?.defaultText,
                            minDate = minDate
                        )
                    )
                    rvData.add(
                        TopDishRvData(
                            menuItem = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_menu_items),
                            revenueContribution = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_revenue_contribution),
                            quantitySold = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_quantity_sold),
                            isTableHeading = true,
                            type = 10
                        )
                    )
                    worstSelling.imgUrl?.let {
                        rvData.add(
                            ImageRvData(
                                imgUrl = it,
                                type = 10
                            )
                        )
                    }
                    // The same rules apply as in the best-dishes list: a null list adds nothing, a
                    // null entry gives a row of null columns, and the divider needs a non-null
                    // last entry.
                    this.listOfTopDishes?.let { items ->
                        items.forEach {
                            rvData.add(
                                TopDishRvData(
                                    menuItem = it?.dishName,
                                    revenueContribution = it?.revenueContribution,
                                    quantitySold = it?.quantitySold,
                                    isTableHeading = false,
                                    type = 10
                                )
                            )
                        }
                        if (items.lastOrNull() != null) {
                            rvData.add(
                                SpaceView(
                                    height = AppContextHolder.mContext.resources.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_pico
                                    ),
                                    color = AppContextHolder.mContext.resources.getColor(
                                        R.color.colorTertiary,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            )
                        }
                    }
                    this.tipInfo?.let { tip ->
                        rvData.add(
                            TipInfoRvData(
                                tipID = 10,
                                title = tip.title,
                                subtitle = tip.subtitle,
                                buttonData = tip.buttonData
                            )
                        )
                    }
                    // Only this section ends with two spacers: one built from colorPrimary and
                    // spacing_secondary_large, then the usual colorSecondaryVariant spacer. Both
                    // read their values through AppContextHolder helper methods.
                    rvData.add(
                        SpaceView(
                            AppContextHolder.getColor(R.color.colorPrimary),
                            AppContextHolder.getDimensionPixelSize(R.dimen.spacing_secondary_large)
                        )
                    )
                    rvData.add(
                        SpaceView(
                            AppContextHolder.getColor(R.color.colorSecondaryVariant),
                            AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
                        )
                    )
                }
            }


            // Add Customer Issues Information
            val customerIssuesWidget = arrayListOf<Any>()
            // Customer-issues items are first gathered in their own list and then appended in one
            // step, which gives the same order as adding them directly. The header uses widgetId 9
            // and passes minDate.
            data.customerIssuesInfo?.let { customerIssuesInfo ->
                customerIssuesWidget.add(
                    HeaderDateRangeData(
                        widgetId = 9,
                        title = customerIssuesInfo.title,
                        subtitle = customerIssuesInfo.subtitle,
                        startDate = customerIssuesInfo.startDate?.defaultText,
                        endDate = customerIssuesInfo.endDate?.defaultText,
                        minDate = customerIssuesInfo.minDate
                    )
                )

                // The snippet comes from the curator, which also receives the constructor's
                // context. Its result is added to the list exactly as returned.
                customerIssuesWidget.add(
                    curator.createCustomerIssuesSnippet(
                        customerIssuesInfo,
                        context
                    )
                )

                // Add divider after customer issues
                customerIssuesWidget.add(
                    SpaceView(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        ),
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)

                    )
                )
            }
            // When customerIssuesInfo is null the temporary list is empty, so nothing is appended
            // here.
            rvData.addAll(customerIssuesWidget)

            // The forKpt object from the feed is added unchanged as its own item, followed by a
            // spacer. As the last section, it ends the list whenever it is present.
            data.forKpt?.let { forKpt ->
                rvData.add(forKpt)
                rvData.add(
                    SpaceView(
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                        color = AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            AppContextHolder.mContext.theme
                        )
                    )
                )
            }




        }
        // The caller receives the mutable list itself, and this class keeps no reference to it
        // after returning.
        return rvData
    }
}
