/*
 * Shows the partner's notification settings as a list of renderer-driven rows and handles the
 * switches and buttons in them. The view model's preference LiveData supplies the rows: they go
 * into the adapter, and the list can then scroll to a requested row type. A switch change either
 * writes a local preference or asks the view model to update the setting, and it always sends an
 * analytics or metric event. onViewCreated must create the view model and adapter before it calls
 * observeViewModel, because the observers reach both through nullable fields. onRefresh does not
 * reload the list here; it posts a fragment result for other screens.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentNotificationsBinding
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.NotificationsViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.ui.viewrenderers.ListEventListener
import com.application.services.partner.ui.viewrenderers.NotificationPreferenceRenderer
import com.application.services.partner.ui.viewrenderers.OrderNotificationsRVData
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showLongToast

class NotificationsFragment : BaseFragment(), ItemClickListener, ListEventListener {

    /**
     * Read lazily from the arguments. It is null only when the fragment has no arguments at all;
     * when newInstance got a null scroll type, getInt falls back to -1.
     */
    val scrollToViewType: Int? by lazy { arguments?.getInt(SCROLL_TO_VIEW_TYPE, -1) }

    var viewModel: NotificationsViewModel? = null

    /**
     * Lazy, so the activity is looked up on the first click, after the fragment is attached; host
     * is null when the activity does not implement ViewInteractionListener.
     */
    private val interactions by lazy {
        ClickActionHandler(
            host = activity as? ViewInteractionListener,
            interactions = this,
            pageId = "notification_page"
        )
    }

    /**
     * Created in onViewCreated; observeViewModel and the toggle callbacks use it through safe
     * calls.
     */
    internal var adapter: ListAdapter? = null
    var binding: FragmentNotificationsBinding? = null

    companion object {
        private const val SCROLL_TO_VIEW_TYPE = "scroll_to_view_type"
        /**
         * The source is always stored, even when null, and later tags analytics events; the scroll
         * key is only put when a value is given.
         */
        fun newInstance(scrollToViewType: Int?, source: String?): NotificationsFragment {
            val fragment = NotificationsFragment()
            val args = Bundle()
            args.putString("source", source)
            scrollToViewType?.let { args.putInt(SCROLL_TO_VIEW_TYPE, it) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so that listeners and observers can reach the views;
        // onDestroyView clears it.
        val binding =
            FragmentNotificationsBinding.inflate(inflater, container).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before the view goes, so later callbacks see null and skip their
        // view updates.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One impression event is sent per view creation, tagged with the launch source and the
        // resId.
        AnalyticsEvent(
            eventName = "manage_notifications_impression",
            tags = arrayOf(arguments?.getString("source"), AppPreferences.resId)
        ).send()
        (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.navigationIcon =
            AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow, AppContextHolder.mContext.theme
            )
        (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // The view model is scoped to this fragment, so it outlives the view that onDestroyView
        // tears down.
        viewModel = ViewModelProvider(
            this, PartnerViewModelFactory(requireContext())
        )[NotificationsViewModel::class]
        (binding?.listView as? androidx.recyclerview.widget.RecyclerView)?.layoutManager = LinearLayoutManager(requireContext())
        // Each renderer draws one kind of row; the fragment is passed in as the listener that
        // receives clicks and switch changes.
        val renderers = arrayOf(
            ActionVR(this),
            ButtonVR(this),
            TitleVR(this),
            SimpleTextViewVR(this),
            SpaceVR(),
            NotificationPreferenceRenderer(this, lifecycleScope)
        )
        // The renderers are copied into a mutable ArrayList for the adapter.
        adapter = ListAdapter(ArrayList(renderers.asList()))
        (binding?.listView as? androidx.recyclerview.widget.RecyclerView)?.setHasFixedSize(true)
        (binding?.listView as? androidx.recyclerview.widget.RecyclerView)?.adapter = adapter

        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // registers fresh ones without duplicates. A toast is shown only when the emitted value is
        // 1.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == 1) {
                context?.showLongToast(getString(R.string.failed_get_response_body))
            }
        }
        // The same state drives the no-content / error view.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, Observer(NotificationsNoContentObserver(this)))

        // When another screen posts "phone_number_added" on the parent manager, onRefresh runs,
        // but only while this view is alive.
        parentFragmentManager.setFragmentResultListener(
            "phone_number_added",
            viewLifecycleOwner
        ) { _, _ ->
            onRefresh()
        }

        // This must follow the assignment of viewModel and adapter above; otherwise the safe calls
        // inside would skip the work.
        observeViewModel()
    }

    fun observeViewModel() {
        // The progress bar is visible only during LOADING; SUCCESS and ERROR both hide it.
        viewModel?.notificationPreferenceLiveData?.observe(viewLifecycleOwner) { resource ->
            binding?.progressBar?.visibility =
                if (resource.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
            when (resource.status) {
                Resource.Status2.SUCCESS -> {
                    // The scroll runs inside the block handed to submitList. It finds the first
                    // SwitchIconWithTagModel whose dataType equals scrollToViewType and puts that
                    // row at the top with zero offset. For example, with scrollToViewType 7 and
                    // the matching switch third in the list, the index is 2.
                    adapter?.submitList(resource.data) {
                        scrollToViewType?.let { viewType ->
                            val index =
                                resource.data?.indexOfFirst { (it as? SwitchIconWithTagModel)?.dataType == viewType } ?: 0
                            ((binding?.listView as? androidx.recyclerview.widget.RecyclerView)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                index,
                                0
                            )
                        }
                    }
                }
                // Null or blank error messages show nothing.
                Resource.Status2.ERROR -> {
                    resource.message?.takeIf { it.isNotBlank() }?.let { message ->
                        context?.showLongToast(message)
                    }
                }
                else -> Unit
            }

        }
    }

    /**
     * ButtonData is checked first, so an item that is both ButtonData and ClickActionProvider
     * never reaches the click handler. Only extraData 7 opens the contact details screen; other
     * buttons are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ButtonData) {
            if (item.extraData == 7) {
                (activity as? BaseActivity)?.showFragment(
                    ManageContactDetailsFragment()
                )
            }
        } else if (item is ClickActionProvider) {
            // Any other item that provides a click action is routed through ClickActionHandler,
            // tagged with the "notification_page" page id.
            interactions.handleClick(item.clickAction)
        }
    }

    /**
     * Asks for confirmation before order notifications are turned off. Both buttons write the same
     * preference and item flag, in opposite directions, and then redraw the row at position.
     */
    override fun onItemToggled(position: Int, item: OrderNotificationsRVData) {
        MaterialDialog(
            requireContext(),
            AppContextHolder.mContext.getString(R.string.confirm_disable_order_notif_title),
            AppContextHolder.mContext.getString(R.string.confirm_disable_order_notif_subtitle)
        ).apply {
            // The dialog cannot be cancelled, so one of the two buttons must decide the setting.
            setCancelable(false)
            setPositiveButton(
                AppContextHolder.mContext.getString(R.string.yes_disable_notif), null,
                object : MaterialDialog.OnButtonClickListener {
                    override fun onClick(buttonIndex: Int) {

                        // Confirming stores false both in preferences and on the row model, so a
                        // redraw shows the switch off.
                        AppPreferences.putBoolean("order_notifications_enabled", false)

                        item.areOrderNotificationsEnabled = false
                        AnalyticsEvent(
                            eventName = "order_notif_disable_confirm",
                            tags = arrayOf(AppPreferences.resId)
                        ).send()
                        adapter?.notifyItemChanged(position)
                        NotificationSoundPlayer.ringAndVibrate(context, 0, false)

                        // After disabling, the result is posted so that listeners of
                        // "update_troubleshoot_options" can update.
                        onRefresh()
                    }
                }
            )
            setNegativeButton(
                getString(R.string.cancel), null,
                object : MaterialDialog.OnButtonClickListener {
                    override fun onClick(buttonIndex: Int) {
                        // Cancelling stores true and puts the switch back on, which undoes the
                        // flip the user made.
                        AppPreferences.putBoolean("order_notifications_enabled", true)

                        item.areOrderNotificationsEnabled = true
                        AnalyticsEvent(
                            eventName = "order_notif_disable_cancel",
                            tags = arrayOf(AppPreferences.resId)
                        ).send()
                        adapter?.notifyItemChanged(position)
                    }
                }
            )
            // Below STARTED the dialog is built but not shown, so neither button runs and no
            // preference is written.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                show()
            }
        }
    }

    /**
     * Intentionally empty; row changes are not handled here.
     */
    override fun onItemChanged(clickedItem: ListItem?, position: Int, id: String?) {
    }

    /**
     * The row's dataType picks the analytics name and metric type, and the class of its tag picks
     * how the new value is saved.
     */
    override fun onCompoundButtonChecked(
        buttonView: CompoundButton?,
        position: Int,
        isChecked: Boolean,
        item: ListItem?
    ) {
        if (item is SwitchIconWithTagModel) {
            // Only dataType 4, 5, 6 and 10 have a named analytics event; every other type leads to
            // the MerchantAppMetric below.
            val eventName = when (item.dataType) {
                4 -> "ratings_notifications_toggle_tap"
                5 -> "reviews_notifications_toggle_tap"
                6 -> "rider_notifications_toggle_tap"
                10 -> "order_acceptance_email_notification_toggle_tap"
                else -> null
            }
            // Only dataType 14 and 15 map to an operation type; the others send the metric with a
            // null operation type.
            val legoEventType = when (item.dataType) {
                14 -> {
                    MerchantAppMetric.OperationType.OPERATION_TYPE_AUTO_PRINT_KOT
                }
                15 -> {
                    MerchantAppMetric.OperationType.OPERATION_TYPE_LIVE_CUSTOMER_COMPLAINT
                }
                else -> null
            }
            // The tag is untyped, so the casts below decide whether it is used at all.
            val notifId = item.tag
            // Toggles of type 7 carry a numeric notification id, all others a preference key
            if (item.dataType == 7) {
                // If the tag is not an Int, no update is requested, but the analytics event below
                // is still sent.
                val notifIdInt = notifId as? Int
                val title = item.title?.text.toString()
                notifIdInt?.also {
                    // The answer is observed for the view's lifetime: a failure puts the switch
                    // back, a success may show the server's dialog.
                    viewModel?.getUpdateNotificationStatusLiveData(
                        position,
                        isChecked,
                        if (isChecked) 1 else 0,
                        notifIdInt,
                        title
                    )?.observe(viewLifecycleOwner) {
                        // A new NotificationDialogObserver is built for each emission, carrying
                        // the row, the requested state and its position.
                        NotificationDialogObserver(this, item, isChecked, position).invoke(it)
                    }
                }
                // The tags are, in order: row title, resId, ON or OFF, launch source, and the tag
                // as a string.
                AnalyticsEvent(
                    eventName = "manage_notifications_toggle_tap",
                    tags = arrayOf(
                        item.title?.text.toString(),
                        AppPreferences.resId,
                        if (isChecked) "ON" else "OFF",
                        arguments?.getString("source"), notifId?.toString()
                    )
                ).send()
            } else {
                // A tag that is not a String skips every preference write, but an event is still
                // sent below.
                val notifString: String? = notifId as? String

                notifString?.also {
                    // Five known keys are only saved to local preferences. For example,
                    // "reviews.push.enabled" switched on stores true under
                    // "review_notifications_enabled". Any other key goes to the view model.
                    when (notifString) {
                        "rating.push.enabled" -> {
                            AppPreferences.putBoolean(
                                "rating_notifications_enabled",
                                isChecked
                            )
                        }
                        "reviews.push.enabled" -> {
                            AppPreferences.putBoolean(
                                "review_notifications_enabled",
                                isChecked
                            )
                        }
                        "rider.push.enabled" -> {
                            AppPreferences.putBoolean(
                                "rider_notifications_enabled",
                                isChecked
                            )
                        }
                        "auto_kot_print_enabled" -> {
                            AppPreferences.putBoolean(
                                "is_auto_print_kot_enabled",
                                isChecked
                            )
                        }
                        "live_complaint_push_enabled" -> {
                            AppPreferences.putBoolean(
                                "live_customer_complaint_notifications_pref_enabled",
                                isChecked
                            )
                        }
                        else -> {
                            // The row's status text is passed along with the key and the new
                            // state; the returned LiveData is observed with an empty block.
                            val statusText = item.statusText
                            viewModel?.getUpdateNotificationStatusLiveData(
                                notifString,
                                isChecked, statusText
                            )?.observe(viewLifecycleOwner) {

                            }
                        }
                    }
                }
                // For example, dataType 5 switched on sends "reviews_notifications_toggle_tap"
                // with tags resId and "ON". dataType 14 switched off instead sends a tap metric
                // with target "OFF" and the auto-print operation type.
                if (eventName != null) {
                    AnalyticsEvent(
                        eventName = eventName,
                        tags = arrayOf(AppPreferences.resId, if (isChecked) "ON" else "OFF")
                    ).send()
                } else {
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                        resId = AppPreferences.resId,
                        source = arguments?.getString("source"),
                        target = if (isChecked) "ON" else "OFF",
                        operationType = legoEventType
                    ).send()
                }
            }
        }
    }

    /**
     * The result is set on the activity's support fragment manager, not the parent manager, with
     * operation_result -1. When the fragment is detached, activity is null and nothing is posted.
     */
    override fun onRefresh() {
        (activity)?.apply {
            supportFragmentManager.setFragmentResult(
                "update_troubleshoot_options",
                bundleOf("operation_result" to -1)
            )
        }
    }

}
