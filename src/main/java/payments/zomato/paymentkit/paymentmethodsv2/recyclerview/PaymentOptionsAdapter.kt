/*
 * Drives a RecyclerView of payment-method rows through three mappings. getItemViewType turns each
 * PaymentMethodViewItem subclass into an integer code. onCreateViewHolder builds the holder for
 * that code. onBindViewHolder casts the item at the position back to its subclass, then gives its
 * payload and the matching ClickEventHandler callback to the holder. The three mappings must stay
 * in step, because binding chooses its item cast from the holder class. New lists come in through
 * ListAdapter, which diffs them with PaymentOptionsDiffCallback before updating rows.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.ClickEventHandler
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerV2VH
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2VH
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * View-type codes. Each value must be distinct, because onCreateViewHolder dispatches on the
 * number alone, and each code must appear in both getItemViewType and onCreateViewHolder.
 */
private const val ITEM_VIEW_TYPE_TEXT_HEADER = 1
private const val ITEM_VIEW_TYPE_IMAGE_HEADER = 2
private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3
private const val ITEM_VIEW_TYPE_SECTION_FOOTER = 4
private const val ITEM_VIEW_DIVIDER = 5
private const val ITEM_VIEW_EXPDANDED_PAYMENT_OPTION = 6
private const val ITEM_VIEW_TYPE_BANNER = 7
private const val ITEM_VIEW_TYPE_TEXT_HEADER_V2 = 8
private const val ITEM_VIEW_TYPE_BANNER_V2 = 9

/**
 * The handler is kept for the adapter's lifetime, and only its callback properties are read, at
 * bind time.
 */
class PaymentOptionsAdapter(private val clickEvent: ClickEventHandler) : ListAdapter<PaymentMethodViewItem, RecyclerView.ViewHolder>(
    PaymentOptionsDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // This is an expression when with no else, so a new PaymentMethodViewItem subclass will
        // not compile until it is given a code here.
        return when (getItem(position)) {
            is PaymentMethodViewItem.ImageHeaderItem -> ITEM_VIEW_TYPE_IMAGE_HEADER
            is PaymentMethodViewItem.TextHeaderItem -> ITEM_VIEW_TYPE_TEXT_HEADER
            is PaymentMethodViewItem.PaymentOptionItem -> ITEM_VIEW_TYPE_PAYMENT_OPTION
            is PaymentMethodViewItem.SectionFooterItem -> ITEM_VIEW_TYPE_SECTION_FOOTER
            is PaymentMethodViewItem.SectionDividerItem -> ITEM_VIEW_DIVIDER
            is PaymentMethodViewItem.ExpandedPaymentOptionItem -> ITEM_VIEW_EXPDANDED_PAYMENT_OPTION
            is PaymentMethodViewItem.BannerItem -> ITEM_VIEW_TYPE_BANNER
            is PaymentMethodViewItem.TextHeaderItemV2 -> ITEM_VIEW_TYPE_TEXT_HEADER_V2
            is PaymentMethodViewItem.BannerItemV2 -> ITEM_VIEW_TYPE_BANNER_V2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each cast assumes the holder was created from this same
        // item's view type. A mismatch between holder and item throws ClassCastException.
        when (holder) {
            is TextHeaderViewHolder -> {
                val textHeaderItem = (getItem(position) as PaymentMethodViewItem.TextHeaderItem)
                holder.bind(textHeaderItem.textHeader, clickEvent.textHeaderClick)
            }
            is ImageHeaderViewHolder -> {
                val imageHeaderItem = (getItem(position) as PaymentMethodViewItem.ImageHeaderItem)
                holder.bind(imageHeaderItem.imageHeader, clickEvent.imageHeaderClick)
            }
            is PaymentOptionViewHolder -> {
                val paymentOptionItem = (getItem(position) as PaymentMethodViewItem.PaymentOptionItem)
                holder.bind(paymentOptionItem.paymentOption, clickEvent.paymentOptionClick)
            }
            is SectionFooterViewHolder -> {
                val sectionFooterItem = (getItem(position) as PaymentMethodViewItem.SectionFooterItem)
                holder.bind(sectionFooterItem.sectionFooter, clickEvent.sectionFooterClick)
            }
            is SectionDividerViewHolder -> {
                val sectionDividerItem = (getItem(position) as PaymentMethodViewItem.SectionDividerItem)
                // Dividers are bound without any click callback.
                holder.bind(sectionDividerItem.secionDivider)
            }
            is ExpandablePaymentOptionViewHolder -> {
                val paymentOptionItem = (getItem(position) as PaymentMethodViewItem.ExpandedPaymentOptionItem)
                holder.bind(paymentOptionItem.expandablePaymentOption, clickEvent.expandablePaymentOptionClick)
            }
            is BannerViewHolder -> {
                // Unlike the other branches, this is a safe cast: an item that is not a BannerItem
                // reaches bind as null banner data instead of throwing.
                val bannerItem = getItem(position) as? PaymentMethodViewItem.BannerItem
                holder.bind(bannerItem?.bannerData, clickEvent.bannerClick)
            }

            is TextHeaderV2VH -> {
                val textHeaderItem =
                    (getItem(position) as PaymentMethodViewItem.TextHeaderItemV2)
                holder.bind(textHeaderItem.textHeader, clickEvent.textHeaderV2Click)
            }
            is BannerV2VH -> {
                val bannerItem = getItem(position) as PaymentMethodViewItem.BannerItemV2
                // The V2 banner is bound without any callback from ClickEventHandler.
                holder.bind(bannerItem.bannerData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_IMAGE_HEADER -> ImageHeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            ITEM_VIEW_TYPE_SECTION_FOOTER -> SectionFooterViewHolder.from(parent)
            ITEM_VIEW_DIVIDER -> SectionDividerViewHolder.from(parent)
            ITEM_VIEW_EXPDANDED_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder.from(parent)
            ITEM_VIEW_TYPE_BANNER -> BannerViewHolder.from(parent)

            ITEM_VIEW_TYPE_TEXT_HEADER_V2 -> TextHeaderV2VH.from(parent)
            ITEM_VIEW_TYPE_BANNER_V2 -> BannerV2VH.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

}
