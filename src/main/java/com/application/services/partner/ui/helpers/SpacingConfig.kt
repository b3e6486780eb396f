/*
 * Item offsets in pixels per side for ItemDecorationWrapper; Int.MIN_VALUE means unset.
 */
package com.application.services.partner.ui.helpers

import java.io.Serializable

interface SpacingConfig : Serializable {
    val leftSpacing: Int
    val rightSpacing: Int
    val topSpacing: Int
    val bottomSpacing: Int
}
