package com.zomato.ui.lib.utils

/**
 * The snippet view helpers (setImageSize ...) are those of [SnippetViewUtils].
 */
typealias SnippetUiUtils = SnippetViewUtils
