/*
 * Shows the delete-account reasons from GetConfigTask.config as a single-choice list in a
 * WidgetAdapter, with selection stored in each Reason's isSelected flag. Row clicks come back
 * through onItemClick: a reason click moves the selection, and the button action recomputes
 * whether the action button is enabled. Tapping the button sends the selected reason to
 * HPProfileVM.deleteAccount. Success switches to the login screen, and failure shows an alert. The
 * Reason objects come from the shared config and are modified in place.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ButtonRecyclerBinding
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.adapter.model
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.viewholders.DeleteReasonViewHolder
import kotlinx.parcelize.Parcelize

class HPDeleteAccountFragment : BaseHPFragment(), OnItemClickListener {
    private var binding: ButtonRecyclerBinding? = null
    /**
     * Selection clears every flag and then sets the chosen one. A comment-required "Others" reason
     * has its text emptied so the user must type a comment. Its tracking params are sent only when
     * toJson returns non-null.
     */
    override fun onItemClick(position: Int, action: String?, item: Any?) {
        if (action == "action_delete_account_reason") {
            // Assumes every item's model is a Reason; any other model throws ClassCastException.
            widgetItems.forEach {
                (it.model as Reason).isSelected = false
            }
            val reason = (item as Reason).apply {
                isSelected = true
                text =
                    if (this.commentRequired == true && this.text == "Others") "" else this.text
            }
            widgetAdapter.setItems(widgetItems)
            reason.trackingParams.toJson()?.let {
                AnalyticsTracker.trackAction(it)
            }
        } else if (action == "action_delete_account_button") {
            // Starts disabled and enables if any selected reason needs no comment or has non-blank
            // text. For example, a selected reason with commentRequired null matches neither
            // branch and leaves the button disabled.
            binding!!.actionButton.setEnabled(false)
            widgetItems.forEach {
                val reason = (it.model as Reason)
                if (reason.isSelected == true && reason.commentRequired == false) {
                    binding!!.actionButton.setEnabled(true)
                } else if (reason.isSelected == true && reason.commentRequired == true && !reason.text.isNullOrBlank()) {
                    binding!!.actionButton.setEnabled(true)
                }
            }

        }
    }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    val profileViewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity())[HPProfileVM::class.java]
    }

    companion object {}

    /**
     * Passes this fragment as the click listener, which routes row actions to onItemClick.
     */
    private val widgetAdapter by lazy {
        WidgetAdapter<WidgetType<*>>(this)
    }
    /**
     * Same list instance is handed to the adapter; it is cleared and refilled on each
     * onViewCreated.
     */
    val widgetItems = arrayListOf<WidgetType<*>>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRecyclerBinding.inflate(getThemedInflater(inflater), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            primaryIcon.text = "Delete Account"
            secondaryIcon.text = "Why do you want to delete your account?"
            actionButton.visibility = true.toVisibility()
            actionButton.setOnClickListener {
                // Uses the first selected reason; with none selected the tap does nothing.
                val deleteReason = widgetItems.find { (it.model as Reason).isSelected == true }
                deleteReason?.let { reason ->
                    profileViewModel.deleteAccount(reason) { success, errorMsg ->
                        if (success == true) {
                            this@HPDeleteAccountFragment.activity?.switchToLoginScreen("Account Deleted Successfully")
                        } else {
                            alert(title = "Failed", body = errorMsg)
                        }
                    }
                }
            }
            // Resets flags on the config's shared Reason objects so a selection from an earlier
            // visit does not carry over.
            val circleChips = GetConfigTask.config?.deleteAccountMeta?.reasonList
            circleChips?.forEach {
                it.isSelected = false
            }
            imageView.setOnClickListener {
                this@HPDeleteAccountFragment.activity?.onBackPressed()
            }
            itemsRecycler.adapter = widgetAdapter
            widgetItems.clear()
            val reasons =
                GetConfigTask.config?.deleteAccountMeta?.reasonList ?: GetConfigTask.config?.deleteAccountMeta?.reasonList
            reasons?.forEach {
                widgetItems.add(HPDeleteAccountItemWidgetType(model = it))
            }
            widgetAdapter.setItems(widgetItems)

        }
    }

    /**
     * Wraps one Reason for the adapter: viewType is the row layout id and rows are bound by
     * DeleteReasonViewHolder.
     */
    @Parcelize
    data class HPDeleteAccountItemWidgetType(val model: Reason) :
        WidgetType<Reason>,
        Parcelable {

        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
            get() = ::DeleteReasonViewHolder
        override val viewType: Int
            get() = R.layout.adapter_hp_item_delete_account
        override val item: Reason
            get() = model
    }

}
