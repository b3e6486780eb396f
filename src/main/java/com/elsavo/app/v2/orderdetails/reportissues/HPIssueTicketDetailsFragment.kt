/*
 * Shows one report-issue ticket's details from the activity-scoped OrderDetailsViewModel, which it
 * shares with the other order details screens. onCreateView inflates the layout. onActivityCreated
 * then wires the clicks, attaches the two adapters to their lists and observes the view model's
 * ticket and popup events for as long as the view lives. The show/hide control flips the items
 * list, and itemsExpanded records the state the next tap starts from.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.HomeHeaderBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.orderdetails.OrderDetailsViewModel
import com.elsavo.app.v2.nps.NpsChangeObserver
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPIssueTicketDetailsFragment : BaseHPFragment() {

    lateinit var binding: HomeHeaderBinding
    lateinit var viewModel: OrderDetailsViewModel
    /**
     * Null until the first toggle, where it counts as false.
     */
    var itemsExpanded: Boolean? = null
    /**
     * Both adapters are created once per fragment. onActivityCreated attaches itemsAdapter to
     * recyclerTwo and attachmentsAdapter to recyclerOne.
     */
    val itemsAdapter = HPWidgetAdapter()
    val attachmentsAdapter = HPWidgetAdapter()

    companion object {
        /** A new issue ticket details page; it reads the ticket from the shared order details view model. */
        fun newInstance(): HPIssueTicketDetailsFragment = HPIssueTicketDetailsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.image.setOnClickListener { navigate(it, R.id.hpIssueTicketDetailsFragmentToHPImageView) }
        binding.showHideItemstHitv.setOnClickListener { toggleItemsVisibility() }
        binding.recyclerTwo.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }
        binding.recyclerOne.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = attachmentsAdapter
        }
        // Scoped to the activity, so this fragment reads the same instance the other order details
        // screens use. It must be assigned before the observers below run and before onUpdateClick
        // is called.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never reach a binding from an old view.
        viewModel.issueTicketDetailsEvent.observe(viewLifecycleOwner, NpsChangeObserver(this, 6))
        viewModel.popupActionEvent.observe(viewLifecycleOwner, Observer(TicketPopupHandler(this)))
    }

    /** Follows the navigation graph's [actionId] from [view]'s nav controller. */
    fun navigate(view: View, actionId: Int) = Navigation.findNavController(view).navigate(actionId)

    /** The page's update click (ClickDispatcher 28): shows the ticket's details again from the latest order data. */
    fun onUpdateClick() = com.elsavo.app.v2.orderdetails.ReportIssuesTicketDetailsBuilder(viewModel).build()

    fun toggleItemsVisibility() {
        // Trace: the first tap reads null as false, so the label becomes "Show items" with the
        // down arrow, recyclerTwo is hidden and the field becomes true. The next tap shows "Hide
        // items" with the up arrow, makes recyclerTwo visible and stores false.
        val isExpanded = itemsExpanded ?: false
        binding.showHideItemstHitv.update(
            text = if (isExpanded) "Hide items" else "Show items",
            trailingDrawable = if (isExpanded) R.drawable.ic_up_arrow_green else R.drawable.ic_down_arrow_green
        )
        binding.recyclerTwo.isVisible = isExpanded
        itemsExpanded = !isExpanded
    }

}
