package com.application.services.partner.support.screens.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.databinding.NotHelpfulFeedbackBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast

/**
 * Asks why a support answer did not help and posts the text as negative feedback. On success the
 * host (parent fragment or activity implementing [FeedbackListener]) gets the response's dialog
 * and the sheet closes; on error a toast shows the message and the sheet stays open.
 */
class NotHelpfulFeedbackBottomSheet : BaseBottomSheetFragment() {

    interface FeedbackListener {
        fun onFeedbackSubmitted(data: DialogData?)
    }

    var binding: NotHelpfulFeedbackBinding? = null
    var viewModel: NotHelpfulFeedbackViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NotHelpfulFeedbackBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, SupportViewModelFactory(requireContext().applicationContext))[NotHelpfulFeedbackViewModel::class.java]
        binding?.btnSubmit?.setDebouncedClick { submit() }
        viewModel?.feedbackEvent?.observe(viewLifecycleOwner, Observer { onFeedbackResult(it) })
    }

    private fun submit() {
        val args = arguments
        val supportOption = args?.getParcelable<SupportOption>(ARG_SUPPORT_OPTION)
        val request = SupportFeedbackRequest(
            ticketId = args?.getString(ARG_FALLBACK_RES_ID),
            ticketIssue = args?.getString(ARG_LIST_ITEM),
            ticketSubIssue = args?.getString(ARG_OPTION_TITLE),
            orderId = args?.getString(ARG_RES_ID),
            supportOption = args?.getStringArrayList(ARG_ATTACHMENTS)?.firstOrNull() ?: supportOption?.text?.textVal,
            supportSubOption = supportOption?.text?.textVal,
            feedback = args?.getString(ARG_FEEDBACK_TYPE),
            description = binding?.etIssue?.text?.toString()
        )
        viewModel?.submitFeedback(request)
    }

    private fun onFeedbackResult(resource: Resource<SupportFeedbackResponse>) {
        binding?.btnSubmit?.isEnabled = resource.status != Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val listener = (parentFragment as? FeedbackListener) ?: (activity as? FeedbackListener)
                listener?.onFeedbackSubmitted(resource.data?.dialogData)
                dismissAllowingStateLoss()
            }
            Resource.Status.ERROR -> context?.let { showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, it, resource.message) }
            else -> Unit
        }
    }

    companion object {
        private const val ARG_FALLBACK_RES_ID = "fallback_res_id"
        private const val ARG_LIST_ITEM = "list_item"
        private const val ARG_OPTION_TITLE = "option_title"
        private const val ARG_RES_ID = "res_id"
        private const val ARG_ATTACHMENTS = "attachments"
        private const val ARG_SUPPORT_OPTION = "support_option"
        private const val ARG_FEEDBACK_TYPE = "feedback_type"
        private const val ARG_ISSUE_ID = "issue_id"
        private const val ARG_SOURCE = "source"

        fun newInstance(
            fallbackResId: String?,
            listItem: String?,
            optionTitle: String?,
            resId: String?,
            attachments: ArrayList<String>?,
            supportOption: SupportOption?,
            feedbackType: String?,
            issueId: String?,
            source: String?
        ): NotHelpfulFeedbackBottomSheet = NotHelpfulFeedbackBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_FALLBACK_RES_ID, fallbackResId)
                putString(ARG_LIST_ITEM, listItem)
                putString(ARG_OPTION_TITLE, optionTitle)
                putString(ARG_RES_ID, resId)
                putStringArrayList(ARG_ATTACHMENTS, attachments)
                putParcelable(ARG_SUPPORT_OPTION, supportOption)
                putString(ARG_FEEDBACK_TYPE, feedbackType)
                putString(ARG_ISSUE_ID, issueId)
                putString(ARG_SOURCE, source)
            }
        }
    }
}
