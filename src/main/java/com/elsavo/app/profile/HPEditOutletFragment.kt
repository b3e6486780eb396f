package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.elsavo.app.databinding.OutletProfileBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setOnTextChangedListener as setTextChangeListener
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * Edit outlet screen (fragment_hp_edit_outlet), opened by ProfileRedirectionObserver with the "outlet_id" argument.
 */
class HPEditOutletFragment : BaseHPFragment() {

    /**
     * Scoped to the activity, shared with HPProfileActivity and the other profile fragments.
     */
    val viewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)
    }

    var binding: OutletProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_edit_outlet, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        binding.imageView.setOnViewClick(EditOutletBackClickHandler(this))
        binding.thirdInput.setTextChangeListener(UserNameValidator2(binding, this))
        binding.secondInput.setTextChangeListener(EmailInputHandler(binding, this))
        binding.titleIconTextView.setOnClickListener(ClickDispatcher(this, 1))
        binding.fifthIconTextView.setOnClickListener(ClickDispatcher(this, 1))
        binding.actionIconTextView.setOnViewClick(EditOutletClickHandler(this))

        viewModel.outletDetailsEvent.observe(viewLifecycleOwner, LiveDataObserver(this, 13))
        viewModel.errorEvent.observe(viewLifecycleOwner, EditOutletErrorHandler(this))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, EditOutletRedirectionHandler(this))

        viewModel.editOutletResume(arguments?.getInt("outlet_id") ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
