/*
 * Serializable, nullable title, subtitle and image URL that the bottom sheet displays.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import java.io.Serializable

data class TextTextImageGenericBottomSheetData(
    var title: String?,
    var subtitle: String?,
    var image: String?
) : Serializable
