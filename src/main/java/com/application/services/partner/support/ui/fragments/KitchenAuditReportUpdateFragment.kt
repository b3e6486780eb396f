/*
 * Runs the screen for uploading a kitchen hygiene audit report: it binds the view, asks the view
 * model for the report data and renders it through a list adapter with six view renderers. State
 * reaches the screen on several paths: a state flow collected while the view is started, plus
 * LiveData streams that feed separate observer objects. A shared upload listener turns attachment
 * taps into a file chooser launch, a deselect or a file preview. List taps either open a ticket
 * deeplink or go to the click tracker, and screen and click analytics are sent along the way.
 */
package com.application.services.partner.support.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.KitchenAuditReportBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.screens.order.rejectorder.RejectOrderObserver
import com.application.services.partner.support.screens.timings.diyedittimings.ToolbarNavigationListener
import com.application.services.partner.support.ui.viewmodels.KitchenAuditReportUpdateVM as KitchenAuditReportUpdateViewModel
import com.application.services.partner.support.ui.viewrenderers.TicketSummaryVR
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.ImageTextSnippetType34VR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.UploadAttachmentDelegate
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch
import com.application.services.partner.support.ui.fragments.KitchenAuditReportClickListener
import com.application.services.partner.support.ui.fragments.KitchenAuditReportEmptyStateBinder
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.fragments.KitchenAuditReportMessageHandler
import com.application.services.partner.support.ui.fragments.KitchenAuditReportSelectHandler
import com.application.services.partner.support.ui.fragments.KitchenAuditReportStateCollector
import com.application.services.partner.support.ui.fragments.KitchenAuditStateObserver

