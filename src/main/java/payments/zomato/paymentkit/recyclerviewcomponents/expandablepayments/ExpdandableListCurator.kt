/*
 * Turns a payment Subtype into an ExpandablePaymentOption row by picking one of two linking blocks
 * on the Subtype: UPI collect data or wallet data. The chosen block supplies the expanded-state
 * texts: submit text, description, regex, error message and input hint. The Subtype itself
 * supplies the id, title, image, type, category and parent texts. The layout arguments are passed
 * through unchanged. A Subtype with neither block makes it throw.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.zomato.ui.atomiclib.data.config.LayoutConfigData

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype

/**
 * UPI data is checked first, so a Subtype carrying both blocks is built as UPI and its wallet data
 * is ignored. The id is force-unwrapped, so a null id throws before any option is built.
 * countryCode, countryFlag and phoneNumber are read only in the wallet branch. Every option starts
 * collapsed, with the refresh loader off.
 */
fun constructExpandedPaymentOption(
    subtype: Subtype,
    action: String,
    countryCode: String? = null,
    countryFlag: String? = null,
    phoneNumber: String? = null,
    sectionTitle: String? = null,
    shouldShowDivider: Boolean = false,
    shouldClipTop: Boolean = false,
    shouldClipTopBottom: Boolean = false,
    shouldClipBottom: Boolean = false,
    strokeWidth: Int? = null,
    cornerRadius: Float? = null,
    layoutConfigData: LayoutConfigData? = null,
    noClip: Boolean = false
): ExpandablePaymentOption {
    // The UPI branch passes no country flag, country code, input text, input digits or expandable
    // subtitle. It does add a description image from the linking data.
    return if (subtype.upiCollectLinkingData != null) {
        // status is true for any nonzero Subtype status, so 0 gives false and both 1 and 2 give
        // true.
        ExpandablePaymentOption(
            id = subtype.id!!,
            submitText = subtype.upiCollectLinkingData.submitText,
            expandableDescription = subtype.upiCollectLinkingData.description,
            expandableSubtitleColor = subtype.descriptionColor,
            regex = subtype.upiCollectLinkingData.regex,
            descriptionImage = subtype.upiCollectLinkingData.descriptionImage,
            showExpanded = false,
            errorMessage = subtype.upiCollectLinkingData.errorMessage,
            action = action,
            status = subtype.status != 0,
            imageUrl = subtype.imageUrl,
            title = subtype.displayText,
            type = subtype.type,
            paymentCategory = subtype.paymentCategory,
            inputHint = subtype.upiCollectLinkingData.inputHint,
            parentDescription = subtype.description,
            parentSubtitleColor = subtype.subtitleColor,
            parentSubtitle = subtype.subtitle,
            parentDescriptionColor = subtype.descriptionColor,
            showRefreshLoader = false,
            sectionTitle = sectionTitle,
            shouldShowDivider = shouldShowDivider,
            shouldClipTopBottom = shouldClipTopBottom,
            shouldClipBottom = shouldClipBottom,
            shouldClipTop = shouldClipTop,
            noClip = noClip,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
            marginConfigLayoutData = layoutConfigData
        )
    } else if (subtype.walletLinkingData != null) {
        // In the wallet branch, the input is limited to the digits 0 to 9 and the country flag is
        // always shown. The field is prefilled with the caller's phoneNumber, which may be null.
        ExpandablePaymentOption(
            id = subtype.id!!,
            submitText = subtype.walletLinkingData.submitText,
            expandableDescription = subtype.walletLinkingData.description,
            expandableSubtitle = subtype.walletLinkingData.subtitle,
            expandableSubtitleColor = subtype.descriptionColor,
            regex = subtype.walletLinkingData.regex,
            showExpanded = false,
            errorMessage = subtype.walletLinkingData.errorMesssage,
            countryFlag = countryFlag,
            countryCode = countryCode,
            action = action,
            inputDigits = "0123456789",
            status = subtype.status != 0,
            imageUrl = subtype.imageUrl,
            title = subtype.displayText,
            type = subtype.type,
            paymentCategory = subtype.paymentCategory,
            showCountryFlag = true,
            inputText = phoneNumber,
            inputHint = subtype.walletLinkingData.inputHint,
            parentDescription = subtype.description,
            parentSubtitleColor = subtype.subtitleColor,
            parentSubtitle = subtype.subtitle,
            parentDescriptionColor = subtype.descriptionColor,
            showRefreshLoader = false,
            sectionTitle = sectionTitle,
            shouldShowDivider = shouldShowDivider,
            shouldClipTopBottom = shouldClipTopBottom,
            shouldClipBottom = shouldClipBottom,
            shouldClipTop = shouldClipTop,
            noClip = noClip,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
            marginConfigLayoutData = layoutConfigData
        )
    } else {
        // Reached when both linking blocks are null. Callers must only pass Subtypes that carry
        // one of them.
        throw RuntimeException("Linking data should be provided")
    }
}
