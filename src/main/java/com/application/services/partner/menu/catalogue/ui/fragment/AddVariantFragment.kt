/*
 * Runs the screen where a catalogue item's variant property and its variant rows are created or
 * edited. It reads the item and an action type from its arguments, renders the item's
 * MenuItemGroup rows in a RecyclerView, and, when the item has no property yet, opens a selection
 * sheet whose callback builds the property, its values and the rows directly on the item. Adding
 * or deleting a row changes the item's dataList and its first property's value list together,
 * renumbers the rows, resubmits them to the adapter and marks the screen as having unsaved
 * changes. The name button and the confirm button each hide this fragment and add another screen
 * on the same container with a back-stack entry, passing along the same item object they changed.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as AppR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.helper.ItemPropertyMapper
import com.application.services.partner.menu.catalogue.helper.VariantUtilCurator
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.SingleVariantVR
import com.application.services.partner.menu.databinding.FragmentCreateVariantsBinding
import com.application.services.partner.menu.home.helper.MenuSlugStore
import com.application.services.partner.menu.home.network.response.VariantModifyErrorMessage
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setDebouncedClick

/**
 * Receives the bottom sheets' selection callbacks and the rows' item callbacks; all of its edits
 * land on selectedItem, which it changes in place instead of copying.
 */
