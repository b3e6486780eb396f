package com.application.services.partner.support.ui.fragments

/**
 * Observer for the issue text.
 * Enables the submit button when the issue text is not blank.
 */
internal class SfChatIssueTextObserver(
    private val sheet: SFChatNotHelpfulFeedbackBottomSheet,
) : Function1<String, Unit> {
    override fun invoke(issueText: String) {
        // Whitespace-only text counts as empty and keeps submit disabled. inputBinding must be
        // set.
        sheet.inputBinding!!.submitButton.isEnabled = !issueText.isBlank()
    }
}
