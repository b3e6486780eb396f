package com.elsavo.app.v2.unserviceable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.EmptyStateBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.GetConfigTask

/**
 * The home of an outlet that is not serviceable: switch outlet, or contact us by phone or mail
 * (the numbers of the app config). Pull to refresh loads the home again.
 */
class HPUnServiceableFragment : BaseHPFragment() {

    companion object {}

    /**
     * fragment_hp_un_serviceable: illustration = icon_hiv, primaryText/secondaryText = the sub
     * headers, actionButton = switch outlet, leadIcon = call, trailIcon = envelope.
     */
    lateinit var binding: EmptyStateBinding

    /** The home's view model, shared through the activity with the home tab. */
    lateinit var viewModel: HPHomeVM

    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_un_serviceable, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPHomeVM::class.java]

        val contactUs = GetConfigTask.getConfig()?.contactUs
        binding.leadIcon.setData(text = contactUs?.phoneNo, isVisible = !contactUs?.phoneNo.isNullOrBlank())
        binding.trailIcon.setData(text = contactUs?.email, isVisible = !contactUs?.email.isNullOrBlank())

        binding.actionButton.setOnClickListener(DispatchClickListener(this, 26))
        binding.leadIcon.setOnClickListener(ReportIssueClickListener(this, 23))
        binding.trailIcon.setOnClickListener(ViewClickHandler(this, 19))
        binding.refreshView.setOnRefreshListener {
            viewModel.refresh()
            binding.refreshView.isRefreshing = false
        }
    }
}