class AddVariantFragment : MenuEditBaseFragment(), VariantSelectionListener, VariantItemListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view access goes through ?. so a
     * callback that arrives after the view is gone does nothing.
     */
    var binding: FragmentCreateVariantsBinding? = null
    /**
     * Read from the "ITEM" argument in onViewCreated; every later edit changes this object, and
     * this same object goes on to DefineVariantFragment.
     */
    var selectedItem: AddCustomisationsRvData? = null
    /**
     * Only passed on, unchanged, to DefineVariantFragment; this class reads it nowhere else.
     */
    var presenter: CatalogueRenderCallback? = null
    var adapter: ListAdapter? = null
    /**
     * Set when a property name is picked, or prefilled in edit mode; onDismiss treats a null or
     * blank value as no choice and leaves the screen.
     */
    var selectedName: String? = null

    /**
     * Built on first use in onViewCreated with this fragment passed in; its listener is shared by
     * the row renderers.
     */
    private val helper: ItemPropertyMapper by lazy {
        ItemPropertyMapper(this)
    }

    val variantUtilLazy: Lazy<VariantUtilCurator> = lazy {
        VariantUtilCurator
    }
    private val variantUtil: VariantUtilCurator by variantUtilLazy

    /**
     * Int? from the "ACTION_TYPE" argument, null only when there are no arguments; onViewCreated
     * treats 1 as create (title) and 2 as edit (prefill), and any other value gets the edit title
     * without the prefill.
     */
    val actionType by lazy {
        arguments?.getInt("ACTION_TYPE")
    }

    /**
     * Read once from MenuSlugStore on first access; when present, its texts replace the string
     * resources for the price messages below.
     */
    val homeHelperLazy: Lazy<VariantModifyErrorMessage?> = lazy {
        MenuSlugStore.cachedResponse
    }
    private val homeHelper by homeHelperLazy

    /** The variant rows' selection and numbering helpers ([ItemPropertyMapper]'s companion). */
    val propertyMapper: ItemPropertyMapper.Companion
        get() = ItemPropertyMapper


    companion object {

        /**
         * Stores the item (as a Serializable) and the action type in the arguments, so
         * onViewCreated can read them again after the fragment is recreated.
         */
        fun newInstance(
            item: AddCustomisationsRvData?,
            actionType: Int
        ): AddVariantFragment {
            val args = Bundle()
            args.putSerializable("ITEM", item)
            args.putInt("ACTION_TYPE", actionType)
            val fragment = AddVariantFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Opens only if no dialog is showing, so repeated calls do not stack dialogs; the positive
     * button has no listener here, and Discard pops the back stack, leaving this screen.
     */
    override fun showUnsavedChangesDialog() {
        activity?.let { ctx ->
            if (dialog == null || dialog?.isShowing != true) {
                dialog = MaterialDialog(
                    ctx, AppContextHolder.getString(
                        AppR.string.unsaved_changes
                    ), AppContextHolder.getString(AppR.string.discard_msg), null
                ).apply {
                    setPositiveButton(AppContextHolder.getString(AppR.string.continue_editing))
                }
                dialog?.setNegativeButton(
                    AppContextHolder.getString(AppR.string.discard), object : MaterialDialog.OnButtonClickListener {
                        override fun onClick(which: Int) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                )
                dialog?.show()
            }
        }
    }

    /**
     * Only inflates and keeps the binding; all setup happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCreateVariantsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * The binding is dropped before super so that no later callback touches views that are being
     * destroyed.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Sets the titles, reads the item, wires the list and then picks the layout from how many
     * properties the item has; the button listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tbTitle?.text = getString(
            if (actionType == 1) R.string.create_varaints else R.string.edit_varaints
        )
        // The safe cast gives null for a missing or mismatched argument, and every later step then
        // falls through its ?. chain.
        selectedItem = arguments?.getSerializable("ITEM") as? AddCustomisationsRvData
        binding?.tbSubtitle?.text = selectedItem?.catalogueName

        binding?.ivBack?.setDebouncedClick(
            object : (View) -> Unit {
                override fun invoke(view: View) {
                    activity?.onBackPressed()
                }
            }
        )

        // One adapter renders three row types; the variant and text renderers share the helper's
        // listener, and the spacer takes none.
        val listener = helper.listener
        adapter = ListAdapter(            arrayListOf(
            SingleVariantVR(listener),
            SimpleTextViewVR(listener),
            SpaceVR(),
        ))
        binding?.rvVariants?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(
                    recyclerView.context, LinearLayoutManager.VERTICAL, false
                )
            // The rows do not change the RecyclerView's own size, so it can skip re-measuring on
            // each data change.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
        }

        (selectedItem?.itemPropertyList?.size ?: 0).let {
            // Switches on the property count: 0 starts the create flow with the selection sheet,
            // and 1 shows the variant labels, plus a prefill when actionType is 2; two or more
            // properties match no branch and keep the layout's default visibility.
            when (it) {
                0 -> {
                    binding?.btnNameQuantity?.visibility = View.VISIBLE
                    binding?.txtPropertyName?.visibility = View.GONE
                    binding?.confirmBtn?.text =
                        AppContextHolder.mContext.resources.getString(R.string.continue_text)

                    // Show bottom sheet on top of this screen
                    VariantSelectionBottomSheet().show(
                        childFragmentManager,
                        VariantSelectionBottomSheet.TAG
                    )
                }

                1 -> {
                    binding?.label?.visibility = View.VISIBLE
                    binding?.btnNameQuantity?.visibility = View.VISIBLE
                    binding?.txtPropertyName?.visibility = View.GONE
                    binding?.txtVariantDetails?.visibility = View.VISIBLE
                    binding?.txtVariantSubTitle?.visibility = View.VISIBLE
                    if (actionType == 2) {
                        // The name comes from the first CatalogueRenderData in displayUI; a
                        // non-blank value here also keeps onDismiss from closing the screen.
                        selectedName = selectedItem?.displayUI?.filterIsInstance<CatalogueRenderData>()?.firstOrNull()?.property
                        binding?.btnNameQuantity?.text =
                            selectedItem?.displayUI?.filterIsInstance<CatalogueRenderData>()?.firstOrNull()?.property
                        binding?.confirmBtn?.text =
                            AppContextHolder.mContext.resources.getString(R.string.continue_text)
                        (binding?.rvVariants?.adapter as? ListAdapter)?.submitList(
                            selectedItem?.dataList?.filterIsInstance<MenuItemGroup>()
                        )
                    }
                }
            }
        }
        // Only rows whose isValid is exactly false count; null counts as valid, so the
        // non-editable-price message shows only when at least one row is flagged false.
        if (selectedItem?.dataList?.filterIsInstance<MenuItemGroup>()
                ?.any { it.isValid == false } == true
        ) {
            binding?.txtNonEditableVariantPriceMsg?.visibility = View.VISIBLE
            binding?.txtNonEditableVariantPriceMsg?.text =
                homeHelper?.priceNonEditableMsg
                    ?: AppContextHolder.mContext.resources.getString(R.string.variant_non_edit_txt_msg)
        } else {
            binding?.txtNonEditableVariantPriceMsg?.visibility = View.GONE
        }
        binding?.tvInfoText?.text =
            homeHelper?.basePriceInfoTxt
                ?: AppContextHolder.mContext.resources.getString(R.string.base_price_info_txt)

        // Logs one screen impression with the restaurant id, the action type as text (null when
        // absent) and the catalogue id.
        AnalyticsEvent(
            "menu_create_variant_impression",
            arrayOf(
                "create_variants_screen",
                AppPreferences2.resId,
                actionType?.toString(),
                selectedItem?.catalogueId
            )
        ).send()


        // Setup action listeners after views are initialized
        binding?.btnNameQuantity?.setDebouncedClick(
            object : (View) -> Unit {
                override fun invoke(view: View) {
                    showVariantsSheet()
                }
            }
        )

        binding?.confirmBtn?.setDebouncedClick(
            object : (View) -> Unit {
                override fun invoke(view: View) {
                    createVariant()
                }
            }
        )


    }

    /**
     * Any list change from the rows counts as an edit, so leaving the screen can prompt and
     * confirming becomes possible.
     */
    override fun onListRefreshed() {
        this.hasUnsavedChanges = true
        binding?.confirmBtn?.isEnabled = true
    }

    /**
     * Needs both a name and a non-empty list; otherwise the screen is popped. Rows are built only
     * when dataList is empty, and an existing list only gets the new name. For example, name
     * "Size" with ["Small", "Large"] gives two values, two rows with positions 1 and 2 (only the
     * second is last), one property "Size", and a summary whose value text is "Small, Large".
     */
    override fun onSuggestionsSelected(name: String?, list: List<String>?) {
        if (name != null && !list.isNullOrEmpty()) {
            this.hasUnsavedChanges = true
            binding?.confirmBtn?.isEnabled = true
            selectedName = name
            binding?.btnNameQuantity?.text = name
            if (selectedItem?.dataList.isNullOrEmpty()) {
                val itemPropertyList = mutableListOf<ItemProperty>()
                val propertyValueList = mutableListOf<ItemPropertyValue>()
                val itemCataloguePropertyValueList = mutableListOf<ItemVariantPropertyValue>()
                val dataList = mutableListOf<ListItem>()
                val displayUIList = mutableListOf<ListItem>()
                // Each row copies the item's prices, keeping service, variantPriceId and
                // thresholdPrice but clearing price and displayPrice, so each variant starts
                // unpriced.
                list.forEachIndexed { index, itemSubtitle ->
                    val priceList = mutableListOf<ItemPrice>()
                    selectedItem?.prices?.let {
                        it.forEach { itemPrice ->
                            priceList.add(
                                ItemPrice(
                                    service = itemPrice.service,
                                    displayPrice = null,
                                    price = null,
                                    isVisible = true,
                                    variantPriceId = itemPrice.variantPriceId, // CLONE THE PRICE ID
                                    thresholdPrice = itemPrice.thresholdPrice
                                )
                            )
                        }
                    }
                    // The value text is the suggestion itself; its generated tempReferenceId is
                    // what the row below uses to link back to it.
                    val propertyValue =
                        ItemPropertyValue(
                            null,
                            itemSubtitle,
                            AppUtils2.generateUuid()
                        )
                    // The row uses the suggestion as its name and links to its property value
                    // through that value's tempReferenceId.
                    val menuItemGroup = MenuItemGroup(
                        null,
                        priceList,
                        itemSubtitle,
                        null,
                        false,
                        null,
                        true,
                        listOf(
                            ItemVariantPropertyValue(
                                tempReferenceId = propertyValue.tempReferenceId,
                                propertyValueId = propertyValue.propertyValueId
                            )
                        ),
                        null,
                        position = index + 1,
                        isLastItem = index == list.size - 1,
                        tempReferenceId = AppUtils2.generateUuid(),
                        limitReached = true,
                        isValid = true,
                        priceLimiter = selectedItem?.priceLimiter
                    )
                    dataList.add(menuItemGroup)
                    propertyValueList.add(propertyValue)

                }
                // One property holds all the values built above, under the chosen name, with its
                // own generated reference id.
                val itemProperty =
                    ItemProperty(
                        null,
                        name,
                        propertyValueList,
                        false,
                        AppUtils2.generateUuid()
                    )
                itemPropertyList.add(itemProperty)
                propertyValueList.forEach { propertyValue ->
                    itemCataloguePropertyValueList.add(
                        ItemVariantPropertyValue(
                            tempReferenceId = propertyValue.tempReferenceId,
                            propertyValueId = propertyValue.propertyValueId
                        )
                    )
                }
                // Built with joinToString's default ", " separator; null value texts become empty
                // strings.
                val catalogueRenderData = CatalogueRenderData(
                    tempReferenceId = AppUtils2.generateUuid(),
                    property = name,
                    propertyValueList = propertyValueList.joinToString { it.propertyValue.orEmpty() }
                )
                displayUIList.add(catalogueRenderData)

                // All three fields are replaced together, so the rows, the property values and the
                // summary stay consistent with each other.
                selectedItem?.itemPropertyList = itemPropertyList
                selectedItem?.dataList = dataList
                selectedItem?.displayUI = displayUIList
                adapter?.submitList(selectedItem?.dataList)

                // Posted to run after submitList has been handed the list, and skipped when the
                // fragment is no longer attached or is being removed.
                view?.post {
                    if (isAdded && !isRemoving && !isDetached) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            parentFragmentManager.popBackStack()
        }

    }

    /**
     * Closing the selection sheet without a name leaves this screen too; the pop is posted until
     * after the dismissal and skipped if the fragment or its manager is gone.
     */
    override fun onDismiss() {
        if (selectedName.isNullOrBlank()) {
            view?.let { view ->
                view.post {
                    if (!isAdded || parentFragmentManager.isDestroyed) return@post
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Adds one new, empty variant row after the existing ones; the clicked row only supplies the
     * prices to copy and the price limiter.
     */
    override fun onItemSelected(item: ListItem) {
        this.hasUnsavedChanges = true
        binding?.confirmBtn?.isEnabled = true
        AnalyticsEvent(
            "add_more_variant_tap",
            arrayOf(
                "create_variants_screen",
                AppPreferences2.resId,
                selectedItem?.catalogueId
            )
        ).send()

        // 1️⃣ Clone price list
        val clonedPriceList = mutableListOf<ItemPrice>()
        (item as? MenuItemGroup)?.itemPrices?.forEach { price ->
            clonedPriceList += ItemPrice(
                service = price.service,
                displayPrice = "",
                price = null,
                isVisible = true,
                variantPriceId = price.variantPriceId,
                thresholdPrice = price.thresholdPrice
            )
        }

        // 2️⃣ Generate new ItemPropertyValue (new variant)
        val newPropertyValue = ItemPropertyValue(
            null,
            null,
            AppUtils2.generateUuid()
        )

        // 3️⃣ Build new MenuItemGroup
        val newItem = MenuItemGroup(
            null,
            clonedPriceList,
            null,
            null,
            false,
            null,
            true,
            listOf(
                ItemVariantPropertyValue(
                    tempReferenceId = newPropertyValue.tempReferenceId,
                    propertyValueId = null // new variant has no existing ID
                )
            ),
            null,
            position = (item as? MenuItemGroup)?.position ?: 1,
            isLastItem = true,
            tempReferenceId = AppUtils2.generateUuid(),
            limitReached = true,
            isValid = true,
            priceLimiter = (item as? MenuItemGroup)?.priceLimiter
        )

        // 4️⃣ Append to selectedItem data safely
        selectedItem?.dataList?.add(newItem)

        // 5️⃣ Update position + last item properly
        selectedItem?.dataList?.let { items ->
            items.filterIsInstance<MenuItemGroup>().forEachIndexed { index, value ->
                value.isLastItem = index + 1 == items.size
                // Rows are renumbered from 1 in list order; with three rows the positions become
                // 1, 2 and 3, and only the third has isLastItem set.
                value.position = index + 1
            }
        }

        // A new list is built from the first property's current values plus the new one, then
        // assigned back, instead of being appended to in place.
        val propertyValueList = mutableListOf<ItemPropertyValue>()
        propertyValueList.addAll(selectedItem?.itemPropertyList?.firstOrNull()?.propertyValueList.orEmpty())
        propertyValueList.add(newPropertyValue)
        selectedItem?.itemPropertyList?.firstOrNull()?.propertyValueList = propertyValueList

        // 6️⃣ Update adapter datasource
        val newlist = selectedItem?.dataList?.filterIsInstance<MenuItemGroup>()
        // Reads the adapter from the RecyclerView; this local hides the field of the same name
        // inside this method.
        val adapter = binding?.rvVariants?.adapter as? ListAdapter
        adapter?.submitList(newlist)

        // Post notifyDataSetChanged safely on the view's message queue
        view?.post {
            if (isAdded && !isRemoving && !isDetached) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Row changes need no handling on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, action: String?) {
    }

    /**
     * Clearing the list counts as an edit, just as a refresh does.
     */
    override fun onListCleared() {
        this.hasUnsavedChanges = true
        binding?.confirmBtn?.isEnabled = true
    }

    /**
     * Asks before deleting a variant row; the longer description appears only when dataListSize is
     * 2 or less, where the delete leaves at most one row.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is MenuItemGroup) {
            AnalyticsEvent(
                "delete_variant_tap",
                arrayOf(
                    "create_variants_screen",
                    AppPreferences2.resId,
                    item.itemSubtitle
                )
            ).send()
            val dataListSize = selectedItem?.dataList?.size ?: 0

            activity?.let { ctx ->
                MaterialDialog(
                    ctx,
                    AppContextHolder.getFormatted(
                        R.string.are_you_sure_to_delete_prop,
                        item.itemSubtitle ?: ""
                    ),
                    if (dataListSize <= 2)
                        AppContextHolder.getFormatted(
                            R.string.are_you_sure_to_delete_prop_desc,
                            item.itemSubtitle ?: "",
                            selectedItem?.itemPropertyList?.firstOrNull()?.name ?: ""
                        ) else "",
                    null
                ).apply {
                    setIcon(AppContextHolder.getString(AppR.string.iconfont_delete))
                    setPositiveButton(
                        AppContextHolder.getString(AppR.string.delete), object : MaterialDialog.OnButtonClickListener {
                            override fun onClick(which: Int) {
                                // Everything below runs only if the row was actually in dataList;
                                // remove returns false when it was not.
                                val isDeleted =
                                    selectedItem?.dataList?.remove(item)
                                if (isDeleted == true) {
                                    val updatedDataList =
                                        selectedItem?.dataList?.filterIsInstance<MenuItemGroup>()
                                            ?.toMutableList() ?: mutableListOf()
                                    // The row's property value is found through its first link's
                                    // tempReferenceId, and only values with that id are dropped.
                                    val tempReferenceId = item.itemVariantPropertyValue?.firstOrNull()?.tempReferenceId
                                    val updatedPropertyList = selectedItem?.itemPropertyList?.firstOrNull()?.propertyValueList
                                        ?.filterNot { it.tempReferenceId == tempReferenceId }
                                        ?.toMutableList() ?: mutableListOf()
                                    selectedItem?.itemPropertyList?.firstOrNull()?.propertyValueList =
                                        updatedPropertyList
                                    // Rows are renumbered after the removal; deleting the middle
                                    // of three gives positions 1 and 2, with the second now last.
                                    updatedDataList.forEachIndexed { index, customisedVariantData ->
                                        customisedVariantData.position = index + 1
                                        customisedVariantData.isLastItem = index == updatedDataList.size - 1
                                    }
                                    selectedItem?.dataList =
                                        updatedDataList.toMutableList<ListItem>()
                                    // A fresh copy is submitted, so the adapter does not hold the
                                    // same list object that dataList now refers to.
                                    adapter?.submitList(updatedDataList.toMutableList<ListItem>())
                                }
                            }
                        }
                    )
                    // Keep takes no action in this listener.
                    setNegativeButton(
                        AppContextHolder.getString(AppR.string.keep),
                        object : MaterialDialog.OnButtonClickListener {
                            override fun onClick(which: Int) {

                            }
                        }
                    )
                }.show()
            }
        }
    }


    /**
     * Puts ProductNameBottomSheet in this fragment's container; once a summary exists, its
     * property name is passed as well, so the sheet opens with the current name.
     */
    private fun showVariantsSheet() {
        parentFragmentManager.commit {
            // Inside commit, this is the FragmentTransaction, so the back-stack name is that
            // transaction class's simple name.
            val fragmentTag = this::class.java.simpleName
            // This screen is hidden before the add, and the back-stack entry brings it back
            // when the user returns from the sheet.
            hide(this@AddVariantFragment)
            add(
                this@AddVariantFragment.id,
                if (selectedItem?.displayUI.isNullOrEmpty()) {
                    ProductNameBottomSheet.newInstance(
                        selectedItem?.catalogueName,
                        selectedItem?.isAppendEnabled
                    )
                } else {
                    ProductNameBottomSheet.newInstance(
                        selectedItem?.catalogueName,
                        selectedItem?.displayUI?.filterIsInstance<CatalogueRenderData>()
                            ?.firstOrNull()?.property,
                        selectedItem?.isAppendEnabled
                    )
                },
                ProductNameBottomSheet::class.java.simpleName
            )
            // Popping this entry undoes the hide and the add, which brings this screen back.
            addToBackStack(fragmentTag)
        }
    }

    /**
     * Hands the changed item, the presenter and the action type to DefineVariantFragment, which is
     * shown over this hidden screen.
     */
    private fun createVariant() {
        parentFragmentManager.commit {
            val fragmentTag = this::class.java.simpleName
            // The same hide, add and back-stack pattern is used here, so popping returns the
            // user to this screen with its state in place.
            hide(this@AddVariantFragment)
            add(
                this@AddVariantFragment.id,
                DefineVariantFragment.newInstance(
                    selectedItem,
                    presenter,
                    actionType
                ),
                DefineVariantFragment::class.java.simpleName
            )
            addToBackStack(fragmentTag)
        }
    }
}

// The variant row's names as this screen reads them: its name and its links to the property values.
private val MenuItemGroup.itemSubtitle: String?
    get() = variantName

/**
 * The row's links to its property values; the first one's tempReferenceId matches a value in the
 * item's first property.
 */
private val MenuItemGroup.itemVariantPropertyValue: List<ItemVariantPropertyValue>?
    get() = propertyValuesList

/**
 * Forwards the arguments to getStringFormatted spread out, so each one fills its own placeholder
 * in the resource string.
 */
private fun AppContextHolder.getFormatted(id: Int, vararg args: Any): String = getStringFormatted(id, *args)


/** A property value's text, as the variant summary line joins them. */
private val ItemPropertyValue.propertyValue: String?
    get() = value

/** A debounced click that hands the clicked view to [onClick], as this screen's buttons take it. */
private fun View.setDebouncedClick(onClick: (View) -> Unit) {
    val view = this
    // Calls the uikit's setDebouncedClick, which takes the view and a block, and passes this view
    // on to onClick.
    setDebouncedClick(view) { onClick(view) }
}

// The rows are kept in a mutable list (built by this screen or by ItemPropertyMapper), which this
// screen appends to and deletes from.
private fun List<ListItem>.add(item: ListItem): Boolean = (this as MutableList<ListItem>).add(item)

/**
 * Casts to MutableList as add does; it returns false when the row is not present, which the delete
 * dialog checks.
 */
private fun List<ListItem>.remove(item: ListItem): Boolean = (this as MutableList<ListItem>).remove(item)
