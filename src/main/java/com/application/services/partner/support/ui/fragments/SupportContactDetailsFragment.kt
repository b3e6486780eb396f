/*
 * Shows a support screen where the partner enters contact details for a chosen support option,
 * under the current restaurant's image, name and address. onViewCreated binds the layout, builds
 * the view model and list adapter, then turns the SupportOption from the arguments (fetched by id
 * first when needed) into groups of contact rows published through the view model's
 * contactDetailsResult. Observers built from this fragment react to that result, to contact
 * actions, to validity changes and to submission. Country picks arrive through onItemClicked,
 * which fills in the row recorded in pendingCountry and revalidates the details.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.support.databinding.FragmentInputContactDetailsBinding
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.order.itemoos.ItemOOSObserver
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.support.screens.order.rejectitem.SupportStateObserver
import com.application.services.partner.support.screens.order.rejectorder.RejectOrderObserver
import com.application.services.partner.support.ui.viewmodels.ContactDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.support.ui.viewrenderers.ContactActionsRenderer
import com.application.services.partner.support.ui.viewrenderers.ContactDetailsChildRVData
import com.application.services.partner.support.ui.viewrenderers.SupportOptionGroup
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.support.utils.SupportViewStyler.applyButtonStyle
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.zomato.zimageloader.ZImageLoader

/**
 * Fragment responsible for displaying and editing contact details for support.
 * Utilizes a list of renderers to handle different types of contact data display and interaction.
 */
