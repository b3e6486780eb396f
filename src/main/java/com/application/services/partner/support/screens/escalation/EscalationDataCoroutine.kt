/*
 * Fills the escalation screen's next-level info and heading text views from an EscalationResponse,
 * running each field through one MarkdownParser and passing the result's string form to
 * setTextOrHide.
 */
package com.application.services.partner.support.screens.escalation

import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.setTextOrHide

suspend fun fillEscalationData(fragment: SupportEscalationFragment, it: EscalationResponse?) {
    val markdownParser = MarkdownParser()
    // Both fields use the same parser with the same second argument, 1; if the binding or a view
    // is null, that view is skipped.
    fragment.binding?.tvNextLevelEscalationInfo?.let { textView ->
        textView.setTextOrHide(
            markdownParser.parse(
                it?.nextLevelEscalationInfo,
                1
            ).toString()
        )
    }
    fragment.binding?.tvHeading?.let { textView ->
        textView.setTextOrHide(
            markdownParser.parse(
                it?.heading,
                1
            ).toString()
        )
    }
}
