package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

/**
 * Marker interface for text snippet type 4.
 */
interface TextSnippetType4Marker
