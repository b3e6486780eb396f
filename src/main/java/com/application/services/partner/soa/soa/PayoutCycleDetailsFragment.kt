/*
 * Shows the details of one payout cycle as a list, with up to two bottom buttons. `newInstance`
 * stores four string arguments, and the lazy properties read them back on first use.
 * `onViewCreated` creates `SoaViewModel`, attaches two observers and builds the adapter, then
 * calls `loadPayoutCycleDetails`. On success, that call submits the list, sets the toolbar title
 * and binds the buttons through `updateButtons` from the view model's `selectedFilter`.
 * `onApiResponse` shows any returned dialog and reloads the same way. The view model must exist
 * before a load, and `binding` is only set while the view exists.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.soa.PayoutCycleAdapterDelegate
import com.application.services.partner.soa.databinding.FragmentPayoutCycleDetailsFragmentBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.zmfeaturesoa.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PayoutCycleDetailsFragment :
    BaseFragment(R.layout.fragment_settlements),
    ValueSelectionView,
    ClickActionHandler.ResponseCallback {

    /**
     * Delegates to the lazily built `interactionHelper`, so the first call creates the
     * `ClickActionHandler`.
     */
    override fun getSnippets(): List<ListItem> =
        interactionHelper.snippets

    /**
     * Non-null only between `onCreateView` and `onDestroyView`, and every use goes through `?.`,
     * so callbacks that arrive outside that window change nothing.
     */
    var binding: FragmentPayoutCycleDetailsFragmentBinding? = null
    /**
     * Stays null when `context` was null in `onViewCreated`; then no adapter is built and
     * `loadPayoutCycleDetails` does nothing.
     */
    var viewModel: SoaViewModel? = null
    var adapter: ListAdapter? = null

    /**
     * A missing bundle or key gives an empty string. The value is read once on first access, so
     * arguments must be set before then, as `newInstance` does.
     */
    val startDate by lazy { arguments?.getString("start_date") ?: "" }
    val endDate by lazy { arguments?.getString("end_date") ?: "" }

    val payoutCycleType by lazy { arguments?.getString("cycle_type") ?: "" }

    val transactionType by lazy { arguments?.getString("transaction_type") ?: "" }

    val interactionHelper by lazy {
        // The activity is passed only if it implements `ViewInteractionListener`, otherwise null.
        // The fragment itself is passed in two positions along with its screen name.
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "payout_cycle_details",
            this
        )
    }

    override fun clearSelection() {
    }

    override fun handleClickAction(action: ClickAction): Boolean {
        // Always returns false for every action.
        return false
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // Loader visibility is decided by `ListUtils2.isLoading`, separately from the status
        // branch below.
        binding?.loading?.isVisible = ListUtils2.isLoading(resource)

        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                // Any dialog in the response is shown first, then the details are fetched again so
                // the list reflects the result.
                resource.data?.dialogData?.let {
                    it.showDialog(requireContext())
                }
                loadPayoutCycleDetails()
            }

            Resource.Status2.ERROR -> {
                // When the resource carries no message, falls back to the generic error string
                // from the app-wide context.
                context?.showShortToast(
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong)
                )
            }

            else -> {}
        }
    }

    override fun setButton(buttonData: ButtonData) {
        // Only the button's click action is forwarded to `interactionHelper`.
        interactionHelper.handleClick(buttonData?.clickAction)
    }

    override fun updateRadioItem(radioItem: FilterTypeItem.FilterRadioItem) {
    }

    override fun openAction(action: ClickAction, config: IdentityConfig) {
    }

    override fun showErrors(error: Map<String, Set<String>>) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because `onCreateView` is overridden, this layout is the one shown, not the one passed
        // to the `BaseFragment` constructor.
        binding = FragmentPayoutCycleDetailsFragmentBinding.bind(
            inflater.inflate(
                R.layout.fragment_payout_cycle_details_fragment,
                container,
                false
            )
        )
        // `binding` was assigned just above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before `super` so that view references are dropped while the fragment instance
        // may still live on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Scoped to this fragment with a factory that needs a context, so the view model lasts
            // across view recreation.
            viewModel = ViewModelProvider(this, SoaViewModelFactory(it)).get(SoaViewModel::class.java)
        }
        // Both observers use `viewLifecycleOwner`, so they stop when the view is destroyed.
        viewModel?.resultsLiveData?.observe(
            viewLifecycleOwner,
            PayoutCycleStateObserver(
                this
            )
        )
        viewModel?.noContentStateEvents?.observe(
            viewLifecycleOwner,
            PayoutCycleDetailsViewUpdater(
                this
            )
        )

        binding?.apply {
            tbPayoutCycleDetails.setNavigationOnClickListener(BackClickListener2(this@PayoutCycleDetailsFragment, 0))

            // The adapter is created only when the view model exists.
            adapter = if (viewModel != null) {
                val clickListener = ClickListener(this@PayoutCycleDetailsFragment)
                ListAdapter(
                    arrayListOf(
                        PayoutCycleAdapterDelegate(clickListener),
                        TitleVR(clickListener),
                        SpaceVR(),
                        RestaurantListItemVR(clickListener),
                        DummyViewVR(),
                    )
                )
            } else {
                null
            }

            // Inside `run`, `adapter` is the RecyclerView's property; it is set from the
            // fragment's field through the qualified `this`.
            rvPayoutCycleDetails.run {
                this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = this@PayoutCycleDetailsFragment.adapter
            }

            // Stays hidden until `updateButtons` runs after a successful load.
            llButtonContainer.isVisible = false
        }

        // Runs after the adapter is attached, so the first result has somewhere to go.
        loadPayoutCycleDetails()
        // Sends a screen impression with the screen name and the value from
        // `AppPreferences2.getResId()`.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("payout_cycle_details", AppPreferences2.getResId()),
            isScreenEvent = true
        )
            .send()
    }


    fun loadPayoutCycleDetails() {
        // Each call asks the view model for a new LiveData with the four arguments and observes it
        // for the view's lifetime.
        viewModel?.let { vm ->
            vm.payoutCycleDetailsReportCoroutine(
                startDate,
                endDate,
                payoutCycleType,
                transactionType
            ).observe(viewLifecycleOwner) {
                it?.let { resource ->
                    binding?.loading?.isVisible = resource.status == Resource.Status2.LOADING
                    when (resource.status) {
                        Resource.Status2.SUCCESS -> {
                            adapter?.submitList(resource.data)
                            binding?.apply {
                                // The title comes from the view model's `selectedFilter`, not from
                                // this resource.
                                tbPayoutCycleDetails.title = viewModel?.selectedFilter?.data?.payoutCycleDetailsData?.headerData?.title?.value
                                // Null or empty data hides the list; for example, an empty list
                                // sets `isVisible` to false.
                                rvPayoutCycleDetails.isVisible = resource.data.isNullOrEmpty().not()
                            }
                            // The buttons are rebuilt after every successful load.
                            updateButtons(this)
                        }

                        Resource.Status2.ERROR -> {
                            context?.showShortToast(resource.message)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Null arguments are stored as null and later read back as empty strings by the lazy
         * properties.
         */
        fun newInstance(
            startDate: String?,
            endDate: String?,
            cycleType: String?,
            transactionType: String?
        ): PayoutCycleDetailsFragment = PayoutCycleDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("start_date", startDate)
                putString("end_date", endDate)
                putString("cycle_type", cycleType)
                putString("transaction_type", transactionType)
            }
        }

        /**
         * Takes the fragment explicitly and reads `bottomActionBtnData` from the view model's
         * `selectedFilter`; it does nothing when `binding` is null.
         */
        fun updateButtons(fragment: PayoutCycleDetailsFragment) {
            val bottomActionData = fragment.viewModel?.selectedFilter?.data?.payoutCycleDetailsData?.bottomActionBtnData

            fragment.binding?.apply {
                // `apply` returns the button itself, and its visibility after `bindButton` is used
                // for the container check at the end.
                val primaryDes = btnPrimary.apply {
                    bindButton(
                        bottomActionData?.primaryBtn?.toButtonData()?.apply {
                            // Primary uses a mini start margin and a base end margin; the
                            // secondary button mirrors these.
                            layoutConfigData = LayoutConfigData(
                                marginStart = com.application.services.partner.R.dimen.sushi_spacing_mini,
                                gravity = Gravity.CENTER,
                                marginBottom = com.application.services.partner.R.dimen.sushi_spacing_base,
                                marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base,
                            )
                        }
                    )

                    // Both click handlers receive the same fragment and `bottomActionData`.
                    setDebouncedClick(DownloadClickHandler(fragment, bottomActionData))
                }

                val secondaryDes = btnSecondary.apply {
                    bindButton(
                        bottomActionData?.secondaryBtn?.toButtonData()?.apply {
                            layoutConfigData = LayoutConfigData(
                                marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
                                gravity = Gravity.CENTER,
                                marginBottom = com.application.services.partner.R.dimen.sushi_spacing_base,
                                marginEnd = com.application.services.partner.R.dimen.sushi_spacing_mini,
                            )
                        }
                    )
                    setDebouncedClick(ViewTransactionsClickHandler(fragment, bottomActionData))
                }

                // The container is shown if either button is visible; for example, a visible
                // secondary button alone is enough to show it.
                llButtonContainer.isVisible = primaryDes.isVisible || secondaryDes.isVisible
            }
        }
    }
}
