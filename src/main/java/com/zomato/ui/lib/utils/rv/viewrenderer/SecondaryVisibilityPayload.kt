package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for an input text type 5 snippet: shows its subtitle when [isVisible] is true, hides it
 * otherwise (see InputTextViewRendererType5).
 */
data class SecondaryVisibilityPayload(val isVisible: Boolean?)
