/*
 * Runs a screen for inviting a user by phone number or email under a chosen role. onViewCreated
 * binds the layout, builds AddUserViewModel, reads the three permission lists from the arguments
 * and wires listeners and observers. Each text change calls updateSubmissionState, which enables
 * the invite button only for valid input with a checked role. That check also copies the checked
 * row's InviteRole into viewModel.inviteConfig. Pressing the button may first show a config
 * dialog, then submitInvite either opens the OTP sheet or calls sendInvite, which shows a loader
 * and then a success dialog or an error toast.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.AddressFormBinding
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.screens.contactdetails.ContactPermissionsBottomSheet
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetailszfb.data.InviteRole
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppUtils as HashUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast
import com.zomato.commons.helpers.ListUtils2
import com.zomato.zimageloader.ZImageLoader
import io.perfmark.NavigationHelpers

/**
 * Serves as the OTP sheet's host by handing it this screen's AddUserViewModel as its OtpViewModel.
 */
class AddUserFragment : BaseFragment(R.layout.fragment_add_user), ItemActionListener,
    OtpVerificationBottomSheet.OtpViewModelHost {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every use goes through ?.
     */
    var binding: AddressFormBinding? = null
    var roleItemBinding: ViewSelectUserRoleBinding? = null
    /**
     * Stays null if the fragment has no context when its view is created, and then every
     * viewModel?. call does nothing.
     */
    var viewModel: AddUserViewModel? = null
    /**
     * ISD code without the plus sign. It decides whether the fixed 10-digit rule or isValidPhone
     * checks the number.
     */
    var countryCode = "91"
    /**
     * Throws IllegalArgumentException if the OTP sheet asks before onViewCreated has created the
     * view model.
     */
    override fun getOtpViewModel(): OtpViewModel =
        requireNotNull(viewModel)

    /**
     * Handles only Country items and ignores any other item. For example, choosing ISD 1 sets
     * countryCode to "1", clears the number and allows up to 15 characters.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is Country) {
            countryCode = item.countryIsdCode.toString()
            binding?.tvIsdCode?.setText("+${item.countryIsdCode}")
            // The number is cleared because one typed for the previous country may not meet the
            // new length limit.
            binding?.etPhone?.text?.clear()
            ZImageLoader.loadUrlSimple(binding?.ivCountryFlag, item.countryFlagUrl ?: "", null)
            // The 10-character cap for "91" matches the exact-10 check in updateSubmissionState.
            if (countryCode == "91") {
                binding?.etPhone?.filters = arrayOf(
                    InputFilter.LengthFilter(10)
                )
            } else {
                binding?.etPhone?.filters = arrayOf(
                    InputFilter.LengthFilter(15)
                )
            }
        }
    }
    /**
     * Left empty; item changes need no handling here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, key: String?) {
    }

    /**
     * Drops the view references because the fragment instance can outlive its view.
     */
    override fun onDestroyView() {
        binding= null
        roleItemBinding= null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddressFormBinding.bind(view)
        val parentContext = context
        if (parentContext != null) {
            viewModel = ViewModelProvider(
                this,
                PartnerViewModelFactory(parentContext),
            )[AddUserViewModel::class.java]
        }


        // These keys must match the ones newInstance writes. Each list is null when its key is
        // absent.
        val ownerPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(
            "key_owner_permissions"
        )
        val managerPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(
            "key_manager_permissions"
        )
        val staffPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(
            "key_staff_permissions"
        )

        viewModel?.fetchInviteConfig()
        binding?.run {
            // Falls back to "91" when any link in the config chain is null.
            countryCode =
                viewModel?.selectedContactDetails?.data?.phoneConfig?.defaultCountryIsd ?: "91"

            etPhone.requestFocus()
            tbAddUser.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            // If the config carries dialogData, the invite waits for that dialog's positive
            // button. Otherwise it is submitted at once.
            btnInviteUser.setOnDebouncedClickListener {
                val deepLinkResponse = (viewModel?.inviteConfig?.dialogData)
                if (deepLinkResponse != null) {
                    deepLinkResponse.showDialog(requireContext(), activity as? TabbedMainActivity, onPositiveButtonClick = { _, _ ->
                        submitInvite()
                    })
                } else {
                    submitInvite()
                }
            }
            // The phone listener passes only mobileInput, so a blank phone number disables the
            // button.
            addTextChangeListener(etPhone) {
                this@AddUserFragment.updateSubmissionState(mobileInput = it)
            }
            addTextChangeListener(etEmail) {
                this@AddUserFragment.updateSubmissionState(nameNumber = it)
            }
            // One listener is shared by the ISD label, the flag and the arrow. Each of them opens
            // the same country chooser.
            val onLabelTextClickListener : DebouncedOnClickListener = object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    when (v.id) {
                        R.id.tvIsdCode, R.id.ivCountryFlag, R.id.ivDownArrow -> {
                            val fragment = CountryChooserFragment.newInstance()
                            fragment.show(childFragmentManager, "CountryChooserFragment")
                        }
                    }

                }
            }

            tvIsdCode.setOnClickListener(onLabelTextClickListener)
            ivCountryFlag.setOnClickListener(onLabelTextClickListener)
            ivDownArrow.setOnClickListener(onLabelTextClickListener)
            tvAddUserMethod?.let { it.setOnDebouncedClickListener(ContactTypeToggleListener(this@AddUserFragment)) }
            // This value is sent both with the invite and in the analytics event.
            viewModel?.lastInput = "mobile"

            // The link is hidden only when all three lists are null or empty.
            tvViewPermissions.visibility =
                if (ListUtils2.isNullOrEmpty(ownerPermissions) &&
                    ListUtils2.isNullOrEmpty(managerPermissions) &&
                    ListUtils2.isNullOrEmpty(staffPermissions)
                ) View.GONE else View.VISIBLE

            tvViewPermissions.setOnDebouncedClickListener {
                val dialog = ContactPermissionsBottomSheet.newInstance(
                    ownerPermissions = ownerPermissions,
                    managerPermissions = managerPermissions,
                    staffPermissions = staffPermissions
                )
                dialog.show(
                    childFragmentManager,
                    ContactPermissionsBottomSheet.TAG
                )
            }
        }
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel?.connectionStateEvents?.observe(
            viewLifecycleOwner,
            LiveDataDispatchObserver(this, 1)
        )
        viewModel?.contactDetails?.observe(
            viewLifecycleOwner,
            LiveDataObserver(this, 2)
        )

        viewModel?.inviteText?.observe(viewLifecycleOwner) { inviteMessage ->
            binding?.run {
                tvInviteMessage.text = inviteMessage
            }
        }
    }

    fun submitInvite() {
        // Verification is decided by the inviteConfig last written by selectCheckedRole or the
        // view model. It is not re-read at this point.
        if (viewModel?.inviteConfig?.verificationRequired == true) {
            viewModel?.let {
                // Stores a hash built from a fixed label and the OTP reference before the sheet
                // opens. The sheet gets the same view model through getOtpViewModel.
                it.inviteConstruct =
                    HashUtils.generateHash("invite_user_construct", it.getOtpReference())
            }
            val addOnFailurePDP = OtpVerificationBottomSheet.newInstanceWithSource("source_invite_user_screen")
            addOnFailurePDP.show(
                childFragmentManager,
                OtpVerificationBottomSheet.TAG
            )
        } else {
            // The email field's text goes in as the name argument; nameInput and emailInput keep
            // their null defaults.
            sendInvite(
                binding?.etPhone?.text.toString(),
                viewModel?.inviteConfig?.role,
                countryCode,
                viewModel?.lastInput,
                binding?.etEmail?.text.toString()
            )
        }
    }

    /**
     * Each call creates a new result LiveData and a new observer, both bound to
     * viewLifecycleOwner.
     */
    fun sendInvite(
        mobile: String?,
        role: String?,
        countryIsd: String?,
        lastInput: String?,
        name: String?,
        nameInput: String? = null,
        emailInput: String? = null
    ) {
        viewModel?.run {
            sendInviteText(mobile, role, countryIsd, lastInput, name, nameInput, emailInput)
                .observe(viewLifecycleOwner) { result ->
                    binding?.pbLoader?.run {
                        // The loader shows only while the status is LOADING and hides on success
                        // or error.
                        visibility = if (result.status == Resource.Status.LOADING) View.VISIBLE
                        else View.GONE
                    }

                    if (result.status == Resource.Status.SUCCESS) {
                        // Falls back to an empty title when the response has no message.
                        showSuccessSubmitDialog(result.data?.message ?: "")
                    }

                    if (result.status == Resource.Status.ERROR) {
                        // The toast is skipped if the fragment is no longer attached to a context.
                        this@AddUserFragment.context?.let {
                            showToast(R.color.sushi_merchant_grey_800, it, result.message)
                        }
                    }
                }
        }
        // Sent as soon as the request starts, before any result arrives. Role and lastInput may be
        // null here.
        AnalyticsEvent(
            "invite_user",
            arrayOf("source_invite_user_screen", PartnerSettings.getCurrentEntityId(), role, lastInput)
        ).send()
    }

    /**
     * Shows the dialog without waiting for it, then at once posts an empty fragment result under
     * TAG for a parent that listens on that key.
     */
    private fun showSuccessSubmitDialog(message: String) {
        showTitledDialog(
            title = message.orEmpty(),
            cancelable = true,
            dialogHandler = Handler(Looper.getMainLooper()),
            positiveText = AppContextHolder.mContext.getString(R.string.iconfont_tick)
        )

        parentFragmentManager.setFragmentResult(TAG, bundleOf())
    }

    /**
     * The mobile input is checked first; nameNumber is used only when mobileInput is blank. For
     * example, with countryCode "91", input "98765" (length 5) disables the button, while a
     * 10-digit number with a checked role enables it.
     */
    internal fun updateSubmissionState(mobileInput: String? = null, nameNumber: String? = null) {
        if (!mobileInput.isNullOrBlank()) binding?.run {
            // Numbers for the "91" country code must have exactly 10 digits
            btnInviteUser.isEnabled = ((if (countryCode == "91") mobileInput.length == 10 else NavigationHelpers.isValidPhone(mobileInput)) && selectCheckedRole())
        }
        else if (!nameNumber.isNullOrBlank())
            binding?.run {
                // An email needs to pass isValidEmail and also have a checked role.
                btnInviteUser.isEnabled = (NavigationHelpers.isValidEmail(nameNumber) && selectCheckedRole())
            }
        else binding?.btnInviteUser?.isEnabled = false
    }

    /**
     * True on the first checked radio button under llRolesContainer. With no rows or none checked it
     * returns false and leaves inviteConfig unchanged.
     */
    private fun selectCheckedRole(): Boolean {
        binding?.run {
            // ViewSelectUserRoleBinding.bind expects each child row to contain btnRadio.
            llRolesContainer.children.forEach { child ->
                val roleRadioButton = ViewSelectUserRoleBinding.bind(child).btnRadio
                if (roleRadioButton.isChecked) {
                    // Side effect: this replaces inviteConfig, whose role, dialogData and
                    // verificationRequired later drive submission. A tag that is not an InviteRole
                    // sets it to null, yet the method still returns true.
                    viewModel?.inviteConfig = child.tag as? InviteRole
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Used as the fragment result key in showSuccessSubmitDialog.
         */
        private const val TAG : String = "AddUserFragment"
        /**
         * Null lists are stored as null entries, which onViewCreated reads back as null.
         */
        fun newInstance(
            ownerPermissions: ArrayList<ContactPermissionItem>? = null,
            managerPermissions: ArrayList<ContactPermissionItem>? = null,
            staffPermissions: ArrayList<ContactPermissionItem>? = null,
            selectedRole: String? = null

        ): AddUserFragment {
            val fragment = AddUserFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(
                    "key_owner_permissions",
                    ownerPermissions
                )
                putParcelableArrayList(
                    "key_manager_permissions",
                    managerPermissions
                )
                putParcelableArrayList(
                    "key_staff_permissions",
                    staffPermissions
                )
                putString("key_selected_role", selectedRole)
            }
            return fragment
        }
    }
}
