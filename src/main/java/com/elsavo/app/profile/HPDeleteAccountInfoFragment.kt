package com.elsavo.app.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.elsavo.app.databinding.ButtonRecyclerBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.DeleteNote
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.viewholders.DeleteInfoAccountViewHolder
import kotlinx.parcelize.Parcelize

/**
 * The delete-account step after a reason is picked (DeleteAccountInfoNavigator opens it with the
 * reason as "reason"): the config's delete-account notes, and a button that asks for the OTP
 * (ClickDispatcher 6 -> HPProfileVM.sendDeleteOtp) on the way to the OTP screen.
 */
class HPDeleteAccountInfoFragment : BaseHPFragment() {

    private var binding: ButtonRecyclerBinding? = null

    /** The profile screens' view model, shared with the activity (created on first use). */
    val viewModel = lazy { ViewModelProvider(requireActivity())[HPProfileVM::class.java] }

    private val widgetAdapter by lazy { WidgetAdapter<WidgetType<*>>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = ButtonRecyclerBinding.inflate(getThemedInflater(inflater), container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reason = arguments?.getParcelable<Reason>("reason")
        binding?.apply {
            primaryIcon.text = "Delete Account"
            secondaryIcon.visibility = false.toVisibility()
            imageView.setOnClickListener { this@HPDeleteAccountInfoFragment.activity?.onBackPressed() }
            itemsRecycler.adapter = widgetAdapter
            val notes = GetConfigTask.config?.deleteAccountMeta?.notes.orEmpty()
            widgetAdapter.updateItems(notes.map { DeleteNoteWidgetType(it) })
            actionButton.visibility = true.toVisibility()
            actionButton.setOnClickListener(ClickDispatcher(6, this@HPDeleteAccountInfoFragment, reason))
        }
    }

    /** One note row of the delete-account info (layout adapter_hp_item_delete_info_account). */
    @Parcelize
    data class DeleteNoteWidgetType(val note: DeleteNote) : WidgetType<DeleteNote>, Parcelable {
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
            get() = ::DeleteInfoAccountViewHolder
        override val viewType: Int
            get() = R.layout.adapter_hp_item_delete_info_account
        override val item: DeleteNote
            get() = note
    }
}
