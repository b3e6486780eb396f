package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.SettingsBinding as FragmentHpProfileBinding
import com.elsavo.app.databinding.IconTextsBinding as LayoutOutletItemContactBinding
import com.elsavo.app.databinding.OutletContactsBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask

class HPProfileFragment : BaseHPFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity using HPProfileVM gets the same
     * instance, and it outlives this fragment's view.
     */
    val viewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity())[HPProfileVM::class.java]
    }

    /**
     * Valid only between onCreateView and onDestroyView. It is nulled there so the fragment does
     * not hold a dead view tree.
     */
    var binding: FragmentHpProfileBinding? = null

    override fun getViewModels(): List<HPProfileVM> {
        return listOf(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHpProfileBinding.inflate(getThemedInflater(inflater), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so it is not re-added when
        // the view is recreated. It is removed when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, result ->
            viewModel.onPopupResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null local copy, so the listeners and observers below capture this view's binding
        // rather than the nullable field.
        val binding = binding!!
        binding.refreshView.setOnRefreshListener {
            viewModel.resume()
            // The spinner is cleared right away and does not wait for the reload to finish.
            binding.refreshView.isRefreshing = false
        }
        binding.backHiv.setOnViewClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.editDetailsBtn.setOnViewClick { viewModel.onEditDetailsClicked() }
        binding.changePassBtn.setOnViewClick { viewModel.onChangePasswordClicked() }
        binding.biometricSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onBiometricToggled(isChecked) }
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onNotificationToggled(isChecked) }
        binding.locationSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onLocationToggled(isChecked) }
        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onDarkModeToggled(isChecked) }
        // Pull-to-refresh only while the content is scrolled to the top
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.refreshView.isEnabled = scrollY == 0
        }
        // Tied to viewLifecycleOwner, so observers detach with the view and are not stacked on a
        // recreated view.
        viewModel.messageEvent.observe(viewLifecycleOwner) { message -> showToast(message) }
        // The account card (name, phone, email, PAN, business) is bound by its observer; the user is sent to it first.
        viewModel.signedInUserEvent.observe(viewLifecycleOwner, com.application.services.partner.network.socket.LiveDataObserver(this, 14))
        viewModel.signedInUserEvent.observe(viewLifecycleOwner) { user -> binding.user = user }
        viewModel.settingsConfigEvent.observe(viewLifecycleOwner) { config -> binding.config = config }
        viewModel.outletsEvent.observe(viewLifecycleOwner) { outlets -> binding.outlets = outlets }
        viewModel.whatsAppStatusEvent.observe(viewLifecycleOwner) { status -> binding.whatsAppStatus = status }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error -> showError(error) }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event -> RedirectionController.handleFragmentAction(this, event) }
        // Arguments must be applied before the first resume so it sees them.
        viewModel.setData(arguments)
        viewModel.resume(ignoreOutletDetailCall = false)
    }

    // Shows the first contact; when not collapsed, the remaining contacts follow
    // and the last one carries a "show less" toggle.
    fun bindOutletContacts(
        binding: OutletContactsBinding,
        contacts: List<OutletContactInfo>?,
        isCollapsed: Boolean
    ) {
        // Clearing first lets the expand and collapse taps rebind without duplicating rows.
        binding.contactsContainer.removeAllViews()
        binding.contactsContainer.visibility = (!contacts.isNullOrEmpty()).toVisibility()
        // A null list returns with the container hidden. An empty list also hides it and adds no
        // rows.
        if (contacts == null) return
        val count = contacts.size
        if (count > 0) {
            val separatorView = false
            val innerBinding = LayoutOutletItemContactBinding.inflate(
                layoutInflater,
                binding.contactsContainer,
                true
            )
            innerBinding.separatorView.visibility = separatorView.toVisibility()
            val path = GetConfigTask.getConfig()?.profileMeta?.iconPaths
            innerBinding.phoneNoHitv.setData(
                text = contacts[0].phoneNo,
                rightImage = path?.phoneNumber
            )
            innerBinding.nameHitv.setData(
                text = "(${contacts[0].contactPerson})",
                isVisible = !contacts[0].contactPerson.isNullOrBlank()
            )
            // Only when collapsed, for example four contacts give "+3 more". A single contact gets
            // no label.
            val moreInfoContent = if (count > 1 && isCollapsed) "+${count - 1} more" else null
            innerBinding.firstTextView.setData(
                text = moreInfoContent,
                isVisible = !moreInfoContent.isNullOrBlank()
            )
            // Expands in place by rebinding the same list uncollapsed. The label is hidden when
            // there is no text.
            innerBinding.firstTextView.setOnViewClick {
                bindOutletContacts(binding, contacts, false)
            }
        }
        // Expanded rows start at index 1 because index 0 was already added above. Each of them
        // shows a separator.
        if (!isCollapsed) for (i in 1 until count) {
            val separatorView = true
            val innerBinding = LayoutOutletItemContactBinding.inflate(
                layoutInflater,
                binding.contactsContainer,
                true
            )
            innerBinding.separatorView.visibility = separatorView.toVisibility()
            innerBinding.phoneNoHitv.setData(text = contacts[i].phoneNo)
            innerBinding.nameHitv.setData(
                text = "(${contacts[i].contactPerson})",
                isVisible = !contacts[i].contactPerson.isNullOrBlank()
            )
            // Hidden by default, so only the last row shows a toggle. With one contact, expanding
            // adds nothing and no "show less" appears.
            innerBinding.firstTextView.visibility = false.toVisibility()
            if (i == count - 1) {
                // This shadows the parameter. Tapping the last row rebinds the list collapsed.
                val isCollapsed = true
                val content = "show less"
                innerBinding.firstTextView.setData(
                    text = content,
                    isVisible = !content.isNullOrBlank()
                )
                innerBinding.firstTextView.setOnViewClick {
                    bindOutletContacts(binding, contacts, isCollapsed)
                }
            }
        }
    }
}
