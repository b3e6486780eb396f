/*
 * Hosts the feature tour. On view creation it logs an impression, registers the attach listener
 * and step observer, adds NewOrderTourBottomSheet when hosted by a BaseActivity, and loads tour
 * state through TourStateObserver. Steps flow through viewModel.selectionEventAlias: the Get
 * Started button publishes one, and TourStepObserver swaps child screens in response. The tour is
 * left either through the exit dialog built in isEditable or through closeTour, which pops this
 * fragment's back-stack entry. It also acts as the GoOnlineTourCallback, supplying texts taken
 * from the "finish" step.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.HomeTourBinding
import com.application.services.partner.zmfeaturetour.model.GoOnlineScreenData
import com.application.services.partner.zmfeaturetour.ui.GoOnlineTourCallback
import com.application.services.partner.zmfeaturetour.ui.NewOrderTourBottomSheet
import com.application.services.partner.zmfeaturetour.ui.TourBaseFragment
import com.application.services.partner.zmfeaturetour.ui.TourStateObserver
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TourHomeFragment :
    TourBaseFragment(),
    EditableChecker,
    GoOnlineTourCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the destroyed view
     * hierarchy is not kept alive.
     */
    var binding: HomeTourBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = HomeTourBinding.inflate(inflater, container, false)
        binding.btnGetStarted.setOnDebouncedClickListener {
            AnalyticsEvent(
                "tour_start_click",
                arrayOf(PartnerSettings.resId, PartnerSettings.permissionGroup),
            ).send()
            val model = viewModel
            // Publishes the step stored under toggleState, which TourStepObserver then handles; if
            // no step has that key, the click only logs the event.
            model.itemsByKey[model.toggleState]?.let { step ->
                model.selectionEvent.setValue(step)
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        AnalyticsEvent(
            "tour_screen_impression",
            arrayOf(PartnerSettings.resId),
        ).send()
        // Registered before any child sheet is added, so a go-online sheet attached later still
        // gets this fragment.
        childFragmentManager.addFragmentOnAttachListener(OnFragmentAttachedListener(this))
        // Observed with viewLifecycleOwner, so the observer follows the view's lifecycle and is
        // removed when the view is destroyed.
        viewModel.selectionEventAlias.observe(
            viewLifecycleOwner,
            TourStepObserver(this),
        )
        if (activity is BaseActivity) {
            BaseActivity.addFragmentWithDefaults(
                childFragmentManager,
                com.application.services.partner.zmfeaturetour.R.id.parentContainer,
                NewOrderTourBottomSheet(),
                false,
            )
        }
        loadTourState()
    }

    /**
     * Each call observes the result of fetchTourData with a new TourStateObserver bound to the
     * view lifecycle; ReloadTourStateLambda calls it again.
     */
    fun loadTourState() {
        viewModel.fetchTourData()
            .observe(viewLifecycleOwner, TourStateObserver(this, 1))
    }

    /**
     * Must run while the view exists, because viewLifecycleOwner throws otherwise. Flag 1 is
     * POP_BACK_STACK_INCLUSIVE, so the "TourHomeFragment" entry itself is removed; the pop is
     * skipped after state is saved, where it would throw.
     */
    fun closeTour(isCompleted: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (isCompleted) {
                parentFragmentManager.setFragmentResult(
                    "product_tour_completed",
                    Bundle(),
                )
            }
            if (!parentFragmentManager.isStateSaved) {
                parentFragmentManager.popBackStack(
                    "TourHomeFragment",
                    1,
                )
            }
        }
    }

    override fun isEditable(): Boolean {
        val stepId = viewModel.selectionEventAlias.value?.id
        // With no selected step, or on the final "completed" step, the activity is asked to
        // finish.
        if (stepId == null || stepId == "completed") {
            activity?.finish()
        }
        // The confirm button routes to ExitConfirmListener and the cancel button to
        // ExitCancelListener.
        val dialog = MaterialDialog(
            requireContext(),
            AppContextHolder.getString(PartnerR.string.are_you_sure_you_want_to_exit),
            AppContextHolder.getString(R.string.tour_exit_confirm_title),
        )
        dialog.icon = AppContextHolder.getDrawable(PartnerR.drawable.ic_alert)
        dialog.setPositiveButton(
            AppContextHolder.getString(PartnerR.string.yes_exit),
            AppContextHolder.getColor(PartnerR.color.textColorTertiary),
            ExitConfirmListener(this),
        )
        dialog.setNegativeButton(
            AppContextHolder.getString(PartnerR.string.cancel),
            AppContextHolder.getColor(PartnerR.color.sushi_blue_500),
            ExitCancelListener(this),
        )
        // Only show the dialog while the screen is resumed and the activity is still alive
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            val currentActivity = activity
            // isFinishing is already true after the finish() call above, so in the no-step or
            // "completed" case the dialog is built but never shown.
            if (currentActivity != null && !currentActivity.isFinishing) {
                dialog.show()
            }
        }
        // Returns true on every path.
        return true
    }

    /**
     * All fields null when the step list holds no "finish" entry (the callback's result is
     * non-null): the sheet then keeps its own texts.
     */
    override fun getGoOnlineScreenData(): GoOnlineScreenData =
        viewModel.itemsByKey["finish"]?.let {
            // The header image URL can be null on its own even when the "finish" step exists.
            GoOnlineScreenData(
                it.stepTitle,
                it.stepDescription,
                it.descHighlight,
                it.stepMessage,
                viewModel.tourHeader?.imageUrl,
            )
        } ?: GoOnlineScreenData()

    /**
     * Passes true, so closeTour posts "product_tour_completed" before popping.
     */
    override fun dismissGoOnlineTour() {
        closeTour(true)
    }

    /**
     * Ignores its Int and reruns loadTourState, so it must fire while the view exists.
     */
    class ReloadTourStateLambda(
        private val fragment: TourHomeFragment,
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            fragment.loadTourState()
        }
    }
}
