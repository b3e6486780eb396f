/*
 * Shows a scheduled order's items as a vertical list of widgets, driven by an activity-scoped
 * ScheduledItemsListingViewModel. When the view is created, the fragment gets the view model,
 * passes it the fragment arguments and launches loadItemsListing on the view model's scope.
 * Choosing a type launches the same load again. Results arrive through LiveData observed with the
 * view lifecycle. Widget configs go to the adapter, toasts, errors, loading and redirection go to
 * base-fragment helpers, toolbar and CTA actions go to an HPOrderSchedulingActivity host, and
 * emptyState toggles a placeholder layout.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.databinding.FragmentHpItemsListingScheduleBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.base.OrderSchedulingVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

class HPItemsListingScheduleFragment : BaseHPFragment() {

    companion object {}

    /**
     * Any type selection triggers a full reload, and the type string itself is not passed to the
     * view model.
     */
    override fun onTypeSelected(type: String) {
        viewModel.apply {
            viewModelScope.launch(dispatcher) {
                loadItemsListing()
            }
        }
    }

    lateinit var viewModel: ScheduledItemsListingViewModel

    /**
     * Created lazily once per fragment instance, so it is reused if the view is recreated.
     */
    private val adapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }

    lateinit var binding: FragmentHpItemsListingScheduleBinding

    /**
     * Runs after onViewCreated, so viewModel is already initialised here. On restore it copies the
     * saved postback string into the view model's interactor, which must be an
     * ItemsListingInteractor or the cast throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        savedInstanceState?.let {
            val pbParams = it.getString("PostbackParams")
            (viewModel.interactor as ItemsListingInteractor).postbackParams = pbParams
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHpItemsListingScheduleBinding.inflate(
            getThemedInflater(inflater),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are keyed to the activity, so they are shared with the host and sibling
        // fragments and outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(ScheduledItemsListingViewModel::class.java)
        val vm = ViewModelProvider(requireActivity()).get(OrderSchedulingVM::class.java)
        viewModel.handleArguments(arguments)
        viewModel.apply {
            viewModelScope.launch(dispatcher) {
                loadItemsListing()
            }
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemsList.apply {
            this.layoutManager = layoutManager
            this.adapter = this@HPItemsListingScheduleFragment.adapter
        }

        // Every observer uses viewLifecycleOwner, so subscriptions end when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { data ->
            showToast(data)
        })

        viewModel.errorBundleEvent.observe(viewLifecycleOwner, Observer { data ->
            handleErrorBundle(Bundle(),data)
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { data ->
            handleError(data)
        })

        // Only an explicit true shows the dialog; false or null dismisses it, and nothing happens
        // if the base class has no dialog.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { data ->
            if (data == true) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })

        viewModel.redirectionEvent.observe(viewLifecycleOwner, Observer {
            RedirectionController.handleFragmentAction(this, it)
        })

        viewModel.widgetConfigs.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        // Because of the as? cast, CTA actions and toolbar data are ignored when the host is any
        // other activity.
        viewModel.ctaActionEvent.observe(viewLifecycleOwner, Observer { action ->
            (requireActivity() as? HPOrderSchedulingActivity)?.handleCtaAction(action)
        })

        viewModel.toolbarData.observe(viewLifecycleOwner, Observer { data ->
            (requireActivity() as? HPOrderSchedulingActivity)?.setToolbarData(data)
        })

        viewModel.emptyState.observe(viewLifecycleOwner, Observer { data ->
            binding.emptyStateLayout.apply {
                // A null empty state hides the whole placeholder; otherwise each part is shown
                // only when its text or image is non-blank.
                if (data != null) {
                    this.visibility = true.toVisibility()
                    binding.emptyStateHpmv.apply {
                        bindMedia(data.image)
                        isVisible = data.image.isNullOrBlank().not()
                    }

                    binding.emptyStateHeadingHitv.apply {
                        setData(data.heading, isVisible = data.heading.isNullOrBlank().not())
                    }

                    binding.emptyStateSubHeadingHitv.apply {
                        bindText(data.subHeading, isVisible = data.subHeading.isNullOrBlank().not())
                    }

                    val cta = data.cta

                    binding.ctaButton.apply {
                        this.visibility = (cta != null).toVisibility()
                        text = cta?.text

                        // Colours are applied only when provided, so a CTA without them keeps
                        // whatever colours the button already had from the layout or an earlier
                        // binding.
                        if (cta?.textColor != null && cta.textColor.isNullOrBlank().not()) {
                            this.setTextColor(Color.parseColor(cta.textColor))
                        }
                        if (cta?.bgColor != null && cta.bgColor.isNullOrBlank().not()) {
                            this.setBackgroundColor(Color.parseColor(cta.bgColor))
                        }

                        setOnClickListener(ActionClickListener(17, cta, this@HPItemsListingScheduleFragment))
                    }
                } else {
                    this.visibility = false.toVisibility()
                }
            }
        })
    }
}
