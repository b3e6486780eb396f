/*
 * Shows the item scheduling step as a vertical list of widgets and drives it from two
 * activity-scoped view models. HPItemScheduleVM supplies list contents, button state, toolbar data
 * and events, while OrderSchedulingVM holds the selection maps and CTA events shared with the host
 * activity. onViewCreated wires every LiveData to a handler that is passed this fragment. Popup
 * results reach it through fragment result listeners registered in onCreate. The page id survives
 * recreation because saved state copies the arguments and onActivityCreated reads them back.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elsavo.app.databinding.ButtonListBinding2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.base.OrderSchedulingVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2

class HPItemScheduleFragment : BaseHPFragment() {
    /**
     * Lazy and held on the fragment, so one adapter instance is reused if the view is recreated.
     */
    val widgetAdapter by lazy { HPWidgetAdapter() }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonListBinding2
    /**
     * Both view models are assigned in onViewCreated, which runs before onActivityCreated reads
     * viewModel.
     */
    lateinit var viewModel: HPItemScheduleVM
    lateinit var activityViewModel: OrderSchedulingVM


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores pageId from state that onSaveInstanceState filled from the arguments. getString
        // gives null when the key is absent, and the cast requires the interactor to be an
        // ItemScheduleInteractor.
        if(savedInstanceState!=null) {
            (viewModel.getInteractor() as ItemScheduleInteractor).pageId = savedInstanceState.getString("PostbackParams")
        }
    }

    override fun onRetry(retryType: String) {
        // A retry simply reruns the full load.
        viewModel.loadData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results posted back by the date picker and universal popups
        requireActivity().supportFragmentManager.setFragmentResultListener("fragment_result_date_picker_popup_request_key", this, CallbackDispatcher(this, 9))

        requireActivity().supportFragmentManager.setFragmentResultListener("fragment_result_universal_popup_request_key", this, CallbackDispatcher2(this, 1))

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ButtonListBinding2.inflate(getThemedInflater(inflater), container, false)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the arguments makes "PostbackParams" available to onActivityCreated after
        // recreation.
        arguments?.let { outState.putAll(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity keeps this state across fragment view recreation and shares it
        // with the activity.
        viewModel = ViewModelProvider(requireActivity()).get(HPItemScheduleVM::class.java)
        activityViewModel = ViewModelProvider(requireActivity()).get(OrderSchedulingVM::class.java)

        // Arguments are applied before loading so the load sees them, and each new view triggers a
        // fresh load.
        viewModel.handleArguments(arguments)
        viewModel.loadData()

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = widgetAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        binding.actionButton.setOnClickListener(OffersClickDispatcher(this, 6))

        with(viewModel) {

            toastEvent.observe(viewLifecycleOwner, ShowToastHandler(this@HPItemScheduleFragment))
            errorEvent.observe(viewLifecycleOwner, ErrorBundleHandler(this@HPItemScheduleFragment))
            error.observe(viewLifecycleOwner, ShowErrorHandler(this@HPItemScheduleFragment))
            progress.observe(viewLifecycleOwner, ProgressDialogToggle(this@HPItemScheduleFragment))
            redirectionEvent.observe(viewLifecycleOwner, RedirectionHandler2(this@HPItemScheduleFragment))
            activityViewModel.ctaEvent.observe(viewLifecycleOwner, CtaClickHandler(this@HPItemScheduleFragment))
            submitList.observe(viewLifecycleOwner, SubmitListHandler(this@HPItemScheduleFragment))
            ctaAction.observe(viewLifecycleOwner, CtaActionHandler(this@HPItemScheduleFragment))
            ctaButton.observe(viewLifecycleOwner, CtaButtonBinder(this@HPItemScheduleFragment))

            toolbarData.observe(viewLifecycleOwner) {
                (requireActivity() as? HPOrderSchedulingActivity)?.setToolbarData(it)
            }

            buttonEnabled.observe(viewLifecycleOwner) {
                HPItemScheduleFragment.setButtonEnabled(this@HPItemScheduleFragment, it)
            }

            // Only checked stepper widgets with a widgetId are written; unchecked ones leave any
            // earlier entry untouched. For example, a checked widget "a" with updatedQty 3 sets
            // selectionMap["a"] = 3. The value can be null if stepperConfig is null.
            checkboxStepper.observe(viewLifecycleOwner) {
                val activityVM = activityViewModel
                val widgets : List<HPWidgetConfig>? = it?.items
                widgets?.forEach { widget ->
                    if(widget is HpCheckboxStepper1WidgetConfig){
                        if(widget.snippetData?.isChecked == true){
                            widget.snippetData?.widgetId?.let { widgetId ->
                                activityVM.selectionMap[widgetId] = widget.snippetData?.stepperConfig?.updatedQty
                            }
                        }
                    }
                }
            }

            // The pair holds the chosen value and its widget. A null widget or widgetId skips the
            // write, but a null value is stored.
            textImage.observe(viewLifecycleOwner) {
                val selectedValue : String? = it.first
                val widgetConfig : HpTextImageType2WidgetConfig? = it.second
                val activityVM = activityViewModel
                widgetConfig?.textImageData?.widgetId?.let { widgetId ->
                    activityVM.sectionMap[widgetId] = selectedValue
                }
            }

            mappingPut.observe(viewLifecycleOwner, MappingPutHandler(this@HPItemScheduleFragment))
            secondaryMappingPut.observe(viewLifecycleOwner, SecondaryMappingPutHandler(this@HPItemScheduleFragment))
            scheduleValidity.observe(viewLifecycleOwner, ScheduleValidityUpdater(this@HPItemScheduleFragment))
            clearMappings.observe(viewLifecycleOwner, ClearMappingsHandler(this@HPItemScheduleFragment))
            finishActivity.observe(viewLifecycleOwner, FinishActivityHandler(this@HPItemScheduleFragment))

        }
    }

    companion object {
        /**
         * Enabled state and tint always change together, so the button never looks active while
         * disabled. binding must already be inflated.
         */
        fun setButtonEnabled(fragment: HPItemScheduleFragment, enabled: Boolean) {
            val button = fragment.binding.actionButton
            button.isEnabled = enabled
            if (enabled) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF4F5F")))
            } else {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E6E9EF")))
            }
        }
    }
}
