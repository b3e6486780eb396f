/*
 * Holds a process-wide network state number, starting at 0, and an optional logger.
 */
package com.zomato.commons.network

import com.zomato.commons.common.CommonsLogger

object NetworkStateHolder {
    var networkState: Int = 0
    var logger: CommonsLogger? = null
}
