/*
 * Serializable value holding an optional animation duration, null unless given.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import java.io.Serializable

data class CartGoldAlphaAnimationPayload(
    val animationDuration: Long? = null
) : Serializable
