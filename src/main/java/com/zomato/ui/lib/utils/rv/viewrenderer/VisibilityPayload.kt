package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for a V2 image-text type 79 snippet: [visible] shows its primary view and hides the
 * secondary one, false the other way round (see V2ImageTextSnippetType79VR).
 */
class VisibilityPayload(val visible: Boolean)
