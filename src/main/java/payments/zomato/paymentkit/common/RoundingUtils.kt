package payments.zomato.paymentkit.common

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds half up to two decimal places, e.g. 45.005f gives 45.01f.
 */
fun roundToTwoDecimals(value: Float): Float =
    BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
