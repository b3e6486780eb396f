/*
 * Serializable settings for the type-2 alert dialog, passed to the fragment through its argument
 * bundle. Every field has a default, so callers set only what they need.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import java.io.Serializable

import payments.zomato.paymentkit.R

class AlertBoxType2Data(
    val iconResource: String? = null,
    val message: String? = null,
    val iconColor: String? = null,
    val subtitle: String? = null,
    val hasRoundedCorners: Boolean? = null,
    val shouldCancelOnTouchOutside: Boolean? = null,
    val shouldFinishActivity: Boolean = false,
    val textStyle: Int? = R.style.PaymentsTextAppearance_Payments_Medium_FifteenSp
) : Serializable
