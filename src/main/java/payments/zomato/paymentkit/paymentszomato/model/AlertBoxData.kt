package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData

/**
 * What the alert box dialog shows: an icon (glyph and colour), a title and message, and the
 * positive and negative buttons; shouldCancelOnTouchOutside lets a tap outside close it.
 */
class AlertBoxData(
    val iconResource: String? = null,
    val iconColor: String? = null,
    val title: String? = null,
    message: String? = null,
    positiveButtonText: ButtonData? = null,
    negativeButtonText: ButtonData? = null,
    val shouldCancelOnTouchOutside: Boolean? = null,
    val showButtons: Boolean? = null
) : Serializable {

    val subtitle: String? = message
    val positiveButtonData: ButtonData? = positiveButtonText
    val negativeButtonData: ButtonData? = negativeButtonText
}
