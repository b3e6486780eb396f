/*
 * Turns the section data items from a retry response into the rows of a payment-option recycler
 * list, and logs a shown event for each row built from input. curateList walks the items in order
 * and checks eight nullable fields on each: payment method object, card, bank, wallet, upi, upi
 * collect, bank transfer and pay on delivery. It adds one PaymentOptionItem for every non-null
 * field, so one item can yield no rows or several. The chevron icon, corner radius and stroke
 * width are read once per instance and shared by every row. A generic picker row is always
 * appended after the rows built from input.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.app.Application

import com.zomato.commons.helpers.ResourceUtils

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The three private values below are read when an instance is built, so resources are looked up
 * once per curator rather than on every curateList call. trackId and flowType are only passed on
 * to the tracking calls and never change the rows.
 */
class RetryListCurator(val application: Application, val trackId: String?, val flowType: String?) {

    /**
     * Icon-font glyph string put in rightText on every row, including the final picker row, so all
     * rows show the same trailing chevron.
     */
    private val rightIcon: String =
        application.resources.getString(
            R.string.icon_font_chevron_right_large
        )

    /**
     * getDimensionPixelOffset gives whole pixels, which are converted to Float here; every row,
     * including the picker, gets this same radius.
     */
    private val cornerRadius: Float = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()

    /**
     * Kept as whole pixels, unlike cornerRadius, and shared by all rows.
     */
    private val strokeWidth: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * Returns a new list each call, in input order and, within one item, in the fixed order of the
     * field checks below. For example, if item 0 has a card and a wallet and item 1 has a upi, the
     * rows are card, wallet, upi, then the picker. A null or empty input gives a list holding only
     * the picker row.
     */
    internal fun curateList(
        sectionDataItems: List<SectionDataItem?>?,
        selectMethodText: String?,
        selectMethodImage: String?
    ): List<RetryItem> {

        // Filled in order and returned as is; nothing is sorted or deduplicated afterwards.
        val list: MutableList<RetryItem> = mutableListOf()

        // An empty list and a null list take the same path: the loop is skipped and only the
        // picker row is added below.
        if (sectionDataItems != null && sectionDataItems.isNotEmpty()) {
            for ((index, paymentItem) in sectionDataItems.withIndex()) {

                // Corner flags come from the item's index in the input, not from the row's place
                // in the output. A null item still uses up an index. If the last input item is
                // null, no input row is bottom-rounded. Every row built from one item shares its
                // flags: with a single-item input, each of its rows is rounded at both top and
                // bottom.
                val isTopRoundCorner = index == 0
                // Only the last index gets a rounded bottom; only row 0 has a rounded top. With
                // three items, row 0 is top-rounded, row 1 is square and row 2 is bottom-rounded,
                // so which corners round depends on where a row falls in the input.
                val isBottomRoundCorner = index == sectionDataItems.size - 1

                // Payment Method Object
                if (paymentItem != null) {
                    // The id is converted to Long because optionId takes a Long. isActive is true
                    // only when status is exactly 1; any other status value builds the row as
                    // inactive rather than dropping it.
                    val item: Subtype? = paymentItem.paymentMethodObject
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.id.toLong(),
                                    imageUrl = item.imageUrl,
                                    title = item.displayText,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The event fires while the list is built, so each call to curateList logs
                        // one event per row it builds. Repeated calls log the same rows again. The
                        // last argument is flowType, falling back to the item's description only
                        // when flowType is null.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "payment_method_type", item.id.toString(), flowType ?: item.description)
                    }
                }

                // Card
                if (paymentItem != null) {
                    // cardId is used as optionId without conversion. This is the only branch that
                    // sets tagText and tagTextColor, and it sets both to null.
                    val item: ZCard? = paymentItem.card
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.cardId,
                                    imageUrl = item.imageUrl,
                                    title = item.cardName,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    paymentOptionType = PaymentOptionType.CARD,
                                    isSelected = false,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    genericPaymentMethod = item,
                                    tagText = null,
                                    tagTextColor = null,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    isActive = item.status == 1,
                                    screen = paymentItem.action,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The card id, converted to a string, is sent as the tracked value, with
                        // "card" as its label.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "card", item.cardId.toString(), flowType ?: item.description)
                    }
                }

                // Bank
                if (paymentItem != null) {
                    // Bank rows map id, name and imageUrl straight from ZBank. The same mapping is
                    // used again below for bankTransfer with a different option type.
                    val item: ZBank? = paymentItem.bank
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.id,
                                    imageUrl = item.imageUrl,
                                    title = item.name,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    paymentOptionType = PaymentOptionType.BANK,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    isActive = item.status == 1,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The tracking label is "netbanking", while the row's option type is BANK.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "netbanking", item.id.toString(), flowType ?: item.description)
                    }
                }

