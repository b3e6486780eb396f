/*
 * Dispatches one LiveData observer class across three screens, choosing what to do by funcId and
 * casting both the owner and the emitted value to match. With 0 it stores and rebuilds the
 * category checklist of a ChooseCategoryFragment. With 1 it turns the footer action of a
 * ManageVariantsStockFragment on or off. With any other number it shows a MenuItemViewHolder's
 * upload progress, retry or finished state. The private extensions below give this observer the
 * names it reads on those owners, and each forwards to a binding view, LiveData or method of the
 * owner.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import com.application.services.partner.menu.catalogue.ui.viewmodel.ChooseCategoryVM
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.databinding.MenuSheetBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.viewholder.ProgressBarHelper
import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.home.ui.renderer.MenuItemViewHolder
import com.application.services.uikit.utils.AppContextHolder

/**
 * succ must be the type that funcId expects: ChooseCategoryFragment for 0,
 * ManageVariantsStockFragment for 1 and MenuItemViewHolder otherwise. Each branch casts it
 * unchecked, so a mismatch throws ClassCastException.
 */
class FragmentObserver(
    private val succ: Any,
    private val funcId: Int
) : Observer<Any?> {

    override fun onChanged(
        t: Any?
    ) {
        when (funcId) {
            0 -> {
                val fragment = succ as ChooseCategoryFragment
                // The element type is erased at runtime, so the list is not inspected here, and
                // loadCategories later keeps only its MenuCategoryRVData entries.
                val categories = t as List<ChooseCategoryMetaData>?
                val viewModel = fragment.viewModel
                // Without a viewModel the emission is dropped, neither stored nor rendered.
                if (viewModel != null) {
                    // Earlier choices come from the shared menu view model; when it or its value
                    // is missing, the empty list means no row starts ticked.
                    val menuCategories =
                        fragment.menuViewModel?.menuCategories?.value ?: ArrayList()
                    // A null list keeps the categories stored earlier, and those are passed to
                    // loadCategories.
                    if (categories != null) {
                        viewModel.categories = categories
                    }
                    viewModel.loadCategories(categories ?: viewModel.categories, menuCategories)
                }
            }
            1 -> {
                val fragment = succ as ManageVariantsStockFragment
                // A null emission fails this non-null cast, so the source must hold true or false.
                val enabled = t as Boolean
                // When enabled, taps reach the fragment's actionClickListener and the text is
                // blue; when disabled, the listener is removed so taps do nothing and the text
                // turns grey.
                if (enabled) {
                    fragment.binding?.actionText?.setOnClickListener(fragment.actionClickListener)
                    fragment.binding?.actionText?.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_blue_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                } else {
                    fragment.binding?.actionText?.setOnClickListener(null)
                    fragment.binding?.actionText?.setTextColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_merchant_grey_500,
                            AppContextHolder.mContext.theme
                        )
                    )
                }
            }
            else -> {
                val holder = succ as MenuItemViewHolder
                val resource = t as Resource<*>?
                val binding = holder.itemBinding
                // Example: LOADING with data 40 moves the bar to 40 and shows the upload group and
                // overlay; LOADING with null data moves it to 0.
                if (resource?.status == Resource.Status.LOADING) {
                    // From API 24 the helper animates to the new value; older devices jump
                    // straight to it.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ProgressBarHelper.setProgressAnimated(
                            binding.progressBar,
                            (resource?.data as Int?) ?: 0
                        )
                    } else {
                        binding.progressBar.progress = (resource?.data as Int?) ?: 0
                    }
                    binding.grpUpload.visibility = View.VISIBLE
                    binding.grpRetry.visibility = View.GONE
                    binding.uploadStatusText.text =
                        AppContextHolder.mContext.resources.getString(R.string.uploading)
                    binding.viewUploading.visibility = View.VISIBLE
                    // The holder's current menuItem, if any, is bound again through bindItem while
                    // the upload views are showing.
                    holder.menuItem?.let { holder.setData(it) }
                } else if (resource?.status == Resource.Status.ERROR) {
                    // -2 hides the upload views instead of offering a retry
                    if ((resource?.data as Int?) != -2) {
                        // Any other error payload, null included, keeps the overlay up and swaps
                        // the upload group for the retry group.
                        binding.grpUpload.visibility = View.GONE
                        binding.grpRetry.visibility = View.VISIBLE
                        binding.viewUploading.visibility = View.VISIBLE
                    } else {
                        binding.grpUpload.visibility = View.GONE
                        binding.grpRetry.visibility = View.GONE
                        binding.viewUploading.visibility = View.GONE
                        holder.menuItem?.let { holder.setData(it) }
                    }
                } else {
                    // SUCCESS, any other status or a null resource hides the upload, retry and
                    // overlay views without rebinding the item.
                    binding.grpUpload.visibility = View.GONE
                    binding.grpRetry.visibility = View.GONE
                    binding.viewUploading.visibility = View.GONE
                }
            }
        }
    }
}

// The names this observer reads on its owners, mapped onto what they hold.

/** The category rows of the chooser. */
private typealias ChooseCategoryMetaData = ListItem

private val ChooseCategoryFragment.menuViewModel: MenuSharedViewModel?
    get() = homeViewModel

/** The categories chosen before (with their sub-category choices). */
private val MenuSharedViewModel.menuCategories: LiveData<List<MenuCategoryRVData>>
    get() = variantsLiveData

/**
 * Reads and writes go straight through categoriesLiveData; the setter uses setValue, so it must
 * run on the main thread, which holds for LiveData observer callbacks.
 */
private var ChooseCategoryVM.categories: List<ListItem>?
    get() = categoriesLiveData.value
    set(value) {
        categoriesLiveData.value = value
    }

/** The rows to tick, one per category of [categories] (carrying it), ticked when it was chosen before. */
private fun ChooseCategoryVM.loadCategories(
    categories: List<ListItem>?,
    menuCategories: List<MenuCategoryRVData>
) {
    // Example: rows for categories 3 and 7, with earlier choices holding id 7, give two checkbox
    // rows with only the second ticked; a null list publishes an empty success.
    liveData.value = Resource.success(categories.orEmpty().filterIsInstance<MenuCategoryRVData>().map { category ->
        TextWithCheckBoxData(
            title = TextData(text = category.categoryName.orEmpty()),
            idValue = category.categoryId,
            isSelected = menuCategories.any { it.categoryId == category.categoryId },
            extraData = category
        )
    })
}

/**
 * Throws ClassCastException if footerView is not a SushiTextView.
 */
private val MenuSheetBinding.actionText: SushiTextView
    get() = footerView as SushiTextView

private val ItemDetailsBinding.grpUpload: Group
    get() = groupUpload

private val ItemDetailsBinding.grpRetry: Group
    get() = groupRetry

private val ItemDetailsBinding.progressBar: ProgressBar
    get() = pbUpload

private val ItemDetailsBinding.uploadStatusText: SushiTextView
    get() = tvUploading

private fun MenuItemViewHolder.setData(data: MenuItemRVData) = bindItem(data)

