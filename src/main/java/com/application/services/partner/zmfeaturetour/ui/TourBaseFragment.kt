/*
 * Base for tour screens that share one TourViewModel, owned by the parent fragment when there is
 * one. bindBottomTabs fills up to five bottom tabs from viewModel.tourTabs and highlights the tab
 * of the selected step. bindStepContent fills the step texts and wires the back, next and exit
 * buttons. These buttons send an analytics event and then move the view model to another step or
 * ask for confirmation to exit. Both methods read viewModel.selectionEventAlias when they are
 * called, so the views only change when they are bound again.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturetour.TourViewModel
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

open class TourBaseFragment : BaseFragment() {
    // Shared with the parent fragment when there is one
    val viewModel: TourViewModel by lazy {
        // lazy fixes the owner on first access; if this is read before the fragment has a parent,
        // it stays scoped to this fragment.
        ViewModelProvider(parentFragment ?: this)[TourViewModel::class.java]
    }

    /**
     * Subclasses may override this; by default it is true only for GrowthTourFragment instances.
     */
    open val isGrowthTour: Boolean
        get() = this is GrowthTourFragment

    // Highlights the tab of the current step and loads its preview image
    fun bindBottomTabs(binding: BottomTabsBinding, imageView: ImageView) {
        val currentStepId: String? = viewModel.selectionEventAlias.value?.id
        // Resolved once with the app context's theme and used for both the icon and the label of
        // the active tab.
        val activeColor =
            com.application.services.uikit.utils.AppContextHolder.mContext.resources.getColor(
                R.color.sushi_red_500, com.application.services.uikit.utils.AppContextHolder.mContext.theme)
        (binding.iconTab1 as SushiTextView).apply {
            val data = viewModel.tourTabs.getOrNull(0)
            if (data != null) {
                // The tab icon is turned into an icon-font glyph and shown as text on the
                // SushiTextView.
                text = OrderingStateAndCurlRecorder.iconFontGlyph(data.tabIcon)
                binding.tvTab1.text = data.tabName
                if (data.stepId == currentStepId) {
                    setTextColor(activeColor)
                    binding.tvTab1.setTextColor(activeColor)
                    ZImageLoader.loadUrlSimple(
                        imageView,
                        data.tabImageUrl, null)
                }
            } else {
                // A missing entry hides both the icon and its label, so a list of three tabs
                // leaves slots 4 and 5 gone.
                visibility = View.GONE
                binding.tvTab1.visibility = View.GONE
            }
        }

        (binding.iconTab2 as SushiTextView).apply {
            val data = viewModel.tourTabs.getOrNull(1)
            if (data != null) {
                text = OrderingStateAndCurlRecorder.iconFontGlyph(data.tabIcon)
                binding.tvTab2.text = data.tabName
                if (data.stepId == currentStepId) {
                    setTextColor(activeColor)
                    binding.tvTab2.setTextColor(activeColor)
                    ZImageLoader.loadUrlSimple(
                        imageView,
                        data.tabImageUrl, null)
                }
            } else {
                visibility = View.GONE
                binding.tvTab2.visibility = View.GONE
            }
        }
        (binding.iconTab3 as SushiTextView).apply {
            val data = viewModel.tourTabs.getOrNull(2)
            if (data != null) {
                text = OrderingStateAndCurlRecorder.iconFontGlyph(data.tabIcon)
                binding.tvTab3.text = data.tabName
                if (data.stepId == currentStepId) {
                    setTextColor(activeColor)
                    binding.tvTab3.setTextColor(activeColor)
                    ZImageLoader.loadUrlSimple(
                        imageView,
                        data.tabImageUrl, null)
                }
            } else {
                visibility = View.GONE
                binding.tvTab3.visibility = View.GONE
            }
        }
        (binding.iconTab4 as SushiTextView).apply {
            val data = viewModel.tourTabs.getOrNull(3)
            if (data != null) {
                text = OrderingStateAndCurlRecorder.iconFontGlyph(data.tabIcon)
                binding.tvTab4.text = data.tabName
                if (data.stepId == currentStepId) {
                    setTextColor(activeColor)
                    binding.tvTab4.setTextColor(activeColor)
                    ZImageLoader.loadUrlSimple(
                        imageView,
                        data.tabImageUrl, null)
                }
            } else {
                visibility = View.GONE
                binding.tvTab4.visibility = View.GONE
            }
        }
        (binding.iconTab5 as SushiTextView).apply {
            val data = viewModel.tourTabs.getOrNull(4)
            if (data != null) {
                text = OrderingStateAndCurlRecorder.iconFontGlyph(data.tabIcon)
                binding.tvTab5.text = data.tabName
                if (data.stepId == currentStepId) {
                    setTextColor(activeColor)
                    binding.tvTab5.setTextColor(activeColor)
                    ZImageLoader.loadUrlSimple(
                        imageView,
                        data.tabImageUrl, null)
                }
            } else {
                visibility = View.GONE
                binding.tvTab5.visibility = View.GONE
            }
        }
    }

    fun bindStepContent(binding: StepDetailsBinding) {
        // With no selected step, nothing is bound, and this includes the click listeners.
        val step = viewModel.selectionEventAlias.value ?: return

        // The description goes through highlightFirst with the step's descHighlight. A null
        // description passes null to setTextOrHide.
        binding.tvStepDetails.setTextOrHide(step.stepDescription?.let { OrderingStateAndCurlRecorder.highlightFirst(it, step.descHighlight, null) })
        binding.tvStepNumber.setTextOrHide(step.stepTitle)
        binding.tvStepMessage.setTextOrHide(step.stepMessage)

        // Back is shown only when a non-blank previous step id exists.
        binding.btnBack.visibility =
            if (step.previousStepId.isNullOrBlank()) View.GONE else View.VISIBLE
        // Next is also hidden when the step needs a user action, so the user must do that action
        // to advance.
        binding.btnNext.visibility =
            if (step.nextStepId.isNullOrBlank() || step.userActionRequired) View.GONE else View.VISIBLE

        binding.btnBack.setOnDebouncedClickListener {

            // The step is read again at click time, so the event reports the step current when
            // clicked. A null stepNumber becomes the text "null".
            AnalyticsEvent(
                "tour_back_click", arrayOf(
                    PartnerSettings.resId,
                    viewModel.selectionEventAlias.value?.stepNumber.toString(),
                    viewModel.selectionEventAlias.value?.id,
                    PartnerSettings.permissionGroup
                )
            ).send()
            // A growth tour first pops its own back-stack entry, which it looks up by the class's
            // simple name with the entry itself included. This works only if the entry was added
            // under that name.
            if (isGrowthTour) {
                parentFragmentManager.popBackStack(
                    this@TourBaseFragment.javaClass.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            // Step changes go through the view model, and observers of selectionEventAlias then
            // redraw the screen.
            viewModel.navigateToPrevious()
        }

        binding.btnNext.setOnDebouncedClickListener {

            AnalyticsEvent(
                "tour_next_click", arrayOf(
                    PartnerSettings.resId,
                    viewModel.selectionEventAlias.value?.stepNumber.toString(),
                    viewModel.selectionEventAlias.value?.id,
                    PartnerSettings.permissionGroup
                )
            ).send()
            viewModel.navigateToNext()
        }
        binding.btnExit.setOnDebouncedClickListener {

            AnalyticsEvent(
                "tour_exit_tour", arrayOf(
                    PartnerSettings.resId,
                    viewModel.selectionEventAlias.value?.stepNumber.toString(),
                    viewModel.selectionEventAlias.value?.id,
                    PartnerSettings.permissionGroup
                )
            ).send()

            // The exit dialog is built on each click; the yes handler and the cancel handler both
            // get this fragment.
            val confirmDialog = MaterialDialog(
                requireContext(),
                AppContextHolder.getString(R.string.are_you_sure_you_want_to_exit),
                AppContextHolder.getString(com.application.services.partner.zmfeaturetour.R.string.tour_exit_confirm_title)
            ).apply {
                icon = AppContextHolder.getDrawable(R.drawable.ic_alert)
                setPositiveButtonWithLambda(
                    AppContextHolder.getString(R.string.yes_exit),
                    AppContextHolder.getColor(R.color.textColorTertiary),
                    TourExitConfirmHandler(this@TourBaseFragment)
                )
                setNegativeButtonWithLambda(
                    AppContextHolder.getString(R.string.cancel), AppContextHolder.getColor(R.color.sushi_blue_500),
                    TourExitCancelHandler(this@TourBaseFragment)
                )
            }
            // The dialog is shown only while the fragment is resumed and its activity is not
            // finishing, so it never opens on a screen that is going away.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                activity?.let {
                    if (!it.isFinishing) {
                        confirmDialog.show()
                    }
                }
            }
        }
        // The exit button is visible only when viewModel.isTourDisabled is true.
        binding.btnExit.visibility = if (viewModel.isTourDisabled) View.VISIBLE else View.GONE
    }
}
