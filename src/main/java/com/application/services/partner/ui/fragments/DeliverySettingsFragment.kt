/*
 * Shows a delivery settings list in a recycler view and routes user actions on its rows. After the
 * view is created, it binds the views by hand, builds the view model, requests the settings,
 * builds the rows with a click listener, and then collects two view-model flows while the view is
 * started. Row taps go to a lazily built click handler. Toggle changes either send an update
 * straight away or open a confirmation sheet. Retry and dismiss callbacks both request the
 * settings again, and all view-model calls are skipped when the view model was never created.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewmodels.DeliverySettingsViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.getMerchantHost
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.queryParamsToMap
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.deeplink
import com.application.services.uikit.utils.interactionType
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

class DeliverySettingsFragment : BaseFragment(R.layout.fragment_delivery_settings), NoContentActionListener {
    var viewModel: DeliverySettingsViewModel? = null
    var binding: UserRoleBinding? = null
    /**
     * Built lazily on the first click, after the fragment is attached; if the activity is not a
     * ViewInteractionListener, the handler receives null for it.
     */
    private val interactionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "delivery_settings")
    }

    var adapter: ListAdapter? = null

    companion object {
        fun createInstance() = DeliverySettingsFragment()
    }

    /**
     * Retry and dismiss both run the same fetch, so either path reloads the whole list.
     */
    override fun onRetryClicked() {
        viewModel?.getDeliverySettings()
    }

    override fun onDismissed() {
        viewModel?.getDeliverySettings()
    }

    /**
     * The binding is cleared before the superclass call so the fragment keeps no views after they
     * are destroyed; later binding?.run blocks then do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared binding class is filled in by hand for this layout (variant 1)
        val noContentView = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ncv))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvDeliverySettings)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvDeliverySettings),
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbDeliverySettings)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tbDeliverySettings),
            )
        binding = UserRoleBinding(view as ConstraintLayout, noContentView, recyclerView, toolbar, 1)
        // The view model is only created when a context exists, and every later viewModel?. call
        // depends on that.
        context?.let {
            viewModel = ViewModelProvider(
                this,
                PartnerViewModelFactory(it),
            )[DeliverySettingsViewModel::class.java]
        }

        viewModel?.getDeliverySettings()

        val itemClickListener =
            object : ItemClickListener {

                override fun onItemClicked(
                    listItem: ListItem?,
                    position: Int,
                ) {
                    (listItem as? ClickActionProvider)?.run {
                        val interactionType = clickAction?.interactionType()
                        // Deeplink and generic-bottom-sheet actions whose deeplink host is
                        // "update-outlet-settings" are ignored on tap. A missing URL gives a null
                        // host, which still goes to the handler, as does every other interaction
                        // type, including a null one.
                        if (interactionType == "deeplink" || interactionType == "open_generic_bottom_sheet") {
                            val host = clickAction?.deeplink?.deeplinkUrl?.run { parseUriSafe().getMerchantHost() }
                            if (host != "update-outlet-settings") {
                                interactionHandler.handleClick(clickAction)
                            }
                        } else {
                            interactionHandler.handleClick(clickAction)
                        }
                    }
                }

                override fun onItemChanged(
                    listItem: ListItem?,
                    position: Int,
                    value: String?,
                ) {
                }

                override fun onCompoundButtonChecked(
                    buttonView: CompoundButton?,
                    position: Int,
                    isChecked: Boolean,
                    listItem: ListItem?,
                ) {
                    // The toggled item must be a ClickActionProvider, because this cast throws for
                    // any other item. Its deeplink query parameters become the request payload, or
                    // null when there is no URL.
                    val click = (listItem as ClickActionProvider).clickAction
                    val map = click?.deeplink?.deeplinkUrl?.run { parseUriSafe().queryParamsToMap() }
                    // Turning a toggle on sends the update at once. Turning it off only opens the
                    // confirmation sheet, passing the same parameters nested under the "bundle"
                    // key of its arguments.
                    if (isChecked) {
                        viewModel?.updateSettings(true, bundle = map)
                    } else {
                        val bottomSheet = AdminStatusToggleOffBottomSheet()
                        val args = Bundle()
                        args.putBundle("bundle", map.mapToBundle())
                        bottomSheet.arguments = args
                        bottomSheet.show(childFragmentManager, AdminStatusToggleOffBottomSheet::class.java.canonicalName)
                    }
                }
            }


        // Without a view model, the adapter starts with an empty list.
        val list = viewModel?.snippetCurator?.getViewRenderers(itemClickListener) ?: ArrayList()
        adapter = ListAdapter(list)
        // The binding fields are cast to the recycler and toolbar types that their views are used
        // as here.
        binding?.run {
            (warningText as RecyclerView).run {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this.layoutManager = layoutManager
                adapter = this@DeliverySettingsFragment.adapter
                setHasFixedSize(true)
            }
            (roleRadioButton as Toolbar).setNavigationOnClickListener {
                // Navigation goes through the back-pressed dispatcher, so any registered back
                // callbacks still run.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Both flows are tied to viewLifecycleOwner and collected only while it is at least
        // STARTED, so collection pauses when the view stops and ends when the view is destroyed. A
        // null flow is not collected.
        viewModel?.run {
            settingsResult?.let {
                it.collectWithLifecycle(
                    viewLifecycleOwner,
                    minActiveState = Lifecycle.State.STARTED,
                    collector = DeliverySettingsCollector(this@DeliverySettingsFragment),
                )
            }
            refreshRequestsFlow?.let {
                it.collectWithLifecycle(
                    viewLifecycleOwner,
                    minActiveState = Lifecycle.State.STARTED,
                    collector = DeliveryStateCollector(this@DeliverySettingsFragment),
                )
            }
        }
    }
}
