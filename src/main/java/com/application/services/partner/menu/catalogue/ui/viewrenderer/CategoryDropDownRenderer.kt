/*
 * Binds a CategoryData2 row that shows the chosen category either as a fixed title or as an edit
 * button, plus a container with an on-hold label and an optional view-details link. bind sets
 * visibility and text from isCategoryEditable, then styles the container and picks its click
 * action from categoryNames. createViewHolder builds the binding by hand, checking each required
 * child in turn and throwing with the resource name of the first one that comes back null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.databinding.CategoryTitleBinding
import com.application.services.partner.menu.databinding.EditItemContainerBinding
import com.application.services.partner.menu.databinding.ViewCategoryDropDownBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.applyBackgroundConfig as setRoundedRectBackground
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CategoryDropDownRenderer(val homeCallback: HomeActionListener?) :
    ItemViewBinder<CategoryData2, ViewBindingViewHolder<CategoryData2>>(CategoryData2::class.java) {

    override fun bind(item: CategoryData2, holder: ViewBindingViewHolder<CategoryData2>) {
        val binding = holder.binding as? ViewCategoryDropDownBinding ?: return
        val isCategoryEditable = item.isCategoryEditable
        val (tvEditCategoryName, incCategoryTitle) = Pair(
            binding.btnEditCategory,
            binding.incCategoryTitle
        )
        // A null isCategoryEditable changes neither view, so a recycled holder keeps the
        // visibility set by its previous bind.
        if (isCategoryEditable == false) {
            incCategoryTitle.root.visibility = View.VISIBLE
            tvEditCategoryName.visibility = View.GONE
        } else if (isCategoryEditable == true) {
            incCategoryTitle.root.visibility = View.GONE
            tvEditCategoryName.visibility = View.VISIBLE
        }
        val categoryList = item.categories
        // With no categories, the button text, the title text and the button's click action keep
        // whatever an earlier bind set.
        if (!categoryList.isNullOrEmpty()) {
            if (isCategoryEditable == true) {
                // Several categories give the first name and a count of the rest, so [A, B, C]
                // gives " A + 2 more". One category gives its name and its first selected
                // subcategory, so A with Y selected gives " A (Y)".
                val categoryName = if (categoryList.size > 1) {
                    String.format(" %s + %s more", categoryList.firstOrNull()?.categoryName, categoryList.size.minus(1))
                } else {
                    val selectedSubCategoryList = categoryList.firstOrNull()?.subCategoryData
                    val selectedItem = selectedSubCategoryList?.firstOrNull {
                        it.isSelected == true
                    }?.subCategoryName
                    String.format(
                        " %s (%s)",
                        categoryList.firstOrNull()?.categoryName,
                        selectedItem
                    )
                }
                tvEditCategoryName.text = categoryName
                // The action is rebuilt on every editable bind, so it holds the item bound now
                // rather than one from an earlier bind.
                tvEditCategoryName.setOnDebouncedClickListener(OnPhotoClickAction(this, item, holder))
            } else {
                // Non-editable rows show only the first category and its first selected
                // subcategory, as "A > Y", even when the list holds more.
                val selectedSubCategoryList = categoryList.firstOrNull()?.subCategoryData
                val category = selectedSubCategoryList?.firstOrNull {
                    it.isSelected == true
                }?.subCategoryName
                val categoryName = String.format("%s > %s", categoryList.firstOrNull()?.categoryName, category)
                (incCategoryTitle.tvTitle as SushiTextView).text = categoryName
            }
        }
        val llEditItemContainer = binding.llEditItemContainer
        val tvEditOnHoldText = llEditItemContainer.tvEditOnHoldText
        tvEditOnHoldText.text = AppContextHolder.getString(R.string.on_hold)
        // The container shows only when isAllFieldsEditable, which returns isCategoryEditable, is
        // true; null or false hides it.
        llEditItemContainer.root.isVisible = item.isAllFieldsEditable == true
        // Applied on every bind, with sushi_red_500 and transparent colours and
        // sushi_spacing_micro for both dimen arguments.
        llEditItemContainer.root.setRoundedRectBackground(
            AppContextHolder.getColor(com.application.services.partner.R.color.sushi_red_500),
            com.application.services.partner.R.dimen.sushi_spacing_micro,
            AppContextHolder.getColor(com.application.services.partner.R.color.color_transparent),
            com.application.services.partner.R.dimen.sushi_spacing_micro
        )

        val categoryNames = item.categoryNames
        val categoryNamesNotEmpty = categoryNames.isNullOrEmpty().not()
        val tvViewDetails = llEditItemContainer.tvViewDetails as SushiTextView
        // The link depends on categoryNames, not on categories. Only a non-empty list shows View
        // details and makes the whole container clickable.
        if (categoryNamesNotEmpty) {
            tvViewDetails.text = AppContextHolder.getString(com.application.services.partner.R.string.view_details)
            tvViewDetails.visibility = View.VISIBLE
            llEditItemContainer.root.setOnDebouncedClickListener(CategoryDetailsClickAction(this, item, holder))
        } else {
            tvViewDetails.visibility = View.GONE
            // NO_OP replaces any CategoryDetailsClickAction left by an earlier bind of this
            // recycled holder, so a click then does nothing.
            llEditItemContainer.root.setOnDebouncedClickListener(NoOpClickListener.NO_OP)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<CategoryData2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_category_drop_down, parent, false)
        // Each lookup records its id so a missing child view is reported by name
        var missingId = R.id.btnEditCategory
        // The lookups nest, and each runs only when the one before returned non-null. Any null
        // drops out to the throw at the end.
        val btnEditCategory = l0.N(R.id.btnEditCategory, view) as SushiButton?
        if (btnEditCategory != null) {
            missingId = R.id.incCategoryTitle
            val incCategoryTitle = l0.N(R.id.incCategoryTitle, view)
            if (incCategoryTitle != null) {
                val categoryTitleBinding = CategoryTitleBinding.bind(incCategoryTitle)
                missingId = R.id.label
                if (l0.N(R.id.label, view) as SushiTextView? != null) {
                    missingId = R.id.llEditItemContainer
                    val llEditItemContainer = l0.N(R.id.llEditItemContainer, view)
                    if (llEditItemContainer != null) {
                        val containerLayout = llEditItemContainer as LinearLayout
                        // The container's children are tracked in a separate id and named through
                        // the container's resources, so their failure throws inside this block
                        // rather than at the end.
                        var containerMissingId = R.id.tvEditOnHoldText
                        val tvEditOnHoldText = l0.N(R.id.tvEditOnHoldText, llEditItemContainer) as SushiTextView?
                        if (tvEditOnHoldText != null) {
                            containerMissingId = R.id.tvViewDetails
                            val tvViewDetails = l0.N(R.id.tvViewDetails, llEditItemContainer) as SushiTextView?
                            if (tvViewDetails != null) {
                                val containerBinding = EditItemContainerBinding(
                                    containerLayout,
                                    containerLayout,
                                    tvEditOnHoldText,
                                    tvViewDetails,
                                    3
                                )
                                // The root, the edit button, the title binding and the container
                                // binding make up the row binding that bind reads back through
                                // holder.binding.
                                val binding = ViewCategoryDropDownBinding(
                                    view as LinearLayout,
                                    btnEditCategory,
                                    categoryTitleBinding,
                                    containerBinding
                                )
                                return ViewBindingViewHolder<CategoryData2>(binding)
                            }
                        }
                        val resourceName = llEditItemContainer.resources.getResourceName(containerMissingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
        }
        // Reached when the btnEditCategory, incCategoryTitle, label or llEditItemContainer check
        // fails. For example, a null incCategoryTitle leaves missingId at R.id.incCategoryTitle.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}

/** Whether the item's category may be changed. */
private val CategoryData2.isAllFieldsEditable: Boolean?
    get() = isCategoryEditable

