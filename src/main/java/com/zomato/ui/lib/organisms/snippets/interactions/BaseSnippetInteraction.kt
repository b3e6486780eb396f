package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * The base snippet interaction (the toggle callback of [SnippetInteraction]) under the name the
 * carousel gallery's listener extends.
 */
typealias BaseSnippetInteraction = SnippetInteraction
