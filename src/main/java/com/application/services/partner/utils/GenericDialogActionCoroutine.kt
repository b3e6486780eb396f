/*
 * Runs a generic dialog click action: it shows the dialog through the handler's interactions.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.model.clickaction.GenericDialogAction
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * The curator gets a new markdown parser and helper on every call.
 */
suspend fun GenericDialogAction.runGenericDialogAction(handler: ClickActionHandler) {
    showDialog(SnippetCurator(MarkdownParser(), SnippetCuratorHelper()), handler.interactions)
}
