/*
 * Lets the user pick one value from a list of key and label pairs in a bottom sheet that opens to
 * 80% of the screen height. The arguments name the list type, the title and the currently selected
 * key. onViewCreated fetches that type's pairs from MenuSlugStore and adds one radio button per
 * pair, checking the button whose key matches the selected key. A tap reports the pair to the
 * parent fragment's PairSelectionListener, which onAttach requires, and then closes the sheet. The
 * close icon in the header dismisses the sheet without a selection.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.menu.databinding.RadioGroupBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.helper.MenuSlugStore
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.math.roundToInt

class MenuMetaDataInfoBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set only in onAttach, from the parent fragment.
     */
    var listener: PairSelectionListener? = null
    private var binding: RadioGroupBinding? = null
    private var headerBinding: ToolbarBinding? = null
    private var metaDataType: String? = null
    private var selectedText : String? = null

    companion object {
        const val KEY_BOTTOM_SHEET_TITLE = "key_bottom_sheet_title"
        const val KEY_MENU_META_DATA_TYPE = "key_menu_meta_data_type"
        const val KEY_SELECTED_TEXT = "key_selected_text"
        const val DEFAULT_VALUE = 0
    }

    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so a sheet shown from an activity, or under a
        // parent without the listener, fails at attach with a RuntimeException.
        if (parentFragment is PairSelectionListener)
            listener = parentFragment as PairSelectionListener
        else {
            throw RuntimeException("$context must implement MenuMetaDataInfoSelector")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_menu_meta_data, container, false)
        // The lookups stop at the first null, and missingId then names that view in the exception
        // below; the scroll view only has to exist and is not kept.
        var missingId = R.id.rgmenuMetaData
        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, missingId)
        if (radioGroup != null) {
            missingId = R.id.scrollView
            if (ViewBindings.findChildViewById<NestedScrollView>(view, missingId) != null) {
                val root = view as ConstraintLayout
                binding = RadioGroupBinding(root, radioGroup)
                // The header is bound from the same root, so the toolbar views must be part of
                // this layout.
                headerBinding = ToolbarBinding.bind(root)
                return binding?.rootView
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Both references are cleared so that nothing here holds the old views once the view is
        // destroyed.
        headerBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding?.ivClose?.let {
            it.setDebouncedClick { dismiss() }
        }
        arguments?.let { bundle ->
            metaDataType = bundle.getString(KEY_MENU_META_DATA_TYPE)
            headerBinding?.tvTitle?.text = bundle.getString(KEY_BOTTOM_SHEET_TITLE)
            selectedText = bundle.getString(KEY_SELECTED_TEXT)
        }
        binding?.radioGroup?.let { radioGroup ->
            val lp = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(
                resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto).toInt(),
                resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt(),
                resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_femto).toInt(),
                resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt())
            // With no type argument, or no map for that type, the group stays empty and only the
            // header shows.
            metaDataType?.let { menuType ->
                MenuSlugStore.getSlugMap(menuType)?.forEach { pair ->
                    val idx = pair.key
                    SushiRadioButton(requireContext()).apply {
                        text = pair.value
                        setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), com.application.services.partner.R.color.textColorPrimary
                            )
                        )
                        // Selection is matched by key, not by label: a button is checked when its
                        // key equals the KEY_SELECTED_TEXT argument.
                        isChecked = selectedText == idx
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        typeface = ResourcesCompat.getFont(
                            requireContext(),
                            com.application.services.partner.R.font.okra_medium
                        )
                        layoutParams = lp
                        layoutDirection = View.LAYOUT_DIRECTION_RTL
                        // The listener gets the key and label pair before the sheet closes; with a
                        // null listener the tap only dismisses.
                        setOnClickListener {
                            listener?.onPairSelected(Pair(idx, pair.value))
                            dismiss()
                        }
                        // Buttons are added in the map's iteration order.
                        radioGroup.addView(this)
                    }
                }
            }
        }
    }
}
