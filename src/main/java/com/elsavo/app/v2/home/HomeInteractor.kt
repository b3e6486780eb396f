/*
 * Holds the home page's fetched responses in plain mutable fields and turns banner and category
 * lists into widget configs. The companion builders each wrap one child config per list item
 * inside a parent config whose componentType is "rail". A child's span is its index in the list
 * and its order is the caller's order. Most parents take the caller's order as their span. A null
 * list gives null, or a pair of nulls for categories. The two instance methods only forward to the
 * companion builders.
 */
package com.elsavo.app.v2.home

import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesResponse
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.NotificationStatusResponse
import com.elsavo.app.v2.beans.ServiceabilityStatus
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class HomeInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    val pageName = "home"
    var paymentInstrument: PaymentInstrument? = null
    /**
     * Returned as this page's tags. The getter hands out this same mutable list, so any edit made
     * through tags changes this field.
     */
    private val dismissibleActions = arrayListOf("ZPL_SIGN_UP", "SWITCH_OUTLET")
    var appModeInfo: AppModeInfo? = null
    var notificationStatus: NotificationStatusResponse? = null
    var paymentOptions: HPPaymentOptionsResponse? = null
    var serviceabilityStatus: ServiceabilityStatus? = null
    var categories: CategoriesResponse? = null
    var fabButton: FABCategoryButton? = null

    /**
     * Always "home", taken from pageName.
     */
    override val title: String get() {
        return pageName
    }

    override val tags: MutableList<String> get() {
        return dismissibleActions
    }

    /** The offers rail of [list] for the home page; see [createOfferWidget]. */
    fun buildOffersWidgetConfig(
        list: List<HomeBannerData>?,
        offerType: String?,
        activeIndex: Int?,
        heading: String?,
        span: Int,
        order: Int,
        title: String?,
        impressionData: ImpressionData?,
        viewModel: HPHomeVM
    ): HPWidgetConfig? = createOfferWidget(
        this, list, offerType, activeIndex, heading, span, order, title, impressionData, viewModel
    )

    /** The sampling rail of [list] for the home page; see [buildSamplingRail]. */
    fun buildSamplingWidgetConfig(
        list: List<HomeBannerData>?,
        offerType: String?,
        cartDiscountPage: CartDiscountPage?,
        order: Int,
        title: String?,
        impressionData: ImpressionData?,
        viewModel: HPHomeVM
    ): HPWidgetConfig? = buildSamplingRail(list, offerType, cartDiscountPage, order, title, impressionData, viewModel)

    companion object {
        // Builds two rails from one category list. The first has one tile per category. The
        // second, titled "More categories", has one row per category holding that category's
        // sub-category items. Example: categories with three and one sub-categories give tiles
        // spanned 0 and 1, and rows spanned 0 and 1 holding items spanned 0..2 and 0.
        fun buildCategoryRails(
            list: List<Category>?,
            order: Int,
            parentImpressionData: ImpressionData?,
            parentTitle: String?,
            viewModel: HPHomeVM
        ): Pair<HPWidgetConfig?, HPWidgetConfig?> {
            // An empty list is treated like null, so callers get no rails rather than empty ones.
            if (list.isNullOrEmpty()) { return Pair(null, null) }

            val categoriesCfg = ArrayList<HPWidgetConfig>()
            val shopByCfgs = ArrayList<HPWidgetConfig>()
            list.forEachIndexed { i, category ->
                categoriesCfg.add(HPCategoryWidgetConfig(category).apply {
                    // The child's span is its position in the list, while order carries the whole
                    // rail's place on the page.
                    span = i
                    this.viewModel = viewModel
                    this.order = order
                    this.title = parentTitle
                    // Each tile takes impression data from its own category's tracking data, and
                    // gets null when the category has none.
                    this.impressionData = category.impressionTrackingData?.toImpressionData()
                })

                val shopByListCfgs = ArrayList<HPWidgetConfig>()
                // Every category needs a non-null subCategoryList: a null one throws
                // NullPointerException and ends the whole build. An empty one gives a row with no
                // items.
                category.subCategoryList!!.forEachIndexed { j, item ->
                    shopByListCfgs.add(HPShopCatItemWidgetConfig(category, item).apply {
                        span = j
                        this.viewModel = viewModel
                        this.order = order
                        this.title = parentTitle
                        this.impressionData = item.impressionTrackingData?.toImpressionData()
                    })
                }

                // The row uses the same index i as its category's tile, so tile and row for one
                // category share a span.
                shopByCfgs.add(HPShopCatRowWidgetConfig(category, shopByListCfgs).apply {
                    span = i
                    this.viewModel = viewModel
                })
            }

            // Both parents are created disabled and carry the caller's impression data and title.
            // Only the categories parent sets its span to order; the shop-by parent below leaves
            // span at its default.
            return Pair(HPCategoriesWidgetConfig(categoryList = categoriesCfg).apply {
                this.viewModel = viewModel
                this.enabled = false
                this.impressionData = parentImpressionData
                this.title = parentTitle
                this.span = order
                this.componentType = "rail"
            }, HPShopCatWidgetConfig("More categories", shopByCfgs).apply {
                this.viewModel = viewModel
                this.enabled = false
                this.impressionData = parentImpressionData
                this.title = parentTitle
                this.componentType = "rail"
            })
        }

        // Returns a category-offers rail for "CATEGORY_OFFERS" and a cart-offers rail for
        // "CART_OFFERS". Any other offerType, including null, returns null, as does a null list.
        // An empty list still yields a parent with no children.
        fun createOfferWidget(
            homeInteractor: HomeInteractor?,
            list: List<HomeBannerData>?,
                              offerType: String? = null,
            activeIndex: Int? = null,
                              heading: String? = null,
            span: Int = 0,
            order: Int = -1,

            title: String? = null,
            impressionData: ImpressionData? = null,
            viewModel: BaseHPVM<*, *>
        ): HPWidgetConfig? {
            if (list == null) return null
            val scrollItems = ArrayList<HPWidgetConfig>()
            if (offerType == "CATEGORY_OFFERS") {

                // Cards in a multi-card rail get a punch-hole ratio of 0.50 and a width multiplier
                // of 0.8. A lone card gets 0.35 and full width 1. Example: three items give 0.50
                // and 0.8 each.
                val segmentMaxWidth = if (list.size > 1) 0.50f else 0.35f

                list.forEachIndexed { j, item ->

                    scrollItems.add(HpOfferWidgetConfig(
                        item,
                        widthMultiplier = if(list.size > 1) 0.8f else 1f,
                        cardOuterMargin = 2,
                        punchHoleDistanceRatioFromMidpoint = segmentMaxWidth,
                    ).apply {
                        this.span = j
                        this.order = order
                        this.viewModel = viewModel
                        this.title = title
                        this.impressionData = item.impressionTrackingData?.toImpressionData()
                    })
                }

                // A null activeIndex becomes 0. The parent takes the caller's heading, title and
                // impression data, not any item's.
                return HpOffersWidgetConfig(
                    heading,
                    cardBgColor = R.color.hp_color_transparent,
                    activeOfferIndex = activeIndex?: 0,
                    configList = scrollItems,
            ).apply {
                this.viewModel = viewModel
                this.span = order
                this.title = title
                componentType = "rail"
                this.impressionData = impressionData
            }

            } else if (offerType == "CART_OFFERS") {
                // One gradient is added per item, in step with scrollItems, so bgGradients[j]
                // belongs to card j.
                val bgGradients = ArrayList<List<String>>()
                list.forEachIndexed { j, item ->
                    item.body?.backgroundGradient?.let {
                        bgGradients.add(it)
                    } ?:run {
                        // An item with no body or no backgroundGradient gets this fixed two-colour
                        // default.
                        bgGradients.add(arrayListOf("#1148A6","#0E3272"))
                    }
                    scrollItems.add(HPCartOfferWidgetConfig(item).apply {
                        this.span = j
                        this.order = order
                        this.viewModel = viewModel
                        this.title = title
                        this.impressionData = item.impressionTrackingData?.toImpressionData()
                    })
                }

                // The counter colours are parsed from fixed hex strings on every build. Go by the
                // arguments below rather than these variable names: bannerTextColor feeds
                // counterBgColor and bannerBackgroundColor feeds counterBorderColor.
                val titleTextColor = ViewUtils2.parseColorOrNull("#FFFFFF")
                val bannerTextColor = ViewUtils2.parseColorOrNull("#10FFFFFF")
                val bannerBackgroundColor = ViewUtils2.parseColorOrNull("#30FFFFFF")

                return HPCartOffersWidgetConfig(
                    configList = scrollItems,
                    activeOfferIndex = activeIndex?: 0,
                    counterTextColor = titleTextColor,
                    counterBgColor  = bannerTextColor,
                    counterBorderColor = bannerBackgroundColor,
                    bgGradientList = bgGradients
                ).apply {
                    this.viewModel = viewModel
                    this.span = order
                    this.title = title
                    this.componentType = "rail"
                    this.impressionData = impressionData
                }
            }  else {
                return null
            }
        }

        // Builds a sampling rail only when offerType is "SAMPLING". Any other type, or a null
        // list, returns null. The cart discount page is passed to the parent unchanged and may be
        // null.
        fun buildSamplingRail(
            list: List<HomeBannerData>?,
            offerType: String?,
            cartDiscountPage: CartDiscountPage?,
            order: Int,
            title: String?,
            impressionData: ImpressionData?,
            viewModel: BaseHPVM<*, *>
        ): HpHomeRailSamplingWidgetConfig? {
            if (list == null) return null
            val scrollItems = ArrayList<HPWidgetConfig>()
            return if (offerType == "SAMPLING") {

                // Cards are 0.8 wide when there are several and full width when alone, matching
                // the offer cards.
                list.forEachIndexed { j, item ->

                    scrollItems.add(HpSamplingWidgetConfig(
                        item,
                        widthMultiplier = if(list.size > 1) 0.8f else 1f,
                        cardOuterMargin = 2,
                    ).apply {
                        this.span = j
                        this.order = order
                        this.viewModel = viewModel
                        this.title = title
                        this.impressionData = item.impressionTrackingData?.toImpressionData()
                        // The add-to-cart state is created last in the apply block, with false and
                        // the card itself, after span, order, view model, title and impression
                        // data are already set on that card.
                        this.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(
                            false, this,
                        )
                    })
                }

                HpHomeRailSamplingWidgetConfig(
                    cartDiscountPage = cartDiscountPage,
                    cfgs = scrollItems).apply {
                    this.viewModel = viewModel
                    this.span = order
                    this.title = title
                    this.componentType = "rail"
                    this.impressionData = impressionData
                }
            } else {
                null
            }
        }

    }
}
