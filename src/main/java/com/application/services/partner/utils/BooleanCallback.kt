/*
 * Single-method callback that reports one boolean result and can be written as a lambda.
 */
package com.application.services.partner.utils

fun interface BooleanCallback {
  fun onResult(value: Boolean)
}