class SupportContactDetailsFragment : BaseFragment(R.layout.fragment_input_contact_details),
    ItemActionListener {

    /**
     * Scoped to this fragment through ViewModelProvider; stays null until onViewCreated runs.
     */
    var viewModel: ContactDetailsViewModel? = null

    /**
     * Created in onViewCreated and dropped in onDestroyView, so it lives only as long as the
     * fragment's view.
     */
    var adapter: ListItemAdapter? = null

    private var supportUtils: SupportUtils? = null

    // Child item, parent position and child position awaiting a country selection
    var pendingCountry: Triple<ListItem, Int, Int>? = null

    /**
     * Bound to the same root view as rootBinding; both are only valid between onViewCreated and
     * onDestroyView, which every !! below relies on.
     */
    var contentBinding: FragmentInputContactDetailsBinding? = null

    var rootBinding: HeaderToolbarBinding? = null

    override fun isAddUserScreen(): Boolean = true

    /**
     * Displays a message using a Toast.
     *
     * @param message The message to display. If null, a default "Something went wrong" message will be shown.
     */
    fun showMessage(message: String?) {
        // A detached fragment has no context, so no toast is shown; the fallback text is read from
        // the app-wide context.
        context?.let {
            showToast(
                com.application.services.partner.R.color.sushi_merchant_grey_800, it,
                message ?: AppContextHolder.mContext.resources
                    .getString(com.application.services.partner.R.string.something_went_wrong)
            )
        }
    }

    /**
     * Called when the view associated with the fragment is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the RecyclerView before the bindings are cleared, so no
        // reference to the list outlives the view.
        contentBinding?.rvContactDetails?.adapter = null
        adapter = null
        contentBinding = null
        rootBinding = null
    }

    /**
     * Initializes the fragment after the view is created.
     * Sets up the view model, click listeners, and observes data.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState A bundle containing the fragment's previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentBinding = FragmentInputContactDetailsBinding.bind(view)
        rootBinding = HeaderToolbarBinding.bind(view)

        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "support_contact_details_screen", AppPreferences2.resId
            ),
        ).send()

        // The factory receives the current context, so requireContext() throws if this runs while
        // the fragment is detached.
        viewModel = ViewModelProvider(
            this, SupportViewModelFactory(requireContext())
        )[ContactDetailsViewModel::class.java]

        // Holds the SupportUtils object itself, so the action button styling check further down
        // sees a non-null value.
        supportUtils = SupportUtils

        // back button click

        rootBinding?.ivBack?.setDebouncedClick(SupportContactBackClickHandler(this))

        // restaurant icon and name set

        val restaurant = AppPreferences2.restaurant

        restaurant?.coverImageUrl?.let {
            ZImageLoader.loadUrlSimple(contentBinding!!.ivRes, it, null)
        }

        // A missing restaurant or name leaves the text view empty; the address comes from the view
        // model, not the restaurant.
        contentBinding!!.tvResName.text = restaurant?.name
        contentBinding!!.tvResAddress.text =
            viewModel?.addressText

        /*
        * Here we are mapping every renderer so that when an item in RecyclerView will click
        * we will always able to get the needful viewRenderers
        * */
        val renderers = viewModel?.let { listOf(ContactActionsRenderer(it)) }
            ?.takeIf { it.isNotEmpty() }

        // renderers is null only when viewModel is null, and then no adapter is attached to the
        // list.
        if (renderers != null) {
            adapter = ListItemAdapter(renderers)

            contentBinding!!.rvContactDetails.apply {
                setHasFixedSize(true)
                adapter = this@SupportContactDetailsFragment.adapter
                layoutManager = LinearLayoutManager(context)
            }
        }


        // contact keyed and other action based collection mapping is done below

        val showOption: (SupportOption) -> Unit = {

            // header text set

            rootBinding?.tvTitle?.text = it.text?.textVal

            viewModel?.apply {

                // The list shows loading until the groups below are built and a success or error
                // replaces it.
                contactDetailsResult?.value = Resource.loading()

                // Replacing contacts with a fresh list means a second call, such as after a fetch,
                // starts over instead of appending to the earlier groups.
                val contactDetailsCurator = this.contactDetailsCurator.apply {
                    this.contacts = arrayListOf()
                }

                // Each child of the option becomes a group headed by its text, and each of that
                // child's children becomes a row. The first body text is the value, the second is
                // the subtitle, and the option text is the hint. With only one body text entry,
                // getOrNull(1) yields null and the row has no subtitle. No row starts selected.
                it.supportOptionChild?.takeIf { it.isNotEmpty() }
                    ?.mapTo(
                        contactDetailsCurator.contacts
                    ) { supportOptionModel ->

                        SupportOptionGroup(
                            options = supportOptionModel.supportOptionChild?.mapTo(arrayListOf()) { contactDetails ->
                                ContactDetailsChildRVData(
                                    type = contactDetails.type,
                                    textValue = contactDetails.metaData?.bodyText?.getOrNull(
                                        0
                                    )
                                        ?.textVal,
                                    hintValue = contactDetails.text?.textVal,
                                    subTitleText = contactDetails.metaData?.bodyText?.getOrNull(
                                        1
                                    )
                                        ?.textVal,
                                    textColor = AppContextHolder.mContext.resources.getColor(
                                        com.application.services.partner.R.color.textColorSecondary,
                                        AppContextHolder.mContext.theme
                                    ),
                                    hintColor = AppContextHolder.mContext.resources.getColor(
                                        com.application.services.partner.R.color.textColorTertiary,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                            } ?: arrayListOf(),
                            header = supportOptionModel.text?.textVal,
                            selectedIndex = null
                        )

                    }

                // An option with no children, or with an empty child list, leaves contacts empty
                // and produces an error whose message is empty.
                contactDetailsCurator.contacts.takeIf { it.isNotEmpty() }
                    ?.let { curatedList ->

                        contactDetailsResult?.value =
                            Resource.success(curatedList.filterIsInstance<ListItem>())

                    }
                    ?: run {
                        contactDetailsResult?.value =
                            Resource.error("")
                    }

            }


            it.metaData?.actionButton?.let { actionButton ->
                if (supportUtils != null) {
                    // Label, background, action type and text colour all come from the option's
                    // action button.
                    contentBinding!!.btnAction.applyButtonStyle(
                        actionButton.supportText?.textVal,
                        actionButton.bgColor,
                        actionButton.actionType,
                        actionButton.supportText?.textColor
                    )
                }

                // The handler receives both the button and the option, so a submit click can act
                // on the option being shown.
                contentBinding!!.btnAction.setDebouncedClick(
                    ContactDetailsSubmitClickHandler(this, actionButton, supportOption = it)
                )
            }

        }
        // Without a "support_option" argument nothing is rendered, and the list stays as the
        // observers first find it.
        arguments?.getParcelable<SupportOption>("support_option")?.let {
            // An "api" option without its fields (as on the option detail screen) is fetched by its id first, and the
            // fetched option is shown.
            if (it.action?.value == "api" && it.subOptions.isNullOrEmpty()) {
                // A separate NewSupportViewModel does the fetch. Its optionEvent is observed on
                // the view lifecycle, and only payloads that are a SupportOption get rendered.
                ViewModelProvider(this, SupportViewModelFactory(requireContext()))[NewSupportViewModel::class.java].apply {
                    optionEvent.observe(viewLifecycleOwner) { option -> (option.data as? SupportOption)?.let(showOption) }
                    fetchSupportOption(it.optionId.orEmpty())
                }
            } else showOption(it)
        }

        // showOption may already have set contactDetailsResult before this registration, but
        // LiveData delivers its current value once the observer becomes active, so that result is
        // not lost.
        viewModel?.contactDetailsResult?.observe(viewLifecycleOwner, ItemOOSObserver(this, 4))

        viewModel?.contactActionEvent?.observe(viewLifecycleOwner, RejectOrderObserver(this, 5))

        viewModel?.isContactDetailsValid?.observe(
            viewLifecycleOwner, RejectItemsObserver(
                this@SupportContactDetailsFragment, 7
            )
        )

        viewModel?.submitResult?.observe(viewLifecycleOwner, SupportStateObserver(this, 6))

    }

    /**
     * Only Country items are handled. They are the result of a country picker opened for the row
     * stored in pendingCountry.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // If a country is selected, update the corresponding child item and notify the adapter
        if (item is Country) {
            // With a country whose ISD code is 44, the pending row's subtitle becomes "+44".
            pendingCountry?.let { (childObj, parentPos, childPos) ->
                (childObj as? ContactDetailsChildRVData)?.subTitleText = "+${item.countryIsdCode}"

                // Passing the child and its position as the payload lets the adapter rebind just
                // that child inside the parent row, not the whole group.
                adapter?.notifyItemChanged(parentPos, Pair(childObj, childPos))

                // Changing the code can change whether the entered details are valid, so
                // validation runs again.
                viewModel?.validateContactDetails()
            }

            // Cleared even when nothing was pending, so a later country pick cannot update a row
            // it was not opened for.
            pendingCountry = null
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    companion object
}
