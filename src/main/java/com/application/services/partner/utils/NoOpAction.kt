/*
 * Function0 that does nothing, for callers that need a non-null action.
 */
package com.application.services.partner.utils

internal object NoOpAction : Function0<Unit> {
  override fun invoke() {
    // no-op
  }
}
