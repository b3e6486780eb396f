package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.FragmentContactDetailsBinding
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView.Companion.updateContent
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.uikit.snippet.TextWithArrowDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The outlet's contact details: one row per contact (tapping a title opens its edit screen, and
 * "view permissions" opens the role's permission sheet). The rows come from ContactDetailsViewModel,
 * which also handles their taps.
 */
class ContactDetailsFragment : BaseFragment(R.layout.fragment_contact_details) {

    var binding: FragmentContactDetailsBinding? = null

    val viewModel: ContactDetailsViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext()))[ContactDetailsViewModel::class.java]
    }

    private var adapter: ListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContactDetailsBinding.bind(view)
        adapter = ListAdapter(arrayListOf(TitleVR(viewModel), TextWithArrowDelegate(viewModel)))
        binding?.run {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter
        }

        // Observed with the view lifecycle, so a recreated view does not stack observers.
        viewModel.listLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> binding?.noContentView?.updateContent(5)
                Resource.Status.SUCCESS -> {
                    binding?.noContentView?.updateContent(null)
                    adapter?.submitList(resource.data)
                }
                Resource.Status.ERROR ->
                    binding?.noContentView?.updateContent(1, retry = ContactDetailsRefresher(this))
            }
        }
        viewModel.permissionsLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { fragment ->
            fragment?.let { (activity as? BaseActivity)?.showFragment(it) }
        }
        // The edit screen posts its dialog data here as it closes.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_edit_contact_details",
            viewLifecycleOwner
        ) { _, result ->
            // A missing dialog payload skips the dialog, but the view model is still told the
            // result arrived.
            result.getParcelable<DialogData>("result_arg_dialog_data")?.showDialog(requireContext())
            viewModel.onDialogResult()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
