package com.zomato.ui.lib.utils

/**
 * The snippet view helpers, reached under this name by some snippets; SnippetViewUtils holds them.
 */
typealias SnippetUtils = SnippetViewUtils
