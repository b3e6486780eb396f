/*
 * Shows the actions for one menu category in a bottom sheet titled with that category's name, and
 * reports the key of the chosen action. newInstance stores the name in the fragment arguments, and
 * onViewCreated reads it back for the toolbar title and fills the list with five option rows
 * separated by lines. Each row is built by createHeaderItem, which hands the option key to the row
 * and to its arrow cell. A tap arrives through onItemClicked or onAction, dismisses the sheet and
 * sends the key to the OptionSelectedListener resolved in onAttach from the parent fragment or the
 * host.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.databinding.BottomSheetMenuCategoryOptionsBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.snippet.ActionSnippetItemData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.partner.R as PartnerR

class CategoryOptionsBottomSheet: BaseBottomSheetFragment(), ItemActionListener {
    private var binding: BottomSheetMenuCategoryOptionsBinding? = null
    private var contentBinding : ToolbarBinding? = null
    private var adapter: ListAdapter? = null

    var listener: OptionSelectedListener? = null

    companion object {
        /** The options sheet of the category named [catName] (its title). */
        fun newInstance(catName: String): CategoryOptionsBottomSheet =
            CategoryOptionsBottomSheet().apply {
                // The framework keeps fragment arguments across recreation, so the title survives
                // a configuration change. The same key string is read back in onViewCreated.
                arguments = Bundle().apply { putString("arg_cat_name", catName) }
            }

        /**
         * Every separator has the same type and secondary-variant color, with equal start and end
         * margins so the line is inset from both edges.
         */
        fun createSeparator(): LineSeparatorData {
            val editTextRV = AppContextHolder.mContext.resources.getColor(PartnerR.color.colorSecondaryVariant, AppContextHolder.mContext.theme)
            val paddingBase = PartnerR.dimen.sushi_spacing_base
            return LineSeparatorData(separatorType = 1, separatorColor = editTextRV,
                    layoutConfigData = LayoutConfigData(marginStart = paddingBase, marginEnd = paddingBase))
        }

        // Builds a row with the option title on the left and an arrow icon on the right; the key travels as extra data.
        fun CategoryOptionsBottomSheet.createHeaderItem(key: String, title: String): TwoTextHorizontalData {
            // The color is resolved against the app theme, so the title follows the current
            // theme's primary text color.
            val subtitleTextColor: Int? =
                    AppContextHolder.mContext.resources.getColor(PartnerR.color.textColorPrimary,
                            AppContextHolder.mContext.theme)
            // The title is limited to one line at weight 500, so a long option label is cut rather
            // than wrapped.
            val subText = TextData(title, textSize = AppContextHolder.dimenFloat(PartnerR.dimen.sushi_textsize_400), textColor =
            subtitleTextColor ?: AppContextHolder.colorRes(PartnerR.color.textColorPrimary),
                    fontWeight = 500,
                    maxLines = 1)
            subText.layoutConfigData.paddingTop = PartnerR.dimen.sushi_spacing_macro
            subText.layoutConfigData.paddingBottom= PartnerR.dimen.sushi_spacing_macro
            subText.layoutConfigData.gravity = Gravity.CENTER

            val digitSize = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_textsize_400)
            val defaultIconColor = AppContextHolder.colorRes(PartnerR.color.textColorPrimary)
            val iconFg = AppContextHolder.stringRes(PartnerR.string.iconfont_right_arrow_line)
            val iconFontRes = AppContextHolder.stringRes(PartnerR.string.iconfont_right_arrow_line)
            // The arrow comes from the icon font, in primary text color and at the title's text
            // size, so the icon and the label match in height.
            val iconData = IconData(iconFontRes, digitSize, defaultIconColor, iconFg)

            // The icon cell has no text of its own. Its tag carries the option key, which the
            // file's extraData extension exposes so a tap on this cell can still be resolved in
            // onItemClicked.
            val iconModel = TextData("", endIconData = iconData, tag = key)
            iconModel.layoutConfigData.paddingTop = PartnerR.dimen.sushi_spacing_macro
            iconModel.layoutConfigData.paddingBottom= PartnerR.dimen.sushi_spacing_macro
            iconModel.layoutConfigData.gravity = Gravity.CENTER

            // The key is handed to the row as well as to its icon cell.
            val twoTextHorizontalData = TwoTextHorizontalData(subText,iconModel, key)
            twoTextHorizontalData.layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
            return twoTextHorizontalData

        }
    }

    interface OptionSelectedListener {
        fun onOptionSelected(optionKey: String)
    }

    override fun getPeekHeight(view: View): Int {
        return  view.measuredHeight
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context. If neither implements
        // OptionSelectedListener, the cast throws a ClassCastException at attach time.
        listener = (parentFragment ?: context) as OptionSelectedListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetMenuCategoryOptionsBinding.inflate(inflater, container, false)
        // The toolbar views sit inside the sheet layout, so the toolbar binding is bound on the
        // inflated root.
        contentBinding = ToolbarBinding.bind(binding!!.root)
        return binding?.root
    }

    override fun onDestroyView() {
        contentBinding = null
        binding = null
        // The bindings are cleared before super so no views are held after the view is destroyed.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the sheet was created without newInstance, and the title is then left
        // empty.
        contentBinding?.tvTitle?.text = arguments?.getString("arg_cat_name")
        // TwoTextHorizontalVR gets this sheet as its listener, which routes row taps and actions
        // back here.
        val list = arrayListOf(
            LineSeparatorVR(),
            TwoTextHorizontalVR(this)
        )

        adapter = ListAdapter(list)
        (binding?.actionsItemRV as? RecyclerView)?.apply {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CategoryOptionsBottomSheet.adapter
        }
        adapter?.apply {
            val listItems = ArrayList<ListItem>()
            // Rows appear in this fixed order, with a separator between each pair and none after
            // the last. The first argument is the key the listener receives, for example
            // "delete_category" for the fourth row.
            listItems.add(createHeaderItem("add_category_timings", getString(R.string.add_timings)))
            listItems.add(createSeparator())
            listItems.add(createHeaderItem("edit_category", getString(R.string.edit_category_name)))
            listItems.add(createSeparator())
            listItems.add(createHeaderItem("edit_sub_category", getString(R.string.edit_sub_category_name)))
            listItems.add(createSeparator())
            listItems.add(createHeaderItem("delete_category", getString(R.string.delete_category)))
            listItems.add(createSeparator())
            listItems.add(createHeaderItem("delete_sub_category", getString(R.string.delete_sub_category)))
            submitList(listItems)
        }
        contentBinding?.ivClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    /** An option row's tap (the row reports it as an action) is the option picked: [onItemClicked]. */
    override fun onAction(action: ActionSnippetItemData) = onItemClicked(action.data as? ListItem, action.position)

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Dismissal comes first, so the sheet closes on every tap, including taps that yield no
        // key.
        dismissAllowingStateLoss()
        var data: String? = null
        // Both branches take a String extraData: an icon cell yields the key from its tag, and a
        // whole row yields its own extraData. For example, a tap on the delete category row gives
        // "delete_category".
        if(item is TextData){
            (item.extraData as? String?)?.let {
                data = it
            }

        }else if (item is TwoTextHorizontalData){
            (item.extraData as? String?)?.let {
                data = it

            }
        }
        // A tap on a separator, or on a cell without a String key, closes the sheet without
        // calling the listener.
        data?.let {
            listener?.onOptionSelected(it)
        }

    }
}

// The resource reads and the option key under the names this sheet uses.
private fun AppContextHolder.dimenFloat(id: Int): Float = getDimension(id)

/**
 * Reads the color for a resource id. The title uses it only as a fallback, and the arrow icon uses
 * it as its tint.
 */
private fun AppContextHolder.colorRes(id: Int): Int = getColor(id)

private fun AppContextHolder.stringRes(id: Int): String = getString(id)

/** The option key an icon cell carries. */
private val TextData.extraData: Any?
    get() = tag

