package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for a V3 image-text type 34 snippet: its bottom container items restyle themselves to
 * their current selection (see V3ImageTextSnippetType34Renderer).
 */
object UpdateBottomContainerItemsPayload
