package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetContactPermissionsBinding
import com.application.services.partner.databinding.ItemContactPermissionBinding
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.setOnDebouncedClickListener

/**
 * Lists what a contact's role may do. The sheet is opened with one of three argument sets: one
 * titled list of permission items, the owner/manager/staff lists, or the names of what each area
 * (user names, payments, instant settlements, reports) allows; every non-empty list is shown as
 * its own section.
 */
class ContactPermissionsBottomSheet : BaseBottomSheetFragment() {

    private var binding: BottomSheetContactPermissionsBinding? = null

    companion object {
        val TAG: String? = ContactPermissionsBottomSheet::class.java.canonicalName

        private const val ARG_TITLE = "arg_title"
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_OWNER_PERMISSIONS = "arg_owner_permissions"
        private const val ARG_MANAGER_PERMISSIONS = "arg_manager_permissions"
        private const val ARG_STAFF_PERMISSIONS = "arg_staff_permissions"
        private const val ARG_USER_NAMES = "arg_user_names"
        private const val ARG_PAYMENTS = "arg_payments"
        private const val ARG_INSTANT_SETTLEMENTS = "arg_instant_settlements"
        private const val ARG_REPORTS = "arg_reports"

        fun newInstance(title: String?, items: ArrayList<ContactPermissionItem>?): ContactPermissionsBottomSheet =
            ContactPermissionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putParcelableArrayList(ARG_ITEMS, items)
                }
            }

        fun newInstance(
            ownerPermissions: ArrayList<ContactPermissionItem>?,
            managerPermissions: ArrayList<ContactPermissionItem>?,
            staffPermissions: ArrayList<ContactPermissionItem>?
        ): ContactPermissionsBottomSheet =
            ContactPermissionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_OWNER_PERMISSIONS, ownerPermissions)
                    putParcelableArrayList(ARG_MANAGER_PERMISSIONS, managerPermissions)
                    putParcelableArrayList(ARG_STAFF_PERMISSIONS, staffPermissions)
                }
            }

        fun newInstance(
            title: String?,
            userNames: ArrayList<String>?,
            payments: ArrayList<String>?,
            instantSettlements: ArrayList<String>?,
            reports: ArrayList<String>?
        ): ContactPermissionsBottomSheet =
            ContactPermissionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArrayList(ARG_USER_NAMES, userNames)
                    putStringArrayList(ARG_PAYMENTS, payments)
                    putStringArrayList(ARG_INSTANT_SETTLEMENTS, instantSettlements)
                    putStringArrayList(ARG_REPORTS, reports)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetContactPermissionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        binding?.tvPermissionsTitle?.text = args?.getString(ARG_TITLE) ?: getString(R.string.view_permissions)
        // Rows of an earlier view are cleared, so a recreated view does not list them twice.
        binding?.llPermissionsContainer?.removeAllViews()

        addItemSection(null, args?.getParcelableArrayList(ARG_ITEMS))
        addItemSection(getString(R.string.permissions_owner), args?.getParcelableArrayList(ARG_OWNER_PERMISSIONS))
        addItemSection(getString(R.string.permissions_manager), args?.getParcelableArrayList(ARG_MANAGER_PERMISSIONS))
        addItemSection(getString(R.string.permissions_staff), args?.getParcelableArrayList(ARG_STAFF_PERMISSIONS))
        addTextSection(getString(R.string.permissions_user_names), args?.getStringArrayList(ARG_USER_NAMES))
        addTextSection(getString(R.string.permissions_payments), args?.getStringArrayList(ARG_PAYMENTS))
        addTextSection(getString(R.string.permissions_instant_settlements), args?.getStringArrayList(ARG_INSTANT_SETTLEMENTS))
        addTextSection(getString(R.string.permissions_reports), args?.getStringArrayList(ARG_REPORTS))

        binding?.ivPermissionsClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** A section of permission items; a permission that does not apply to the role is dimmed. */
    private fun addItemSection(header: String?, items: List<ContactPermissionItem>?) {
        if (items.isNullOrEmpty()) return
        header?.let { addRow(it, null, true) }
        items.forEach { addRow(it.title, it.subtitle, it.isApplicable != false) }
    }

    /** A section of plain permission names under its header. */
    private fun addTextSection(header: String, names: List<String>?) {
        if (names.isNullOrEmpty()) return
        addRow(header, null, true)
        names.forEach { addRow(it, null, true) }
    }

    private fun addRow(title: String?, subtitle: String?, isApplicable: Boolean) {
        val container = binding?.llPermissionsContainer ?: return
        val row = ItemContactPermissionBinding.inflate(LayoutInflater.from(container.context), container, false)
        row.tvPermissionTitle.text = title
        row.tvPermissionSubtitle.text = subtitle
        row.tvPermissionSubtitle.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        row.root.alpha = if (isApplicable) 1f else 0.5f
        container.addView(row.root)
    }
}
