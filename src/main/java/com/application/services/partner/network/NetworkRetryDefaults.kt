/*
 * Holds the shared default retry value, zero, as a compile-time constant.
 */
package com.application.services.partner.network

object NetworkRetryDefaults {
  const val DEFAULT_VALUE = 0
}
