/*
 * Shows the credit page as a widget list fed by the activity-scoped HPCreditVM, with
 * pull-to-refresh, paging on scroll and a header whose amount opens its message. Results from the
 * transaction details sheet, the NEFT sheets and the payment web view arrive through fragment
 * result listeners and onActivityResult. Each CTA goes through checkAction with a callback that
 * updates a transaction status, opens the NEFT bottom sheet or reloads. viewModel is only set in
 * onViewCreated, so onFragmentVisible does nothing before then. onViewCreated sets up the list and
 * refresh first, then the view model and its observers, and reads the arguments and starts the
 * first load last.
 */
package com.elsavo.app.v2.credit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.RefreshListBinding2 as RefreshListBinding
import com.elsavo.app.home.widgets.GestureTouchListener
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPCreditFragment : BaseHPFragment() {

    companion object {
        /**
         * Result key of the transaction details sheet; its bundle carries the transaction id and a
         * CTA action.
         */
        const val CREDIT_TRANSACTION_DETAILS_REQUEST_KEY =
            "credit_transaction_details_request_key"
        const val CREDIT_TRANSACTION_ID_KEY = "credit_transaction_id"
        const val CREDIT_TRANSACTION_ACTION_KEY =
            "credit_transaction_action"
        /**
         * Result key whose bundle carries a URL that is opened in PaymentWebViewActivity.
         */
        const val HP_CREDIT_PAYMENT_REQUEST_KEY =
            "hp_credit_payment_request_key"
        const val HP_CREDIT_PAYMENT_URL_KEY =
            "hp_credit_payment_url"
        const val CREDIT_NEFT_SCREEN_REQUEST_KEY =
            "credit_neft_request_key"
        /**
         * Same string as CREDIT_NEFT_SCREEN_REQUEST_KEY. This one is registered on the activity's
         * fragment manager and the other on childFragmentManager, so each listener receives
         * results only from its own manager.
         */
        const val CREDIT_PAY_VIA_NEFT_REQUEST_KEY =
            "credit_neft_request_key"

        /**
         * Boolean extra in the payment result; true reloads the page instead of taking the NEFT
         * path.
         */
        const val REFRESH_CREDIT_PAGE = "refresh_credit_page"

    }

    lateinit var viewModel: HPCreditVM
    lateinit var binding: RefreshListBinding
    /**
     * Created in onViewCreated and cleared in onDestroyView; the observers use ?. on it, so a null
     * adapter is skipped.
     */
    private var widgetAdapter: HPWidgetAdapter? = null

    /** The list's adapter, under the name the credit page's observers use; null without a view. */
    val creditAdapter: HPWidgetAdapter?
        get() = widgetAdapter
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * Each load-more callback asks the view model for more transactions and ignores page and
     * count; resetEvent calls resetState so paging starts over.
     */
    private val scrollListener: GestureTouchListener by lazy {
        object : GestureTouchListener(this, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.loadTransactions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so these listeners stay across view
        // recreation.
        childFragmentManager.setFragmentResultListener(
            CREDIT_TRANSACTION_DETAILS_REQUEST_KEY, this
        ) { _, bundle ->
            val id = bundle.getString(CREDIT_TRANSACTION_ID_KEY)
            // A missing action ends the handler, but a null id is still passed on to
            // updateTransactionStatus.
            val action = bundle.getParcelable<CTAAction>(CREDIT_TRANSACTION_ACTION_KEY)
                ?: return@setFragmentResultListener
            checkAction(this, action) {
                viewModel.updateTransactionStatus(id)
            }
        }
        childFragmentManager.setFragmentResultListener(HP_CREDIT_PAYMENT_REQUEST_KEY,
            this) { _, bundle ->
            val url = bundle.getString(HP_CREDIT_PAYMENT_URL_KEY)
            // A null or empty URL opens nothing.
            if (url.isNullOrEmpty()) return@setFragmentResultListener
            // The result comes back in onActivityResult under request code 56.
            startActivityForResult(
                PaymentWebViewActivity.getInstanceForResult(requireActivity(), url),
                56
            )
        }

        // The NEFT sheet is shown over the activity (RedirectionController); its CTA answers on the activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            CREDIT_PAY_VIA_NEFT_REQUEST_KEY,
            this
        ) { _, bundle ->
            val actionJson = bundle.getString(PayViaNeftFragment.CTA_ACTION_KEY)
            // The action arrives as a JSON string; if parsing gives null, the handler ends.
            val action = ParsingUtils.fromJson<CTAAction?>(
                actionJson,
                CTAAction::class.java
            ) ?: return@setFragmentResultListener
            checkAction(this, action) {
                // No transaction id is available here, so null is passed.
                viewModel.updateTransactionStatus(null)
            }
        }

        childFragmentManager.setFragmentResultListener(
            CREDIT_NEFT_SCREEN_REQUEST_KEY, this
        ) { _, bundle ->
            val actionJson = bundle.getString(PayViaNeftFragment.CTA_ACTION_KEY)
            val action = ParsingUtils.fromJson<CTAAction?>(
                actionJson,
                CTAAction::class.java
            ) ?: return@setFragmentResultListener
            checkAction(this, action) {
                // The parsed action is not used further; the NEFT bottom sheet opens without
                // action data.
                handlePayViaNeftScreenRequest(action)
            }
        }
    }

    /**
     * Unlike the request code 56 path, this request carries no actionData.
     */
    private fun handlePayViaNeftScreenRequest(action: CTAAction) {

        val cta = RedirectionController.RedirectionRequest(
            actionType = "CREDIT_PAY_NEFT_BOTTOM_SHEET",
        )
        RedirectionController.handleFragmentAction(this, cta)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to container; the fragment manager adds the returned root.
        binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            com.application.services.partner.R.layout.fragment_hp_credit,
            container,
            false
        )
        return binding.run {
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        widgetAdapter = null
    }

    /**
     * Does not call super. Only a true value triggers onFragmentVisible; false is ignored.
     */
    override fun setMenuVisibility(menuVisibile: Boolean) {
        if (menuVisibile)
            onFragmentVisible()
    }

    /**
     * The page came into view (or a reload was asked for, [force]): the transactions load again
     * when forced or when nothing is shown yet.
     */
    fun onFragmentVisible(force: Boolean = false) {
        if (!::viewModel.isInitialized) return
        // With force false and a list that has items, nothing reloads; a null or empty list, or
        // force true, reloads.
        if (force || viewModel.widgetsLiveData.value.isNullOrEmpty()) viewModel.updateUIAndLoadTransactions()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For a missing or finishing activity, none of the view setup below runs: no adapter, no
        // observers, no load.
        if (activity == null || activity?.isFinishing == true)
            return
        widgetAdapter = HPWidgetAdapter()
        binding.listView.run {
            layoutManager = this@HPCreditFragment.layoutManager
            adapter = widgetAdapter
            addOnScrollListener(scrollListener)
        }

        binding.refreshView.run {
            // Clears the period and reloads, then hides the spinner at once instead of waiting for
            // the load.
            setOnRefreshListener {
                viewModel.clearPeriodAndReload()
                this.isRefreshing = false
            }
        }

        // Scoped to the activity, so the same instance survives view recreation and is shared with
        // anything else in that activity asking for HPCreditVM.
        viewModel = run {
            ViewModelProvider(requireActivity()).get(HPCreditVM::class)
        }
        onReceiveBottomBarEvents(viewModel)

        // A null header is ignored. The click handler is set again for each header and reads
        // binding.headerData when clicked, so it shows the message of the latest header.
        viewModel.headerStateEvent.observe(viewLifecycleOwner
        ) {
            it ?: return@observe
            ViewUtils2.setOnViewClick(binding.amountText) {
                val message = binding.headerData?.message ?: return@setOnViewClick
                activity?.showInfoDialog(message)
            }

            binding.headerData = it
        }
        // These observers use the view as owner, so they are removed with the view and added
        // again when it is recreated.
        viewModel.featureEvent.observe(viewLifecycleOwner) {
            // A true event forces a reload even when widgets are already shown.
            if (it) onFragmentVisible(true)
        }
        viewModel.alertEvent.observe(viewLifecycleOwner) {
            (activity as? HPBaseV2Activity)?.showInfoDialog(it)
        }
        viewModel.transactionDetailsEvent.observe(viewLifecycleOwner) {
            com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet.newInstance(it)
                .show(childFragmentManager, com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet.TAG)
        }

        viewModel.widgetsLiveData.observe(
            viewLifecycleOwner
        ) {
            widgetAdapter?.apply {
                submitList(it)
            }
        }

        // Scrolls to the top, restarts paging and empties the list, so the next loaded widgets
        // start from a clean state.
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            (binding.listView.layoutManager as? LinearLayoutManager?)?.scrollToPositionWithOffset(
                0,
                0
            )
            scrollListener.resetState()
            widgetAdapter?.apply { submitList(null) }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            it?.run {
                // The message's title, banner type and severity go back to the view model.
                viewModel.handleMessageEvent(
                    title,
                    bannerType,
                    severity
                )
            }
        }

        ViewUtils2.setOnViewClick(binding.backHiv) {
            // Goes through the activity's back handling, including its optional HOME redirect.
            activity?.onBackPressed()
        }

        // Arguments are read before the first load, so that load uses them.
        viewModel.readArguments(arguments)
        viewModel.updateUIAndLoadTransactions()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            // The request code used when the payment web view is started above.
            56 -> {
                if (resultCode != Activity.RESULT_OK)
                    return
                // The refresh flag wins; the NEFT extra is only read when that flag is absent or
                // false.
                if (data?.getBooleanExtra(REFRESH_CREDIT_PAGE, false) == true) {
                    viewModel.clearPeriodAndReload()
                }else {
                    val actionJson = data?.getStringExtra("request_key_pay_view_neft")
                    if(!actionJson.isNullOrEmpty()){
                        // The JSON string is forwarded unparsed as actionData to the NEFT bottom
                        // sheet.
                        val action = RedirectionController.RedirectionRequest(
                            actionType = "CREDIT_PAY_NEFT_BOTTOM_SHEET",
                            actionData = actionJson
                        )
                        RedirectionController.handleFragmentAction(this,action)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
