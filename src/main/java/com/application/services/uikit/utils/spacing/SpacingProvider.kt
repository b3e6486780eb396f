/*
 * Lets a list item give its own spacing. A null config leaves the offsets unchanged.
 */
package com.application.services.uikit.utils.spacing

interface SpacingProvider {
    fun getSpacingConfig(): RVSpacingConfig?
}
