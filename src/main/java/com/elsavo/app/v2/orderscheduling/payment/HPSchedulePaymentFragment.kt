/*
 * Shows the schedule-payment step as a widget list with a bottom button, driven by an
 * activity-scoped payment view model. onViewCreated gets both view models, seeds the payment one
 * from the fragment arguments and reloads it. It then wires LiveData observers that toggle the
 * list and the button and redraw the adapter. Popup results, payment choices and button taps all
 * lead back to reload.
 */
package com.elsavo.app.v2.orderscheduling.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpSchedulePaymentBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderscheduling.base.OrderSchedulingVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPSchedulePaymentFragment : BaseHPFragment() {

    companion object {
    }

    lateinit var binding: FragmentHpSchedulePaymentBinding
    lateinit var viewModel: HPSchedulePaymentVM
    private lateinit var sharedViewModel: OrderSchedulingVM

    /** The activity's scheduling state (its item and day choices), shared by the scheduling pages. */
    val activityViewModel: OrderSchedulingVM
        get() = sharedViewModel
    val adapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }

    /**
     * This runs after onViewCreated, so viewModel is already assigned when the saved postback
     * parameters are copied into its interactor.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            val postbackParams = savedInstanceState.getString("PostbackParams")
            (viewModel.interactor as HPSchedulePaymentInteractor).postbackParams = postbackParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the activity's fragment manager, so a result posted under
        // this key triggers a reload of the payment data.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, _ -> viewModel.reload() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val wrapper = getThemedInflater(inflater)
        binding = FragmentHpSchedulePaymentBinding.inflate(wrapper, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the arguments bundle into the state, which is where onActivityCreated later looks
        // for PostbackParams.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // are shared with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity())[HPSchedulePaymentVM::class.java]
        sharedViewModel = ViewModelProvider(requireActivity())[OrderSchedulingVM::class.java]
        viewModel.initWithArguments(arguments)
        viewModel.reload()

        // 1 is the vertical orientation, not reversed.
        binding.paymentRv.layoutManager = LinearLayoutManager(context, 1, false)
        binding.paymentRv.adapter = adapter

        binding.bottomMb.setOnClickListener { viewModel.reload() }

        viewModel.toolbar.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        // A non-null value from either error source hides the list.
        viewModel.errorData.observe(viewLifecycleOwner) { binding.paymentRv.isVisible = it == null }
        viewModel.summary.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        // The button stays enabled unless loading is exactly true, so a null value counts as not
        // loading.
        viewModel.loading.observe(viewLifecycleOwner) { binding.bottomMb.isEnabled = it != true }
        viewModel.error.observe(viewLifecycleOwner) { binding.paymentRv.isVisible = it == null }
        viewModel.datePicker.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.submitList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.bottomContainer.observe(viewLifecycleOwner) { binding.bottomMb.isVisible = it?.cta != null }
        viewModel.activityRefresh.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.role.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.paymentStatus.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun onPaymentSelected(type: String) {
        viewModel.reload()
    }

    override fun onPaymentTypeSelected(id: String?) {
        viewModel.reload()
    }
}
