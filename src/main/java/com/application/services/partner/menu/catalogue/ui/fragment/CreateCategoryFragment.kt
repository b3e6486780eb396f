/*
 * Runs a screen that creates a category or, when opened with an existing category name, adds a
 * sub-category under it. newInstance stores the names in arguments, onCreateView binds the layout
 * by hand into a ToolbarLayoutBinding, and every later step reads that through the nullable
 * binding field. onViewCreated sets up the toolbar, name fields, limit footers and save click, and
 * registers fragment-manager listeners that onDestroyView removes. Tapping a name field asks the
 * host MenuFoldActivity to open a suggestion picker, which gets its initial data from
 * fetchSuggestion and returns the chosen text to saveSuggestion. saveSuggestion writes the text,
 * refreshes that field's limit footer and re-evaluates the save button, whose click passes both
 * field texts to the host's createCategory.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.fragment.app.FragmentManager
import com.application.services.partner.menu.databinding.EditCategoryValidateBinding
import com.application.services.partner.menu.databinding.TipInfoBinding
import com.application.services.partner.menu.databinding.ToolbarLayoutBinding
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.menu.utils.bindTitleWithIcon
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.containsLetters
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.PatternInputFilter
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves as the suggestion picker's listener: the picker asks createLimiter for the length limit,
 * fetchSuggestion for its dialog data, and hands the picked value to saveSuggestion.
 */
class CreateCategoryFragment : MenuEditBaseFragment(), MenuInfoSuggestionsPickerFragment.SuggestionPickListener {

    /**
     * Assigned only after every required view is found in onCreateView and cleared in
     * onDestroyView; each use goes through ?.let, so a callback arriving after the view is gone
     * does nothing.
     */
    var binding: ToolbarLayoutBinding? = null

    /**
     * Looks up the activity's shared view model on first read and caches the result, null
     * included, so a first read made while no activity is attached keeps returning null.
     */
    val menuViewModel: Lazy<MenuSharedViewModel?> = lazy {
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }
    /**
     * Delegates to menuViewModel, so both properties share the one cached instance.
     */
    private val viewModel: MenuSharedViewModel? by menuViewModel

    /**
     * Read once from the arguments. Null or empty selects create-category mode; any other value is
     * the parent category for sub-category mode.
     */
    private val selectedCategoryName: String? by lazy {
        arguments?.getString(ARG_SELECTED_CATEGORY_NAME)
    }

    /**
     * One validator serves both limit footers.
     */
    private val validator: MenuItemInfoValidator by lazy {
        MenuItemInfoValidator()
    }

    /** Hands the name pickers this screen opens their callback (this screen). */
    private val attachListener = FragmentAttachCallback(this, 0)

