package payments.zomato.paymentkit.common

/**
 * Receiver form of [roundToTwoDecimals], for a value read off a model.
 */
fun Float.roundToTwoDecimals(): Float = roundToTwoDecimals(this)
