/*
 * Builds the edit-details screen: it inflates the view binding, wires listeners to the back icon,
 * name and email fields, their edit buttons, the address input, switch, secondary view, submit
 * button and scroll view, then subscribes handlers to four events of HPProfileVM and calls
 * resume(true). The view model comes from requireActivity(), so this fragment shares one instance
 * and its state with the hosting activity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.fragments.CheckedChangeHandler
import com.elsavo.app.databinding.AddressFormBinding3 as FragmentHpEditProfileBinding
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.setOnTextChangedListener as setTextChangeListener
import com.elsavo.app.v2.base.BaseHPFragment

class HPEditProfileFragment : BaseHPFragment() {
    companion object {}

    /**
     * Lazy, so requireActivity() runs on first access, which must come after the fragment is
     * attached.
     */
    val viewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)
    }

    /**
     * Nullable because onDestroyView clears it; the non-null assertions below rely on onCreateView
     * having set it first.
     */
    var binding: FragmentHpEditProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpEditProfileBinding.inflate(getThemedInflater(inflater), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local non-null copy so every listener below is built with this view's binding.
        val binding = this.binding!!

        binding.headerHitv.setData("Edit Details")

        binding.backHiv.setOnViewClick(EditProfileBackStackHandler(this))

        binding.userNameTiet.setTextChangeListener(UserNameValidator(binding, this))

        // The same listener class serves two buttons, told apart by type 0 or 1.
        binding.nameEditButton.setOnClickListener(EditProfileClickListener(fragment = this, type = 0))

        binding.userEmailTiet.setTextChangeListener(EmailValidator(binding, this))

        binding.emailEditButton.setOnClickListener(DeleteAccountClickListener(fragment = this, type = 0))

        binding.addressInput.setOnClickListener(ClickDispatcher(this, 2))

        binding.switchInput.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))

        binding.secondaryClickView.setOnClickListener(EditProfileClickListener(fragment = this, type = 1))

        binding.submitButton.setOnClickListener(DeleteAccountClickListener(fragment = this, type = 1))

        binding.scrollView.setOnScrollChangeListener(EditProfileScrollListener(binding))

        // Bound to viewLifecycleOwner so observers stop with the view and are not stacked when the
        // view is recreated.
        viewModel.signedInUserEvent.observe(viewLifecycleOwner, EditProfileRenderer(this))
        viewModel.saveFailureEvent.observe(viewLifecycleOwner, PopBackStackHandler(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, EditProfileErrorHandler(this))
        viewModel.redirectionEvent.observe(viewLifecycleOwner, EditProfileRedirectHandler(this))

        // Called after the observers are registered so the events it triggers have receivers.
        viewModel.resume(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment instance can outlive its view.
        binding = null
    }
}
