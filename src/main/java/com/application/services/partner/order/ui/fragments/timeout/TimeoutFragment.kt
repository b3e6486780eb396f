/*
 * Shows an asset's timeout screen: it binds the layout, sets up a scrolling list and a single-row
 * title list, observes live-connection alerts, connection-state errors and click-action events,
 * then loads timeout data and logs an impression. loadTimeoutData observes the view model's
 * LiveData, toggles the loader, and on success fills both lists and the bottom button from
 * UserDataUtil; on error it shows a toast. Tapping a row whose extraData is a Pair opens a deep
 * link and calls onSubscribeAcknowledge. Tapping the bottom button sends the stored
 * clickActionData to the view model.
 */
package com.application.services.partner.order.ui.fragments.timeout

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.order.databinding.FragmentTimeoutBinding
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.ui.viewrenderers.TimeoutBannerVR
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.snippet.TextWithArrowDelegate
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

class TimeoutFragment : BaseFragment(R.layout.fragment_timeout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; later callbacks use binding? so they
     * change nothing once the view is gone.
     */
    var binding: FragmentTimeoutBinding? = null
    /**
     * Holds the button's action only when its inner clickActionData is non-null; while null, a tap
     * on the button does nothing.
     */
    private var clickActionData : ClickActionData ?= null
    /**
     * Kept so that a reload can detach the earlier source's observers first; otherwise old and new
     * sources would both drive the screen.
     */
    private var timeoutLiveData: LiveData<Resource<TimeoutData>>? = null
    /**
     * Scoped to this fragment; it is null if first read while no activity is attached, and lazy
     * keeps that first result, null included.
     */
    val timeoutViewModel by lazy {
        activity?.let {
            ViewModelProvider(
                this,
                OrderViewModelFactory(it)
            ).get(TimeoutViewModel::class.java)
        }
    }

    /**
     * Read from the "asset_id" argument; null when absent, which skips the aerobar call and sends
     * null in analytics.
     */
    val assetId by lazy {
        arguments?.getString("asset_id")
    }

    /**
     * Scoped to the activity, so other fragments of that activity share this instance.
     */
    private val tabbedViewModel by lazy {
        activity?.let {
            ViewModelProvider(
                it,
                PartnerViewModelFactory(it)
            )[TabbedActivityViewModel::class.java]
        }
    }

    private val markdownParser by lazy {
        MarkdownParser()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view hierarchy alive through this
        // fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentTimeoutBinding.bind(view)
        this.binding = binding

        // RV setup for scroll section
        binding.rvList.setHasFixedSize(true)
        // First access here creates the lazy adapter; itemActionListener is a plain property set
        // during construction, so it is already non-null.
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        // RV setup for title
        binding.llInfoList?.run {
            // Runs only when the layout provides llInfoList (the binding field is nullable); this
            // list shows the one title row.
            setHasFixedSize(true)
            adapter = titleAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        LiveConnectionManager.alertEvent.observe(viewLifecycleOwner, OrderTimeoutEventHandler(this))
        timeoutViewModel?.connectionStateEvents?.observe(viewLifecycleOwner, ErrorStateHandler(this))
        // The bottom button's click action, handed on by the view model, runs here.
        timeoutViewModel?.clickActionEvents?.observe(viewLifecycleOwner) { ClickActionHandler(activity as? ViewInteractionListener, this, "timeout_screen").handleClick(it) }

        binding.run {
            // Debounced to drop rapid repeat taps; nothing happens until a successful load has
            // stored clickActionData.
            btnAction.setDebouncedClick {
                clickActionData?.let {
                    timeoutViewModel?.updateConnectionState(it)
                }
            }
            toolbar.setNavigationOnClickListener { activity?.finish() }
        }

        // The first load shows the full-screen loader; refreshTimeouts passes false instead.
        loadTimeoutData(true)
        AnalyticsEvent(
            "event_timeout_screen_impression",
            AppPreferences.resId,
            assetId
        ).track()
    }

    private fun loadTimeoutData(showLoader: Boolean) {
        // Detaches the previous source before a new one is fetched.
        timeoutLiveData?.removeObservers(viewLifecycleOwner)
        // Each read of the view model's timeoutLiveData starts a fresh fetch.
        timeoutLiveData = timeoutViewModel?.timeoutLiveData
        // The loader is visible only for LOADING with showLoader true; every other status hides
        // it. With showLoader false it stays hidden the whole time.
        timeoutLiveData?.observe(viewLifecycleOwner) { resource ->
            binding?.progressBar?.visibility =
                if (resource.status == Resource.Status.LOADING && showLoader) View.VISIBLE else View.GONE

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let { data ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Runs in the view's lifecycleScope, so the work is cancelled if the
                            // view is destroyed mid-build.
                            val list = UserDataUtil().getTimeoutData(data, markdownParser)
                            // An empty row list shows the ncv placeholder in place of the list.
                            if (list.isEmpty()) {
                                binding?.ncv?.visibility = View.VISIBLE
                                binding?.rvList?.visibility = View.GONE
                            } else {
                                binding?.ncv?.visibility = View.GONE
                                binding?.rvList?.visibility = View.VISIBLE
                            }

                            adapter.update(list)
                            // The title list always receives exactly one row built from the same
                            // data.
                            titleAdapter.update(listOf(UserDataUtil().getTitleData(data)))

                            val actionData = UserDataUtil().getButtonData(data)

                            binding?.run {
                                // A null text hides the button; clickActionData then keeps
                                // whatever value it had before.
                                if (actionData.text == null)
                                    btnAction.visibility = View.GONE
                                else {
                                    btnAction.run {
                                        visibility = View.VISIBLE
                                        text = actionData.text
                                        // If clickAction is null, clickActionData is left as is.
                                        // If it is not a ClickActionData, or its inner
                                        // clickActionData is null, it is set to null.
                                        actionData.clickAction?.let {
                                            clickActionData =
                                                if ((it as? ClickActionData)?.clickActionData != null) it
                                                else null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The server message wins; if it is null, the generic string is shown. There is no
                // toast if the fragment has lost its context.
                Resource.Status.ERROR -> {
                    context?.let {
                        showShortToast(
                            it,
                            resource.message
                                ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong),
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Renders only TitleVR rows, matching the single title item set on success.
     */
    private val titleAdapter by lazy {
        ListAdapter(
            listOf(TitleVR())
        )
    }

    /**
     * Each renderer handles one row type; ActionsRenderer gets its own TitleVR and
     * TextWithArrowDelegate for nested rows, all sharing itemActionListener.
     */
    private val adapter by lazy {
        ListAdapter(
            listOf(
                TimeoutBannerVR(),
                TextWithArrowDelegate(itemActionListener),
                TitleVR(itemActionListener),
                ActionsRenderer(
                    listOf(
                        TitleVR(itemActionListener),
                        TextWithArrowDelegate(itemActionListener)
                    )
                ),
                SpaceVR()
            )
        )
    }

    private val itemActionListener = object : ItemActionListener {
        // Value changes from rows are ignored; only clicks are handled.
        override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}
        override fun onItemClicked(item: ListItem?, position: Int) {
            // Both branches act the same way. When extraData is a Pair, the first value is parsed
            // into a URI for the activity's deep-link handler and the second is passed on as the
            // connection id. The tap is tracked either way.
            when (item) {
                is TextWithArrowData -> {
                    (item?.extraData as? Pair<String, String?>)?.let {
                        (activity as? DeepLinkHandler)?.handleDeepLink(ListUtils.parseUriSafe(it.first))
                        onSubscribeAcknowledge(it.second)
                    }

                    AnalyticsEvent(
                        "event_order_timeout_action_tapped",
                        AppPreferences.resId,
                        item.title?.text.toString(),
                        item.extraData.toString(),
                        assetId
                    ).track()



                }
                is TitleData -> {
                    (item?.extraData as? Pair<String, String?>)?.let {
                        (activity as? DeepLinkHandler)?.handleDeepLink(ListUtils.parseUriSafe(it.first))
                        onSubscribeAcknowledge(it.second)
                    }

                    AnalyticsEvent(
                        "event_order_timeout_action_tapped",
                        AppPreferences.resId,
                        item.title?.text.toString(),
                        item.extraData.toString(),
                        assetId
                    ).track()
                }
            }
        }
    }

    /**
     * Acknowledges the timeout for the given connection, refreshes the
     * asset aerobar and tracks the acknowledge tap.
     **/
    private fun onSubscribeAcknowledge(connectionId: String?) {
        // Each call starts a new acknowledge request and observes it for the view's lifetime.
        // Success logs an event; an error shows a toast with the server message or the generic
        // text.
        timeoutViewModel?.scheduleAcknowledgeTimeout(connectionId)?.observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    AnalyticsEvent(
                        "event_timeout_screen_acknowledge_successful",
                        AppPreferences.resId,
                        assetId
                    ).track()
                }
                Resource.Status.ERROR -> {
                    context?.let {
                        showShortToast(
                            it,
                            res.message
                                ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong),
                        )
                    }
                }
                else -> {}
            }
        }

        // The aerobar is requested at once rather than after the acknowledge result, and only when
        // assetId is non-null.
        assetId?.let {
            tabbedViewModel?.showAssetAerobar(it)
        }

        // Logged on every tap, whatever the request's outcome.
        AnalyticsEvent(
            "event_timeout_screen_acknowledge_tapped",
            AppPreferences.resId,
            assetId
        ).track()
    }

    /** Reloads the timeout data without the full-screen loader (a live order event arrived). */
    fun refreshTimeouts() {
        // The loader stays hidden, and the current rows remain on screen until a new SUCCESS
        // replaces them.
        loadTimeoutData(false)
    }

    companion object
}