class KitchenAuditReportUpdateFragment :
    BaseFragment(R.layout.fragment_update_kitchen_hygiene_audit), ItemActionListener {

    /**
     * Filled in onViewCreated from the "support_source" argument, or an empty list when the
     * argument is absent; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sourceScreen: ArrayList<String>
    /**
     * Non-null only between onViewCreated and onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy alive.
     */
    var binding: KitchenAuditReportBinding? = null
    var adapter: ListAdapter? = null

    /**
     * Registered at most once. The null check in onViewCreated keeps a single registration when
     * the view is recreated, and the chooser result goes to viewModel.activityCallback.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Scoped to this fragment through the factory, which receives the application context; the
     * first access needs the fragment attached, since requireContext throws otherwise.
     */
    val viewModel
            by lazy {
                val appContext = requireContext().applicationContext
                ViewModelProvider(
                    this,
                    SupportViewModelFactory(appContext)
                ).get(
                    KitchenAuditReportUpdateViewModel::class.java
                )
            }

    /**
     * The safe cast passes null when the host activity does not implement ViewInteractionListener.
     */
    val tracker by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "kitchen_audit_report_update"
        )
    }

    val stateObserver: Observer<Any?> = RejectOrderObserver(this, 3)

    /**
     * Shared by the upload delegate in the adapter; the delete and plain item-click callbacks are
     * no-ops.
     */
    val uploadListener =
                object : UploadAttachmentDelegate.UploadAttachmentListener {
                    override fun onDownloadClicked(data: UploadDocumentModel?) {
                        try {
                            // Null entries in the supported formats are dropped, and null is
                            // passed when there is no config. If the launcher is not yet
                            // registered, ?. skips the launch silently, and the analytics event
                            // below is still sent.
                            activityLauncher?.launch(
                                viewModel.createFileChooserIntent(
                                    viewModel.summaryConfig?.supportedFormats?.filterNotNull()?.toTypedArray()
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
                        }
                        AnalyticsEvent(
                            "click_action",
                            "upload_kitchen_hygiene_audit_report",
                            "kitchen_audit_report_update",
                            AppPreferences.getResId(),
                            viewModel.summaryConfig?.supportedFormats?.toString(),
                            viewModel.summaryConfig?.maxAllowedFileSizeInMb?.toString()
                        ).send()
                    }

                    override fun onDeleteClicked(data: UploadDocumentModel?) = Unit

                    override fun onAttachmentClicked(data: UploadDocumentModel?) {
                        // Tapping the attached file clears the current selection in the view
                        // model.
                        viewModel.deselectReport()
                        AnalyticsEvent(
                            "click_action",
                            "deselect_audit_report",
                            "kitchen_audit_report_update",
                            AppPreferences.getResId()
                        ).send()
                    }

                    override fun onItemClicked(item: ListItem?, position: Int) = Unit

                    override fun onItemChanged(item: ListItem?, position: Int, payloadKey: String?) {
                        // Only the "preview_file" payload opens a preview, and any other key is
                        // ignored.
                        if (payloadKey == "preview_file") {
                            // With no attached file nothing is opened, but the preview analytics
                            // event below is still sent because it sits outside this let.
                            viewModel.attachedFile?.let { attachedFile ->
                                with(requireContext()) {
                                    // The authority is the package name plus ".provider", so it
                                    // has to match the provider declared for this app.
                                    val fileUri: Uri = FileProvider.getUriForFile(
                                        this,
                                        packageName + ".provider",
                                        attachedFile
                                    )
                                    val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                                        val mime =
                                            MimeTypeMap.getSingleton()
                                                .getMimeTypeFromExtension(
                                                    MimeTypeMap.getFileExtensionFromUrl(
                                                        attachedFile.name
                                                    )
                                                )
                                                ?: "*/*"
                                        setDataAndType(fileUri, mime)
                                        // Lets the receiving viewer read the content URI without
                                        // broader storage access.
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }
                                    try {
                                        // When no installed app can open the file, the user gets a
                                        // toast instead of a crash.
                                        if (openFileIntent.resolveActivity(packageManager) != null) {
                                            startActivity(openFileIntent)
                                        } else {
                                            showShortToast(
                                                AppContextHolder.mContext.resources.getString(
                                                    com.application.services.partner.R.string.no_app_available_to_handle_request
                                                )
                                            )
                                        }
                                    } catch (ex: ActivityNotFoundException) {
                                        com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", ex)
                                    } catch (ex: Exception) {
                                        com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", ex)
                                    }
                                }
                            }
                            AnalyticsEvent(
                                "click_action",
                                "preview_selected_audit_report",
                                "kitchen_audit_report_update",
                                AppPreferences.getResId()
                            ).send()
                        }
                    }
                }

    /**
     * The binding is cleared after the view is torn down; the adapter and launcher fields are
     * kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = KitchenAuditReportBinding.bind(view)
        this.binding = binding
        sourceScreen = arguments?.getStringArrayList("support_source") ?: ArrayList()

        // Registration happens before any launch can be requested from the list, so the download
        // callback normally finds a launcher.
        if (activityLauncher == null) activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            viewModel.activityCallback
        )
        // Collect the screen state while the view is at least started
        val stateFlow = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on the next start, and it ends when the view lifecycle is destroyed.
        val stateCollector = KitchenAuditReportStateCollector<KitchenAuditReportUpdateState>(this)
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(stateCollector)
            }
        }
        // Every observer here is bound to viewLifecycleOwner, so it is removed with the view; this
        // avoids duplicate observers when the view is recreated.
        viewModel.result.observe(viewLifecycleOwner, stateObserver)
        with(viewLifecycleOwner) {
            viewModel.connectionStateEvents.observe(
                this,
                KitchenAuditReportEmptyStateBinder(this@KitchenAuditReportUpdateFragment)
            )
            viewModel.snackbarMessageEvents.observe(
                this,
                KitchenAuditReportMessageHandler(this@KitchenAuditReportUpdateFragment)
            )
            viewModel.selectionLiveData.observe(
                this,
                KitchenAuditReportSelectHandler(this@KitchenAuditReportUpdateFragment)
            )
            viewModel.stateEvents.observe(
                this,
                KitchenAuditStateObserver(this@KitchenAuditReportUpdateFragment)
            )
        }

        binding.run {
            // The toolbar and the debounced action button both get helper listeners that hold this
            // fragment.
            toolbar.setNavigationOnClickListener(
                ToolbarNavigationListener(this@KitchenAuditReportUpdateFragment, 1)
            )
            actionBtn.setDebouncedClick(
                KitchenAuditReportClickListener(
                    this@KitchenAuditReportUpdateFragment
                )
            )
            // The upload delegate receives uploadListener, while the other renderers report to
            // this fragment through onItemClicked and onItemChanged.
            adapter = ListAdapter(
                arrayListOf(
                    TitleVR(this@KitchenAuditReportUpdateFragment),
                    SpaceVR(),
                    UploadAttachmentDelegate(uploadListener),
                    ImageTextSnippetType33VR(this@KitchenAuditReportUpdateFragment),
                    TicketSummaryVR(this@KitchenAuditReportUpdateFragment),
                    ImageTextSnippetType34VR(this@KitchenAuditReportUpdateFragment)
                )
            )
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // The qualified this selects the fragment's adapter field rather than the
                // RecyclerView's own adapter property.
                adapter = this@KitchenAuditReportUpdateFragment.adapter
            }
        }

        // load the audit report screen data
        viewModel.getKitchenHygieneAuditReport()

        // The source screens are spread as varargs. For example ["home", "help"] gives
        // "screen_impression", "kitchen_audit_report_update", "home", "help" and then the res id.
        AnalyticsEvent(
            "screen_impression",
            "kitchen_audit_report_update",
            *sourceScreen.toTypedArray(),
            AppPreferences.getResId()
        ).send()
    }

    /**
     * SFTicket is checked first, so an item that is both a ticket and a ClickActionProvider takes
     * the ticket branch; items of other types are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is SFTicket ->  {
                (item.deeplink)?.let { deeplink -> context?.let { io.perfmark.NavigationHelpers.openDeepLink(it, deeplink, null) } }
                // Sent on every ticket tap, even when the deeplink is null or the fragment is
                // detached and nothing was opened.
                AnalyticsEvent(
                    "click_action",
                    "view_ticket_details",
                    "kitchen_audit_report_update",
                    AppPreferences.getResId()
                ).send()
            }

            is ClickActionProvider -> tracker.handleClick(item.clickAction)
        }

    }

    /**
     * Change payloads from the other renderers are not used; preview changes arrive through
     * uploadListener instead.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payloadKey: String?) = Unit

    companion object

}
