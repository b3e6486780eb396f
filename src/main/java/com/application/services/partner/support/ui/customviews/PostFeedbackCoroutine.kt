/*
 * Sends the user's feedback for a helpful widget and switches the widget between its loading and
 * result states around the call. run hides the button, text and success containers and shows the
 * progress bar. It then builds a SupportFeedbackRequest from the constructor values and suspends
 * on the widget's support repository. On success the widget resets its feedback views; on failure
 * only the button container is shown again. run must be called from a coroutine.
 */
package com.application.services.partner.support.ui.customviews

import android.view.View
import com.application.services.partner.support.databinding.HelpfulWidgetBinding
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.WidgetOption

class PostFeedbackCoroutine(
    private val binding: HelpfulWidgetBinding,
    private val widget: HelpfulWidget,
    private val title: String?,
    private val comment: String?,
    private val tag: String?,
    private val source: String?,
    private val selectedOptions: ArrayList<String>?,
    private val supportOption: SupportOption?,
    private val widgetOption: WidgetOption?,
    private val description: String?
) {
    suspend fun run() {
        binding.helpfulWidgetButtonInputContainer.visibility = View.GONE
        binding.helpfulWidgetTextInputContainer.visibility = View.GONE
        binding.helpfulWidgetSucessContainer.visibility = View.GONE
        binding.helpfulWidgetProgressBar.visibility = View.VISIBLE
        val repo = HelpfulWidget.supportRepoOf(widget)
        // supportOption prefers the first option the user tapped. When the list is empty or null,
        // it falls back to the SupportOption's text, which also fills supportSubOption.
        val request = SupportFeedbackRequest(
            ticketId = title,
            ticketIssue = comment,
            ticketSubIssue = tag,
            orderId = source,
            supportOption = selectedOptions?.firstOrNull() ?: supportOption?.text?.textVal,
            supportSubOption = supportOption?.text?.textVal,
            feedback = widgetOption?.type,
            description = description
        )
        repo.postSupportFeedback(request).also { result ->
            if (result.isSuccess) {
                widget.resetFeedbackViews()
            }
            // On failure, bring back the option buttons so the user can try again
            result.getOrElse {
                binding.helpfulWidgetButtonInputContainer.visibility = View.VISIBLE
                binding.helpfulWidgetTextInputContainer.visibility = View.GONE
                binding.helpfulWidgetSucessContainer.visibility = View.GONE
                binding.helpfulWidgetProgressBar.visibility = View.GONE
            }
        }
    }
}
