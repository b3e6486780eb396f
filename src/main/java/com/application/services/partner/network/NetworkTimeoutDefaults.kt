/*
 * Holds the shared default limit, zero, as a compile-time constant.
 */
package com.application.services.partner.network

object NetworkTimeoutDefaults {

  const val DEFAULT_LIMIT = 0
}
