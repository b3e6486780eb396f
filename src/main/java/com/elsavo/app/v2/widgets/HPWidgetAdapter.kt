/*
 * Turns a list of widget configs into RecyclerView rows and pins some of them as sticky headers.
 * Each HPWidgetConfig gives an integer view type, and createHolderForType maps that integer to a
 * HomeWidgetPresenter wrapping a widget-specific factory; onCreateViewHolder and the sticky-header
 * callbacks both use that one mapping, so a pinned header is built exactly like its row. Binding
 * goes through HPWidgetViewHolder.bind with the item at the position. Creation and binding are
 * each wrapped in a begin/end PerformanceTracer pair. A single scrollStateHolder is shared by
 * every rail-style holder the adapter creates.
 */
package com.elsavo.app.v2.widgets

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.home.HomeWidgetPresenter
import com.elsavo.app.v2.utilities.hpstickyheaderrv.StickyHeaderItemDecoration
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordion2Widget
import com.elsavo.app.v2.widgets.hpaccount.HPAccountWidgetFactory
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetFactory
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.AeroBarViewFactory
import com.elsavo.app.v2.widgets.hpannouncementerror.HPAnnouncementErrorWidget
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPAnnouncementWarningWidget
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetFactory
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetFactory
import com.elsavo.app.v2.widgets.hpbanner.HPBannerWidgetFactory
import com.elsavo.app.v2.widgets.hpbanners.HPBannersWidgetFactory
import com.elsavo.app.v2.widgets.hpbrand.HPBrandWidgetFactory
import com.elsavo.app.v2.widgets.hpbrands.HPBrandsWidgetFactory
import com.elsavo.app.v2.widgets.hpcagetory.HPCategoryWidgetFactory
import com.elsavo.app.v2.widgets.hpcarousalbanner.HPCarousalBannerWidget
import com.elsavo.app.v2.widgets.hpcarousalbanners.HPCarousalBannersWidget
import com.elsavo.app.v2.widgets.hpcarousel.CarouselWidget
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidget
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidget
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetFactory
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetFactory
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetFactory
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetFactory
import com.elsavo.app.v2.widgets.hpcartv2summary.HPCartV2SummaryWidgetFactory
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetFactory
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetCreator
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetFactory
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader.CheckoutDeliveryHeaderViewFactory
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidget
import com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage.CheckoutDeliveryPackageWidget
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidget
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemFactory
import com.elsavo.app.v2.widgets.hpcheckoutpaymentheader.CheckoutPaymentHeaderWidgetFactory
import com.elsavo.app.v2.widgets.hpcomment.CommentWidgetFactory
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetCreator
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.CreditCustomPaymentOptionWidgetFactory
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidget
import com.elsavo.app.v2.widgets.hpcreditmanagementitem.HPCreditManagementWidget
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HPCreditNEFTDetailWidget
import com.elsavo.app.v2.widgets.hpcreditnotransactions.CreditNoTransactionsWidgetFactory
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.PaymentOptionWidgetFactory
import com.elsavo.app.v2.widgets.hpcreditperiod.CreditPeriodWidget
import com.elsavo.app.v2.widgets.hpcredittpt.HPCreditTPTWidgetFactory
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetFactory
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetFactory
import com.elsavo.app.v2.widgets.hpdeliveryinfo.HPDeliveryInfoWidgetFactory
import com.elsavo.app.v2.widgets.hpdeliveryproduct.HPDeliveryProductWidget
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryProgressItem
import com.elsavo.app.v2.widgets.hpdeliveryslot.HPDeliverySlotFactory
import com.elsavo.app.v2.widgets.hpdismissbanner.DismissBannerWidgetFactory
import com.elsavo.app.v2.widgets.hpdrawerheader.DrawerHeaderWidgetFactory
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemWidgetFactory
import com.elsavo.app.v2.widgets.hpdrawerline.HPDrawerLineWidgetFactory
import com.elsavo.app.v2.widgets.hpdrawersection.HPDrawerSectionFactory
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerFactory
import com.elsavo.app.v2.widgets.hpemptycart.EmptyCartWidgetFactory
import com.elsavo.app.v2.widgets.hpexigencybanner.ExigencyBannerWidgetFactory
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetFactory
import com.elsavo.app.v2.widgets.hpfaqfooter.HPFaqFooterWidgetFactory
import com.elsavo.app.v2.widgets.hpfaqheader.HPFaqHeaderWidget
import com.elsavo.app.v2.widgets.hpfeatureticker.HPFeatureTickerWidget
import com.elsavo.app.v2.widgets.hpfeaturetickeritem.HPFeatureTickerItemFactory
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleFactory
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidget
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidget
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetFactory
import com.elsavo.app.v2.widgets.hpfilterrail.HPFiltersRailWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailWidgetFactory
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2Widget
import com.elsavo.app.v2.widgets.hpgenericbannertype1.HPGenericBannerType1Widget
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetFactory
import com.elsavo.app.v2.widgets.hpheaderlist.HPHeaderListWidgetFactory
import com.elsavo.app.v2.widgets.hpheadertexttype1.HpHeaderTextType1Factory
import com.elsavo.app.v2.widgets.hphomebannertype1.HPHomeBannerType1Factory
import com.elsavo.app.v2.widgets.hphomebannertype2.HPHomeBannerType2ViewFactory
import com.elsavo.app.v2.widgets.hphomecategory.HomeCategoryWidgetFactory
import com.elsavo.app.v2.widgets.hphomeprevorder.HomePrevOrderWidgetFactory
import com.elsavo.app.v2.widgets.hphomeprevorders.HPPrevOrdersWidget
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidget
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetFactory
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductSeeAllFactory
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetFactory
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetFactory
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetFactory
import com.elsavo.app.v2.widgets.hplistingproduct.ListingProductWidgetFactory
import com.elsavo.app.v2.widgets.hployaltycashback.LoyaltyCashBackContainer
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemViewFactory
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemViewFactory
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetFactory
import com.elsavo.app.v2.widgets.hpoffers.HpOffersViewFactory
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetFactory
import com.elsavo.app.v2.widgets.hporderedItemcategory.HPOrderedItemCategoryFactory
import com.elsavo.app.v2.widgets.hporderedItemheader.HPOrderedItemHeaderFactory
import com.elsavo.app.v2.widgets.hpordereditemcategoryseparator.HPOrderedItemCategorySeparatorWidgetFactory
import com.elsavo.app.v2.widgets.hpordereditemrefund.HPOrderedItemRefundWidgetFactory
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidget
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetFactory
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidget
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidget
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidget
import com.elsavo.app.v2.widgets.hpoutletresultitem.HPOutletResultItemWidget
import com.elsavo.app.v2.widgets.hppaymentdueamount.HPPaymentDueAmountWidgetFactory
import com.elsavo.app.v2.widgets.hppaymentfailed.HPPaymentFailedWidgetFactory
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.HPPayStatusOrderNumberWidgetFactory
import com.elsavo.app.v2.widgets.hppaymentstatusrating.HPPayStatusRatingWidgetFactory
import com.elsavo.app.v2.widgets.hppayoptions.PayOptionsViewFactory
import com.elsavo.app.v2.widgets.hpplacedorderheaderitem.PlacedOrderHeaderItemViewFactory
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusFactory
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1Widget
import com.elsavo.app.v2.widgets.hpproductcard2.HpProductCard2Widget
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetFactory
import com.elsavo.app.v2.widgets.hpproductrequest.HPProductRequestWidgetFactory
import com.elsavo.app.v2.widgets.hpprogess1.HpProgress1ViewFactory
import com.elsavo.app.v2.widgets.hprailtextimagetype1.HpRailTextImageType1Adapter
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarAdapter
import com.elsavo.app.v2.widgets.hpreasonwidget.ReasonWidgetFactory
import com.elsavo.app.v2.widgets.hpregularbuysheader.HPRegularBuysHeaderViewFactory
import com.elsavo.app.v2.widgets.hpreivews.HPReviewsViewFactory
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidget
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidget
import com.elsavo.app.v2.widgets.hpreportissuesruleitem.RuleItemViewFactory
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidget
import com.elsavo.app.v2.widgets.hpreportissuessummarynote.HPReportIssuesSummaryNoteWidget
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidget
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.HPReportIssuesTicketProductFactory
import com.elsavo.app.v2.widgets.hpreview.HPReviewWidgetFactory
import com.elsavo.app.v2.widgets.hpreward.HPRewardWidgetFactory
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidget
import com.elsavo.app.v2.widgets.hprewardv2.RewardV2WidgetFactory
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidget
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HPSamplingCartRailWidgetFactory
import com.elsavo.app.v2.widgets.hpsampling.homerail.HPSamplingHomeRailWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchctas.SearchCTAWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchrail.SearchRailWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchrails.HPSearchRailsWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchsuggestion.HPSearchSuggestionWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchsuggestionlist.SearchSuggestionListFactory
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.SearchSuggestionListItemFactory
import com.elsavo.app.v2.widgets.hpsearchtab.HPSearchTabWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchtabs.HPSearchTabsWidgetFactory
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidget
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetFactory
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderWidgetFactory
import com.elsavo.app.v2.widgets.hpsections.HPSectionsWidgetFactory
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanViewFactory
import com.elsavo.app.v2.widgets.hpshimmer.ShimmerWidgetFactory
import com.elsavo.app.v2.widgets.hpshimmer.productcard.ProductCardShimmerWidgetFactory
import com.elsavo.app.v2.widgets.hpshopbycategory.ShopCatWidgetFactory
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidgetFactory
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetFactory
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetFactory
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidget
import com.elsavo.app.v2.widgets.hptab.HpTabViewFactory
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsViewFactory
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1WidgetFactory
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2Factory
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3WidgetFactory
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetFactory
import com.elsavo.app.v2.widgets.hptextseparator1.HpTextSeparator1ViewFactory
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetViewFactory
import com.elsavo.app.v2.widgets.hptextwidget.Text2WidgetFactory
import com.elsavo.app.v2.widgets.hptextwidget.TextWidgetFactory
import com.elsavo.app.v2.widgets.hpviewflipper.HpViewFlipperWidgetFactory
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetFactory
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetFactory
import com.elsavo.app.v2.widgets.hpwalletorderdetail.HPWalletOrderDetailWidgetFactory
import com.elsavo.app.v2.widgets.hpwallettransactions.WalletTransactionsWidgetFactory
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidget
import com.elsavo.app.v2.widgets.ordersuccessanim.HPOrderSuccessAnimWidget
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.HPOrderSuccessDeliveryItemWidget
import com.elsavo.app.v2.widgets.ordersuccessheader.OrderSuccessHeaderWidgetFactory
import com.elsavo.app.v2.widgets.ordersuccesshelp.OrderSuccessHelpWidget
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceTracer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceTrackerConfig

