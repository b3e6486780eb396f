/*
 * Shows a warning screen as a vertical list, with a primary button, a close button and a toolbar,
 * all built from one response object. The response travels in the arguments bundle and is read
 * lazily. The view model turns it into list items for the adapter. Clicks go out to the action
 * listener or the navigation controller, while the data source's boolean controls the progress
 * bar. The listener and data source live only on the instance, not in the bundle.
 */
package com.application.services.partner.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.application.services.partner.databinding.OtpDialogBinding
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class ScheduledOffWarningFragment : BaseFragment(R.layout.fragment_with_rv) {
    companion object {
        /**
         * Key under which the response is parcelled into, and read back from, the arguments.
         */
        const val ARG_UI_DATA = "arg_ui_data"

        /** The warning screen for [data], its buttons told to [actionListener], its message shown while [dataSource] says so. */
        fun newInstance(
            data: ScheduledOffWarningResponse,
            actionListener: SnippetActionListener?,
            dataSource: LiveDataProvider?
        ): ScheduledOffWarningFragment = ScheduledOffWarningFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_UI_DATA, data) }
            this.actionListener = actionListener
            this.dataSource = dataSource
        }
    }

    /**
     * When null, the progress bar is never shown by this fragment.
     */
    var dataSource: LiveDataProvider? = null
    /**
     * When null, button clicks reach no one.
     */
    var actionListener: SnippetActionListener? = null

    /**
     * Non-null only from onViewCreated until onDestroyView, which is why every access is
     * null-safe.
     */
    private var binding: OtpDialogBinding? = null
    private val viewModel: MarkdownViewModel by viewModels {
        PartnerViewModelFactory(requireContext())
    }
    /**
     * Created on first use and kept on the fragment, so the same adapter outlives each view. The
     * four renderers set which item kinds the list can draw.
     */
    private val adapter: ListAdapter by lazy {
        val vrList = listOf(
            ImageVR(),
            TitleVR(),
            SpaceVR(),
            TwoTextHorizontalVR()
        )
        ListAdapter(vrList)
    }
    /**
     * Null when there are no arguments or the stored parcel is not this response type. Then no
     * buttons or title are bound, but the view model is still asked to process null.
     */
    private val uiData: ScheduledOffWarningResponse? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_UI_DATA, ScheduledOffWarningResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_UI_DATA) as? ScheduledOffWarningResponse
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Bind View Contract
        binding = OtpDialogBinding.bind(view)
        binding?.rvInfo?.apply {
            adapter = this@ScheduledOffWarningFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        uiData?.let { dataModel ->
            // 1. Primary Button Setup
            binding?.btnContinue?.bindButton(dataModel.primaryButton?.toButtonData()?.apply {
                // Centres the primary button, with a larger end margin than start margin. The
                // secondary button below mirrors these.
                layoutConfigData = layoutConfigData {
                    gravity = Gravity.CENTER
                    marginEnd = R.dimen.sushi_spacing_base
                    marginStart = R.dimen.sushi_spacing_mini
                    marginBottom = R.dimen.sushi_spacing_base
                }
            })

            binding?.btnContinue?.setOnDebouncedClickListener {
                // Sends the primary button's own action, which is null when the response has no
                // primary button.
                actionListener?.onActionClicked(dataModel.primaryButton?.clickAction)
            }

            // 2. Secondary Button Setup
            (binding?.ivClose as? com.zomato.sushilib.atoms.buttons.SushiButton)?.bindButton(dataModel.secondaryButton?.toButtonData()?.apply {
                layoutConfigData = layoutConfigData {
                    gravity = Gravity.CENTER
                    marginEnd = R.dimen.sushi_spacing_mini
                    marginStart = R.dimen.sushi_spacing_base
                    marginBottom = R.dimen.sushi_spacing_base
                }
            })

            binding?.ivClose?.setOnDebouncedClickListener {
                // Tapping close always reports a dismissal and ignores any action the secondary
                // button carries.
                actionListener?.onDismissed()
            }

            (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.title = dataModel.pageTitle
            (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Tied to viewLifecycleOwner, so updates stop with the view and the items go to the
        // adapter created once.
        viewModel.liveDataProvider(
            objectToProcess = uiData
        ).observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        dataSource?.liveData?.observe(viewLifecycleOwner) { show ->
            binding?.progressBar?.isVisible = show == true
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the RecyclerView before the binding is released.
        binding?.rvInfo?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
