/*
 * Binds a FoodTypeData row: it clears the three food-type toggles, then marks the one matching
 * item.foodType. For non-veg items that allow full editing, it also shows a filter section with
 * one removable tag per selected meat type. createViewHolder attaches click listeners once per
 * holder, while bind and bindWithPayloads both repeat the same reset, select and tag-building
 * steps. Each tag's remove listener shares one mutable count with the other tags built in the same
 * pass.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.databinding.ItemViewBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable
import kotlin.jvm.internal.Ref

class FilterHandler(
    val callback: HomeActionListener,
) : ItemViewBinder<FoodTypeData, ViewBindingViewHolder<FoodTypeData>>(
    FoodTypeData::class.java
) {

    /**
     * Resolved once per handler from the app context. largeSpacing becomes each tag's corner
     * radius, and baseSpacing and macroSpacing become its horizontal and vertical padding.
     */
    val largeSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(
        R.dimen.spacing_primary_large
    )
    val baseSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(
        R.dimen.sushi_spacing_base
    )
    val macroSpacing = AppContextHolder.mContext.resources.getDimensionPixelSize(
        R.dimen.sushi_spacing_macro
    )

    override fun bind(item: FoodTypeData, holder: ViewBindingViewHolder<FoodTypeData>) {
        // If the holder's binding is some other type, nothing is bound and the row keeps whatever
        // it showed before.
        val binding = holder.binding as? ItemViewBinding ?: return
        with(binding) {
            // All three toggles are reset first because applyFoodTypeSelection only ever sets one
            // to true. Without the reset, a recycled holder could show two food types selected.
            ftVeg.setSelectedState(false)
            ftEgg.setSelectedState(false)
            ftNonVeg.setSelectedState(false)
            applyFoodTypeSelection(item, binding)
            bindFilterTags(item, binding)
        }
    }

    /**
     * Listeners are set here once per holder, not in bind. Each receives the holder and this
     * handler rather than a specific item.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<FoodTypeData> {
        val binding = ItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<FoodTypeData>(binding)

        with(binding) {
            // Every direct child of llFoodTypeContainer gets an ItemClickHandler with the same
            // third argument, 0. The index stays below childCount, so getChildAt is expected to
            // return a view.
            for (index in 0 until llFoodTypeContainer.childCount) {
                val child =
                    llFoodTypeContainer.getChildAt(index) ?: throw IndexOutOfBoundsException()
                child.setOnClickListener(ItemClickHandler(holder, this@FilterHandler, 0))
            }

            // txtSelectHere is visible only while at least one meat-type tag is shown; see
            // bindFilterTags.
            txtSelectHere.setDebouncedClick(CategoryClickAction(this@FilterHandler, holder))
            // PageHolderOwner sends the item's selected meat types (HomeAction.MeatTypeSelection).
            txtSelectMeatTypeHere.setDebouncedClick(PageHolderOwner(this@FilterHandler, holder))
        }
        return holder
    }

    override fun bindWithPayloads(
        item: FoodTypeData,
        holder: ViewBindingViewHolder<FoodTypeData>,
        payloads: List<Any>
    ) {
        // The superclass runs first, then the row is fully rebound whatever the payloads contain.
        super.bindWithPayloads(item, holder, payloads)
        val binding = holder.binding as? ItemViewBinding ?: return
        with(binding) {
            ftVeg.setSelectedState(false)
            ftEgg.setSelectedState(false)
            ftNonVeg.setSelectedState(false)
            applyFoodTypeSelection(item, binding)
            bindFilterTags(item, binding)
        }
    }

    fun bindFilterTags(data: FoodTypeData, binding: ItemViewBinding) {
        val currentType = data.foodType
        // The filter section's views sit directly on ItemViewBinding.
        with(binding) {
            // Both conditions must hold. A veg or egg item, or a non-editable non-veg item, hides
            // the whole section at the else branch.
            if (currentType == FoodTypeView.FoodType.NON_VEG.type && data.isAllFieldsItemEditable) {
                containerCl.visibility = View.VISIBLE
                // Count of selected meat types, shared by every tag's remove listener
                val remainingCount = Ref.IntRef()
                // Only selected entries count toward the remaining total, and the loop below
                // adds a tag for each of them; null or empty leaves
                // the count at zero.
                val selectedMeatTypes = data.selectedMeatTypes?.filter { it.isSelected } ?: listOf()
                val remainingSize = selectedMeatTypes.size
                remainingCount.element = remainingSize

                // With two selected meat types, the tag list and txtSelectHere are shown and the
                // txtSelectMeatTypeHere prompt is hidden. With none, only the prompt is shown.
                if (remainingSize == 0) {
                    rvFiltersList.visibility = View.GONE
                    txtSelectHere.visibility = View.GONE
                    txtSelectMeatTypeHere.visibility = View.VISIBLE
                } else {
                    rvFiltersList.visibility = View.VISIBLE
                    txtSelectHere.visibility = View.VISIBLE
                    txtSelectMeatTypeHere.visibility = View.GONE
                }

                // Old tags are cleared before new ones are added, so rebinding the same holder
                // does not stack duplicate tags.
                rvFiltersList.removeAllViews()

                selectedMeatTypes.forEach { meatTypeItem ->
                    rvFiltersList.addView(SushiButton(binding.root.context).apply {
                        text = meatTypeItem.displayString
                        buttonDimension = 1
                        buttonType = 1
                        setButtonColor(R.color.sushi_blue_500)
                        setStrokeColorResource(R.color.sushi_blue_500)
                        setTextColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                        setCornerRadius(largeSpacing)
                        // The builder makes a cross icon sized to sushi_textsize_700 and tinted
                        // blue. Its iconDrawable is placed at the end of the tag as a compound
                        // drawable.
                        val crossDrawable = IconDrawable.Builder(context).apply {
                            setIcon(AppContextHolder.getString(R.string.iconfont_cross))
                            setSize(
                                AppContextHolder.getDimensionPixelSize(
                                    R.dimen.sushi_textsize_700
                                )
                            )
                            // The tint is set on the builder's own iconDrawable, which the
                            // following .iconDrawable then returns.
                            iconDrawable.setColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                        }.iconDrawable
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        setPadding(
                            baseSpacing,
                            macroSpacing,
                            baseSpacing,
                            macroSpacing
                        )
                        compoundDrawablePadding =
                            AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        setCompoundDrawablesWithIntrinsicBounds(null, null, crossDrawable, null)
                        // Each tag's listener gets the binding, its own meat-type item, this
                        // handler and the remainingCount shared by all tags from this bind.
                        setDebouncedClick(FilterRemoveListener(binding, meatTypeItem, this@FilterHandler, remainingCount))
                    })
                }
            } else {
                containerCl.visibility = View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyFoodTypeSelection(item: FoodTypeData, binding: ItemViewBinding) {
            val foodType = item.foodType
            if (foodType == FoodTypeView.FoodType.VEG.type) {
                binding.ftVeg.setSelectedState(true)
                binding.ftVeg.setFoodType(FoodTypeView.FoodType.VEG.type)
            } else if (foodType == FoodTypeView.FoodType.EGG.type) {
                binding.ftEgg.setSelectedState(true)
                binding.ftEgg.setFoodType(FoodTypeView.FoodType.EGG.type)
            } else if (foodType == FoodTypeView.FoodType.NON_VEG.type) {
                binding.ftNonVeg.setSelectedState(true)
                binding.ftNonVeg.setFoodType(FoodTypeView.FoodType.NON_VEG.type)
            }
        }
    }
}

/**
 * ItemViewBinding types the food-type toggles (ftVeg, ftEgg, ftNonVeg) as plain views; these
 * forward to FoodTypeView and do nothing for any other view.
 */
private fun View.setSelectedState(selected: Boolean) {
    (this as? FoodTypeView)?.setSelectedState(selected)
}

private fun View.setFoodType(type: Int) {
    (this as? FoodTypeView)?.setFoodType(type)
}
