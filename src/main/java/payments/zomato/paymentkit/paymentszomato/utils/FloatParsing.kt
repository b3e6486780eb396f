package payments.zomato.paymentkit.paymentszomato.utils

/**
 * Argument form of [String.toSafelyFloat]: 0 for null and for text that is not a number.
 */
fun toSafelyFloat(value: String?): Float = value.toSafelyFloat()