    /**
     * Fires on every back-stack change of the activity's fragment manager. A count of 0 means
     * nothing is pushed on top of this screen, for example after a picker closes, and the button
     * gets the drawable background; otherwise it gets colorSecondary.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // If the activity is null, the safe-call chain yields null, null == 0 is false, and the
        // listener takes the colorSecondary branch.
        val isActive = activity?.supportFragmentManager?.backStackEntryCount == 0
        binding?.button?.let { button ->
            if (isActive) {
                button.gradientBackGround =
                    AppContextHolder.appContext.resources.getDrawable(R.drawable.broken_out_btn_bg)
            } else {
                button.setButtonColor(
                    AppContextHolder.appContext.resources.getColor(
                        R.color.colorSecondary,
                        AppContextHolder.appContext.theme
                    )
                )
            }
        }

    }

    companion object {

        private const val ARG_SELECTED_CATEGORY_ID = "selectedCategoryId"
        private const val ARG_SELECTED_CATEGORY_NAME = "selectedCategoryName"

        /**
         * Both values go into the arguments bundle. Passing a null or empty name opens the screen
         * in create-category mode.
         */
        fun newInstance(
            selectedCategoryId: String?,
            selectedCategoryName: String?,
        ) = CreateCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SELECTED_CATEGORY_ID, selectedCategoryId)
                putString(ARG_SELECTED_CATEGORY_NAME, selectedCategoryName)
            }
        }
    }

    /**
     * Category and sub-category both read the same catalogue categoryLimit, so they share one
     * limit. The result is null for any other entity type or when any link in the view-model chain
     * is null.
     */
    override fun createLimiter(entityType: String, searchTerm: String?): InputDataLimiter? {
        return when (entityType) {
            "CATEGORY", "SUB_CATEGORY" -> {
                viewModel?.secondaryInfo?.catalogue?.categoryLimit?.toInputDataLimiter()
            }

            else -> {
                null
            }
        }
    }

    /**
     * Called by the picker with the chosen value. The first block writes the value into the
     * matching field, and the second block recomputes the save state from both fields.
     */
    override fun saveSuggestion(selectedValue: String, entityType: String, searchTerm: String?) {
        binding?.let { cb ->
            val isCategory = entityType == "CATEGORY"
            // An unknown entity type writes no text, but the second block still runs: it
            // re-evaluates the button and sets hasUnsavedChanges.
            when {
                isCategory -> {
                    cb.subtitleText.text = selectedValue
                    // The footer is recomputed against the new text, using the same limit that
                    // createLimiter gives the picker.
                    validator.updateLimitView(
                        cb.footer, createLimiter(
                            "CATEGORY", null
                        ), selectedValue
                    )
                }

                entityType == "SUB_CATEGORY" -> {
                    cb.subCategoryText.text = selectedValue
                    validator.updateLimitView(
                        cb.subCategoryFooter, createLimiter(
                            "SUB_CATEGORY", null
                        ), selectedValue
                    )
                }
            }
        }
        // Validity is taken from the fields' current texts, not only from selectedValue, so the
        // button reflects the whole form after each pick.
        binding?.let { cb ->
            val isEditFlow = !arguments?.getString(ARG_SELECTED_CATEGORY_NAME).isNullOrEmpty()
            // A field counts as valid only if it is non-empty and containsLetters reports true; a
            // null text is invalid. For example, "Starters" passes and "123" fails.
            val isSubCategoryValid = cb.subCategoryText.text?.let {
                it.isNotEmpty() && it.toString().containsLetters() == true
            } ?: false
            val isCategoryValid = cb.subtitleText.text?.let {
                it.isNotEmpty() && it.toString().containsLetters() == true
            } ?: false
            // In sub-category mode the category field is hidden and fixed, so only the
            // sub-category text decides. Opened under "Desserts", picking "Cakes" enables save,
            // and picking "99" disables it.
            val isNewValid = if (isEditFlow) isSubCategoryValid else isCategoryValid

            // An enabled button is painted sushi_blue_500 and a disabled one colorTertiary. The
            // back-stack listener may later repaint it without checking isEnabled.
            with(cb.button) {
                isEnabled = isNewValid
                AppContextHolder.appContext.apply {
                    if (isEnabled) {
                        setButtonColor(
                            resources.getColor(
                                com.application.services.partner.R.color.sushi_blue_500,
                                theme
                            )
                        )
                    } else {
                        setButtonColor(
                            resources.getColor(
                                com.application.services.partner.R.color.colorTertiary,
                                theme
                            )
                        )
                    }
                }

            }
            // Set after every pick, including one that repeats the existing text.
            hasUnsavedChanges = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the container only supplies layout params.
        val rootView = inflater.inflate(R.layout.fragment_create_category, container, false)
        // Builds the binding by hand. Views are looked up in a fixed order, and the first missing
        // one throws a NullPointerException naming its resource ID, so the binding is built only
        // when every lookup succeeded.
        val viewBinding = with(rootView) {
            // actionBtnSeparator, barrier and headerSeparator are only checked for presence; none
            // of them is passed into the binding.
            val view1 = findViewById<LineSeparator>(R.id.actionBtnSeparator)
            if (view1 == null) {
                throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                    R.id.actionBtnSeparator
                )}")
            } else {
                val barrier = findViewById<Barrier>(R.id.barrier)
                if (barrier == null) {
                    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                        R.id.barrier
                    )}")
                } else {
                    val btnSaveAdd = findViewById<ZButton>(R.id.btnSaveAdd)
                    if (btnSaveAdd == null) {
                        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                            R.id.btnSaveAdd
                        )}")
                    } else {
                        val createCategorySubtitle = findViewById<SushiTextView>(R.id.createCategorySubtitle)
                        if (createCategorySubtitle == null) {
                            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                                R.id.createCategorySubtitle
                            )}")
                        } else {
                            val headerSeparator = findViewById<LineSeparator>(R.id.headerSeparator)
                            if (headerSeparator == null) {
                                throw NullPointerException("Missing required view with ID: ${
                                    resources.getResourceName(
                                        R.id.headerSeparator
                                    )
                                }")
                            } else {
                                val tbCreateCategory = findViewById<Toolbar>(R.id.tbCreateCategory)
                                if (tbCreateCategory == null) {
                                    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                                        R.id.tbCreateCategory
                                    )}")
                                } else {
                                    val view2 = findViewById<View>(R.id.tipInfoRootLL)
                                    if (view2 == null) {
                                        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                                            R.id.tipInfoRootLL
                                        )}")
                                    } else {
                                        // The tip include gets its own TipInfoBinding, which the
                                        // binding later exposes as header.
                                        val tipInfoRootLL = TipInfoBinding.bind(view2)
                                        val tvCategoryName = findViewById<SushiTextView>(R.id.tvCategoryName)
                                        if (tvCategoryName == null) {
                                            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(
                                                R.id.tvCategoryName
                                            )}")
                                        } else {
                                            val tvCategoryTitle = findViewById<SushiTextView>(R.id.tvCategoryTitle)
                                            if (tvCategoryTitle == null) {
                                                throw NullPointerException("Missing required view with ID: ${
                                                    resources.getResourceName(
                                                        R.id.tvCategoryTitle
                                                    )
                                                }")
                                            } else {
                                                val view3 =
                                                    findViewById<View>(R.id.tvCategoryValidateView)
                                                if (view3 == null) {
                                                    throw NullPointerException("Missing required view with ID: ${
                                                        resources.getResourceName(
                                                            R.id.tvCategoryValidateView
                                                        )
                                                    }")
                                                } else {
                                                    // Both validate includes are bound to
                                                    // EditCategoryValidateBinding: this one for the
                                                    // category footer, the later one for the
                                                    // sub-category footer.
                                                    val categoryValidateBinding = EditCategoryValidateBinding.bind(view3)
                                                    val tvSubCategoryName =
                                                        findViewById<SushiTextView>(R.id.tvSubCategoryName)
                                                    if (tvSubCategoryName == null) {
                                                        throw NullPointerException("Missing required view with ID: ${
                                                            resources.getResourceName(
                                                                R.id.tvSubCategoryName
                                                            )
                                                        }")
                                                    } else {
                                                        val tvSubCategoryTitle =
                                                            findViewById<SushiTextView>(R.id.tvSubCategoryTitle)
                                                        if (tvSubCategoryTitle == null) {
                                                            throw NullPointerException("Missing required view with ID: ${
                                                                resources.getResourceName(
                                                                    R.id.tvSubCategoryTitle
                                                                )
                                                            }")
                                                        } else {
                                                            val tvSubCategoryValidateView =
                                                                findViewById<View>(R.id.tvSubcategoryValidateView)
                                                            if (tvSubCategoryValidateView == null) {
                                                                throw NullPointerException("Missing required view with ID: ${
                                                                    resources.getResourceName(
                                                                        R.id.tvSubcategoryValidateView
                                                                    )
                                                                }")
                                                            } else {
                                                                val subCategoryValidateBinding =
                                                                    EditCategoryValidateBinding.bind(
                                                                        tvSubCategoryValidateView
                                                                    )
                                                                // The root must be a ConstraintLayout or the cast
                                                                // throws. The arguments are positional, so their
                                                                // order decides which view backs each binding
                                                                // property.
                                                                ToolbarLayoutBinding(
                                                                    this as ConstraintLayout,
                                                                    btnSaveAdd,
                                                                    createCategorySubtitle,
                                                                    tbCreateCategory,
                                                                    tipInfoRootLL,
                                                                    tvCategoryName,
                                                                    tvCategoryTitle,
                                                                    categoryValidateBinding,
                                                                    tvSubCategoryName,
                                                                    tvSubCategoryTitle,
                                                                    subCategoryValidateBinding
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stored only once construction has succeeded; any missing view has already thrown before
        // this point.
        binding = viewBinding

        return rootView
    }

    /**
     * The listener removal mirrors the registration in onViewCreated, so recreating the view does
     * not add a second copy of either listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        activity?.let {
            it.supportFragmentManager.removeOnBackStackChangedListener(
                backStackListener
            )
            it.supportFragmentManager.removeFragmentOnAttachListener(attachListener)
        }
    }

    /**
     * Requires onCreateView to have set binding. Each binding?.let block configures one part: the
     * category section, the sub-category section, then the save click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set Back Stack Listener for Action button
        activity?.let {
            // Registered on the activity's supportFragmentManager rather than a child manager, so
            // pickers added there trigger the button restyle and the attach callback.
            it.supportFragmentManager.addOnBackStackChangedListener(
                backStackListener
            )
            it.supportFragmentManager.addFragmentOnAttachListener(attachListener)
        }

        binding?.let { cb ->
            // --- Toolbar setup start ---
            cb.toolbar?.apply {
                navigationIcon = AppContextHolder.appContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow, AppContextHolder.appContext.theme
                )
                setNavigationOnClickListener {
                    // Routes through the back-pressed dispatcher, so the toolbar arrow behaves
                    // like a system back press.
                    parentActivity?.onBackPressedDispatcher?.onBackPressed()
                }
                // With no category name the title is add_category; with a name such as "Desserts"
                // it is add_sub_category.
                title = if (selectedCategoryName.isNullOrEmpty()) {
                    AppContextHolder.appContext.resources.getString(R.string.add_category)

                } else {
                    AppContextHolder.appContext.resources.getString(R.string.add_sub_category)

                }
            }
            // --- Toolbar setup end ---

            val titleText = SpannableStringBuilder().bold {
                append(AppContextHolder.appContext.resources.getString(R.string.category_name_prefix))
            }.append(" " + ListUtils2.nullToEmpty(selectedCategoryName))
            cb.titleText.apply {
                text = titleText
                // Uses isNullOrBlank, unlike the isNullOrEmpty checks elsewhere. A name of "  "
                // hides this title even though the screen still runs in sub-category mode.
                visibility = if (selectedCategoryName.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            cb.subtitleText.apply {
                // Shows the selected name, if any, in the category field, with category_hint
                // passed as bgColorType.
                bindTitleWithIcon(
                    view = this,
                    textData = selectedCategoryName,
                    bgColorType = AppContextHolder.appContext.resources.getString(R.string.category_hint),
                    layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                        setMargins(com.application.services.partner.R.dimen.sushi_spacing_base)
                        marginTop = com.application.services.partner.R.dimen.sushi_spacing_base
                        marginBottom = com.application.services.partner.R.dimen.sushi_spacing_femto
                        paddingTop = com.application.services.partner.R.dimen.sushi_spacing_extra
                        paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_extra
                    }, listener = null
                )

                // Both click handlers cast the host to MenuFoldActivity, so this screen has to be
                // hosted by that activity.
                setDebouncedClick {
                    (parentActivity as MenuFoldActivity).openCategoryPicker(
                        selectedCategoryName
                    )
                }
            }
            // Limit view
            cb.footer.apply {

                // Initial footer for the preset name, before any pick has been made.
                validator.updateLimitView(
                    binding = cb.footer,
                    dataLimiter = createLimiter("CATEGORY", null),
                    text = selectedCategoryName
                )
                // In sub-category mode the parent category is fixed, so its detail text, field and
                // footer are all hidden.
                cb.detailText.visibility =
                    if (!selectedCategoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
                cb.subtitleText.visibility =
                    if (!selectedCategoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
                root.visibility =
                    if (!selectedCategoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        binding?.let { cb ->

            cb.header.apply {
                root.apply {
                    // The tip header shows only in create-category mode, the reverse of the
                    // category field's visibility rules.
                    visibility =
                        if (selectedCategoryName.isNullOrEmpty()) View.VISIBLE else View.GONE
                    setBackgroundResource(R.drawable.tooltip_bg_bottom_left_arrow)
                    applySizeConfig(
                        LayoutConfigData(
                            marginTop = com.application.services.partner.R.dimen.sushi_spacing_loose,
                            marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
                            marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base,
                            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_base,
                        )
                    )
                }

                // setTextOrHide shows the sub-category description, or hides the view when the
                // text is absent.
                tvTipInfo.setTextOrHide(
                    AppContextHolder.appContext.resources.getString(R.string.sub_cat_detail_desc)
                )
            }

            // Margins for the sub-category title
            cb.subCategoryTitle.applySizeConfig(
                LayoutConfigData(
                    marginTop = if (selectedCategoryName.isNullOrEmpty()) com.application.services.partner.R.dimen.sushi_spacing_micro else com.application.services.partner.R.dimen.sushi_spacing_extra,
                    marginStart = com.application.services.partner.R.dimen.sushi_spacing_base,
                    marginEnd = com.application.services.partner.R.dimen.sushi_spacing_base,
                )
            )

            // The sub-category field starts empty in both modes and is filled only through
            // saveSuggestion.
            cb.subCategoryText.apply {
                bindTitleWithIcon(
                    view = this, textData = "", bgColorType = AppContextHolder.appContext.resources.getString(
                        R.string.sub_category_hint
                    ), layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                        setMargins(com.application.services.partner.R.dimen.sushi_spacing_base)
                        marginTop = com.application.services.partner.R.dimen.sushi_spacing_base
                        marginBottom = com.application.services.partner.R.dimen.sushi_spacing_femto
                        paddingTop = com.application.services.partner.R.dimen.sushi_spacing_extra
                        paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_extra
                    }, listener = null
                )
                // Passes the parent category and the current sub-category text so the picker can
                // work from what is already entered.
                setDebouncedClick {
                    (parentActivity as MenuFoldActivity).openSubCategoryPicker(
                        selectedCategoryName, text.toString()
                    )
                }
            }
            // Limit view
            cb.subCategoryFooter.apply {

                // Initial footer for the starting text, which is "" when the field is empty.
                validator.updateLimitView(
                    binding = this,
                    dataLimiter = createLimiter("SUB_CATEGORY", null),
                    text = ListUtils2.nullToEmpty(cb.subCategoryText.text?.toString())
                )
            }
        }

        //Handle Save CTA click
        binding?.let { cb ->

            with(cb.button) {
                // Sends both texts, with null mapped to "". The button's enabled state is changed
                // only in saveSuggestion, and this handler does not check validity itself.
                setDebouncedClick {
                    (parentActivity as MenuFoldActivity).createCategory(
                        categoryName = ListUtils2.nullToEmpty(cb.subtitleText.text?.toString()),

                        subCategoryName = ListUtils2.nullToEmpty(cb.subCategoryText.text?.toString()),
                    )
                }
            }
        }
    }

    /**
     * Builds the picker's initial data on Dispatchers.Default. The edit box is pre-filled with the
     * matching field's current text, and any other entity type gets "".
     */
    override suspend fun fetchSuggestion(entityType: String, searchTerm: String?): MenuInfoSuggestionsPickerUIData? {
        return withContext(Dispatchers.Default) {
            val currentInput = when (entityType) {
                "CATEGORY" -> ListUtils2.nullToEmpty(binding?.subtitleText?.text?.toString())
                "SUB_CATEGORY" -> ListUtils2.nullToEmpty(binding?.subCategoryText?.text?.toString())
                else -> ""
            }

            // The triple gives, in order, the toolbar title, the dialog title and the hint. All
            // three are null when the view model is null.
            val texts = viewModel?.getEntityDialogTexts(entityType, searchTerm)
            MenuInfoSuggestionsPickerUIData(
                toolbarTitle = texts?.first,
                title = texts?.second,
                hint = texts?.third,
                defaultEditTextValue = currentInput,
                entityType = entityType,
                inputValidatorFilters = arrayOf(
                    PatternInputFilter("[a-zA-Z0-9&@\\'()-\\[\\] ]+"),
                    InputFilter.LengthFilter(255)
                )
            )
        }
    }
}

// The create screen's names for the shared toolbar layout's views: the sub-category's title, field and
// limit footer, and the host activity.
private val ToolbarLayoutBinding.subCategoryTitle: SushiTextView
    get() = labelText

private val ToolbarLayoutBinding.subCategoryText: SushiTextView
    get() = captionText

private val ToolbarLayoutBinding.subCategoryFooter: EditCategoryValidateBinding
    get() = secondaryFooter

/**
 * Returns the fragment's activity, which is null while the fragment is detached; the click
 * handlers cast it to MenuFoldActivity.
 */
private val CreateCategoryFragment.parentActivity: FragmentActivity?
    get() = activity

/** The button's background drawable (the gradient it shows while active). */
private var ZButton.gradientBackGround: Drawable?
    get() = background
    set(value) {
        // Writes the view's background directly, replacing whatever background or color it had
        // before.
        background = value
    }

