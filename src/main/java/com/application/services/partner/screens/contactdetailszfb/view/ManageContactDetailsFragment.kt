/*
 * Shows a partner's contact list in a recycler view and reacts to what other screens send back.
 * onViewCreated binds the layout, gets the view model from PartnerViewModelFactory, builds a
 * ListItemAdapter from several view renderers, wires the toolbar, refresh and click handlers,
 * starts loading and observes three view-model streams. Companion helpers take the fragment as a
 * parameter to update one user, open an edit screen built from a user's editable-field flags, or
 * show the permissions bottom sheet. Most fragment results only trigger a refresh. The
 * edit-details result either starts a phone verification request or uploads a file.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.ManageContactDetailsBinding
import com.application.services.partner.screens.contactdetails.ContactPermissionsBottomSheet
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ManageContactDetailsViewModel
import com.application.services.partner.screens.contactdetailszfb.viewrenderers.ContactDetailsAdapter
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.screens.editcontactdetails.model.EditableItem
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.TextInputType
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter

class ManageContactDetailsFragment : BaseFragment(R.layout.fragment_manage_contact_details) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    var binding: ManageContactDetailsBinding? = null
    /**
     * Stays null when the view model or its curator is null. The curator only decides whether an
     * adapter is built and is not passed into it.
     */
    var adapter: ListItemAdapter? = null
    /**
     * Stays null if onViewCreated runs without a context, which turns every later viewModel?. call
     * into a no-op.
     */
    var viewModel: ManageContactDetailsViewModel? = null

    companion object {
        fun newInstance() = ManageContactDetailsFragment()

        @JvmStatic
        fun updateUserData(fragment: ManageContactDetailsFragment, userId: String, data: UserData) {
            // Returns silently before onViewCreated has created the view model. Past this point it
            // uses viewLifecycleOwner, which Android rejects when the fragment has no view.
            val viewModel = fragment.viewModel ?: return
            viewModel.updateUser(userId)
                .observe(fragment.viewLifecycleOwner, ContactDetailsStateObserver(fragment, userId, data, 0))
        }

        @JvmStatic
        fun openEditScreen(fragment: ManageContactDetailsFragment, data: UserData) {
            // Items are added in the fixed order photo, name, email, phone, each only when its
            // flag is exactly true. A null editableFields gives an empty list, and the edit screen
            // still opens.
            val list = ArrayList<EditableItem>()
            if (data.editableFields?.canEditProfilePhoto == true) {
                // The string keys such as "profile_photo", "name", "email" and "phone" name the
                // fields in the edit screen's items.
                list.add(EditableItem.Image(data.imageUrl, "profile_photo", data.userId))
            }
            if (data.editableFields?.canEditName == true) {
                list.add(
                    EditableItem.Text(
                        TextInputType.Text(ContactNameValidator()),
                        AppContextHolder.mContext.getString(R.string.enter_name),
                        data.name,
                        "name",
                        data.userId
                    )
                )
            }
            if (data.editableFields?.canEditEmail == true) {
                list.add(
                    EditableItem.Text(
                        TextInputType.Email,
                        AppContextHolder.mContext.getString(R.string.hint_email_id),
                        data.email,
                        "email",
                        data.userId
                    )
                )
            }
            // A null phoneDetails gives an empty phone type and null number and code. Missing
            // lengths fall back to defaults, so mobileNumberLength null and landlineNumberLength 8
            // give mobile 10 and landline 8.
            if (data.editableFields?.canEditPhone == true) {
                list.add(
                    EditableItem.Phone(
                        data.phoneDetails?.phoneType ?: "",
                        data.name,
                        fragment.getString(R.string.mobile_placeholder),
                        fragment.getString(R.string.landline_placeholder),
                        data.phoneDetails?.number,
                        "phone",
                        data.phoneDetails?.isdCode,
                        "code",
                        true,
                        data.phoneStatus,
                        fragment.getString(R.string.mobile_landline_mandatory),
                        // Allowed digit counts per phone kind
                        mapOf(
                            "mobile" to (data.mobileNumberLength ?: 10),
                            "landline" to (data.landlineNumberLength ?: 11)
                        ),
                        true
                    )
                )
            }
            // The edit screen opens only when the host activity is a BaseActivity; otherwise
            // nothing happens. It receives an empty argument bundle.
            val editList = EditList(fragment.getString(R.string.edit_priority_details), list)
            (fragment.activity as? BaseActivity)?.openFragment(
                EditContactDetailsFragment.newInstance(editList, bundleOf())
            )
        }

        /**
         * Every list defaults to null, and a null list reaches the sheet as null rather than as an
         * empty list.
         */
        @JvmStatic
        fun showPermissionsSheet(
            fragment: ManageContactDetailsFragment,
            title: String,
            userNames: List<String>? = null,
            payments: List<String>? = null,
            instantSettlements: List<String>? = null,
            reports: List<String>? = null
        ) {
            // Each list is copied into an ArrayList, so any kind of list is shown.
            ContactPermissionsBottomSheet.newInstance(
                title,
                userNames?.let { ArrayList(it) },
                payments?.let { ArrayList(it) },
                instantSettlements?.let { ArrayList(it) },
                reports?.let { ArrayList(it) }
            ).show(fragment.childFragmentManager, ContactPermissionsBottomSheet.TAG)
        }
    }

    /** One contact type's permissions in the permissions sheet, under the given title. */
    fun showPermissionsSheet(title: String?, permissions: List<ContactPermissionItem>?) {
        // All three sheet variants use the same ContactPermissionsBottomSheet.TAG on
        // childFragmentManager. A null list stays null.
        ContactPermissionsBottomSheet.newInstance(title, permissions?.let { ArrayList(it) })
            .show(childFragmentManager, ContactPermissionsBottomSheet.TAG)
    }

    /**
     * The owner (contact), manager (emergency) and staff (family) permissions in one sheet; that
     * sheet shows its own "view permissions" title.
     */
    fun showPermissionsSheet(
        title: String?,
        contactPermissions: List<ContactPermissionItem>?,
        emergencyPermissions: List<ContactPermissionItem>?,
        familyPermissions: List<ContactPermissionItem>?,
    ) {
        // Each of the three lists is copied into its own ArrayList, and a null one is passed as
        // null.
        ContactPermissionsBottomSheet.newInstance(
            contactPermissions?.let { ArrayList(it) },
            emergencyPermissions?.let { ArrayList(it) },
            familyPermissions?.let { ArrayList(it) },
        ).show(childFragmentManager, ContactPermissionsBottomSheet.TAG)
    }

    override fun onDestroyView() {
        // The binding holds references to views, and the fragment can outlive its view, so the
        // reference is dropped before the view goes away.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ManageContactDetailsBinding.bind(view)
        // The factory needs a context. Without one, the view model and the adapter both stay null.
        context?.let {
            viewModel = ViewModelProvider(this, PartnerViewModelFactory(it))
                .get(ManageContactDetailsViewModel::class)
        }

        // Each renderer gets one of two listeners built around this fragment. The contact rows get
        // the action listener, and the text, icon and title rows get the item listener.
        adapter = viewModel?.curator?.let {
            val actionListener = ContactDetailsActionListener(this)
            val itemListener = ContactDetailsItemListener(this)

            val list = arrayListOf(
                ContactDetailsAdapter(actionListener),
                SpaceVR(),
                SimpleTextViewVR(itemListener),
                TwoTextIconVR(itemListener),
                TitleVR(itemListener)
            )

            ListItemAdapter(list)
        }

        binding?.run {
            // Navigating back finishes the whole activity rather than popping this fragment.
            tbManageContactDetails.setNavigationOnClickListener { activity?.finish() }
            rvManageContactDetails.apply {
                layoutManager = LinearLayoutManager(
                    rvManageContactDetails.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                // The qualifier is needed because inside apply a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@ManageContactDetailsFragment.adapter
            }
            // Both buttons use debounced clicks, so fast repeated taps do not stack up handlers.
            tvViewPermissions.setDebouncedClick(ViewPermissionsClickHandler(this@ManageContactDetailsFragment))
            fabAddStaff.setDebouncedClick(AddUserClickHandler(this@ManageContactDetailsFragment))
            swipeRefresh.apply {
                setOnRefreshListener {
                    // Pull-to-refresh asks the view model to reload. Stopping the spinner is not
                    // done here.
                    viewModel?.refresh()
                }
            }
        }

        // Loading starts before the observers below attach, and each observer is tied to
        // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
        viewModel?.loadContactDetails()

        viewModel?.contacts?.observe(viewLifecycleOwner, Observer(ContactDetailsStateHandler(this)))
        viewModel?.saveResult
            ?.observe(viewLifecycleOwner, Observer(ManageContactDetailsStateHandler(this)))
        viewModel?.connectionStateEvents
            ?.observe(viewLifecycleOwner, Observer(ContentStateHandler(this)))

        // These four listeners use this fragment's own result keys. Each ignores the bundle and
        // only refreshes the list.
        setFragmentResultListener("ZFBEditContactDetailsFragment") { key, _ ->
            if ("ZFBEditContactDetailsFragment" == key) {
                viewModel?.refresh()
            }
        }

        setFragmentResultListener("ZFBVerifyOTPFragment") { key, _ ->
            if ("ZFBVerifyOTPFragment" == key) {
                viewModel?.refresh()
            }
        }

        setFragmentResultListener("request_key_delete") { key, _ ->
            if ("request_key_delete" == key) {
                viewModel?.refresh()
            }
        }

        setFragmentResultListener("AddUserFragment") { key, _ ->
            if ("AddUserFragment" == key) {
                viewModel?.refresh()
            }
        }

        // This listener is registered on the activity's fragment manager and tied to the view
        // lifecycle, so it is removed when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_edit_contact_details",
            viewLifecycleOwner
        ) { _, bundle ->
            val data =
                bundle.getSerializable(EditContactDetailsFragment.EditContactDetailsFactory.RESULT_DETAILS) as? MutableMap<String, String>

            // A missing or non-map RESULT_DETAILS makes data null, and the else branch then
            // uploads with a null map.
            if (data?.containsKey("phone") == true) {
                // When "phone" is present, "isdcode", "phone_type" and
                // "show_verification_required_flag" must also be present as strings, or these
                // casts throw.
                val phone = data["phone"] as String
                val isdCode = data["isdcode"] as String
                val detailType = data["phone_type"] as String
                val verificationRequired =
                    data["show_verification_required_flag"] as String
                // Only the exact string "true" selects "verification"; "false", or any other
                // value, selects "add".
                val type = if (verificationRequired == "true") {
                    "verification"
                } else {
                    "add"
                }

                viewModel?.initiateSFA(
                    number = phone,
                    code = isdCode,
                    type = type,
                    detailType = detailType
                )
            }
            else{
                // The map is passed as a mutable copy. The file URI comes from RESULT_FILE and may
                // be null if the bundle lacks it.
                val list = data?.toMutableMap()
                val uriStringMap =
                    bundle.getString(EditContactDetailsFragment.EditContactDetailsFactory.RESULT_FILE)
                viewModel?.uploadFile(
                    uri = uriStringMap,
                    fileType = EditContactDetailsFragment.FILE_PROOF_PRIMARY_ID, map = list
                )
            }
        }
    }
}
