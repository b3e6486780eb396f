/*
 * A screen for renaming one menu category, whose id and current name come from the fragment
 * arguments. Tapping the name field opens a text-input sheet for the "CATEGORY" entity, and the
 * picker's answer returns through onEntitySelected, which writes the text, refreshes the
 * length-limit view, toggles the save button and marks unsaved changes. Saving first calls the
 * view model to update the name. Unless oneAppConfigWithoutConflict() is true, it then runs a
 * conflict check under a non-cancelable loader before acting on the update result. On success the
 * id, order number and new name go into the previous back-stack entry's saved state under
 * "edit_category_success" and the screen navigates back, while failures show an error dialog.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.application.services.partner.R
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCategoryViewModel
import com.application.services.partner.menu.databinding.EditCategoryBinding
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.menu.utils.bindTitleWithIcon
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturemenu.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.PatternInputFilter
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.drawables.SushiIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditCategoryFragment : MenuEditBaseFragment(), MenuInfoSuggestionsPickerFragment.SuggestionPickListener {
    /**
     * Always reports true to the base screen.
     */
    override fun isAddUserScreen(): Boolean =
        true
    /** The picker's callbacks, under the names SuggestionPickListener declares. */
    override fun saveSuggestion(suggestion: String, entityType: String, property: String?) =
        onEntitySelected(suggestion, entityType, property)

    /**
     * Delegates to getSuggestionUIData, which builds the sheet's data on the Default dispatcher.
     */
    override suspend fun fetchSuggestion(entityType: String, property: String?): MenuInfoSuggestionsPickerUIData? =
        getSuggestionUIData(entityType, property)

    /**
     * Only "CATEGORY" yields a limiter, and every other entity type gets null.
     */
    override fun createLimiter(entityType: String, property: String?): InputDataLimiter? =
        getInputDataLimiter(entityType, property)

    /**
     * Applies a value chosen in the picker. Only "CATEGORY" changes the name field and limit view.
     * Any other entityType leaves the text alone but still re-evaluates the save button and sets
     * hasUnsavedChanges.
     */
    fun onEntitySelected(selectedValue: String, entityType: String, extra: String?) {
        when (entityType) {
            "CATEGORY" -> {
                binding?.let {
                    it.tvEditCategoryName.text = selectedValue
                    // The limit comes from the shared view model's catalogue config, so it is null
                    // when homeViewModel or any link in that chain is null, and updateLimitView
                    // receives that null.
                    val limiter =  getInputDataLimiter("CATEGORY", null)
                    validator.updateLimitView(it.editCategoryValidateView, limiter, selectedValue)
                }
            }
        }

        binding?.let {
            // Save is enabled only for non-blank text, so a value such as "   " disables it.
            it.btnSave.isEnabled = !it.tvEditCategoryName.text.isNullOrBlank()
            // The button colour follows the enabled state: blue when saving is possible, the
            // tertiary colour otherwise.
            if(it.btnSave.isEnabled){
                it.btnSave.setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
            } else {
                it.btnSave.setButtonColor(AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
            }
            // Set whenever the view exists, even if the new text equals the old one or is blank.
            hasUnsavedChanges = true
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Accesses go through safe calls or let,
     * so callbacks arriving after the view is gone do nothing to the UI.
     */
    var binding: EditCategoryBinding? = null
    /**
     * Created on first access with a factory built from the application context, and scoped to
     * this fragment.
     */
    val viewModel: EditCategoryViewModel by lazy {
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        )[EditCategoryViewModel::class.java]
    }
    private val validator: MenuItemInfoValidator by lazy {
        MenuItemInfoValidator()
    }
    /**
     * The activity-wide shared instance. The lazy value is computed once, so whatever the first
     * access returns, including null when there is no activity, is kept.
     */
    val homeViewModel: MenuSharedViewModel? by lazy {
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }
    /**
     * Bundle.getString with a default returns "" both when the key is missing and when it maps to
     * null, so a null name from newInstance reads back as "".
     */
    private val selectedCategoryName: String by lazy {
        arguments?.getString("selectedCategoryName", "") ?: ""
    }
    private val selectedCategoryId: String by lazy {
        arguments?.getString("selectedCategoryId", "") ?: ""
    }


    /**
     * Maps an entity type to its input limiter. Only "CATEGORY" is handled, using the
     * categoryLimit from the shared catalogue config.
     */
    fun getInputDataLimiter(entityType: String, inputValue: String?): InputDataLimiter? {
        return when (entityType) {
            "CATEGORY" -> homeViewModel?.secondaryInfo?.catalogue?.categoryLimit?.toInputDataLimiter()
            else -> null
        }
    }

    companion object {
        /**
         * Stores both values under the same keys the lazy properties read back. Null values are
         * allowed and later read as "".
         */
        fun newInstance(selectedCategoryId: String?, selectedCategoryName: String?) = EditCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("selectedCategoryId", selectedCategoryId)
                putString("selectedCategoryName", selectedCategoryName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is not attached here because the fragment manager adds the returned root
        // itself.
        binding = EditCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    //for BackStack
    private val backStackListener = object :FragmentManager.OnBackStackChangedListener{
        // Fires on every back-stack change but acts only while this fragment is visible, then
        // unregisters itself, so hideHierarchy runs at most once per registration.
        override fun onBackStackChanged() {
            if (isVisible) {
                (activity as? MenuV2HomeActivity)?.hideHierarchy()
                activity?.supportFragmentManager?.removeOnBackStackChangedListener(this)
            }
        }
    }
    /**
     * Drops the binding and unregisters the back-stack listener, so neither outlives the view; the
     * listener is re-added in onViewCreated.
     */
    override fun onDestroyView() {
        binding = null
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is registered per view creation and removed in onDestroyView, keeping the
        // add and remove calls paired.
        super.onViewCreated(view, savedInstanceState)
        //for BackStack
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)

        binding?.tbCreateCategory?.apply {
            // The close icon is drawn from an icon-font string at the toolbar cross size, and
            // tapping it goes back via navigateBack.
            val iconBuilder = SushiIcons.Builder(requireContext())
            iconBuilder.setSizeRes(FeatureR.dimen.toolbar_cross_icon_size)
            iconBuilder.setText(AppContextHolder.mContext.resources.getString(R.string.icon_cross_big))
            navigationIcon = iconBuilder.drawable
            setNavigationOnClickListener { navigateBack() }
        }

        binding?.let { viewBinding ->
            viewBinding.tvEditCategoryName.apply {
                // Base paddings with base side and top margins, a tiny bottom margin and extra
                // vertical padding for the name row.
                val data = LayoutConfigData.Presets.createBasePaddings().apply {
                    setMargins(R.dimen.sushi_spacing_base)
                    marginTop = R.dimen.sushi_spacing_base
                    marginBottom = R.dimen.sushi_spacing_femto
                    paddingTop = R.dimen.sushi_spacing_extra
                    paddingBottom = R.dimen.sushi_spacing_extra
                }
                // Fills the field with the argument name, using the category hint string and the
                // layout config above.
                bindTitleWithIcon(
                    this,
                    selectedCategoryName,
                    AppContextHolder.mContext.resources.getString(FeatureR.string.category_hint),
                    data,
                    null
                )

                // Sets the limit view from the argument name, so the count is right before any
                // edit.
                val limiter = getInputDataLimiter("CATEGORY", null)
                validator.updateLimitView(viewBinding.editCategoryValidateView, limiter, selectedCategoryName)

                // Debounced so quick repeated taps do not open several sheets. The launch is tied
                // to the fragment's lifecycle.
                setDebouncedClick {
                    lifecycleScope.launch {
                        // Passes the field's current text, or "" when there is none, plus a flag
                        // that is true when the field is empty.
                        showTextInputSheetForEntity(
                            "CATEGORY",
                            binding?.tvEditCategoryName?.text?.toString().orEmpty(),
                            binding?.tvEditCategoryName?.text.isNullOrEmpty()
                        )
                    }
                }
            }

            viewBinding.btnSave.setDebouncedClick{
                lifecycleScope.launch {
                    // The update runs before any conflict check. Its result is held and only acted
                    // on once the check, if any, allows.
                    val result = viewModel.updateCategoryName(
                        selectedCategoryId,
                        viewBinding.tvEditCategoryName.text.toString()
                    )
                    // When this returns false the conflict check runs under a loader, and when it
                    // returns true the result is handled directly in the else branch.
                    if (!oneAppConfigWithoutConflict()) {
                        requireContext().showNonCancelableLoader()
                        // The callback starts a new lifecycle-bound coroutine, and each of its
                        // branches hides the loader shown just above.
                        viewModel.checkForUpdateConflicts { conflict ->
                            lifecycleScope.launch {
                                when (conflict) {
                                    is ConflictDetectionResult.NoConflict -> {
                                        when (result) {
                                            is EditCategoryResult.Success -> {
                                                // The order number is looked up only after a
                                                // successful update, so it can travel back with the
                                                // id and name.
                                                val categoryOrderId =
                                                    viewModel.getCategoryOrderNo(selectedCategoryId)
                                                requireContext().hideNonCancelableLoader()
                                                // The result is written to the previous entry's
                                                // SavedStateHandle before navigating, so that screen
                                                // can read "edit_category_success" when it returns.
                                                // If there is no previous entry, nothing is stored
                                                // but navigation still happens.
                                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                                    "edit_category_success",
                                                    CategoryEditSuccessData(
                                                        selectedCategoryId,
                                                        categoryOrderId,
                                                        result.categoryName
                                                    )
                                                )
                                                findNavController().navigate(
                                                    R.id.action_editCategoryFragment_pop_back_to_category_edit
                                                )
                                            }

                                            is EditCategoryResult.Failure -> {
                                                requireContext().hideNonCancelableLoader()
                                                // The error type's enum name becomes the error code,
                                                // or null when the failure carries none. The dialog
                                                // offers no edit button.
                                                showErrorDialog(
                                                    title = result.errorTitle,
                                                    type = "",
                                                    errorCode = result.errorType?.toString(),
                                                    errorMessage = result.errorMessage,
                                                    showEditButton = false,
                                                    onEditClicked = null,
                                                    onDialogDismissed = null
                                                )
                                            }
                                        }
                                    }

                                    is ConflictDetectionResult.ConflictFound -> {
                                        // A NETWORK_ERROR conflict only shows an inline error.
                                        // Every other conflict type saves a local draft and shows
                                        // the conflict pop-up.
                                        when (conflict.conflictMetadata.conflictType) {
                                            ConflictType.NETWORK_ERROR -> {
                                                // The loader shown before the conflict check is
                                                // hidden on this branch, as in the other outcomes.
                                                requireContext().hideNonCancelableLoader()
                                                requireView().showError(
                                                    conflict.conflictMetadata.conflictTitle,
                                                    conflict.conflictMetadata.conflictMessage,
                                                    null
                                                )
                                            }

                                            else -> {
                                                requireContext().hideNonCancelableLoader()
                                                // The draft is saved before the pop-up appears, so
                                                // the edit is kept whichever option the user picks.
                                                saveDraftLocally()
                                                requireContext().showMenuInfoConflictPopUp(
                                                    showEditInMenuOption = false,
                                                    subtitle = conflict.conflictMetadata.conflictMessage,
                                                    onSavedForLaterClicked = {
                                                        updateCatalogueConfigFlowStatus()
                                                        base.findNavController()
                                                            .popBackStack(R.id.editCategoryFragment, true)
                                                        showSnackBar(
                                                            SnackBarBuilder.Builder()
                                                                .setLabel(
                                                                    AppContextHolder.mContext.resources.getString(
                                                                        R.string.go_back_to_home_menu
                                                                    )
                                                                )
                                                                .setSnackBarType(SnackBarBuilder.Type.SUCCESS)
                                                                .setDuration(SnackBarBuilder.Duration.SHORT)
                                                                .resolveActionDrawable()
                                                                .createSnackBar()
                                                        )
                                                    },
                                                    onLeaveClicked = {},
                                                    onDismiss = {}
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // Same result handling as the no-conflict branch, but no loader was shown,
                        // so none is hidden.
                        when(result){
                            is EditCategoryResult.Success -> {
                                val categoryOrderId = viewModel.getCategoryOrderNo(selectedCategoryId)
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "edit_category_success",
                                    CategoryEditSuccessData(selectedCategoryId,categoryOrderId,result.categoryName)
                                )
                                findNavController().navigate(R.id.action_editCategoryFragment_pop_back_to_category_edit)
                            }

                            is EditCategoryResult.Failure -> {
                                showErrorDialog(
                                    title = result.errorTitle,
                                    type = "",
                                    errorCode = result.errorType?.toString(),
                                    errorMessage = result.errorMessage,
                                    showEditButton = false,
                                    onEditClicked = null,
                                    onDialogDismissed = null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Outcome of updateCategoryName. Success carries the saved name that is passed back to the
     * previous screen.
     */
    sealed class EditCategoryResult {
        data class Success(
            val categoryName: String
        ) : EditCategoryResult()

        /**
         * Only errorMessage is required. The title and type default to null and show up as a
         * missing title or code in the dialog.
         */
        data class Failure(
            val errorMessage: String,
            val errorTitle: String? = null,
            val errorType: EditCategoryErrorState? = null
        ) : EditCategoryResult()
    }

    /**
     * Error kinds a Failure can carry. The dialog receives the name through toString as its error
     * code.
     */
    enum class EditCategoryErrorState {
        ENTITY_DELETED, NETWORK_ERROR, GENERAL_ERROR
    }

    /**
     * Builds the picker's data. The default text is the current field text for "CATEGORY" and ""
     * for any other type, and the dialog texts come from the shared view model.
     */
    suspend fun getSuggestionUIData(
        entityType: String?,
        selectedValue: String?
    ): MenuInfoSuggestionsPickerUIData =
        withContext(Dispatchers.Default) {
            val currentItemNameValue = when (entityType) {
                "CATEGORY" -> ListUtils2.nullToEmpty(binding?.tvEditCategoryName?.text?.toString())
                else -> ""
            }
            // Stays null when there is no shared view model, which leaves the toolbar title, title
            // and hint all null.
            var entityDialogTexts: Triple<String?, String?, String?>? = null
            homeViewModel?.let {
                entityDialogTexts = it.getEntityDialogTexts(0, entityType.orEmpty(), selectedValue)
            }
            // The Triple is read in order as toolbar title, title and hint.
            return@withContext MenuInfoSuggestionsPickerUIData(
                toolbarTitle = entityDialogTexts?.first,
                title = entityDialogTexts?.second,
                hint = entityDialogTexts?.third,
                defaultEditTextValue = currentItemNameValue,
                entityType = entityType.orEmpty(),
                inputValidatorFilters = arrayOf<InputFilter>(
                    PatternInputFilter("[a-zA-Z0-9&@\\'()-\\[\\] ]+"),
                    InputFilter.LengthFilter(255)
                ),
            )
        }

}
