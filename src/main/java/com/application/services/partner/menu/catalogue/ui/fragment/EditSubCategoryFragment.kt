/*
 * Shows an edit screen for the sub-categories of one category. The header names the category and
 * counts its sub-categories. For each (id, name) pair in the arguments, the body gets a numbered
 * label, a tappable name field and a length-validation view that starts invisible. Name fields and
 * validation views carry a SubCategoryTagData tag with the sub-category id and a view-type string,
 * and later lookups find them by walking the body's children and reading those tags. A suggestions
 * picker calls back through SuggestionPickListener to fetch dialog data, get an input limiter and
 * return the picked name, which is written into the matching field, revalidated and then used to
 * decide whether Save is enabled.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.fragment.MenuInfoSuggestionsPickerFragment.ValidatorProvider
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditSubCategoryViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditSubCategoryViewModel.SubCategoryTagData
import com.application.services.partner.menu.databinding.EditCategoryValidateBinding
import com.application.services.partner.menu.databinding.HeaderBinding
import com.application.services.partner.menu.databinding.MenuScrollBinding
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.bindTitleWithIcon
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.PatternInputFilter
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView as applyTextViewSizeConfig
import com.application.services.uikit.utils.applySizeConfig as applyViewSizeConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditSubCategoryFragment : MenuEditBaseFragment(),
    MenuInfoSuggestionsPickerFragment.SuggestionPickListener {

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment; created
     * on first access, which must happen while attached because requireContext throws otherwise.
     */
    val catalogueViewModel: EditSubCategoryViewModel by lazy {
        val factory = MenuViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory)[EditSubCategoryViewModel::class.java]
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every view access goes through ?. so calls
     * arriving after the view is gone do nothing.
     */
    var binding: MenuScrollBinding? = null
    /**
     * One validator per fragment, created through ValidatorProvider on first use and shared by row
     * setup and picked-value updates.
     */
    private val validatorLazy by lazy(ValidatorProvider)
    /**
     * The same instance must be passed to add in onViewCreated and to remove in onDestroyView, so
     * it is held as a field.
     */
    private val backStackListener = FragmentAttachCallback(this, 2)

    /**
     * Null when the fragment has no activity at first access, and the lazy then keeps that null
     * for the fragment's life.
     */
    val homeViewModelLazy by lazy {
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }
    private val subCategoriesLazy by lazy {
        // Holds (sub-category id, display name) pairs: first becomes the tag id, second the shown
        // text. The cast is unchecked, so a missing or non-List argument yields null, a count of 0
        // and no rows.
        val categories = arguments?.getSerializable("subCategoriesMap")
        categories as? List<Pair<String, String>>
    }
    private val selectedCategoryIdLazy by lazy {
        // A missing argument bundle or key yields an empty string rather than null.
        arguments?.getString("selectedCategoryId", "").nullToEmpty()
    }

    private val selectedCategoryNameLazy by lazy {
        arguments?.getString("selectedCategoryName", "").nullToEmpty()
    }

    val categoryId: String get() = selectedCategoryIdLazy
    val selectedCategoryName: String get() = selectedCategoryNameLazy
    val homeViewModel get() = homeViewModelLazy

    companion object Factory {
        /**
         * Stores all four values under the keys the lazies read; serviceRole is stored but not
         * read anywhere in this class.
         */
        fun newInstance(
            categoryId: String?,
            categoryName: String?,
            serviceRole: String?,
            categories: ArrayList<Pair<String, String>>?
        ) = EditSubCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("selectedCategoryId", categoryId)
                putString("selectedCategoryName", categoryName)
                putSerializable("subCategoriesMap", categories)
                putString("serviceRole", serviceRole)
            }
        }
    }

    /** The picker's callbacks, under the names SuggestionPickListener declares. */
    override fun saveSuggestion(suggestion: String, entityType: String, property: String?) =
        onSuggestionPicked(suggestion, entityType, property)

    /**
     * Suspends because getSuggestionUIData switches to the main thread to read view state.
     */
    override suspend fun fetchSuggestion(entityType: String, property: String?): MenuInfoSuggestionsPickerUIData? =
        getSuggestionUIData(entityType, property)

    override fun createLimiter(entityType: String, property: String?): InputDataLimiter? =
        getInputDataLimiter(entityType, property)

    /**
     * Only SUB_CATEGORY gets a limiter, built from the shared view model's catalogue category
     * limit; any other type, or a null anywhere on that chain, gives null. otherData is not
     * consulted.
     */
    fun getInputDataLimiter(
        entityType: String,
        otherData: String?
    ): InputDataLimiter? {
        return when (entityType) {
            "SUB_CATEGORY" ->
                homeViewModelLazy?.secondaryInfo
                    ?.catalogue
                    ?.categoryLimit
                    ?.toInputDataLimiter()
            else -> null
        }
    }

    /**
     * Applies a picked name in two passes over the body's children: first write and revalidate the
     * edited row, then recompute whether Save may be enabled.
     */
    fun onSuggestionPicked(
        selectedValue: String,
        entityType: String, otherData: String?
    ) {
        binding?.bodyView?.run {
            for (viewInstance in (this as LinearLayout).children) {
                val viewData = viewInstance.tag as? SubCategoryTagData
                when {
                    // The edited field is found by comparing its whole tag with the view model's
                    // current tag.
                    viewData == catalogueViewModel.subCategoryTag -> {
                        (viewInstance as? SushiTextView)?.setText(selectedValue)
                    }

                    viewData?.type == "sub_category_info_validate_view" -> {
                        // The validation view is matched by id only, because its type string
                        // differs from the field's tag.
                        if (viewData?.subCategoryId == catalogueViewModel.subCategoryTag?.subCategoryId) {
                            EditCategoryValidateBinding.bind(viewInstance).also { binding ->
                                val limiter = getInputDataLimiter(
                                    entityType = "SUB_CATEGORY",
                                    otherData = null
                                )
                                validatorLazy.updateLimitView(
                                    binding = binding,
                                    dataLimiter = limiter,
                                    text = selectedValue
                                )
                            }
                        }
                    }
                }
            }
        }

        // Save stays enabled only while every suggestion input holds text
        var enableSaveButton = true
        binding?.bodyView?.run {
            for (viewInstance in (this as LinearLayout).children) {
                val viewData = viewInstance.tag as? SubCategoryTagData
                when {
                    viewData?.type == "suggestions_input_text_view" -> {
                        viewInstance as? SushiTextView
                    }
                    else -> null
                }?.let {
                    // Once false the flag stays false; with fields "Soups", "" and "Rolls" the
                    // second turns Save off.
                    if (!(enableSaveButton && !it.text.isNullOrEmpty())) {
                        enableSaveButton = false
                    }
                }

            }
        }
        // The cast yields null and skips the update if headerView is not a ZButton.
        binding?.headerView?.run { this as? ZButton }?.isEnabled = enableSaveButton
        // Marked dirty on every pick, even when the picked name equals the current one.
        hasUnsavedChanges = true

    }

    suspend fun getSuggestionUIData(
        entityType: String,
        otherData: String?
    ): MenuInfoSuggestionsPickerUIData = withContext(Dispatchers.Main) {
        // position stays 0 and the name empty when the type is not SUB_CATEGORY or no field
        // matches the current tag.
        var position = 0
        var subCategoryName = ""
        if (entityType == "SUB_CATEGORY") {
            binding?.bodyView?.run {
                val suggestionSubCategories =
                    (this as LinearLayout).children.filter {
                        (it.tag as? SubCategoryTagData)?.type == "suggestions_input_text_view"
                    }
                // The position is 1-based and counts name fields only, skipping labels and
                // validation views; if the edited id belongs to the third row, position is 3.
                for ((index, suggestionSubCategory) in suggestionSubCategories.withIndex()) {
                    val subCategoryInfo = suggestionSubCategory.tag as? SubCategoryTagData
                    if (subCategoryInfo?.subCategoryId == catalogueViewModel.subCategoryTag?.subCategoryId) {
                        val name = suggestionSubCategory as? SushiTextView
                        subCategoryName = name?.text?.toString().nullToEmpty()
                        position = index + 1
                        break
                    }
                }
            }
        }
        var dialogTexts: Triple<String?, String?, String?>? = null
        val homeViewModel = homeViewModelLazy
        // Dialog texts are requested only when the shared view model exists; otherwise the three
        // title fields are null while name, type and filters are still set.
        if (homeViewModel != null) {
            dialogTexts = MenuSharedViewModel.getEntityDialogTexts(position, entityType, otherData)
        }

        // Input in the picker is limited by the character pattern and to at most 255 characters.
        MenuInfoSuggestionsPickerUIData(
            dialogTexts?.first,
            dialogTexts?.second,
            dialogTexts?.third,
            subCategoryName,
            entityType,
            arrayOf<InputFilter>(
                PatternInputFilter("[a-zA-Z0-9&@\\'()-\\[\\] ]+"),
                InputFilter.LengthFilter(255)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_edit_sub_category, container, false)
            .also { this.binding = MenuScrollBinding.bind(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the registration in onViewCreated, so each view lifetime adds and removes the
        // listener once.
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(backStackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.supportFragmentManager?.addFragmentOnAttachListener(backStackListener)

        binding?.run {

            overlayView.run { this as? Toolbar }?.setNavigationOnClickListener(
                NavigateBackClickListener(this@EditSubCategoryFragment, 1)
            )

            payload.run { this as? HeaderBinding }?.run {

                rootView.setBackgroundColor(AppContextHolder.getColor(PartnerR.color.colorSecondary))

                val categoryName = selectedCategoryNameLazy

                // Shows the localized prefix in bold, then a space and the category name.
                firstView.run { this as SushiTextView }.setText(
                    SpannableStringBuilder()
                        .bold {
                            append(AppContextHolder.getString(R.string.category_name_prefix))
                        }
                        .append(" $categoryName")
                )

                // The count serves as both the plural selector and the format argument, so a null
                // list shows the resource's form for 0.
                secondView.run { this as SushiTextView }.setText(
                    AppContextHolder.getQuantityString(
                        R.plurals.sub_category,
                        subCategoriesLazy?.size ?: 0,
                        subCategoriesLazy?.size ?: 0
                    )
                )
            }

            (bodyView as LinearLayout).run {
                // Clears rows from an earlier view creation so they are not added twice.
                removeAllViews()
                // Each pair adds three children in order (label, name field, validation view), so
                // n sub-categories give 3 × n children.
                subCategoriesLazy?.forEachIndexed { index: Int, item: Pair<String, String> ->
                    SushiTextView(requireContext()).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )

                        applyTextViewSizeConfig(
                            TextData(
                                text = AppContextHolder.getFormattedString(
                                    R.string.sub_category_name,
                                    index + 1
                                ),
                                textSize = AppContextHolder.getDimension(PartnerR.dimen.sushi_textsize_400),
                                textColor = AppContextHolder.getColor(PartnerR.color.textColorPrimary),
                                fontWeight = 500,
                                layoutConfigData = LayoutConfigData
                                    .Presets
                                    .createBaseMargins()
                                    .apply {
                                        // The first row gets extra top spacing to separate it from
                                        // the header; later rows use the base spacing.
                                        marginTop = if (index == 0) {
                                            PartnerR.dimen.sushi_spacing_extra
                                        } else {
                                            PartnerR.dimen.sushi_spacing_base
                                        }
                                        marginBottom = PartnerR.dimen.sushi_spacing_femto
                                    }
                            )
                        )

                        typeface = ResourcesCompat.getFont(AppContextHolder.mContext, PartnerR.font.okra_medium)
                    }.also { textView -> addView(textView) }

                    val value = item.second
                    val subCategoryId = item.first

                    SushiTextView(requireContext()).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )

                        // The lookups in onSuggestionPicked and getSuggestionUIData find name
                        // fields by a tag of this type, and this SubCategoryTagData is the only
                        // place in this class that supplies it for them.
                        bindTitleWithIcon(
                            view = this,
                            textData = value,
                            bgColorType = AppContextHolder.mContext.resources.getString(
                                R.string.sub_category_hint
                            ),
                            layoutConfig = LayoutConfigData
                                .Presets
                                .createBasePaddings()
                                .apply {
                                    setMargins(PartnerR.dimen.sushi_spacing_base)
                                    marginBottom = PartnerR.dimen.sushi_spacing_femto
                                    paddingTop = PartnerR.dimen.sushi_spacing_extra
                                    paddingBottom = PartnerR.dimen.sushi_spacing_extra

                                },
                            listener = SubCategoryTagData(
                                subCategoryId = subCategoryId,
                                type = "suggestions_input_text_view"
                            )
                        )

                        typeface = ResourcesCompat.getFont(
                            AppContextHolder.mContext,
                            PartnerR.font.okra_medium
                        )

                        // Taps go to SubCategoryTagClickListener with this fragment, debounced
                        // against repeated taps.
                        setDebouncedClick(
                            onClick = SubCategoryTagClickListener(
                                fragment = this@EditSubCategoryFragment
                            )
                        )
                    }.also { textView -> addView(textView) }

                    // Inflated with no parent, so its layout params are set by hand below before
                    // it is added.
                    EditCategoryValidateBinding.bind(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.view_input_validate_msg, null, false)
                    ).also { binding ->
                        val viewTag =
                            SubCategoryTagData(
                                subCategoryId = subCategoryId,
                                type = "sub_category_info_validate_view"
                            )
                        // The id and validate type let onSuggestionPicked find this view again for
                        // the same row.
                        binding.root.tag = viewTag


                        binding.root.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )

                        binding.root.apply {
                            applyViewSizeConfig(
                                layoutConfigData = LayoutConfigData(
                                    marginTop = PartnerR.dimen.sushi_spacing_mini,
                                    marginStart = PartnerR.dimen.sushi_spacing_base,
                                    marginEnd = PartnerR.dimen.sushi_spacing_base
                                )
                            )
                            // INVISIBLE, unlike GONE, keeps the view's height reserved, so rows do
                            // not shift when it is shown.
                            visibility = View.INVISIBLE
                        }
                    }.also { binding ->
                        validatorLazy.updateLimitView(
                            binding = binding,
                            dataLimiter = getInputDataLimiter(
                                entityType = "SUB_CATEGORY",
                                otherData = null
                            ),
                            text = value
                        )
                    }.root.also { view ->
                        addView(view)
                    }
                }
            }

            // The Save listener gets the whole binding so it can read every row from the body.
            headerView.run { this as ZButton }.setDebouncedClick(
                onClick = EditSubCategorySaveClickListener(
                    binding = this,
                    fragment = this@EditSubCategoryFragment
                )
            )
        }

    }
}
