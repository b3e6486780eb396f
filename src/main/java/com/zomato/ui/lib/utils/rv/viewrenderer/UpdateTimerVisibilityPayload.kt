package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for a V2 image-text type 79 snippet: it shows or hides its timer again from its timer
 * data (see V2ImageTextSnippetType79VR).
 */
object UpdateTimerVisibilityPayload
