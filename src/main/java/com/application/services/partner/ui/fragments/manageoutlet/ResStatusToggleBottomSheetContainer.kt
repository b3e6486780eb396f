/*
 * Shows the restaurant status toggle pages inside a bottom sheet and relays calls between those
 * pages and whatever hosts the sheet. In onAttach it resolves the
 * ResStatusToggleBottomSheet.Callback2 and ResStatusDataSource hosts, taking the parent fragment
 * first and then the activity. onDetach drops both hosts, after which data calls return LiveData
 * that never emits and callbacks do nothing. The sheet adds the tabs page as its single root
 * child, and back presses pop inner pages until only one entry is left. Showing the sheet allows
 * state loss, and dismissing it happens only while the sheet is resumed.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.FragmentDelightBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ResStatusToggleBottomSheetContainer : BaseBottomSheetFragment(), ResStatusToggleBottomSheet.Callback2,
    ResStatusDataSource, OffCompletionListener, EditableChecker {

    /**
     * Null when the sheet has no arguments or the key was never set; it is sent as-is in the
     * impression event.
     */
    private val sourceScreen : String? by lazy {
        arguments?.getString(ARG_SOURCE_SCREEN)
    }
    private var sheetListener: ResStatusToggleBottomSheet.Callback2? = null
    private var dataListener: ResStatusDataSource? = null

    companion object {

        /**
         * Both keys travel in one arguments bundle, which showPages hands unchanged to the tabs
         * page.
         */
        const val ARG_SELECTED_TAB = "arg_selected_tab"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"


        fun newInstance(selectedTab: Int, sourceScreen: String?): ResStatusToggleBottomSheetContainer {
            return ResStatusToggleBottomSheetContainer().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SELECTED_TAB, selectedTab)
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                }
            }
        }
    }




    /**
     * Returns an empty LiveData when no data source is attached, for example after onDetach.
     */
    override fun loadStatus(
        selectedTab: Int,
        startTime: String,
        endTime: String,
        groupValue: String,
        resumeTime: String,
        daysOfWeek: Boolean
    ): LiveData<*> {
       // The fallback MutableLiveData holds no value, so observers receive nothing rather than an
       // error.
       return dataListener?.loadStatus(selectedTab, startTime, endTime, groupValue, resumeTime ,daysOfWeek) ?: MutableLiveData<Any>()
    }

    /**
     * The same no-emission fallback is used when no host is attached.
     */
    override fun requestOffSlot(
        reason: Int,
        startDate: String,
        endDate: String,
        note: String?,
        confirmedAction: String?,
        requestHigherOffSlot: Boolean
    ): LiveData<OffSlotResult> =
        dataListener?.requestOffSlot(reason, startDate, endDate, note, confirmedAction, requestHigherOffSlot) ?: MutableLiveData()

    override fun refreshRestaurantData() {
        dataListener?.refreshRestaurantData()
    }

    override fun isEditable(): Boolean {
        // With exactly one back stack entry there is nothing to go back to, so false is returned;
        // otherwise the top entry is popped at once and the result reports whether anything was
        // popped (false when the stack is empty).
        return if (childFragmentManager.backStackEntryCount == 1)
            false
        else
            childFragmentManager.popBackStackImmediate()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface takes priority over the activity; if
        // neither implements it, attaching throws, so the sheet must be hosted by something that
        // implements both interfaces.
        sheetListener =
            (parentFragment as? ResStatusToggleBottomSheet.Callback2) ?: context as? ResStatusToggleBottomSheet.Callback2 ?: throw IllegalStateException(
                ResStatusToggleBottomSheet.Callback2::class.java.simpleName + " listener not implemented"
            )
        dataListener =
            (parentFragment as? ResStatusDataSource) ?: context as? ResStatusDataSource ?: throw IllegalStateException(
                ResStatusDataSource::class.java.simpleName + " listener not implemented"
            )
    }

    override fun onDetach() {
        // Clearing the hosts makes later forwarded calls no-ops or fallbacks instead of reaching a
        // host that is gone.
        sheetListener = null
        dataListener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including a swipe or outside tap, is reported to the host through
        // onSheetDismissed.
        onSheetDismissed()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDelightBinding.inflate(inflater, container)
        return binding.root
    }

    /** The turn-off flow finished: the sheet closes. */
    override fun onToggleRequested() = dismissIfResumed()

    /** Back on the sheet: one inner page is popped when there is one to go back to (see [isEditable]). */
    fun handleBackPressed(): Boolean = isEditable()

    fun dismissIfResumed() {
        // Dismissal is skipped unless the sheet is at least RESUMED, so a request made while
        // paused or stopped has no effect.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dismissAllowingStateLoss()
        }
    }

    /** Adds the tabs page (with this sheet's tab and source) as the sheet's root entry, once. */
    private fun showPages() {
        // This check stops a second tabs page from being added when the repeat block runs again or
        // when the child manager has restored its fragment.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            BaseActivity.addFragmentWithDefaults(childFragmentManager, R.id.container,
                ResStatusToggleTabsFragment().apply { arguments = this@ResStatusToggleBottomSheetContainer.arguments })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Once the sheet is CREATED, its pages (the tabs) are posted into the container; the sheet
            // closes only when the flow finishes (onToggleRequested).
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // repeatOnLifecycle reruns this block each time the fragment's lifecycle comes
                // back to CREATED; view.post defers showPages to a later UI-thread message, and
                // its guard makes the reruns harmless.
                view.post { showPages() }
            }
        }
        dialog?.setOnKeyListener(ManageOutletKeyListener(this, 0))
        // Logs an impression with the res id and the source screen, which may be null.
        AnalyticsEvent("res_off_reason_new_screen_impression", arrayOf(
            PartnerSettings.getResId(),
            sourceScreen
        )).send()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commitAllowingStateLoss lets the sheet be shown even after the manager has saved its
            // state; an IllegalStateException thrown here is caught and logged instead of
            // crashing.
            manager.beginTransaction().run {
                add(this@ResStatusToggleBottomSheetContainer, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    override fun getPeekHeight(view: View): Int {
        // The peek height is 80% of the screen height, e.g. 2000 px gives 1600.
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.80F).roundToInt()
    }

    override fun onStatusToggled(
        position: Int,
        resId: Int,
        titleId: Int,
        resumeDateFrom: Int,
        openDateTime: String?,
        groupValue : String?,
        customOff: String?
    ) {
        // The arguments go to the host unchanged, and the call is dropped when no host is
        // attached.
        sheetListener?.onStatusToggled(
            position, resId, titleId, resumeDateFrom,openDateTime,groupValue,customOff
        )
    }

    override fun onSheetDismissed() {
        sheetListener?.onSheetDismissed()
    }

    override fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? {
        // Returns null when no host is attached.
        return sheetListener?.getToggleStatus()
    }

}
