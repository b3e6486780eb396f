/*
 * Turns a list of payment sections into the flat list of rows for a promo bottom sheet, grouping
 * the rows under an eligible header and an ineligible header. getList walks the sections in order.
 * It inserts a header the first time it meets a section marked "1" or "0". It then adds one option
 * row for each non-null payment instrument in that section, and all of those rows share clipping
 * and divider flags computed from the section's index. Before each header, setLastItemData
 * rewrites the flags of the row just above it, and subtype sections go through
 * getViewItemForSubtype, which reads countryCode, countryFlag and phoneNumber.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.app.Application
import android.content.res.Resources
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethods.model.data.ExpandableLinkingData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.ui.utils.getParsedColor

/**
 * Holds the raw sections and the sheet texts. Nothing is built until getList runs, and each call
 * to getList starts from a new empty list, so the result reflects the public fields as they are at
 * that moment.
 */
class MultipleEligibleListCurator(private val data: List<SectionDataItem?>?, private val bottomSheetData: BottomSheetData?, private val application: Application) {
    /**
     * Cached once so the header colour fallback and the chevron icon strings in getList do not
     * look up the resources again for every row.
     */
    private val res: Resources = application.resources
    /**
     * Read once at construction and passed to every option row and expanded row, so all rows in
     * one curator share the same corner radius.
     */
    private val cornerRadius: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
    /**
     * Pixel size rather than a float dimension, because the row models take the stroke width as an
     * Int. It is shared by every row, like cornerRadius.
     */
    private val strokeWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    /**
     * The country and phone fields are read only on the link_wallet and add_vpa path of
     * getViewItemForSubtype. Set them before calling getList, or the expanded rows are built with
     * nulls.
     */
    var countryFlag: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null

    /**
     * Picks the icon font glyph for a plain subtype row: a down chevron when the subtype carries
     * linking data that can expand in place, otherwise a right chevron that suggests moving on to
     * another step.
     */
    private fun generateRightIcon(subtype: Subtype): String {
        return if (getExpandableData(subtype) != null) {
            application.resources.getString(R.string.icon_font_chevron_down_large)
        } else {
            application.resources.getString(R.string.icon_font_chevron_right_large)
        }
    }

    /**
     * When both kinds of linking data are present, the UPI collect data wins and the wallet data
     * is ignored. The result is null only when both are null.
     */
    private fun getExpandableData(subtype: Subtype): ExpandableLinkingData? {
        return if (subtype.upiCollectLinkingData != null) subtype.upiCollectLinkingData else subtype.walletLinkingData
    }

    /**
     * Chooses the row kind from the action string. link_wallet and add_vpa produce an expanded row
     * built by constructExpandedPaymentOption, using the phone and country fields. Every other
     * action, including null, produces a plain option row whose object is the subtype itself. The
     * layoutConfigData margin is passed only to the plain row; the expanded row does not receive
     * it.
     */
    private fun getViewItemForSubtype(subtype: Subtype, action: String?, shouldShowDivider: Boolean, shouldClipTop: Boolean, shouldClipTopBottom: Boolean, shouldClipBottom: Boolean, layoutConfigData: LayoutConfigData, noClip: Boolean): MultipleEligibleItem {
        // The comparison is exact and case-sensitive, so any other spelling falls through to the
        // plain option row.
        return if (action == "link_wallet" || action == "add_vpa") {
            MultipleEligibleItem.ExpandedPaymentOptionItem(
                constructExpandedPaymentOption(
                    subtype = subtype, action = action,
                    countryCode = countryCode, countryFlag = countryFlag, phoneNumber = phoneNumber,
                    shouldShowDivider = shouldShowDivider, shouldClipTop = shouldClipTop,
                    shouldClipTopBottom = shouldClipTopBottom, shouldClipBottom = shouldClipBottom,
                    strokeWidth = strokeWidth, cornerRadius = cornerRadius,
                    noClip = noClip,
                )
            )
        } else {
            // subtype.id is force-unwrapped here, so a subtype with a null id throws a
            // NullPointerException while the list is built. The row's status is true only when the
            // subtype status equals 1.
            MultipleEligibleItem.PaymentOptionItem(
                PaymentOption(
                    id = subtype.id!!, imageUrl = subtype.imageUrl, title = subtype.displayText,
                    subtitle = subtype.subtitle, subtitleColour = subtype.subtitleColor,
                    description = subtype.description, descriptionColour = subtype.descriptionColor,
                    rightIcon = generateRightIcon(subtype), status = subtype.status == 1,
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    optionObject = subtype, action = action, shouldClipBottom = shouldClipBottom,
                    shouldClipTop = shouldClipTop, shouldClipTopBottom = shouldClipTopBottom,
                    shouldShowDivider = shouldShowDivider, contentDescription = subtype.contentDescription, marginConfigLayoutData = layoutConfigData,
                    cornerRadius = cornerRadius, strokeWidth = strokeWidth, noClip = noClip
                )
            )
        }
    }

