/*
 * Renders a category card that lists its subcategories as radio buttons the user can select or
 * clear, and keeps each subcategory's selected flag in step with taps. createViewHolder loads the
 * font, color and layout params into this delegate's fields, and bind applies them to every button
 * it builds. bind rebuilds the group from scratch on each call. Each button carries its
 * subcategory as its tag, so updateCheckedStates, called from SubCategoryClickListener, can write
 * the selection back.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.menu.databinding.ViewPickCategoryBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.jvm.internal.Ref

class SubCategoryDelegate(

    val listener: ItemActionListener?

) : ItemViewBinder<MenuCategoryRVData, ViewBindingViewHolder<MenuCategoryRVData>>(MenuCategoryRVData::class.java) {

    /**
     * Set in createViewHolder and read in bind. All three stay null until a holder has been
     * created, and each new holder overwrites them.
     */
    private var typeface: Typeface? = null
    private var textColor: Int? = null
    /**
     * One params instance is assigned to every button this delegate builds.
     */
    private var radioLayoutParams: RadioGroup.LayoutParams? = null
    /**
     * In sp units.
     */
    private val textSize: Float = 15f

    companion object {
        // Marks only the subcategory of the given button as selected
        @JvmStatic
        fun updateCheckedStates(rgSubCategories: RadioGroup, checkedButton: SushiRadioButton?) {
            rgSubCategories.apply {
                repeat(childCount) { index ->
                    (getChildAt(index) as RadioButton).apply {
                        (tag as MenuSubCategoryRVData).isSelected =
                            checkedButton?.id == id
                    }
                }
            }
        }
    }

    override fun bind(
        item: MenuCategoryRVData,
        holder: ViewBindingViewHolder<MenuCategoryRVData>
    ) {
        (holder.binding as? ViewPickCategoryBinding)?.apply binding@{
            tvCategoryTitle.text = (AppContextHolder.getStringFormatted(R.string.category_placeholder, item.categoryName ?: ""))
            // The count covers all subcategories, editable or not, while only editable ones get a
            // button. For example, five subcategories with two editable show five in the count and
            // two buttons.
            val size = item.subCategoryData?.size ?: 0
            tvSubCategoryCount.text =
                AppContextHolder.getQuantityString(R.plurals.sub_category, size, size)
            rgSubCategories.apply {

                // Holders are reused, so buttons left from the previous item must be cleared
                // before new ones are added.
                removeAllViews()
                dividerDrawable = AppContextHolder.getDrawable(com.application.services.partner.R.drawable.z_divider_small)
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

                setOnCheckedChangeListener(null)
                // A fresh ref on each bind, shared by every button's listener, so all of them
                // agree on which button is selected.
                val checkedRadioButton = Ref.ObjectRef<SushiRadioButton?>()


                item.subCategoryData?.forEach {
                    // Non-editable subcategories are skipped entirely.
                    if (it.isEditable == true) {
                        SushiRadioButton(this@binding.root.context).apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, this@SubCategoryDelegate.textSize)
                            text = it.subCategoryName
                            layoutParams = radioLayoutParams
                            layoutDirection = View.LAYOUT_DIRECTION_RTL
                            tag = it
                            typeface = this@SubCategoryDelegate.typeface
                            // Falls back to color 0 if bind runs before createViewHolder has set
                            // the color.
                            setTextColor(this@SubCategoryDelegate.textColor ?: 0)
                            // If several editable subcategories are marked selected, the last of
                            // them becomes the tracked button.
                            isChecked = it.isSelected == true
                            if (isChecked) {
                                checkedRadioButton.element = this
                            }
                            setOnClickListener(
                                SubCategoryClickListener(
                                    checkedRadioButton,
                                    this@SubCategoryDelegate,
                                    binding = this@binding,
                                    holder
                                )
                            )
                        }.also {
                            addView(it)
                        }
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MenuCategoryRVData> {
        ViewPickCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            typeface = ResourcesCompat.getFont(parent.context, com.application.services.partner.R.font.okra_regular)
            textColor = AppContextHolder.getColor(com.application.services.partner.R.color.textColorSecondary)
            // Full-width buttons with femto-sized horizontal and base-sized vertical margins.
            radioLayoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    AppContextHolder.getDimenPixelSize(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimenPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base),
                    AppContextHolder.getDimenPixelSize(com.application.services.partner.R.dimen.sushi_spacing_femto),
                    AppContextHolder.getDimenPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
                )
            }
            // This return exits createViewHolder from inside apply.
            return ViewBindingViewHolder(this)
        }
    }

}
