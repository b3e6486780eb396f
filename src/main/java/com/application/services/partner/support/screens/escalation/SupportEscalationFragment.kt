/*
 * Shows the support escalation screen: a list of escalation contacts, a raise-ticket entry, and
 * loading and error states, all driven by LiveData from EscalationViewModel. onViewCreated gets
 * the view model, binds the layout and then registers observers tied to viewLifecycleOwner. The
 * binding is cleared in onDestroyView, so the binding!! reads in the observers depend on those
 * observers stopping with the view. An escalate action on a list item opens
 * EscalateEmailBodyBottomSheet with the contact, the source and the item position as level.
 * Raise-ticket taps launch a scheme URL and fall back to RaiseSupportTicketFragment with a
 * prepared argument bundle.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.FragmentSupportEscalationBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.support.ui.viewrenderers.EscalateItem
import com.application.services.partner.support.ui.viewrenderers.EscalateItemRenderer
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder.getString as getString2
import com.application.services.uikit.utils.AppContextHolder.getStringFormatted
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showTitledDialog

class SupportEscalationFragment : Fragment(R.layout.fragment_support_escalation), ItemActionListener,
    TextInputListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    var binding: FragmentSupportEscalationBinding? = null
    var viewModel: EscalationViewModel? = null
    /**
     * Created anew in each onViewCreated; the rows observer replaces its entire data set.
     */
    var adapter: ListAdapter? = null

    companion object {

        /**
         * Only the source argument is set here, so getOrderId returns null for an instance created
         * this way.
         */
        fun newInstance(source: String?): SupportEscalationFragment =
            SupportEscalationFragment().apply {
                arguments = Bundle().apply {
                    putString(SOURCE, source)
                }
            }

        /**
         * Key used both for this fragment's own arguments and for the bottom sheet's arguments in
         * showBottomsheet.
         */
        private const val SOURCE = "source"

        /** Argument keys of the ticket form (RaiseSupportTicketFragment). */
        private const val TRIP_ID = "order_id"
        private const val IS_ESCALATE = "is_escalate"
        private const val DESCRIPTION_TEXT = "ticket_description"
        private const val SUBJECT_TEXT = "support_subject"
        private const val TRIP_CONCERN = "support_issue"
    }

    /** Opens [fragment] over this screen in the host activity. */
    fun showFragment(fragment: Fragment) {
        (activity as? BaseActivity)?.showFragment(fragment)
    }

    /** The escalation contacts' names, comma separated, for analytics. */
    private fun stringifyRecipients(result: Resource<EscalationResponse>): String =
        result.data?.escalationPocsData?.mapNotNull { it?.title }?.joinToString(",").orEmpty()

    /**
     * Read from the arguments on first access and cached after that. It is null when newInstance
     * received null or no arguments were set.
     */
    val source by lazy {
        arguments?.getString(SOURCE)
    }

    /**
     * Starts a new escalation data fetch, then shows a success dialog whose title is
     * ticket_raised_successfully formatted with the given text. The positive action adds no
     * behaviour of its own.
     */
    override fun onTextChanged(text: String) {
        viewModel?.fetchEscalationData()
        val dialogTitle =
            getStringFormatted(
                com.application.services.partner.R.string.ticket_raised_successfully,
                text
            )
        val dialogSubtitle =
            getString2(
                com.application.services.partner.R.string.check_status_all_tickets_support
            )
        val positiveButtonText = getString2(com.application.services.partner.R.string.okay)
        showTitledDialog(
            title = dialogTitle,
            cancelable = false,
            dialogHandler = Handler(),
            subtitle = dialogSubtitle,
            onPositive = {},
            positiveText = positiveButtonText
        )
    }

    /**
     * Plain item clicks are ignored; escalation is handled in onItemChanged.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
    }

    /**
     * Only EscalateItem changes of type "escalate" are handled. The analytics event is sent even
     * when the item has no contact data and no sheet opens.
     */
    override fun onItemChanged(item: ListItem?, position: Int, changeType: String?) {

        if (item is EscalateItem) {
            if (changeType == "escalate") {
                item.escalationPocData?.let {
                    showBottomsheet(it, source, position)
                }

                AnalyticsEvent(
                    "se_escalation_button_tapped",
                    arrayOf(source, PartnerSettings.resId, position.toString())
                ).send()
            }

        }
    }

    /** The order the escalation is about: the fragment's "order_id" argument (null when none was given). */
    fun getOrderId(): String? = arguments?.getString(TRIP_ID)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the same instance is returned when the
        // view is recreated.
        viewModel = ViewModelProvider(this, SupportViewModelFactory(requireContext())).get(EscalationViewModel::class)
        val factory = SupportViewModelFactory(requireContext())
        val supportVM: NewSupportViewModel =  ViewModelProvider(this, factory).get(NewSupportViewModel::class)
        AnalyticsEvent(
            "se_support_escalation_opened",
            arrayOf(source, PartnerSettings.resId)
        ).send()
        // The Fragment constructor has already inflated the layout, so bind only attaches to the
        // view it is given.
        binding = FragmentSupportEscalationBinding.bind(view)
        val renderer = EscalateItemRenderer(this)
        val adapt = arrayListOf(renderer)
        adapter = ListAdapter(adapt)
        binding?.rvPoc?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvPoc?.adapter = adapter

        binding?.toolbar?.setNavigationOnClickListener(EscalationClickHandler(this, 0))
        // An empty row list keeps the loader visible, and any non-empty list hides it. The rows
        // are copied into the adapter and the whole list is redrawn with notifyDataSetChanged.
        viewModel?.escalationRows?.observe(viewLifecycleOwner) { rows ->
            val loaderVisibility = if (rows.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val pr = binding!!.pbLoader
            pr.visibility = loaderVisibility

            val listTemp: List<ListItem> = ArrayList<ListItem>(rows)
            adapter!!.setData(listTemp)
            adapter!!.notifyDataSetChanged()
        }

        // Null results are ignored. The loader is shown only during LOADING, ERROR goes to
        // onError, and SUCCESS hands the result to EscalationStateObserver.
        viewModel?.ticketResult?.observe(viewLifecycleOwner) { input ->
            if (input == null) {
                return@observe
            }
            val loaderVisibility = if (input.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val pr = binding!!.pbLoader
            pr.visibility = loaderVisibility

            when (input.status) {
                Resource.Status.LOADING -> Unit
                Resource.Status.ERROR -> onError(input.errorData)
                Resource.Status.SUCCESS -> {
                    //  refreshing ticket list

                    EscalationStateObserver(this@SupportEscalationFragment)(input)
                }
            }
        }


        viewModel?.escalationResult?.observe(viewLifecycleOwner) { input ->
            // The loaded page's heading and its most recent ticket (a tap opens it) are shown.
            if (input?.status == Resource.Status.SUCCESS) EscalationResponseObserver(this@SupportEscalationFragment)(input)

            // This event fires for any result with at least one contact, whatever its status.
            // stringifyRecipients joins the non-null titles, e.g. titles "A", null, "B" give
            // "A,B".
            if(input?.data?.escalationPocsData?.isNotEmpty() == true){
                AnalyticsEvent(
                    "se_support_escalation_interpolation_success",
                    arrayOf(source, PartnerSettings.resId, stringifyRecipients(input))
                ).send()

            }

        }


        // Only EventTypeError events are handled. Inline errors fill ncv with a title, a subtitle
        // and a retry button for the failed apiType, then hide the loader. Other errors show a
        // toast, which is skipped when the title is null or empty.
        viewModel?.errorEvents?.observe(viewLifecycleOwner) { state ->
            if (state !is ViewModelEvent.EventTypeError) {
                return@observe
            }
            if (state.shouldShowInlineError) {

                binding!!.ncv.setTextPair(
                    state.errorMessage.messageTitle,
                    state.errorMessage.messageSubtitle,
                )
                binding!!.ncv.setActionButton(
                    state.errorMessage.buttonText
                ) {
                    viewModel?.retryError(state.errorMessage.apiType)
                }
                binding!!.ncv.visibility = View.VISIBLE
                binding!!.pbLoader.visibility = View.GONE
            } else {
                showCustomToast(state.errorMessage.messageTitle)
            }
        }

        // A config without fields is ignored. Both raise-ticket views get identical handlers, and
        // the container and recent-ticket views become visible only once a config with fields
        // arrives. A null source is sent as "Salesforce ticket".
        viewModel?.raiseTicketConfig?.observe(viewLifecycleOwner) { config ->
            val fieldsConfig = config?.fields ?: return@observe
            binding!!.containerRaiseTicket.setOnClickListener {
                AnalyticsEvent(
                    "se_raise_ticket_interpolation",
                    arrayOf(source, PartnerSettings.resId)
                ).send()
                openSalesforceTicket(
                    params = ticketParams(fieldsConfig), source = source ?: "Salesforce ticket"
                )
            }
            binding!!.buttonRaiseTicket.setOnClickListener {
                AnalyticsEvent(
                    "se_raise_ticket_interpolation",
                    arrayOf(source, PartnerSettings.resId)
                ).send()
                openSalesforceTicket(
                    params = ticketParams(fieldsConfig), source = source ?: "Salesforce ticket"
                )
            }

            binding!!.containerRaiseTicket.visibility = View.VISIBLE
            binding!!.recentTicket.visibility = View.VISIBLE
            binding!!.recentConcern.visibility = View.VISIBLE
        }
    }

    /**
     * Asks ToolsLauncher for the scheme URL matching the source and launches it.
     * RaiseSupportTicketFragment is opened with params as its arguments only in the web view
     * fallback, and showFragment does nothing when the host is not a BaseActivity.
     */
    private fun SupportEscalationFragment.openSalesforceTicket(
    params: Bundle, source: String,
    ) {

        val schemeUrl = ToolsLauncher.getSchemeUrl(source)
        ToolsLauncher.launchSchemeUrl(
            schemeUrl = schemeUrl,
            requireContext = requireContext(),
            onWebviewFallback = {
                RaiseSupportTicketFragment().apply {
                    arguments = params
                }.also(::showFragment)
            }
        )

    }

    /**
     * The order id is always an empty string and is_escalate is always true. Description, subject
     * and title are copied from the config and stored as null when it lacks them.
     */
    private fun ticketParams(fieldsConfig: TicketFieldsConfig?) = Bundle().apply {
        putString(TRIP_ID, "")
        putBoolean(IS_ESCALATE, true)
        putString(DESCRIPTION_TEXT, fieldsConfig?.description)
        putString(SUBJECT_TEXT, fieldsConfig?.subject)
        putString(TRIP_CONCERN, fieldsConfig?.title)
    }


    /**
     * The level is written to the view model before the sheet is shown and is also passed in the
     * arguments, along with the contact as a Parcelable under "escalate". Showing the sheet
     * through childFragmentManager ties it to this fragment's lifecycle.
     */
    private fun showBottomsheet(escalate: EscalationPocsData, source: String?, level: Int) {
        viewModel?.level?.value = level
        val bottomSheetDialog = EscalateEmailBodyBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "escalate",
                    escalate
                )
                putString(SOURCE, source)
                putInt("level", level)
            }
        }
        bottomSheetDialog.show(childFragmentManager, "EscalateEmailBodyBottomSheet")
    }

    /**
     * The loader is hidden before anything else, so a null errorData only hides it. Inline errors
     * show ncv with a button that runs retryAction and then hides ncv; all other errors show a
     * titled toast with the message title.
     */
    private fun onError(errorData: ErrorData?) {
        val pr = binding!!.pbLoader
        pr.visibility = View.GONE

        if (errorData == null) return

        if (errorData.shouldShowInlineError) {

            val ncv = binding!!.ncv
            ncv.visibility = View.VISIBLE

            ncv.setTextPair(
                errorData.messageTitle, errorData.messageSubtitle
            )

            ncv.actionButton.text = errorData.buttonText

            ncv.actionButton.setOnClickListener {
                errorData.retryAction?.invoke()
                ncv.visibility = View.GONE
            }

            return
        }
        showTitledToast(errorData.messageTitle)
    }

    /**
     * Null or empty messages produce no toast.
     */
    private fun showCustomToast(message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        ctoast(
            requireContext(),
            messageText = message
        )
    }
}