    /**
     * Closes the group that ends just before a new header by rewriting the flags of the current
     * last row. The row loses its divider and its top and middle clipping, and it clips at the
     * bottom only if it did not clip at the top. For example, a first row that had shouldClipTop
     * true ends with every flag false and noClip true, and a middle row ends with shouldClipBottom
     * true. A text header in last place is left unchanged.
     */
    private fun MutableList<MultipleEligibleItem>.setLastItemData() {
        // With an empty list, as when the very first section brings a header, there is no row to
        // close and nothing happens.
        if (isNotEmpty()) {
            val lastItem = last()
            // The same rewrite is repeated for each row type, because the plain option and the
            // expanded option keep their flags in separate model objects.
            if (lastItem is MultipleEligibleItem.PaymentOptionItem) {
                // The new bottom value must be read before shouldClipTop is cleared on the next
                // line. Swapping the two lines would make every closing row clip at the bottom.
                lastItem.option.shouldClipBottom = !lastItem.option.shouldClipTop
                lastItem.option.shouldClipTop = false
                lastItem.option.shouldClipTopBottom = false
                lastItem.option.shouldShowDivider = false
                // At this point the top and top-bottom flags are always false, so noClip is set
                // exactly when shouldClipBottom came out false, which means the row had clipped at
                // the top.
                if (!lastItem.option.shouldClipBottom &&
                    !lastItem.option.shouldClipTop
                    && !lastItem.option.shouldClipTopBottom
                ) {
                    lastItem.option.noClip = true
                }
            }
            // The same rule as above, applied to the expandable row model so that expanded rows
            // close a group the same way plain rows do.
            if (lastItem is MultipleEligibleItem.ExpandedPaymentOptionItem) {
                lastItem.expandablePaymentOption.shouldClipBottom = !lastItem.expandablePaymentOption.shouldClipTop
                lastItem.expandablePaymentOption.shouldClipTop = false
                lastItem.expandablePaymentOption.shouldClipTopBottom = false
                lastItem.expandablePaymentOption.shouldShowDivider = false
                if (!lastItem.expandablePaymentOption.shouldClipBottom &&
                    !lastItem.expandablePaymentOption.shouldClipTop &&
                    !lastItem.expandablePaymentOption.shouldClipTopBottom
                ) {
                    lastItem.expandablePaymentOption.noClip = true
                }
            }
        }
    }

    /**
     * Builds the rows in section order. Headers are added lazily as the eligibility value changes,
     * and the flags are computed per section, not per row. A null or empty data list returns an
     * empty list.
     */
    fun getList(): List<MultipleEligibleItem> {
        val list = mutableListOf<MultipleEligibleItem>()
        // A single LayoutConfigData instance is handed to every option row, so every row gets the
        // same start and end margins and all rows share the one object.
        val nextWidgetSpaceConfig = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base)

        // Each header is added at most once. If the sections go "1", "0", "1", the third section
        // adds no header and its rows appear under the ineligible header.
        var eligibleHeaderAdded = false
        var inEligibleHeaderAdded = false

