/*
 * Shows a survey in a bottom sheet that opens to half the screen height, logs an impression event,
 * and loads the survey whose id is saved in preferences. It fetches again whenever the view
 * model's connection events emit null. The last successful response is kept in surveyResponse.
 * When a button row in the list is tapped, a submission event is logged and the sheet closes. Then
 * either the button's deep link opens, or a confirmation dialog shows the survey's message or a
 * default one.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.FrameVariantBinding
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.SurveyBottomSheetVM
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showTitledDialog
import kotlin.math.roundToInt

class SurveyBottomSheetFragment : BaseBottomSheetFragment(), ItemActionListener {

    var viewModel: SurveyBottomSheetVM? = null

    /**
     * Peek height is half the display height in pixels, rounded, so a 1920 px tall screen gives
     * 960.
     */
    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        return (displayMetrics.heightPixels * 0.5f).roundToInt()
    }

    private val viewModelLazy by lazy { TabbedActivityViewModel.forActivity(requireActivity()) }
    private var binding: FrameVariantBinding? = null
    private var footerBinding: BottomSheetBinding? = null

    companion object Factory {
        /**
         * Stores a null source, so getString returns null in onViewCreated and the impression
         * event falls back to the notification tag.
         */
        fun newInstance(): SurveyBottomSheetFragment {
            return SurveyBottomSheetFragment().apply {
                arguments = Bundle().apply { putString("source", null) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameVariantBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    /**
     * Both bindings point into the view being destroyed, so they are cleared to avoid holding that
     * view for the rest of the fragment's life.
     */
    override fun onDestroyView() {
        binding = null
        footerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val applicationContext = requireContext().applicationContext
        viewModel = ViewModelProvider(this, PartnerViewModelFactory(applicationContext))
            .get(SurveyBottomSheetVM::class)
        // The footer binding is bound to the same root view that onCreateView inflated, giving
        // access to its title and close views.
        footerBinding = BottomSheetBinding.bind(view)

        footerBinding?.txtTitle?.text = ""
        // The impression tags are the partner id, the stored survey id (empty when none is saved)
        // and the launch source.
        AnalyticsEvent(
            eventName = "mx_survey_impression",
            tags = arrayOf(
                AppPreferences.resId,
                AppPreferences.getString(
                    "survey_id",
                    ""
                ),
                arguments?.getString("source") ?: "notification"
            )
        ).send()
        setUpListView()
        footerBinding?.txtClose?.setDebouncedClick(SurveyDismissClickListener(this))
        // Each null emission from the connection events starts another fetch, in addition to the
        // one made just below.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == null) {
                loadSurvey()
            }
        }
        loadSurvey()
    }


    /**
     * Each call starts a new fetch and observes its result on the view lifecycle. Only a SUCCESS
     * result replaces surveyResponse, so loading and error states leave the previous response in
     * place.
     */
    fun loadSurvey() {
        viewModel?.fetchSurveyDetails(
            AppPreferences.getString("survey_id", "")
        )?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> surveyResponse = resource.data
                else -> Unit
            }
        }
    }

    lateinit var adapter: ListAdapter

    private fun setUpListView() {
        // The adapter renders simple text rows and button rows, and this fragment receives button
        // clicks through ItemActionListener.
        adapter = ListAdapter(arrayListOf(SimpleTextViewVR(), ButtonVR(this)))
        (binding?.firstView as? RecyclerView)?.apply {

            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = this@SurveyBottomSheetFragment.adapter
        }
    }

    /**
     * Only ButtonData items react. Any other item type, or null, is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is ButtonData -> {
                // The last tag is the adapter position minus one, so a button at position 3 is
                // reported as 2.
                AnalyticsEvent(
                    eventName = "mx_survey_submission",
                    tags = arrayOf(
                        AppPreferences.resId,
                        surveyResponse?.surveyId,
                        (position - 1).toString()
                    )
                ).send()
                // The sheet closes first, then the button's action type decides whether a deep
                // link opens or a dialog shows.
                dismiss()
                val actionType = item.actionType
                if (actionType != null) {
                    io.perfmark.NavigationHelpers.openDeepLink(requireContext(), actionType, null)
                } else {
                    // Without an action, confirm the submission to the user instead
                    showTitledDialog(
                        surveyResponse?.message
                            ?: AppContextHolder.mContext.getString(R.string.rating_submitted_msg),
                        true,
                        Handler(),
                    )
                }
            }
        }
    }

    /**
     * Holds the last successfully fetched survey. While it is null, the submission event carries a
     * null survey id and the dialog uses the default rating message.
     */
    var surveyResponse: SurveyResponse? = null
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}
}
