/*
 * Serializable value holding an optional shimmer flag, null unless given.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import java.io.Serializable

data class CartGoldPayload(
    val shouldShowShimmer: Boolean? = null
) : Serializable
