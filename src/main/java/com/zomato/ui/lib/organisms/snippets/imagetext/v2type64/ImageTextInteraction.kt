package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

/**
 * The listener that V2ImageTextSnippetType64View holds for its host.
 */
interface ImageTextInteraction
