/*
 * Shows a bottom sheet of checkbox or radio options described by an InputSelectionData. create
 * stores that data in the arguments under the key data, and onCreateView inflates the layout and
 * builds the binding. onViewCreated then reads the data back, copies its items into selectedItems
 * and calls setupUI to fill the title, button text, click listeners and list. After that, item
 * clicks change selectedItems: a radio click rebuilds the whole list, while a checkbox click flips
 * one row in place. getPeekHeight caps the sheet's first height at 60% of the screen.
 */
package com.application.services.partner.screens.inputselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.FooterHeaderBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxDelegate
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class InputSelectionBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Set only when onCreateView finds every required view; setupUI returns early while it is
     * null.
     */
    private var binding: FooterHeaderBinding? = null
    /**
     * Created in setupUI. Clicks and list updates reach it through safe calls, so nothing happens
     * before setup.
     */
    private var adapter: ListAdapter? = null
    /**
     * Current selection state, filled in onViewCreated with new item objects built from the input
     * items in their order. Flipping isSelected here therefore leaves the argument's own item
     * objects as they were.
     */
    val selectedItems = ArrayList<InputSelectionItem>()

    companion object {
        const val TAG = "InputSelectionBottomSheet"


        // The key data must match the one onViewCreated reads, or the sheet finds no data and
        // stays unfilled.
        fun create(inputSelectionData: InputSelectionData): InputSelectionBottomSheet {
            return InputSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("data", inputSelectionData)
                }
            }
        }

        
    }

    /**
     * Turns each input item into one row model, keeping order: checkbox items become
     * TextWithRightCheckboxModel and all others TextWithRightRadioModel. The row id is the item's
     * value, which onItemClicked later compares with selectedItems, and a null displayText is
     * shown as an empty string.
     */
    private fun buildItems(items: List<InputSelectionItem>): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        // One LayoutConfigData is built per call and the same instance is attached to every row's
        // title, so changing it on one row would change them all.
        val margin = LayoutConfigData.createBaseMargins().apply {
                paddingTop = R.dimen.sushi_spacing_extra
                paddingBottom = R.dimen.sushi_spacing_extra
                marginTop = R.dimen.sushi_spacing_femto
                marginBottom = R.dimen.sushi_spacing_femto
            }

        for (item in items) {
            when (item) {
                is InputSelectionItem.CheckboxSelectionItem -> list.add(
                    TextWithRightCheckboxModel(
                        id = item.value,
                        title = TextData(
                            text = item.displayText ?: "",
                            textColor = AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimaryVariant,
                                AppContextHolder.mContext.theme
                            ),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                        ).apply {
                            this.layoutConfigData = margin
                        },
                        isSelected = item.isSelected
                    )
                )

                // every item that is not a checkbox is shown as a radio option
                else -> list.add(
                    TextWithRightRadioModel(
                        id = item.value,
                        title = TextData(
                            text = item.displayText ?: "",
                            textColor = AppContextHolder.mContext.resources.getColor(
                                R.color.textColorPrimaryVariant,
                                AppContextHolder.mContext.theme
                            ),
                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                        ).apply {
                            this.layoutConfigData = margin
                        },
                        isSelected = item.isSelected
                    )
                )
            }
        }

        return list
    }

    override fun onItemChanged(changedItem: ListItem?, position: Int, payload: String?) {

    }

    /**
     * Caps the peek height at 60% of the screen height. With a 2000 px tall screen the cap is
     * 1200: content measured at 900 px gives 900, while content at 1500 px gives 1200 and also
     * sets the recycler's layout height to 0. Content of exactly 1200 px takes that second path
     * too, since the check compares the result with the cap.
     */
    override fun getPeekHeight(view: View): Int {
        val maxHeight =
            (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.6f).roundToInt()
        val contentHeight = view.measuredHeight
        val peekHeight = if (contentHeight < maxHeight) contentHeight else maxHeight
        if (peekHeight == maxHeight) {
            binding?.recyclerView?.let { recyclerView ->
                val layoutParams = recyclerView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                recyclerView.layoutParams = layoutParams
            }
        }

        return peekHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.bottom_sheet_checkbox_selection,
            container,
            false
        )
        // id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.actionButton
        // Each lookup first stores its id in missingId, so when a result is null the chain stops
        // and the exception below names that first missing view.
        val actionButton = l0.N(R.id.actionButton, view) as SushiButton?
        if (actionButton != null) {
            missingId = R.id.bottomDivider
            val bottomDivider = l0.N(R.id.bottomDivider, view) as LineSeparator?
            if (bottomDivider != null) {
                missingId = R.id.close
                val close = l0.N(R.id.close, view) as SushiTextView?
                if (close != null) {
                    missingId = R.id.divider
                    val divider = l0.N(R.id.divider, view) as LineSeparator?
                    if (divider != null) {
                        missingId = R.id.pageTitle
                        val pageTitle = l0.N(R.id.pageTitle, view) as SushiTextView?
                        if (pageTitle != null) {
                            missingId = R.id.rvOptions
                            val rvOptions = l0.N(R.id.rvOptions, view) as RecyclerView?
                            if (rvOptions != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type throws ClassCastException here. The views go in the
                                // binding constructor's positional order.
                                binding = FooterHeaderBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    bottomDivider,
                                    close,
                                    divider,
                                    pageTitle,
                                    rvOptions
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName gives the full
        // resource name of that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or without the data entry, the method returns before setupUI, so the
        // list stays empty and selectedItems is not filled.
        val inputSelectionData = arguments?.getParcelable<InputSelectionData>("data") ?: return

        inputSelectionData.items?.forEach { _item ->
            (_item as? InputSelectionItem.CheckboxSelectionItem)?.let {
                selectedItems.add(
                    InputSelectionItem.CheckboxSelectionItem(
                        displayText = it.displayText,
                        value = it.value,
                        key = it.key,
                        isSelected = it.isSelected,
                    )
                )
            }

            (_item as? InputSelectionItem.RadioSelectionItem)?.let {
                selectedItems.add(
                    InputSelectionItem.RadioSelectionItem(
                        displayText = it.displayText,
                        value = it.value,
                        key = it.key,
                        isSelected = it.isSelected,
                    )
                )
            }
        }
        setupUI(inputSelectionData)
    }

    private fun setupUI(inputSelectionData: InputSelectionData) {
        binding ?: return
        // A null or blank title or button text leaves the text from the layout in place.
        inputSelectionData.title?.takeIf { it.isNotBlank() }?.let {
            (binding!!.scrollView as SushiTextView).text = it
        }
        inputSelectionData.buttonText?.takeIf { it.isNotBlank() }?.let {
            (binding!!.footerContainer as SushiButton).text = it
        }

        setDebouncedClick(binding!!.progressBar, BottomSheetDismissListener(this))
        setDebouncedClick(binding!!.footerContainer, BottomSheetSubmitListener(this, inputSelectionData))

        (binding!!.recyclerView as RecyclerView).let { recyclerView ->
            adapter = ListAdapter(
                renderers = listOf(
                    TextWithRightRadioViewRenderer(this),
                    TextWithRightCheckboxDelegate(this)
                )
            )
            // Inside with(recyclerView), adapter means recyclerView.adapter, so the fragment's
            // field is named through this@InputSelectionBottomSheet.
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = this@InputSelectionBottomSheet.adapter
            }
            // The first list comes straight from the input items; later updates are built from
            // selectedItems instead.
            adapter?.submitList(buildItems(inputSelectionData.items!!))
        }
    }

    override fun onItemClicked(clickedItem: ListItem?, position: Int) {
        when (clickedItem) {
            is TextWithRightRadioModel -> {
                (clickedItem as? TextWithRightRadioModel)?.let {
                    // Sets isSelected to true only where value equals the clicked id, and to false
                    // on every other entry in selectedItems, checkbox entries included. With
                    // values a, b and c, clicking b leaves only b selected.
                    selectedItems.forEach {
                        it.isSelected = it.value == clickedItem.id
                    }
                }
                // Rebuilds all rows, because a radio click can change the state of several rows at
                // once.
                adapter?.submitList(buildItems(selectedItems))
            }

            is TextWithRightCheckboxModel -> {
                (clickedItem as? TextWithRightCheckboxModel)?.let { item ->
                    selectedItems.find {
                        // find stops at the first entry whose value matches, so with duplicate
                        // values only that entry is toggled.
                        it.value == item.getId()
                    }?.also {
                        it.isSelected = !it.isSelected
                    }
                    // The row model is flipped as well, so notifyItemChanged redraws this one row
                    // with its new state without rebuilding the list.
                    item.isSelected = !item.isSelected
                    adapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
