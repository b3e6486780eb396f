package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.content.res.Resources
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

/**
 * Builds the rows of the none-eligible promo sheet from its one payment method, in the style of
 * MultipleEligibleListCurator: the sheet's single row clips both its edges. countryFlag,
 * countryCode and phoneNumber must be set before getList when the row is expanded.
 */
class NoneEligibleListCurator(private val data: SectionDataItem?, private val res: Resources) {
    private val cornerRadius: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
    private val strokeWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    var countryFlag: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null

    fun getList(): List<NoneEligibleItem> {
        val list = mutableListOf<NoneEligibleItem>()
        val item = data ?: return list
        val layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base)
        val rightIcon = res.getString(R.string.icon_font_chevron_right_large)
        item.card?.let { card ->
            list.add(
                NoneEligibleItem.PaymentOptionItem(
                    PaymentOption(
                        id = card.cardId.toLong(), imageUrl = card.imageUrl, title = card.cardName,
                        subtitle = card.subtitle, subtitleColour = card.subtitleColor,
                        description = card.description, descriptionColour = card.descriptionColor,
                        rightIcon = rightIcon, status = card.status == 1,
                        optionType = PaymentOptionType.CARD, optionObject = card, action = item.action,
                        shouldClipBottom = true, shouldClipTop = true, shouldClipTopBottom = false,
                        shouldShowDivider = false, contentDescription = card.contentDescription,
                        marginConfigLayoutData = layoutConfigData, cornerRadius = cornerRadius,
                        strokeWidth = strokeWidth, noClip = false
                    )
                )
            )
        }
        item.wallet?.let { wallet ->
            list.add(
                NoneEligibleItem.PaymentOptionItem(
                    PaymentOption(
                        id = wallet.wallet_id.toLong(), imageUrl = wallet.walletImage,
                        title = wallet.displayTextWithBalance, subtitle = wallet.subtitle,
                        subtitleColour = wallet.subtitleColor, description = wallet.description,
                        descriptionColour = wallet.descriptionColor, rightIcon = rightIcon,
                        status = wallet.status == 1, optionType = PaymentOptionType.WALLET,
                        optionObject = wallet, action = item.action,
                        shouldClipBottom = true, shouldClipTop = true, shouldClipTopBottom = false,
                        shouldShowDivider = false, contentDescription = wallet.contentDescription,
                        marginConfigLayoutData = layoutConfigData, cornerRadius = cornerRadius,
                        strokeWidth = strokeWidth, noClip = false
                    )
                )
            )
        }
        item.paymentMethodObject?.let { subtype ->
            val action = item.action
            // As on the multiple-eligible sheet, only these two actions expand the row.
            if (action == "link_wallet" || action == "add_vpa") {
                list.add(
                    NoneEligibleItem.ExpandedPaymentOptionItem(
                        constructExpandedPaymentOption(
                            subtype = subtype, action = action,
                            countryCode = countryCode, countryFlag = countryFlag, phoneNumber = phoneNumber,
                            shouldShowDivider = false, shouldClipTop = true, shouldClipBottom = true,
                            strokeWidth = strokeWidth, cornerRadius = cornerRadius
                        )
                    )
                )
            } else {
                list.add(
                    NoneEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = subtype.id!!, imageUrl = subtype.imageUrl, title = subtype.displayText,
                            subtitle = subtype.subtitle, subtitleColour = subtype.subtitleColor,
                            description = subtype.description, descriptionColour = subtype.descriptionColor,
                            rightIcon = rightIcon, status = subtype.status == 1,
                            optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                            optionObject = subtype, action = action, shouldClipBottom = true,
                            shouldClipTop = true, shouldClipTopBottom = false, shouldShowDivider = false,
                            contentDescription = subtype.contentDescription,
                            marginConfigLayoutData = layoutConfigData,
                            cornerRadius = cornerRadius, strokeWidth = strokeWidth, noClip = false
                        )
                    )
                )
            }
        }
        return list
    }
}
