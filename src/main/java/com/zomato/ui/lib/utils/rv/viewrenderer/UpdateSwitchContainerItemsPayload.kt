package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for a V3 image-text type 34 snippet: its switch items take the selected or default
 * background and prefix icon of their current state (see V3ImageTextSnippetType34Renderer).
 */
object UpdateSwitchContainerItemsPayload
