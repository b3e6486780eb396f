package com.zomato.ui.lib.utils

/**
 * The image sizing helpers of the snippets, reached under this name by some of them;
 * SnippetViewUtils holds them.
 */
typealias ImageViewUtils = SnippetViewUtils
