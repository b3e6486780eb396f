/*
 * Runs the add-meeting form: it shows the view model's snippets in a RecyclerView and forwards
 * text edits, radio picks, value selections, dates, times and selector clicks to
 * AddMeetingsViewModel, which holds all form state. Screen state from viewModel.state is collected
 * while the view is at least STARTED and handed to a collector built with this fragment. Results
 * from the parent, child and activity fragment managers are routed back here. The date and time
 * callbacks act only when the label of viewModel.clickAction matches, and that action is stored
 * when a form selector row is clicked, so a selector click must come before its picker callback.
 * Each picker sets minTime or maxTime tentatively and restores the old value when its check fails.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.AddMeetingBinding
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingsViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.HandleValueSelectionMapCoroutine
import com.application.services.partner.epicentre.meetingsTracker.model.getAddMeetingsData
import com.application.services.partner.epicentre.EpicentreUiCallbacks
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.CalendarListener
import com.application.services.partner.ui.listeners.DatePickerListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TextInputViewHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.chatsdk.chatuikit.helpers.startOfDayMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import com.application.services.partner.ui.usecase.onRadioItemSelected

/**
 * Serves as the adapter's item listener, the picker listener, the value-selection view, the
 * text-input callback and the unsaved-changes checker, so most of its methods are callbacks from
 * other components.
 */
