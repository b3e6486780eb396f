/*
 * Shows delivery details as a vertical list of widgets, using the order-details view model shared
 * with the hosting activity. onCreateView only inflates the view. onActivityCreated then wires the
 * recycler, gets the activity-scoped view model, observes deliveryInfoEvent and launches
 * deliveryPageLoaded.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.CardRecyclerBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.nps.NpsChangeObserver
import kotlinx.coroutines.launch

class HPOrderDetailsDeliveryFragment : BaseHPFragment() {

    lateinit var binding: CardRecyclerBinding
    lateinit var viewModel: OrderDetailsViewModel
    lateinit var widgetAdapter: HPWidgetAdapter

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardRecyclerBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        widgetAdapter = HPWidgetAdapter()

        binding.run {
            itemsRecycler.layoutManager = LinearLayoutManager(activity)
            itemsRecycler.adapter = widgetAdapter
        }
        /*
        init vm
         */
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class)

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, while the
        // activity-scoped view model lives on.
        viewModel.deliveryInfoEvent.observe(viewLifecycleOwner, NpsChangeObserver(this@HPOrderDetailsDeliveryFragment, 2))
        // The load runs on the view model's scope, so it is not cancelled when this fragment's
        // view goes away.
        viewModel.viewModelScope.launch(viewModel.dispatcher,block = { deliveryPageLoaded(viewModel) })

    }
}