        // Both null data and an empty list skip the loop and give an empty result.
        data?.let { dataItem ->
            if (dataItem.isNotEmpty()) {
                // The index counts null entries too. A null section adds no rows, but it still
                // shifts the first and last positions used by the flags below.
                dataItem.forEachIndexed { payMethodIndex, pay ->
                    pay?.let { item ->
                        if (item.isPromoEligible.isNullOrEmpty().not()) {
                            // Only the exact strings "1" and "0" add a header. Any other non-empty
                            // value, like a null or empty one, adds rows with no header in front
                            // of them.
                            if (item.isPromoEligible == "1" && !eligibleHeaderAdded) {
                                // Called before the header is added, so the row being closed is
                                // the last row of the previous group, not the header itself.
                                list.setLastItemData()
                                list.add(
                                    MultipleEligibleItem.TextHeaderItem(
                                        TextHeader(
                                            id = (bottomSheetData?.promoEligibleSubtext ?: "").hashCode().toLong(),
                                            title = bottomSheetData?.promoEligibleSubtext ?: "",
                                            titleTextApperance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                            titleTextColor = if (bottomSheetData?.promoEligibleSubtextColor.isNullOrEmpty().not()) {
                                                // A non-empty server colour string is used.
                                                // Otherwise the header falls back to the blue
                                                // resource colour on the next branch.
                                                getParsedColor(bottomSheetData?.promoEligibleSubtextColor)
                                            } else {
                                                res.getColor(R.color.sushi_blue_500)
                                            },
                                            letterSpacing = ResourceUtils.getFloatDimension(R.dimen.letter_spacing_1),
                                            layoutConfigData = if (list.isNotEmpty())
                                                LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra)
                                            else
                                                null
                                        )
                                    )
                                )
                                // Setting this flag after the add stops later "1" sections from
                                // adding a second eligible header.
                                eligibleHeaderAdded = true
                            } else if (item.isPromoEligible == "0" && !inEligibleHeaderAdded) {
                                // Closes the previous group in the same way as for the eligible
                                // header. When the eligible group came first, its last row is
                                // closed here.
                                list.setLastItemData()
                                list.add(
                                    MultipleEligibleItem.TextHeaderItem(
                                        TextHeader(
                                            id = (bottomSheetData?.promoInEligibleSubtext ?: "").hashCode().toLong(),
                                            title = bottomSheetData?.promoInEligibleSubtext ?: "",
                                            titleTextApperance = R.style.PaymentsTextAppearance_Payments_SemiBold_AllCaps_ThirteenSp,
                                            titleTextColor = if (bottomSheetData?.promoEnEligibleSubtextColor.isNullOrEmpty().not()) {
                                                // The colour field read here is
                                                // promoEnEligibleSubtextColor, while the title text
                                                // comes from promoInEligibleSubtext.
                                                getParsedColor(bottomSheetData?.promoEnEligibleSubtextColor)
                                            } else {
                                                // With no server colour, the fallback is the theme's
                                                // colorAccent resolved from the application context,
                                                // not a fixed colour resource as for the eligible
                                                // header.
                                                ThemeUtils.getColorFromAttr(
                                                    R.attr.colorAccent,
                                                    application
                                                )
                                            },
                                            letterSpacing = ResourceUtils.getFloatDimension(R.dimen.letter_spacing_1),
                                            layoutConfigData = if (list.isNotEmpty())
                                                LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra, marginBottom = R.dimen.sushi_spacing_micro)
                                            else
                                                null
                                        )
                                    )
                                )
                                // Only one ineligible header is added for the whole list. Its
                                // margin above it is added only when rows or a header already
                                // precede it.
                                inEligibleHeaderAdded = true
                            }
                        }

                        // clipping depends on whether the last added item is a header or not.
                        val isLastItemHeader = list.lastOrNull() is MultipleEligibleItem.TextHeaderItem
                        // The divider is dropped only for the final index of the data list. For
                        // example, with 3 sections, indices 0 and 1 show a divider and index 2
                        // does not.
                        val shouldShowDivider = payMethodIndex != dataItem.size - 1
                        // The top is clipped for the first section, and for any section right
                        // after a header unless it is the final one. With 3 sections and no
                        // headers, only index 0 clips at the top.
                        val shouldClipTop = (payMethodIndex == 0 || (isLastItemHeader && payMethodIndex != (dataItem.size - 1)))
                        // The bottom is clipped only for the final section, and only when no
                        // header sits directly above it. A final section that follows its own
                        // header gets no clipping flag at all.
                        val shouldClipBottom = payMethodIndex == (dataItem.size - 1) && (isLastItemHeader.not())
                        // The middle style applies to sections that are neither first, nor right
                        // after a header, nor last. With 3 sections and no headers, this is index
                        // 1.
                        val shouldClipTopBottom = (shouldClipBottom.not() && shouldClipTop.not() && payMethodIndex != (dataItem.size - 1))
                        // noClip is true when all three flags above are false. A final section
                        // placed straight after a header is one such case.
                        val noClip = (shouldClipBottom.not()) && (shouldClipTop.not()) && (shouldClipTopBottom.not())

                        // The instrument fields below are checked one by one. A section with
                        // several non-null instruments adds several rows that all share one set of
                        // flags, so more than one row can show the top clip.
                        item.card?.let { card ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = card.cardId.toLong(),
                                        imageUrl = card.imageUrl,
                                        title = card.cardName,
                                        subtitle = card.subtitle,
                                        subtitleColour = card.subtitleColor,
                                        description = card.description,
                                        descriptionColour = card.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = card.status == 1,
                                        optionType = PaymentOptionType.CARD,
                                        optionObject = card,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = card.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // Bank rows follow the card row from the same section, in this fixed
                        // order: card, bank, wallet, UPI, UPI collect, bank transfer, pay on
                        // delivery, subtype.
                        item.bank?.let { bank ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = bank.id.toLong(),
                                        imageUrl = bank.imageUrl,
                                        title = bank.name,
                                        subtitle = bank.subtitle,
                                        subtitleColour = bank.subtitleColor,
                                        description = bank.description,
                                        descriptionColour = bank.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = bank.status == 1,
                                        optionType = PaymentOptionType.BANK,
                                        optionObject = bank,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = bank.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // The title shows the wallet's display text with balance, and the row id
                        // comes from wallet_id converted to Long.
                        item.wallet?.let { wallet ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = wallet.wallet_id.toLong(),
                                        imageUrl = wallet.walletImage,
                                        title = wallet.displayTextWithBalance,
                                        subtitle = wallet.subtitle,
                                        subtitleColour = wallet.subtitleColor,
                                        description = wallet.description,
                                        descriptionColour = wallet.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = wallet.status == 1,
                                        optionType = PaymentOptionType.WALLET,
                                        optionObject = wallet,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = wallet.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // A null display name becomes an empty title, so the row still builds.
                        item.upi?.let { upi ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = upi.upiId.toLong(),
                                        imageUrl = upi.imageUrl,
                                        title = upi.displayName ?: "",
                                        subtitle = upi.subtitle,
                                        subtitleColour = upi.subtitleColor,
                                        description = upi.description,
                                        descriptionColour = upi.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = upi.status == 1,
                                        optionType = PaymentOptionType.UPI,
                                        optionObject = upi,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = upi.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // The image URL and the name both fall back to empty strings when null,
                        // and the id comes from vpaID.
                        item.upiCollect?.let { upiCollect ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = upiCollect.vpaID.toLong(),
                                        imageUrl = upiCollect.imageUrl ?: "",
                                        title = upiCollect.name ?: "",
                                        subtitle = upiCollect.subtitle,
                                        subtitleColour = upiCollect.subtitleColor,
                                        description = upiCollect.description,
                                        descriptionColour = upiCollect.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = upiCollect.status == 1,
                                        optionType = PaymentOptionType.UPI_COLLECT,
                                        optionObject = upiCollect,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = upiCollect.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // Built like the bank row, with its own option type, so a click handler
                        // can tell a bank transfer apart from a bank.
                        item.bankTransfer?.let { bankTransfer ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = bankTransfer.id.toLong(),
                                        imageUrl = bankTransfer.imageUrl,
                                        title = bankTransfer.name,
                                        subtitle = bankTransfer.subtitle,
                                        subtitleColour = bankTransfer.subtitleColor,
                                        description = bankTransfer.description,
                                        descriptionColour = bankTransfer.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = bankTransfer.status == 1,
                                        optionType = PaymentOptionType.BANK_TRANSFER,
                                        optionObject = bankTransfer,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = bankTransfer.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth,
                                        noClip = noClip
                                    )
                                )
                            )
                        }
                        // Pay on delivery gets the same right chevron as the others. Only its
                        // title field, displayName, differs from the bank row.
                        item.payOnDelivery?.let { payOnDelivery ->
                            list.add(
                                MultipleEligibleItem.PaymentOptionItem(
                                    PaymentOption(
                                        id = payOnDelivery.id.toLong(),
                                        imageUrl = payOnDelivery.imageUrl,
                                        title = payOnDelivery.displayName,
                                        subtitle = payOnDelivery.subtitle,
                                        subtitleColour = payOnDelivery.subtitleColor,
                                        description = payOnDelivery.description,
                                        descriptionColour = payOnDelivery.descriptionColor,
                                        rightIcon = res.getString(R.string.icon_font_chevron_right_large),
                                        status = payOnDelivery.status == 1,
                                        optionType = PaymentOptionType.PAY_ON_DELIVERY,
                                        optionObject = payOnDelivery,
                                        action = item.action,
                                        shouldClipBottom = shouldClipBottom,
                                        shouldClipTop = shouldClipTop,
                                        shouldClipTopBottom = shouldClipTopBottom,
                                        shouldShowDivider = shouldShowDivider,
                                        contentDescription = payOnDelivery.contentDescription,
                                        marginConfigLayoutData = nextWidgetSpaceConfig,
                                        cornerRadius = cornerRadius,
                                        strokeWidth = strokeWidth, noClip = noClip
                                    )
                                )
                            )
                        }
                        // Subtype sections are the only ones whose row kind depends on the action
                        // and whose icon may become a down chevron, through getViewItemForSubtype.
                        item.paymentMethodObject?.let {
                            list.add(
                                getViewItemForSubtype(
                                    subtype = it, action = item.action, shouldShowDivider = shouldShowDivider,
                                    shouldClipTop = shouldClipTop,
                                    shouldClipTopBottom = shouldClipTopBottom, shouldClipBottom = shouldClipBottom,
                                    layoutConfigData = nextWidgetSpaceConfig, noClip = noClip
                                )
                            )
                        }
                    }
                }
            }
        }
        // setLastItemData runs only before a header, so the final row keeps the flags computed in
        // the loop.
        return list
    }
}