class AddMeetingFragment :
    BaseFragment(R.layout.fragment_add_meetings),
    ItemActionListener,
    DatePickerListener,
    CalendarListener,
    ValueSelectionView, TextInputViewHolder.TextInputCallback, EditableChecker {

    companion object {}

    /**
     * Scoped to this fragment and created on first access; requireContext() makes any access
     * before the fragment is attached throw.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, EpicentreViewModelFactory(requireContext())
        )[AddMeetingsViewModel::class.java]
    }

    /**
     * Set in onViewCreated and cleared when the view is destroyed; every use goes through ?., so
     * calls made without a view do nothing.
     */
    var binding: AddMeetingBinding? = null
    private val interactionHelper by lazy {
        // The activity cast yields null when the activity does not implement
        // ViewInteractionListener, and the handler is then built without one.
        ClickActionHandler(activity as? ViewInteractionListener, this, "add_meeting_page")
    }

    internal val adapter by lazy {
        // Creating the adapter also creates the view model, and this fragment is passed to the
        // view renderers as their callback.
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }

    override fun getSnippets(): List<ListItem> =
        interactionHelper.snippets

    override fun clearSelection() {}

    override fun setButton(data: ButtonData) {}

    override fun openAction(
        clickAction: ClickAction,
        identityConfig: IdentityConfig,
    ) {
        // Saved on the view model before the click is dispatched, so it is already in place if
        // handling the click reads it.
        viewModel.secondIdentityConfig = identityConfig
        interactionHelper.handleClick(clickAction)
    }

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
        // The match on "online" is case-sensitive. The computed flag decides whether the title is
        // sent as the online or the offline type.
        val isVirtualClicked = item.extraText?.contains("online", ignoreCase = false) == true
        val queryKey = item.identityConfig?.key
        val queryValue = item.identityConfig?.value
        // For example, extraText "Join online" sends the title as onlineType with offlineType
        // null, while "Online" fails the case-sensitive match and sends it as offlineType.
        val onlineType = if (isVirtualClicked) item.title?.toString() else null
        val offlineType = if (!isVirtualClicked) item.title?.toString() else null
        viewModel.onRadioItemSelected(queryKey, queryValue, onlineType, offlineType)
    }

    // The value-selection sheet reports the chosen values (filterOptions) through showErrors.
    override fun showErrors(selectedValues: Map<String, Set<String>>) {
        // Launched in viewModelScope, so the work continues even if this fragment's view is
        // destroyed first.
        viewModel.viewModelScope.launch { HandleValueSelectionMapCoroutine(viewModel, selectedValues) }
    }

    override fun onTextChanged(
        data: TextInputData?,
        id: Int,
        text: String?,
    ) {
        // Text shorter than the input's minimum length is reported without a value. With no data
        // the minimum is Integer.MAX_VALUE, so the text is never passed on; null counts as empty.
        id.let {
            // With minLength 3, "ab" reports only the id and "abc" reports the id with "abc".
            if ((text?.length ?: 0) < (data?.minLength
                    ?: Integer.MAX_VALUE)
            ) viewModel.onTextInputChange(it)
            else viewModel.onTextInputChange(it, text)
        }
    }

    override fun handleClickAction(action: ClickAction): Boolean {
        // Always returns false; this fragment takes no action here.
        return false
    }

    override fun onStartDateSelected(selectedDate: Calendar) {
        // Handles only results from the duration picker; other labels, or no stored action, are
        // ignored.
        if (viewModel.clickAction?.getLabel() == "duration_picker") {
            // Keeps a copy of the previous maxTime so it can be restored; if there was none, the
            // copy is null.
            val calendar = viewModel.maxTime?.clone() as? Calendar
            // maxTime is set first because the checks below read it, and it refers to the same
            // Calendar as selectedDate, so the zeroing below also changes maxTime.
            viewModel.maxTime = selectedDate
            when {
                viewModel.minTime == null -> {
                    viewModel.maxTime = null
                    viewModel.setErrorMessage(AppContextHolder.getString(R.string.select_time_first))
                }

                // When the check fails for the tentative maxTime, the previous value is put back.
                !viewModel.isDateTimeInPast() -> {
                    viewModel.maxTime = calendar
                    viewModel.setErrorMessage(AppContextHolder.getString(R.string.future_time_cannot_be_selected))
                }

                else -> {
                    // Reset seconds and milliseconds
                    selectedDate[Calendar.SECOND] = 0
                    selectedDate[Calendar.MILLISECOND] = 0

                    // The duration is measured from the start of today. For example, a selection
                    // of today at 01:30:45 becomes 01:30:00, and 5,400,000 ms is formatted.
                    val calendarMillis = startOfDayMillis(Calendar.getInstance().time)
                    viewModel.onDurationSelected(
                        CalendarUtils.formatDuration(
                            selectedDate.timeInMillis - calendarMillis
                        )
                    )
                }
            }
        }
    }

    override fun onEndDateSelected(selectedTime: Calendar) {
        // Handles only results from the time picker.
        if (viewModel.clickAction?.getLabel() == "show_time_picker") {
            // The past-time check runs only when date, minTime and maxTime are all set. Otherwise
            // the new time is accepted without it.
            if (viewModel.selectedDate != null && viewModel.minTime != null && viewModel.maxTime != null) {
                val calendar = (viewModel.minTime?.clone() as? Calendar)
                viewModel.minTime = selectedTime
                if (!viewModel.isDateTimeInPast()) {
                    viewModel.minTime = calendar
                    viewModel.setErrorMessage(AppContextHolder.getString(R.string.future_time_cannot_be_selected))
                    // Returns so that the rejected time never reaches onTimeSelected.
                    return
                }
            }
            if (viewModel.selectedDate == null) viewModel.setErrorMessage(AppContextHolder.getString(R.string.select_date_first)) else {
                viewModel.minTime = selectedTime
                // The time is shown in 12-hour form in the device locale; for example, 14:05 gives
                // "02:05 PM" in an English locale.
                viewModel.onTimeSelected(
                    SimpleDateFormat(
                        "hh:mm a", Locale.getDefault()
                    ).format(selectedTime.time)
                )
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // A FormElementSelectorData always takes the first branch. Items that match neither type
        // are ignored.
        when (item) {
            is FormElementSelectorData -> {
                // These two values are what the picker callbacks check later. A non-IdentityConfig
                // extraData stores null.
                viewModel.identityConfig = item.extraData as? IdentityConfig
                viewModel.clickAction = item.clickAction
                if (item.clickAction?.getLabel() == "open_gallery") {
                    // Nothing is shown unless the activity is a BaseActivity.
                    if (activity != null && activity?.supportFragmentManager != null) {
                        (activity as? BaseActivity)?.showFragment(
                            SelectPhotoFragment.newInstance(
                                false,
                                AddMeetingFragment::class.java.simpleName,
                                null,
                                listener = null,
                                isMultiSelect = false,
                                openCamera = true,
                                sourceScreen = "outlet_info_screen"
                            )
                        )
                    }
                } else interactionHelper.handleClick(item.clickAction)
            }

            is ClickActionProvider -> interactionHelper.handleClick(item.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held by the fragment.
        binding = null
    }

    /**
     * The binding is cleared when the view is destroyed, and again when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading on every view creation, so recreating the view loads the data again. The
        // load runs in viewModelScope and is not tied to this view.
        viewModel.viewModelScope.launch { viewModel.getAddMeetingsData() }

        binding = AddMeetingBinding.bind(view)
        // Uses the application context's resources and theme, not the fragment's own.
        val drawable: Drawable = AppContextHolder.mContext.resources.getDrawable(
            com.application.services.partner.R.drawable.ic_back_arrow, AppContextHolder.mContext.theme
        )
        binding?.toolbar?.setNavigationIcon(drawable)
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }

        // Collect the state flow with lifecycle awareness
        val stateFlow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        val collector = AddMeetingStateCollector(this)
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and begins again when it returns.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(collector)
            }
        }
        // Listen for result updates
        parentFragmentManager.setFragmentResultListener(
            "result_selected_radio", viewLifecycleOwner
        ) { _, bundle ->
            // MeetingResSelectorFragment posts the picked radio's id, hash and title.
            viewModel.onRadioOptionSelected(
                bundle.getString("result_radio_id"),
                bundle.getString("result_radio_hash"),
                bundle.getString("result_radio_title")
            )
        }

        // Both registrations last only while the view exists. A FragmentManager keeps one listener
        // per key, so the activity-level registration replaces any other "location_search"
        // listener on that manager.
        childFragmentManager.setFragmentResultListener(
            "location_search", viewLifecycleOwner, DispatchingListener(this, 0)
        )
        // The search-location-bottomsheet link shows the same sheet on the activity's manager.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "location_search", viewLifecycleOwner, DispatchingListener(this, 0)
        )

        parentFragmentManager.setFragmentResultListener(
            "pick_photo_request", viewLifecycleOwner, EpicentreUiCallbacks(this, 0)
        )

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddMeetingFragment.adapter
            // With the item animator removed, row changes appear without animation.
            setHasFixedSize(true)
            itemAnimator = null
        }

        // Debounced, so rapid repeated taps on the action button are not all passed to the confirm
        // listener.
        binding?.actionButton?.setDebouncedClick(ConfirmMeetingClickListener(this))
        // Sent on each view creation, tagged with the page name and the value from
        // PartnerSettings.getResId().
        AnalyticsEvent(
            "screen_impression",
            arrayOf("add_meeting_page", PartnerSettings.getResId())
        ).send()
    }

    override fun onOpenDatePicker(
        selectedMillis: Long,
        clickAction: OpenDatePickerAction?,
    ) {
        // Only the millis are passed on; the picker action is not used.
        viewModel.onDateSelected(selectedMillis)
    }

    override fun isEditable(): Boolean {
        // Entries whose values are empty do not count as unsaved changes.
        val nonEmptyCache =
            viewModel.currentSessionCache.filterValues { it.isNotEmpty() }
        if (nonEmptyCache.isNotEmpty()) {
            DialogData(
                title = AppContextHolder.getString(com.application.services.partner.R.string.unsaved_changes),
                subTitle = AppContextHolder.getString(com.application.services.partner.R.string.discard_msg),
                autoClosable = false,
                negativeBtn = DialogButtonData(
                    text = AppContextHolder.getString(com.application.services.partner.R.string.continue_editing)
                ),
                positiveBtn = DialogButtonData(
                    text = AppContextHolder.getString(com.application.services.partner.R.string.discard)
                ),
            ).showDialog(
                requireContext(),
                defaultDismissMillis = 10000L,
                onPositiveButtonClick = DismissFragmentAction(this)
            )
            // Returns true as soon as the dialog is shown, without waiting for the user's choice.
            // Returns false when there is nothing unsaved.
            return true
        }
        return false
    }

}