/**
 * ListAdapter keeps the current list and diffs each submitted list against it with DiffCallback,
 * which decides item identity and content equality; getItem reads from that current list. The
 * StickyHeaderCallbacks methods below let the sticky header decoration ask which rows are pinned,
 * find the header for a position, and build and bind a header holder.
 */
class HPWidgetAdapter : ListAdapter<HPWidgetConfig, RecyclerView.ViewHolder>(DiffCallback()),
    StickyHeaderItemDecoration.StickyHeaderCallbacks {

    /**
     * One instance per adapter, handed to the view types 100, 150, 155, 161 and 162 when their
     * holders are created. All holders of those types made by this adapter therefore receive the
     * same object, whatever position they are bound to.
     */
    val scrollStateHolder = HPScrollStateHolder()

    /**
     * For lists read untyped from live data: the widget configs among the items are submitted.
     */
    @JvmName("submitAnyList")
    fun submitList(list: List<Any?>?) {
        // JvmName is needed because this overload and the inherited
        // submitList(List<HPWidgetConfig>?) both erase to submitList(List) on the JVM. The call
        // here is not recursive: the argument's static type is List<HPWidgetConfig>?, so Kotlin
        // picks the more specific inherited overload. A null list is passed through as null, which
        // ListAdapter treats as clearing the list. Items that are not configs, and nulls, are
        // dropped, so positions shift: [A, "x", null, B] is submitted as [A, B], with B at
        // position 1.
        submitList(list?.filterIsInstance<HPWidgetConfig>())
    }

    private val sharedPool = RecyclerView.RecycledViewPool()

    /**
     * Fills a header holder that the decoration obtained from createHolderForPosition; the
     * position is expected to come from findStickyHeaderPosition. A null holder is skipped through
     * the safe call.
     */
    override fun bindHeader(holder: HPWidgetViewHolder?, position: Int) {
        // Binds the same config object the normal row at this position would get, so the pinned
        // copy shows the same data.
        holder?.bind(getItem(position))
    }

    /**
     * Decides whether a row is pinned purely from the config's pinned flag, nothing else.
     */
    override fun isStickyHeader(position: Int): Boolean {
        // The NO_POSITION check comes first and short-circuits, so getItem is never called with
        // -1; getItem reads straight from the current list and would throw for an out-of-range
        // index.
        return position != RecyclerView.NO_POSITION && getItem(position).pinned
    }

    /**
     * Walks backwards from the given position to the closest pinned row at or above it. With rows
     * 0..5 where only row 2 is pinned, position 5 checks 5, 4, 3, 2 and returns 2; position 1
     * checks 1 and 0, then reaches -1 and returns NO_POSITION. The walk is linear in the distance
     * to the header, and each step reads one item.
     */
    override fun findStickyHeaderPosition(position: Int): Int {
        var itemAdapterPosition = position

        // The starting position itself is tested first, so a pinned row is its own header. If the
        // caller passes NO_POSITION, isStickyHeader(-1) is false, the index drops to -2, and the
        // method returns NO_POSITION without touching the list.
        while(!isStickyHeader(itemAdapterPosition)) {
            itemAdapterPosition--

            if(itemAdapterPosition < 0) {
                // Reached when no row from the start down to 0 is pinned, including on an empty
                // list where any non-negative start would fail inside getItem, so callers must
                // pass a position inside the current list.
                return RecyclerView.NO_POSITION
            }
        }

        // The index at which isStickyHeader first returned true, always between 0 and the starting
        // position.
        return itemAdapterPosition
    }

    /**
     * Builds a header holder with the same mapping as a regular row, keyed by the item's own view
     * type, so the pinned header uses the widget factory that type maps to. The holder is newly
     * created on each call here, not taken from RecyclerView's recycling.
     */
    override fun createHolderForPosition(
        position: Int,
        context: Context
    ): HomeWidgetPresenter<*> = createHolderForType(this.getItem(position).getViewType(), context)

    /**
     * Central mapping from view type to presenter: each branch wraps one factory or widget in a
     * HomeWidgetPresenter built with the given context. Kotlin erases the generic argument, so the
     * model type written in each branch only matters at compile time; nothing here checks at
     * runtime that the bound config has that model type. The integers must agree with what
     * HPWidgetConfig.getViewType returns, because onCreateViewHolder and createHolderForPosition
     * both rely on this one when. Numbers with no branch fall to the final else.
     */
    fun createHolderForType(viewType: Int, context: Context): HomeWidgetPresenter<*> {
        return when (viewType) {
            // Type 0 builds the single-banner factory. Every factory in this when takes the
            // context passed in; for onCreateViewHolder that is the RecyclerView parent's context.
            0  -> HomeWidgetPresenter<HPBannerModel>(
                HPBannerWidgetFactory(
                    context
                )
            )
            // Type 1 builds the multi-banner factory, the same presenter the else branch at the
            // end returns for unmatched types, so an unknown type renders exactly like type 1.
            1 -> HomeWidgetPresenter<HPBannersModel>(
                HPBannersWidgetFactory(
                    context
                )
            )
            2 -> HomeWidgetPresenter<HPCategoryModel>(
                HPCategoryWidgetFactory(
                    context
                )
            )
            3 -> HomeWidgetPresenter<HPCategoriesModel>(
                HPCategoriesWidgetCreator(
                    context
                )
            )
            4 -> HomeWidgetPresenter<HPAccountModel>(
                HPAccountWidgetFactory(
                    context
                )
            )

            5 -> HomeWidgetPresenter<HPCheckoutPaymentItemModel>(
                HPCheckoutPaymentItemFactory(
                    context
                )
            )
            6 -> HomeWidgetPresenter<HPShopCatItemModel>(
                HPShopCatItemWidgetFactory(
                    context
                )
            )
            7 -> HomeWidgetPresenter<HPShopCatRowModel>(
                HPShopCatRowWidgetFactory(
                    context
                )
            )
            8 -> HomeWidgetPresenter<HPShopCatWidgetModel>(
                ShopCatWidgetFactory(
                    context
                )
            )
            9 -> HomeWidgetPresenter<HPReviewModel>(
                HPReviewWidgetFactory(
                    context
                )
            )
            10 -> HomeWidgetPresenter<HPReviewsModel>(
                HPReviewsViewFactory(
                    context
                )
            )
            11 -> HomeWidgetPresenter<HPFilterCategoryModel>(
                HPFilterCategoryWidget(
                    context
                )
            )

            // Type 13 uses HPProductModel with the listing factory, while type 102 uses the same
            // model with the horizontal product widget: the view type, not the model class, picks
            // the layout. Type 12 has no branch between 11 and 13, so a config reporting 12 gets
            // the else-branch banner presenter.
            13 -> HomeWidgetPresenter<HPProductModel>(
                ListingProductWidgetFactory(
                    context
                )
            )
            // Type 14 has no branch either and also falls to the else branch; type 15 builds the
            // filter-order factory.
            15 -> HomeWidgetPresenter<HPFilterOrderModel>(
                HPFilterOrderWidgetFactory(
                    context
                )
            )
            16 -> HomeWidgetPresenter<HPOrderedItemCategoryModel>(
                HPOrderedItemCategoryFactory(
                    context
                )
            )
            17 -> HomeWidgetPresenter<HPOrderedItemModel>(
                HPOrderedItemWidgetFactory(
                    context
                )
            )
            // Types 18 to 22 have no branches, so configs reporting them fall to the else-branch
            // banner presenter; type 23 builds the cart item error widget.
            23 -> HomeWidgetPresenter<HPCartItemErrorModel>(
                HPCartItemErrorWidget(
                    context
                )
            )
            24 -> HomeWidgetPresenter<HPSearchSuggestionModel>(
                HPSearchSuggestionWidgetFactory(
                    context
                )
            )
            25 -> HomeWidgetPresenter<HPEmptyCartModel>(
                EmptyCartWidgetFactory(
                    context
                )
            )
            26 -> HomeWidgetPresenter<HPCheckoutItemModel>(
                HPCheckoutItemWidget(
                    context
                )
            )
            28 -> HomeWidgetPresenter<HPSelectCreditPlanModel>(
                HPSelectCreditPlanViewFactory(
                    context
                )
            )
            30 -> HomeWidgetPresenter<HPPlacedOrderHeaderItemModel>(
                PlacedOrderHeaderItemViewFactory(
                    context
                )
            )
            31 -> HomeWidgetPresenter<HPOrderedItemRefundModel>(
                HPOrderedItemRefundWidgetFactory(
                    context
                )
            )
            32 -> HomeWidgetPresenter<HPOrderRatingModel>(
                HPOrderRatingWidgetFactory(
                    context
                )
            )
            33 -> HomeWidgetPresenter<HPOrderReasonModel>(
                HPOrderReasonWidget(
                    context
                )
            )
            34 -> HomeWidgetPresenter<HPOrderReasonsModel>(
                HPOrderReasonsWidget(
                    context
                )
            )

            // Type 35 has no branch, and type 41 further down has none either, so both fall to the
            // else branch.
            36 -> HomeWidgetPresenter<HPCommentModel>(
                CommentWidgetFactory(
                    context
                )
            )

            37 -> HomeWidgetPresenter<HPShimmerModel>(
                ShimmerWidgetFactory(
                    context
                )
            )
            38 -> HomeWidgetPresenter<HPCreditManagementModel>(
                HPCreditManagementWidget(
                    context
                )
            )
            39 -> HomeWidgetPresenter<HPNotificationItemModel>(
                HPNotificationItemViewFactory(
                    context
                )
            )
            40 -> HomeWidgetPresenter<HPNotificationSettingsItemModel>(
                HPNotificationSettingItemViewFactory(
                    context
                )
            )
            42 -> HomeWidgetPresenter<HPPrevOrderModel>(
                HomePrevOrderWidgetFactory(
                    context
                )
            )
            43 -> HomeWidgetPresenter<HPPrevOrdersModel>(
                HPPrevOrdersWidget(
                    context
                )
            )
            44 -> HomeWidgetPresenter<HPWalletFreqAmountModel>(
                HPWalletFreqAmountWidgetFactory(
                    context
                )
            )

            45 -> HomeWidgetPresenter<HPWalletFilterModel>(
                HPWalletFilterWidgetFactory(
                    context
                )
            )
            46 -> HomeWidgetPresenter<HPWalletTransactionsModel>(
                WalletTransactionsWidgetFactory(
                    context
                )
            )
            47 -> HomeWidgetPresenter<HPWalletOrderDetailsModel>(
                HPWalletOrderDetailWidgetFactory(
                    context
                )
            )
            48 -> HomeWidgetPresenter<HPPayStatusOrderNumberModel>(
                HPPayStatusOrderNumberWidgetFactory(
                    context
                )
            )
            49 -> HomeWidgetPresenter<HPPayStatusRatingModel>(
                HPPayStatusRatingWidgetFactory(
                    context
                )
            )
            50 -> HomeWidgetPresenter<HPLoyaltyCashbackModel>(
                LoyaltyCashBackContainer(
                    context
                )
            )
            51 -> HomeWidgetPresenter<HPExigencyBannerModel>(
                ExigencyBannerWidgetFactory(
                    context
                )
            )
            52 -> HomeWidgetPresenter<HPOutletResultItemModel>(
                HPOutletResultItemWidget(
                    context
                )
            )
            53 -> HomeWidgetPresenter<HPSpaceModel>(
                HPSpaceWidget(
                    context
                )
            )
            54 -> HomeWidgetPresenter<HPSearchSuggestionListModel>(
                SearchSuggestionListFactory(
                    context
                )
            )
            55 -> HomeWidgetPresenter<HPSearchSuggestionListItemModel>(
                SearchSuggestionListItemFactory(
                    context
                )
            )
            56 -> HomeWidgetPresenter<HPSearchTabModel>(
                HPSearchTabWidgetFactory(
                    context
                )
            )
            57 -> HomeWidgetPresenter<HPSearchTabsModel>(
                HPSearchTabsWidgetFactory(
                    context
                )
            )
            58 -> HomeWidgetPresenter<HPSearchCTAModel>(
                SearchCTAWidgetFactory(
                    context
                )
            )
            59 -> HomeWidgetPresenter<HPMerchantOutletModel>(
                MerchantOutletWidget(
                    context
                )
            )
            60 -> HomeWidgetPresenter<HPFaqModel>(
                HPFaqWidgetFactory(
                    context
                )
            )
            61 -> HomeWidgetPresenter<HPFaqHeaderModel>(
                HPFaqHeaderWidget(
                    context
                )
            )
            62 -> HomeWidgetPresenter<HPDrawerHeaderModel>(
                DrawerHeaderWidgetFactory(
                    context
                )
            )
            63 -> HomeWidgetPresenter<HPDrawerItemModel>(
                HPDrawerItemWidgetFactory(
                    context
                )
            )
            64 -> HomeWidgetPresenter<HPDrawerLineModel>(
                HPDrawerLineWidgetFactory(
                    context
                )
            )
            65 -> HomeWidgetPresenter<HPFilterCapsuleModel>(
                HPFilterCapsuleFactory(
                    context
                )
            )
            // Type 66 has no branch and falls to the else branch; type 67 builds the delivery
            // progress item.
            67 -> HomeWidgetPresenter<HPDeliveryProgressModel>(
                HPDeliveryProgressItem(
                    context
                )
            )
            68 -> HomeWidgetPresenter<HPAeroBarModel>(
                AeroBarViewFactory(
                    context
                )
            )
            69 -> HomeWidgetPresenter<HPAnnouncementErrorModel>(
                HPAnnouncementErrorWidget(
                    context
                )
            )
            70 -> HomeWidgetPresenter<HPAnnouncementWarningModel>(
                HPAnnouncementWarningWidget(
                    context
                )
            )
            71 -> HomeWidgetPresenter<HPRewardsModel>(
                HPRewardsWidget(
                    context
                )
            )
            72 -> HomeWidgetPresenter<HPRewardModel>(
                HPRewardWidgetFactory(
                    context
                )
            )
            73 -> HomeWidgetPresenter<HPCheckoutDeliveryHeaderModel>(
                CheckoutDeliveryHeaderViewFactory(
                    context
                )
            )
            74 -> HomeWidgetPresenter<HPCheckoutDeliveryItemModel>(
                HPCheckoutDeliveryItemWidget(
                    context
                )
            )
            75 -> HomeWidgetPresenter<HPOrderSuccessAnimModel>(
                HPOrderSuccessAnimWidget(
                    context
                )
            )
            76 -> HomeWidgetPresenter<OrderSuccessHeaderModel>(
                OrderSuccessHeaderWidgetFactory(
                    context
                )
            )
            77 -> HomeWidgetPresenter<OrderSuccessDeliveryItemModel>(
                HPOrderSuccessDeliveryItemWidget(
                    context
                )
            )
            78 -> HomeWidgetPresenter<OrderSuccessHelpModel>(
                OrderSuccessHelpWidget(
                    context
                )
            )
            79 -> HomeWidgetPresenter<HPCheckoutPaymentHeaderModel>(
                CheckoutPaymentHeaderWidgetFactory(
                    context
                )
            )
            80 -> HomeWidgetPresenter<HPFilterOptionModel>(
                HPFilterOptionWidget(
                    context
                )
            )
            81 -> HomeWidgetPresenter<HPCartOffersModel>(
                HPCartOffersWidget(
                    context
                )
            )

            82 -> HomeWidgetPresenter<HPDeliverySlotModel>(
                HPDeliverySlotFactory(
                    context
                )
            )
            83 -> HomeWidgetPresenter<HPOrderedItemHeaderModel>(
                HPOrderedItemHeaderFactory(
                    context
                )
            )
            84 -> HomeWidgetPresenter<HPOrderedItemCategorySeparatorModel>(
                HPOrderedItemCategorySeparatorWidgetFactory(
                    context
                )
            )
            // Type 85 has no branch and falls to the else branch; type 86 starts the run of
            // report-issues widgets that runs through type 92.
            86 -> HomeWidgetPresenter<HPReportIssuesItemModel>(
                HPReportIssuesItemWidget(
                    context
                )
            )
            87 -> HomeWidgetPresenter<HPReportIssuesImageModel>(
                HPReportIssuesImageWidget(
                    context
                )
            )
            88 -> HomeWidgetPresenter<HPReportIssuesSummaryItemModel>(
                HPReportIssuesSummaryItemWidget(
                    context
                )
            )
            89 -> HomeWidgetPresenter<HPReportIssuesSummaryRuleItemModel>(
                RuleItemViewFactory(
                    context
                )
            )
            90 -> HomeWidgetPresenter<HPReportIssuesSummaryNoteModel>(
                HPReportIssuesSummaryNoteWidget(
                    context
                )
            )
            91 -> HomeWidgetPresenter<HPReportIssuesTicketItemModel>(
                HPReportIssuesTicketItemWidget(
                    context
                )
            )
            92 -> HomeWidgetPresenter<HPReportIssuesTicketProductModel>(
                HPReportIssuesTicketProductFactory(
                    context
                )
            )
            93 -> HomeWidgetPresenter<HPOrderHistoryItemModel>(
                HPOrderHistoryItemWidget(
                    context
                )
            )
            94 -> HomeWidgetPresenter<HPProductRequestModel>(
                HPProductRequestWidgetFactory(
                    context
                )
            )
            95 -> HomeWidgetPresenter<HPPaymentDueAmountModel>(
                HPPaymentDueAmountWidgetFactory(
                    context
                )
            )
            96 -> HomeWidgetPresenter<HPPaymentFailedModel>(
                HPPaymentFailedWidgetFactory(
                    context
                )
            )
            97 -> HomeWidgetPresenter<HPPaymentOptionsModel>(
                PayOptionsViewFactory(
                    context
                )
            )
            98 -> HomeWidgetPresenter<HPAppUpdateModel>(
                HPAppUpdateWidgetFactory(
                    context
                )
            )
            // Type 100 is one of the five rail branches given the adapter-wide scrollStateHolder
            // along with the context; type 99, just before it, has no branch and falls to the else
            // branch.
            100 -> HomeWidgetPresenter<HPHorizontalProductsModel>(
                HPHorizontalProductsWidgetFactory(
                    context,
                    scrollStateHolder
                )
            )
            // Type 101 shares HPHorizontalProductsModel with type 100 but uses a different
            // factory, and receives no scrollStateHolder.
            101 -> HomeWidgetPresenter<HPHorizontalProductsModel>(
                HPHorizontalProductSeeAllFactory(
                    context
                )
            )
            // Type 102 binds HPProductModel, the same model as type 13, through the horizontal
            // product widget instead of the listing factory.
            102 -> HomeWidgetPresenter<HPProductModel>(
                HPHorizontalProductWidget(
                    context
                )
            )
            103 -> HomeWidgetPresenter<HPCTAModel>(
                HPCTAWidgetFactory(
                    context
                )
            )
            104 -> HomeWidgetPresenter<HPProductImageModel>(
                HPProductImageWidgetFactory(
                    context
                )
            )
            105 -> HomeWidgetPresenter<HPSearchSRailsModel>(
                HPSearchRailsWidgetFactory(
                    context
                )
            )
            106 -> HomeWidgetPresenter<SearchRailModel>(
                SearchRailWidgetFactory(
                    context
                )
            )
            107 -> HomeWidgetPresenter<HPDynamicBannerModel>(
                HPDynamicBannerFactory(
                    context
                )
            )
            108 -> HomeWidgetPresenter<HPDrawerSectionModel>(
                HPDrawerSectionFactory(
                    context
                )
            )
            109 -> HomeWidgetPresenter<HPRegularBuysHeaderModel>(
                HPRegularBuysHeaderViewFactory(
                    context
                )
            )
            110 -> HomeWidgetPresenter<RewardV2Model>(
                RewardV2WidgetFactory(
                    context
                )
            )
            111 -> HomeWidgetPresenter<HPHomeBannerType1Model>(
                HPHomeBannerType1Factory(
                    context
                )
            )
            112 -> HomeWidgetPresenter<HPHomeBannerType2Model>(
                HPHomeBannerType2ViewFactory(
                    context
                )
            )
            113 -> HomeWidgetPresenter<HPCheckoutDeliveryPackageModel>(
                CheckoutDeliveryPackageWidget(
                    context
                )
            )
            114 -> HomeWidgetPresenter<HPGenericBannerType1Model>(
                HPGenericBannerType1Widget(
                    context
                )
            )
            115 -> HomeWidgetPresenter<HPPrintHardInvoiceStatusModel>(
                HPPrintHardInvoiceStatusFactory(
                    context
                )
            )
            116 -> HomeWidgetPresenter<HPFeatureTickerModel>(
                HPFeatureTickerWidget(
                    context
                )
            )
            117 -> HomeWidgetPresenter<HPFeatureTickerItemModel>(
                HPFeatureTickerItemFactory(
                    context
                )
            )
            118 -> HomeWidgetPresenter<HPFilterSubCategoryV2Model>(
                HPFilterSubCategoryV2Widget(
                    context
                )
            )
            119 -> HomeWidgetPresenter<HPGenericBannerType2Model>(
                HPGenericBannerType2WidgetFactory(
                    context
                )
            )
            120 -> HomeWidgetPresenter<HPCartOfferModel>(
                HPCartOfferWidgetFactory(
                    context
                )
            )
            121 -> HomeWidgetPresenter<HPSiteWideMessageModel>(
                HPSiteWideMessageWidgetFactory(
                    context
                )
            )
            122 -> HomeWidgetPresenter<HPCreditTransactionModel>(
                HPCreditTransactionWidgetFactory(
                    context
                )
            )
            123 -> HomeWidgetPresenter<HPCreditPeriodModel>(
                CreditPeriodWidget(
                    context
                )
            )
            124 -> HomeWidgetPresenter<HPCreditHeaderModel>(
                HPCreditHeaderWidget(
                    context
                )
            )
            125 -> HomeWidgetPresenter<HPCreditNoTransactionsModel>(
                CreditNoTransactionsWidgetFactory(
                    context
                )
            )
            126 -> HomeWidgetPresenter<HPPaymentOptionModel>(
                PaymentOptionWidgetFactory(
                    context
                )
            )
            127 -> HomeWidgetPresenter<HPCreditCustomPaymentOptionModel>(
                CreditCustomPaymentOptionWidgetFactory(
                    context
                )
            )
            128 -> HomeWidgetPresenter<HPCreditNEFTDetailModel>(
                HPCreditNEFTDetailWidget(
                    context
                )
            )
            129 -> HomeWidgetPresenter<HPOutletItemModel>(
                HPOutletItemWidget(
                    context
                )
            )
            130 -> HomeWidgetPresenter<HPBrandsModel>(
                HPBrandsWidgetFactory(
                    context
                )
            )
            131 -> HomeWidgetPresenter<HPBrandModel>(
                HPBrandWidgetFactory(
                    context
                )
            )
            132 -> HomeWidgetPresenter<HPSectionHeaderModel>(
                HPSectionHeaderWidgetFactory(context)
            )
            // Type 133 has no branch and falls to the else branch; type 134 builds the reason
            // widget factory.
            134 -> HomeWidgetPresenter<HPReasonWidgetModel>(
                ReasonWidgetFactory(
                    context
                )
            )
            135 -> HomeWidgetPresenter<HPHomeCategoryWidgetModel>(
                HomeCategoryWidgetFactory(
                    context
                )
            )
            136 -> HomeWidgetPresenter<HPCarousalBannerModel>(
                HPCarousalBannerWidget(context)
            )
            137 -> HomeWidgetPresenter<HPCarousalBannersModel>(
                HPCarousalBannersWidget(context)
            )
            138 -> HomeWidgetPresenter<HPCartV2ItemModel>(HPCartV2ItemWidgetFactory(context))
            139 -> HomeWidgetPresenter<HPCartV2CategoryModel>(HPCartV2CategoryWidgetFactory(context))
            140 -> HomeWidgetPresenter<HPCartV2SummaryModel>(HPCartV2SummaryWidgetFactory(context))
            141 ->HomeWidgetPresenter<HPCreditTPTWidgetModel>(HPCreditTPTWidgetFactory(context))
            142 ->HomeWidgetPresenter<DismissBannerModel>(DismissBannerWidgetFactory(context))
            143 ->HomeWidgetPresenter<HpOfferWidgetModel>(HpOfferWidgetFactory(context))
            144 ->HomeWidgetPresenter<HpOffersWidgetModel>(HpOffersViewFactory(context))
            145 ->HomeWidgetPresenter<HpCartV2TabWidgetModel>(HPCartV2TabWidgetFactory(context))
            146 ->HomeWidgetPresenter<HpCartV2ItemCbWidgetModel>(HPCartV2ItemCbWidgetFactory(context))
            147 ->HomeWidgetPresenter<HpAppModeBannerWidgetModel>(HpAppModeBannerWidgetFactory(context))
            148 ->HomeWidgetPresenter<HpSearchTopCardWidgetModel>(HPSearchTopCardWidget(context))
            149 ->HomeWidgetPresenter<HpFaqFooterWidgetModel>(HPFaqFooterWidgetFactory(context))
            // Type 150 is the second rail branch given the shared scrollStateHolder, here for the
            // tabbed horizontal products view.
            150 -> HomeWidgetPresenter<HPTabbedHorizontalProductsModel>(
                HpTabbedHorizontalProductsViewFactory(context, scrollStateHolder)
            )
            151 -> HomeWidgetPresenter<HpTabWidgetModel>(HpTabViewFactory(context))
            152 -> HomeWidgetPresenter<HpViewFlipperWidgetModel>(HpViewFlipperWidgetFactory(context))
            153 -> HomeWidgetPresenter<HpTextWidgetModel>(TextWidgetFactory(context))
            154 -> HomeWidgetPresenter<HpTextImageType1Model>(HpTextImageType1WidgetFactory(context))
            // Type 155 gets the shared scrollStateHolder as well, through a class whose name ends
            // in Adapter but which is used here as the factory inside a HomeWidgetPresenter.
            155 -> HomeWidgetPresenter<HpRailTextImageType1Model>(
                HpRailTextImageType1Adapter(context, scrollStateHolder) // Injected here
            )
            156 -> HomeWidgetPresenter<HpImageUploadWidgetModel>(HpImageUploadWidgetFactory(context))
            157 -> HomeWidgetPresenter<HpCommentBoxWidgetModel>(HpCommentBoxWidgetCreator(context))
            158 -> HomeWidgetPresenter<HpTextImageType2Model>(HpTextImageType2Factory(context))
            // Type 159 binds HpTextWidgetModel, the same model as type 153, through a different
            // factory, so the two types can show the same model in different layouts.
            159 -> HomeWidgetPresenter<HpTextWidgetModel>(HpTextWidgetViewFactory(context))
            // Type 160 takes HpSamplingWidgetConfig as its model type, from the same package as
            // HpSamplingWidget, rather than a class named like the other models.
            160 -> HomeWidgetPresenter<HpSamplingWidgetConfig>(HpSamplingWidget(context))
            // Types 161 and 162 are the last two branches given the shared scrollStateHolder, for
            // the home and cart sampling rails respectively.
            161 -> HomeWidgetPresenter<HPSamplingHomeRailModel>(
                HPSamplingHomeRailWidgetFactory(context, scrollStateHolder)
            )
            162 -> HomeWidgetPresenter<HPSamplingCartRailModel>(
                HPSamplingCartRailWidgetFactory(context, scrollStateHolder)
            )
            163 -> HomeWidgetPresenter<HpImageWidgetModel>(HpImageWidgetFactory(context))
            164 -> HomeWidgetPresenter<HpRatingStarModel>(HpRatingStarAdapter(context))
            165 -> HomeWidgetPresenter<HPSectionsModel>(HPSectionsWidgetFactory(context))
            166 -> HomeWidgetPresenter<HPSectionModel>(HPSectionWidgetFactory(context))
            167 -> HomeWidgetPresenter<HpText2WidgetModel>(Text2WidgetFactory(context))
            168 -> HomeWidgetPresenter<HPDeliveryInfoModel>(HPDeliveryInfoWidgetFactory(context))
            169 -> HomeWidgetPresenter<HPHeaderListModel>(HPHeaderListWidgetFactory(context))
            170 -> HomeWidgetPresenter<HPCarouselModel>(CarouselWidget(context))
            171-> HomeWidgetPresenter<HpImageTextWidgetModel>(HPImageTextBannerWidgetFactory(context))
            172-> HomeWidgetPresenter<HPDeliveryProductWidgetModel>(HPDeliveryProductWidget(context))
            173 -> HomeWidgetPresenter<HPTextSeparator1Model>(HpTextSeparator1ViewFactory(context))
            174 -> HomeWidgetPresenter<HPAddImagesWidgetModel>(HpAddImagesWidgetFactory(context))
            175 -> HomeWidgetPresenter<HPTextImageType3Model>(HpTextImageType3WidgetFactory(context))
            176 -> HomeWidgetPresenter<HpProductCard1Model>(HpProductCard1Widget(context))
            177 -> HomeWidgetPresenter<HpProductCard2Model>(HpProductCard2Widget(context))
            178 -> HomeWidgetPresenter<HpCheckboxStepper1Model>(
                HpCheckboxStepper1WidgetFactory(
                    context
                )
            )
            179 -> HomeWidgetPresenter<HPFiltersRailModel>(HPFiltersRailWidgetView(context))
            180 -> HomeWidgetPresenter<HpFilterRailWidgetModel>(HpFilterRailWidgetFactory(context))
            181 -> HomeWidgetPresenter<HpHeaderTextType1Model>(HpHeaderTextType1Factory(context))
            182 -> HomeWidgetPresenter<HpAccordion2WidgetModel>(HpAccordion2Widget(context))
            // Type 183 is declared with Any as its model type, so at compile time it accepts any
            // bound config.
            183 -> HomeWidgetPresenter<Any>(ProductCardShimmerWidgetFactory(context))
            184 -> HomeWidgetPresenter<HpTextImageType4Model>(HpTextImageType4WidgetFactory(context))
            // Type 185 is the highest explicit branch; the else after it catches every other
            // number, including the unlisted ones inside the range and any negative or larger
            // value, and returns the same presenter as type 1.
            185 -> HomeWidgetPresenter<HpProgress1Model>(HpProgress1ViewFactory(context))
            else                             -> HomeWidgetPresenter<HPBannersModel>(
                HPBannersWidgetFactory(
                    context
                )
            )
        }
    }

    /**
     * The returned number is what RecyclerView passes to onCreateViewHolder, and RecyclerView only
     * reuses a holder for another item with an equal view type, so two configs reporting the same
     * number must be bindable by the same presenter.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()


    /**
     * Binds one row inside a profiler trace keyed by the item's hash code and labelled with the
     * config's simple class name.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read once here to derive the trace label and id; the bind below reads the same position
        // again and gets the same item.
        val item = getItem(position)

        // The runtime class name of the config, so the trace is labelled by config class rather
        // than by view type.
        val uniqueName = item.javaClass.simpleName
        // Used as the trace id for both beginTrace and endTrace; it is the item's own hashCode,
        // whatever that class defines, so the begin and end calls below must use this same value
        // to pair up.
        val uniqueId = item.hashCode()

        // A holder that is not an HPWidgetViewHolder becomes null here and is left unbound, while
        // the trace below still opens and closes.
        val viewHolder = holder as? HPWidgetViewHolder

        // 1. Open the profiler trace, falling back to the default config when no provider is set
        val performanceConfig = AtomicLibUtils.providers?.getPerformanceConfig() ?: PerformanceAnalysisTrackerConfig()
        // The PerformanceTrackerConfig takes the bind-specific logger prefix from the provider's
        // config; the profiler is opened whether or not a holder is bound below.
        PerformanceTracer.beginTrace(uniqueId, PerformanceTrackerConfig(false, performanceConfig.customOnBindLoggerPrefix))

        // 2. Feed data to the holder
        if (viewHolder != null) {
            // Hands the config to the holder's bind, the only step of this method that puts data
            // into the row.
            viewHolder.bind(getItem(position))
        }

        // 3. Close the profiler trace
        PerformanceTracer.endTrace(uniqueId, uniqueName)
    }

    /**
     * Creates a holder for a view type inside a profiler trace. Unlike binding, this trace is
     * keyed by the view type itself, so creating two holders of the same type reuses one trace id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Step A: Open the profiler and hand it the viewType (ID)
        val performanceConfig = AtomicLibUtils.providers?.getPerformanceConfig() ?: PerformanceAnalysisTrackerConfig()
        // Uses the creation-specific logger prefix, so creation and bind traces can be told apart
        // by prefix.
        PerformanceTracer.beginTrace(viewType, PerformanceTrackerConfig(false, performanceConfig.customOnCreateLoggerPrefix))

        // Creation goes through the same createHolderForType the sticky header uses, so rows and
        // headers are built the same way for a given type.
        val viewHolder = createHolderForType(viewType, parent.context)

        // Step B: Seal the profiler for this view type
        PerformanceTracer.endTrace(viewType, viewType.toString())

        // The presenter returned by createHolderForType is returned directly as the RecyclerView
        // holder, so each branch's HomeWidgetPresenter is the object RecyclerView later passes to
        // onBindViewHolder, where it must be an HPWidgetViewHolder to be bound.
        return viewHolder
    }
}