                //Wallet
                if (paymentItem != null) {

                    // The title comes from displayTextWithBalance, not from a plain name, and
                    // wallet_id is used as optionId.
                    val item: ZWallet? = paymentItem.wallet
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.wallet_id,
                                    imageUrl = item.walletImage,
                                    title = item.displayTextWithBalance,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.WALLET,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The wallet_id is logged under the "wallet" label, with the same
                        // flowType-or-description fallback as the other branches.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "wallet", item.wallet_id.toString(), flowType ?: item.description)
                    }
                }

                //Upi
                if (paymentItem != null) {

                    // displayName may be null, so the title falls back to an empty string and the
                    // row is still added with a blank title.
                    val item: ZUpi? = paymentItem.upi
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.upiId,
                                    imageUrl = item.imageUrl,
                                    title = item.displayName ?: "",
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.UPI,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The upiId is converted to a string before logging, under the "upi"
                        // label.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "upi", item.upiId.toString(), flowType ?: item.description)
                    }
                }

                //UPI Collect
                if (paymentItem != null) {
                    // Both imageUrl and name fall back to an empty string when null. vpaID is used
                    // as optionId.
                    val item: ZUPICollect? = paymentItem.upiCollect
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.vpaID,
                                    imageUrl = item.imageUrl ?: "",
                                    title = item.name ?: "",
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.UPI_COLLECT,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The vpaID is converted to a string for the event, under the
                        // "upi_collect" label.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "upi_collect", item.vpaID.toString(), flowType ?: item.description)
                    }
                }

                //Bank Transfer
                if (paymentItem != null) {
                    // bankTransfer is a second ZBank field, handled independently of bank. An item
                    // that carries both yields two rows: a BANK row and then a BANK_TRANSFER row,
                    // with the same corner flags.
                    val item: ZBank? = paymentItem.bankTransfer
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.id,
                                    imageUrl = item.imageUrl,
                                    title = item.name,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.BANK_TRANSFER,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // The same ZBank id is logged under "bank_transfer", so tracking can tell
                        // this row apart from a netbanking row with that id.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "bank_transfer", item.id.toString(), flowType ?: item.description)
                    }
                }

                //Pay on Delivery
                if (paymentItem != null) {
                    // This is the last field checked, so a pay-on-delivery row always comes after
                    // any other rows built from the same item.
                    val item: ZPayOnDelivery? = paymentItem.payOnDelivery
                    if (item != null) {
                        list.add(
                            RetryItem.PaymentOptionItem(
                                PaymentOption(
                                    optionId = item.id,
                                    imageUrl = item.imageUrl,
                                    title = item.displayName,
                                    subtitle = item.subtitle,
                                    subtitleColor = item.subtitleColor,
                                    description = item.description,
                                    descriptionColor = item.descriptionColor,
                                    rightText = rightIcon,
                                    isActive = item.status == 1,
                                    paymentOptionType = PaymentOptionType.PAY_ON_DELIVERY,
                                    isSelected = false,
                                    screen = paymentItem.action,
                                    genericPaymentMethod = item,
                                    rightTextPadding = true,
                                    bottomRoundCorner = isBottomRoundCorner,
                                    topRoundCorner = isTopRoundCorner,
                                    cornerRadius = cornerRadius,
                                    strokeWidth = strokeWidth
                                )
                            )
                        )
                        // This is the final tracking call for an item; the picker row added after
                        // the loop logs no event.
                        track("SDKRetryRecommendedPaymentOptionShown", trackId, "pay_on_delivery", item.id.toString(), flowType ?: item.description)
                    }
                }
            }
        }

        // Generic Payment Picker
        list.add(
            RetryItem.PaymentOptionItem(
                PaymentOption(
                    optionId = 0L,
                    title = selectMethodText,
                    imageUrl = selectMethodImage,
                    subtitle = null,
                    subtitleColor = null,
                    description = null,
                    descriptionColor = null,
                    paymentOptionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    isSelected = false,
                    rightText = rightIcon,
                    screen = "select",
                    genericPaymentMethod = GenericPaymentMethod(),
                    isActive = true,
                    allRoundCorner = true,
                    cornerRadius = cornerRadius,
                    strokeWidth = strokeWidth
                )
            )
        )

        // The list always ends with the picker row and is never empty. That row uses optionId 0,
        // the "select" screen, a new GenericPaymentMethod and allRoundCorner in place of the top
        // and bottom flags. It is always active, and its title and image may be null when the
        // caller passes null.
        return list
    }
}
