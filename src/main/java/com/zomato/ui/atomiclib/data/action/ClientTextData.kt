package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * What the client is told to do with an action on a filters page: ignore the response, update the
 * page that opened it (motherVCNeedsUpdate, non-zero = yes), redraw, and which client method to use
 * (1 = act on the current tab; anything else opens a new tab).
 */
data class ClientTextData(
    val clientShouldIgnoreResponse: Boolean? = null,
    val motherVCNeedsUpdate: Int? = null,
    val needsDisplay: Boolean? = null,
    val clientMethod: Int? = null,
    val pageType: String? = null
) : Serializable
