package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for a V2 image-text type 79 snippet: it starts its timer (see V2ImageTextSnippetType79VR).
 */
object StartTimerForV2Type79
