/*
 * Shows an editable contact-details form and sends the edits back through the view model.
 * Arguments supply the form items and a bundle of API parameters, and both are handed to the view
 * model. The view model's state supplies the rows for a list adapter built from five row
 * delegates. The save button asks the view model to save and logs which fields were edited.
 * View-model streams and results from other screens go to observers bound to this fragment.
 * Country clicks update the phone field recorded as the view model's pending selection.
 */
package com.application.services.partner.screens.editcontactdetails

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.PickedPhotoResultListener
import androidx.camera.camera2.internal.SharedLiveDataObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.screens.contactdetails.ContactDetailsObserver
import com.application.services.partner.screens.editcontactdetails.action.UpdatePhoneFieldAction
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.bundleToMap
import com.application.services.uikit.snippet.ImageInputDelegate
import com.application.services.uikit.snippet.NameVR
import com.application.services.uikit.snippet.PhoneInputData
import com.application.services.uikit.snippet.PhoneInputDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton

class EditContactDetailsFragment :
    BaseFragment(R.layout.fragment_edit_contact_details), ItemActionListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding!! uses below rely on it being
     * set before any listener or observer runs.
     */
    private var binding: ToolbarBinding? = null
    /**
     * Lazy because requireContext only works once the fragment is attached, so the first access
     * must come after attach.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(requireContext().applicationContext)
        )[EditContactDetailsViewModel::class.java]
    }
    /**
     * Every delegate receives the same view-model listener, so row events from any row type reach
     * the view model.
     */
    private val adapter by lazy {
        val listener = viewModel.listener
        ListAdapter(
            arrayListOf(
                SpaceVR(),
                ImageInputDelegate(listener),
                NameVR(listener),
                PhoneInputDelegate(listener),
                TitleVR(listener)
            )
        )
    }

    override fun isAddUserScreen(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the view references are dropped here.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same failure as a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is cast to its nullable type; a null result fails at once through
        // missingView, with the resource name in the message.
        val saveButton = l0.N(R.id.editContactDetailSave, view) as SushiButton?
            ?: missingView(R.id.editContactDetailSave)
        val container = l0.N(R.id.editContactDetailsContainer, view) as LinearLayout?
            ?: missingView(R.id.editContactDetailsContainer)
        val progressBar = l0.N(R.id.editContactDetailsProgressBar, view) as ProgressBar?
            ?: missingView(R.id.editContactDetailsProgressBar)
        val recyclerView = l0.N(R.id.editContactDetailsRV, view) as RecyclerView?
            ?: missingView(R.id.editContactDetailsRV)
        val toolbar = l0.N(R.id.editContactDetailsToolbar, view) as Toolbar?
            ?: missingView(R.id.editContactDetailsToolbar)

        binding = ToolbarBinding(
            view as LinearLayout,
            saveButton,
            container,
            progressBar,
            recyclerView,
            toolbar,
            0
        )

        // When the "api_params_bundle" argument is absent, an empty map is used, so the view model
        // always gets a map.
        viewModel.apiParams = arguments?.getBundle("api_params_bundle")
            ?.let {
                it.bundleToMap()
            } ?: mapOf()

        (binding!!.editContactDetailsRV as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            // The list's size does not depend on its contents, so RecyclerView can skip
            // re-measuring itself on item changes.
            setHasFixedSize(true)
            adapter = this@EditContactDetailsFragment.adapter
        }

        (binding!!.editContactDetailSave as SushiButton).setOnDebouncedClickListener {
            // The edited keys are read only after saveDetails runs. Every inner key across all
            // edited groups is flattened and joined with ", ". For example, {a:{name}, b:{phone,
            // email}} becomes "name, phone, email". If there is no state, null is sent.
            viewModel.saveDetails()
            AnalyticsEvent(
                "save_and_submit_click",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                viewModel.store.stateFlow.value?.editedItems?.values?.flatMap { it.keys }
                    ?.joinToString(),
            ).send()
        }

        (binding!!.editContactDetailsToolbar as Toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        // The form's rows, as the store holds them
        viewModel.state.observe(viewLifecycleOwner) { adapter.submitList(it.formElements) }
        // Type code 0 shows each emitted fragment through the host activity.
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner, EditContactDetailsObserver(this, 0))
        viewModel.featureInstallState.observe(viewLifecycleOwner, SharedLiveDataObserver(this, 7))

        viewModel.itemSelected.observe(viewLifecycleOwner, ContactDetailsObserver(this, 3))

        viewModel.fieldSelected.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 4))

        // Type code 1 posts the dialog data as this screen's result and then goes back.
        viewModel.dialog.observe(viewLifecycleOwner, EditContactDetailsObserver(this, 1))

        // These listeners are registered on the activity's fragment manager but are tied to the
        // view lifecycle. They are removed with the view and registered again on the next
        // onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "pick_photo_request",
            viewLifecycleOwner,
            PickedPhotoResultListener(this, 14)
        )

        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_email_verification",
            viewLifecycleOwner,
            androidx.camera.camera2.interop.ScreenResultListener(this, 10)
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_otp_verification",
            viewLifecycleOwner
        ) { _, result ->
            result.getParcelable<DialogData>("result_arg_otp_dialog_data")?.let { viewModel.navigateToVerification(it) }
        }

        // Items load on every view creation. A null list leaves the form empty and the toolbar
        // title unchanged.
        val list = arguments?.getParcelable<EditList>(ARG_EDIT_LIST)
        list?.let {
            viewModel.loadItems(it.items)
            (binding!!.editContactDetailsToolbar as Toolbar).title = it.titleText?.trim()
        }
    }

    companion object EditContactDetailsFactory {
        private const val ARG_EDIT_LIST = "ARG_EDIT_LIST"

        /** Result keys of "result_edit_contact_details": the edited fields (a map) and a picked proof file's uri. */
        const val RESULT_DETAILS = "result_details"
        const val RESULT_FILE = "result_file"

        /** The file type a primary contact's proof is uploaded as (placeholder value). */
        const val FILE_PROOF_PRIMARY_ID = "proof_primary_id"

        /**
         * The list may be null, in which case onViewCreated loads nothing.
         */
        fun newInstance(list: EditList?, apiParamsBundle: Bundle): EditContactDetailsFragment {
            return EditContactDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EDIT_LIST, list)
                    putBundle("api_params_bundle", apiParamsBundle)
                }
            }
        }
    }

    override fun onItemChanged(item: ListItem?, pos: Int, value: String?) {
    }

    /**
     * Only Country clicks act, and only while the pending selection's first element is
     * PhoneInputData. Its second element is cast to Int as the field position, and a non-Int value
     * throws.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is Country) {
            viewModel.pendingItemSelection?.let {
                (it.first as? PhoneInputData)?.let { phoneData ->
                    viewModel.store.dispatch(
                        UpdatePhoneFieldAction(
                            item,
                            phoneData,
                            (it.second as Int)
                        )
                    )
                    // Clearing the selection stops a later country click from updating the same
                    // field again; any pending selection that is not a phone field stays.
                    viewModel.pendingItemSelection = null
                }
            }
        }
    }
}
