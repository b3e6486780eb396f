package payments.zomato.paymentkit.ui.utils

/**
 * Parses a colour string such as "#E23744"; null or unparseable text gives 0.
 */
fun String?.getParsedColor(): Int = getParsedColor(this)
