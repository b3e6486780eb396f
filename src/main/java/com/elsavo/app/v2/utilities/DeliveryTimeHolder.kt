/*
 * Process-wide mutable slot for delivery times; null until some caller assigns it.
 */
package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.beans.DeliveryTime

object DeliveryTimeHolder {
    var deliveryTimes: List<DeliveryTime>? = null
}
