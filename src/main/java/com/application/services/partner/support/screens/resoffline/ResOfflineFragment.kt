/*
 * Runs the restaurant-offline support screen. It binds the list layout and the header toolbar, and
 * fills a RecyclerView from renderers built by the view model's curator. It also connects the view
 * model's LiveData streams to observers and handlers bound to the view lifecycle. The bindings
 * exist only between onViewCreated and onDestroyView, so observers that reach back into the
 * fragment must tolerate null. As text-input listener it shows a ticket-raised dialog, and as
 * feedback listener it resets the helpful widget.
 */
package com.application.services.partner.support.screens.resoffline

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.utils.UrlUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.HelpfulListBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.itemoos.ItemOOSSecondaryObserver
import com.application.services.partner.support.screens.order.rejectitem.SupportStateObserver
import com.application.services.partner.support.screens.order.rejectorder.RejectOrderObserver
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showTitledDialog

class ResOfflineFragment :
    BaseFragment(R.layout.fragment_res_offline),
    TextInputListener,
    NotHelpfulFeedbackBottomSheet.FeedbackListener {
    /**
     * Its factory gets the application context, while the one for supportViewModel gets the
     * fragment's own context.
     */
    val viewModel: ResOfflineViewModel by lazy {
        ViewModelProvider(this, SupportViewModelFactory(requireContext().applicationContext))[ResOfflineViewModel::class.java]
    }

    private val supportViewModel: NewSupportViewModel by lazy {
        ViewModelProvider(this, SupportViewModelFactory(requireContext()))[NewSupportViewModel::class.java]
    }

    /**
     * Both bindings are non-null only between onViewCreated and onDestroyView, and
     * ResOfflineObserver reads them and skips work when they are null.
     */
    var binding: HelpfulListBinding? = null
    var includedBinding: HeaderToolbarBinding? = null

    /**
     * First accessed in onViewCreated, and the curator's renderers send item actions to the view
     * model's itemActionListener.
     */
    internal val adapter: ListAdapter by lazy {
        viewModel.commonSupportCurator.run {
            val listItems = buildRenderers(viewModel.itemActionListener)
            return@lazy ListAdapter(listItems)
        }
    }

    /**
     * Clearing the bindings after super releases the destroyed view hierarchy, since the fragment
     * can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includedBinding = null
    }

    /**
     * The entered text is formatted into the ticket-raised title, and the dialog's extra link runs
     * the activity's back navigation, doing nothing once the fragment is detached.
     */
    override fun onTextChanged(text: String) {
        val title = AppContextHolder.getStringFormatted(com.application.services.partner.R.string.ticket_raised_successfully, text)
        val linkText = AppContextHolder.getString(com.application.services.partner.R.string.check_status_all_tickets_support)
        val action: () -> Unit = { activity?.onBackPressed() }

        showTitledDialog(
            title = title,
            false,
            Handler(Looper.getMainLooper()),
            positiveText = AppContextHolder.getString(com.application.services.partner.R.string.okay),
            extraText = linkText,
            onExtra = action
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings are set here, ahead of observer registration, because the loading-mode
        // ResOfflineObserver reads fragment.binding and includedBinding when state arrives.
        binding = HelpfulListBinding.bind(view)
        includedBinding = HeaderToolbarBinding.bind(view)

        binding?.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            recyclerList.layoutManager = layoutManager
            // Reading adapter here triggers its lazy build from the view model.
            recyclerList.adapter = adapter
            recyclerList.setHasFixedSize(true)

            includedBinding?.ivBack?.setDebouncedClick(ResOfflineBackHandler(this@ResOfflineFragment))
        }

        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is added
        // again for a new one. ResOfflineObserver(binding, this) handles page loading, while
        // ResOfflineObserver(this, binding) sends support email.
        binding?.let { binding ->
            viewModel.resOfflineStateView.observe(viewLifecycleOwner, ResOfflineObserver(binding, this))
            viewModel.toggleResultView.observe(viewLifecycleOwner, ResOfflineStateObserver(binding, this))
            viewModel.contactItemsView.observe(viewLifecycleOwner, ResOfflineListObserver(this, 0))
            viewModel.connectionState.observe(viewLifecycleOwner, ItemOOSSecondaryObserver(1, binding, this))
            viewModel.emailEventView.observe(viewLifecycleOwner, ResOfflineObserver(this, binding))
            viewModel.phoneNumberEventView.observe(viewLifecycleOwner, SupportStateObserver(this, 2))
            viewModel.toastMessageEvents.observe(viewLifecycleOwner, ResOfflineListObserver(this, 1))
            viewModel.raiseTicketEventView.observe(viewLifecycleOwner, RejectOrderObserver(this, 1))
            viewModel.chatEventView.observe(viewLifecycleOwner, Observer(ResOfflineChatHandler(this)))
            viewModel.ticketClickEventView.observe(viewLifecycleOwner, Observer(ResOfflineTicketClickHandler(this)))
            viewModel.dialogDataView.observe(viewLifecycleOwner, Observer(ResOfflineDialogHandler(this)))
            // Deep links open only while the fragment has a context, and the third argument is
            // passed as null.
            viewModel.mDeepLink.observe(viewLifecycleOwner) { url -> context?.let { UrlUtils.openDeeplink(it, url, null) } }
        }
    }

    /**
     * Any submitted feedback resets the helpful widget's feedback views, and nothing happens once
     * the view is gone.
     */
    override fun onFeedbackSubmitted(data: DialogData?) {
        binding?.helpfulWidget?.resetFeedbackViews()
    }
}
