/*
 * Factory function object that returns a new SnippetCuratorHelper on each call.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.SnippetCuratorHelper

object SnippetCuratorHelperProvider : () -> SnippetCuratorHelper {
    override fun invoke() = SnippetCuratorHelper()
}
