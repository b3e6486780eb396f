/*
 * Shows a screen where the user edits the text of one menu item property, with an optional list of
 * suggested texts. The host supplies the data, the input limiter and the save action through
 * SuggestionPickListener. newInstance stores the entity type, property name and suggestions flag
 * as arguments. onCreateView builds the binding, and onViewCreated attaches the LiveData observers
 * before starting the fetch. After a successful fetch, the toolbar and the input views are set up
 * from the view model's menuInfo; a failure goes to the error view instead. Choosing a suggestion
 * row passes its trimmed value to the callback and pops this screen.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.value
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R as PartnerR
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.BackButtonClickListener
import com.application.services.partner.menu.catalogue.ui.viewmodel.MenuInfoSuggestionPickerVM
import com.application.services.partner.menu.databinding.EditCategoryValidateBinding
import com.application.services.partner.menu.databinding.MenuSuggestionsPickerBinding
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Fragment to provide suggestions to the user for certain menu items info.
 * Here the user has an option either to choose the suggestions or make necessary updates to them.
 */
class MenuInfoSuggestionsPickerFragment : BaseFragment(), ItemActionListener {

    /**
     * Read when the fetch runs, when the limiter is first built and when a suggestion is chosen.
     * If it is null at fetch time, menuInfo stays null, so the field gets no title, hint or
     * filters.
     */
    var callback: SuggestionPickListener? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so each later access uses a safe call and
     * is skipped while no view exists.
     */
    var binding: MenuSuggestionsPickerBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the fetched menuInfo and query
     * survive configuration changes; the factory gets only the application context.
     */
    val viewModel by lazy { ViewModelProvider(this, MenuViewModelFactory(requireContext().applicationContext)).get(MenuInfoSuggestionPickerVM::class.java) }
    /**
     * Stays null until setUpViewsAndListeners runs with suggestions enabled; list updates that
     * arrive earlier are dropped by the safe call.
     */
    var adapter: ListAdapter? = null
    /**
     * Computed once, on first read, from searchQuery and editedField as they are at that moment,
     * so it should not be read before fetchData has set them. A null callback gives a null limiter
     * that stays null.
     */
    private val limiter by lazy { callback?.createLimiter(viewModel.searchQuery, viewModel.editedField) }
    /**
     * ValidatorProvider is the lazy initializer, so one validator is made per fragment instance,
     * on first read.
     */
    private val validator by lazy(ValidatorProvider)

    /** The field's validator and length limits, and whether suggestions are searched, as the text watcher reads them. */
    val validatorLazy: Lazy<MenuItemInfoValidator> get() = lazyOf(validator)
    /**
     * lazyOf evaluates its argument immediately, so each read of this property or of validatorLazy
     * forces the underlying lazy value.
     */
    val inputLimiterLazy: Lazy<InputDataLimiter?> get() = lazyOf(limiter)
    fun isSearchEnabled(): Boolean = suggestionsEnabled

    /**
     * False when there are no arguments or the key is absent; read once and then fixed for this
     * instance.
     */
    private val suggestionsEnabled by lazy {
        arguments?.getBoolean(KEY_ENABLE_SUGGESTIONS) ?: false
    }

    /**
     * A function object used as the initializer of the validator field; lazy calls it only once.
     */
    object ValidatorProvider : () -> MenuItemInfoValidator {
        override fun invoke(): MenuItemInfoValidator {
            return MenuItemInfoValidator()
        }
    }

    /**
     * Each required child is looked up by id, and a missing one throws with its resource name.
     * Some children are looked up only to check that they exist and are not passed to the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_menu_info_suggestions_picker, container, false)

        // looks up a required child view, failing when the layout does not contain it
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireChild<Barrier>(R.id.barrier)
        requireChild<LinearLayout>(R.id.bottomActionBtnLL)
        val btnContinue = requireChild<SushiButton>(R.id.btnContinue)
        requireChild<View>(R.id.divider2)
        val generateSuggestionLL = requireChild<LinearLayout>(R.id.generateSuggestionLL)
        requireChild<SushiTextView>(R.id.generateSuggestionTv)
        // The included validation layout is bound as its own nested binding.
        val itemInfoValidateView = EditCategoryValidateBinding.bind(requireChild<View>(R.id.itemInfoValidateView))
        val ncv = requireChild<NoContentView>(R.id.ncv)
        val progressBar = requireChild<ProgressBar>(R.id.progressBar)
        val rvSuggestions = requireChild<RecyclerView>(R.id.rvSuggestions)
        val suggestionPb = requireChild<ProgressBar>(R.id.suggestionPb)
        val suggestionTextInputLayout = requireChild<TextInputLayout>(R.id.suggestionTextInputLayout)
        val suggestionsInputEditText = requireChild<TextInputEditText>(R.id.suggestionsInputEditText)
        requireChild<LineSeparator>(R.id.tbSeparator)
        val tbSuggestions = requireChild<Toolbar>(R.id.tbSuggestions)
        val viewsGrp = requireChild<Group>(R.id.viewsGrp)

        // The layout root must be a ConstraintLayout, or the cast throws. The views are passed
        // positionally, so their order must match the binding's constructor.
        binding = MenuSuggestionsPickerBinding(
                view as ConstraintLayout,
                btnContinue,
                generateSuggestionLL,
                itemInfoValidateView,
                ncv,
                progressBar,
                rvSuggestions,
                suggestionPb,
                suggestionTextInputLayout,
                suggestionsInputEditText,
                tbSuggestions,
                viewsGrp)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that late callbacks, such as the fetch coroutine's
        // completion, find null and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observers stop with the view and are added again for
        // each new view. They are attached before observeSuggestions starts the fetch.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner, Observer(this::handleSuggestionsData))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer(this::handleLoadingState))
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(this::handleError))

        observeSuggestions()
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * Only TitleData rows whose title click action has the label "choose" act; every other item is
     * ignored. A null value becomes empty and is trimmed, so "  Spicy  " is saved as "Spicy", and
     * then the back stack pops to return to the opener.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is TitleData -> {
                item.title?.clickAction?.let {
                    if (it.label == "choose") {
                        callback?.saveSuggestion(ListUtils2.nullToEmpty(it.value).trim(), viewModel.searchQuery, viewModel.editedField)
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}


    /**
     * Loads the data and sets up the screen once loading completes
     */
    fun observeSuggestions() {
        // invokeOnCompletion also runs when the view scope is cancelled, for example when the view
        // is destroyed during the fetch. In that case the throwable is a CancellationException,
        // which is not reported as an error, and binding may already be null, so every view
        // access is a safe call.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The empty exception handler passed to launch keeps a failed fetch from reaching the
            // uncaught exception handler; the failure is handled in invokeOnCompletion instead.
            viewModel.fetchData()
        }.invokeOnCompletion { throwable ->
            binding?.progressBar?.visibility = View.GONE
            // The content group is shown only on success and is hidden on both failure and
            // cancellation.
            binding?.viewsGrp?.visibility = if (throwable == null) View.VISIBLE else View.GONE

            // Setup runs only after a successful fetch, because the toolbar title and the input
            // field settings are read from the menuInfo that the fetch fills.
            if (throwable == null) {
                //helps to set up toolbar related code
                setupToolbar()

                //helps to set up views and listeners
                binding?.setUpViewsAndListeners()

            } else if (throwable !is CancellationException) {
                // Goes to stateLiveData, whose observer shows the error view.
                viewModel.handleError(throwable)
            }
        }
    }

    /**
     * This is used to handle the changes in suggestions
     */
    /** The suggestions with the entity they were fetched for; the rows are what the list shows. */
    private fun handleSuggestionsData(data: Pair<List<ListItem>, String>?) = handleSuggestionsData(data?.first)

    /** Loads the picker's texts for the entity and field it was opened for, from the screen that opened it. */
    private suspend fun MenuInfoSuggestionPickerVM.fetchData() {
        // Missing arguments give empty strings rather than null; newInstance also stores a null
        // property name as an empty string.
        searchQuery = arguments?.getString(KEY_ENTITY_TYPE).orEmpty()
        editedField = arguments?.getString(KEY_ITEM_PROPERTY).orEmpty()
        // The callback receives the values set just above. A null callback leaves menuInfo null.
        menuInfo = callback?.fetchSuggestion(searchQuery, editedField)
    }

    /** Reports a failed load as the picker's error state. */
    private fun MenuInfoSuggestionPickerVM.handleError(throwable: Throwable) {
        // Wrapped in StateError because the handleError observer below acts only on that type.
        stateLiveData.value = StateError(throwable)
    }

    private fun handleSuggestionsData(list: List<ListItem?>?) {
        // A null list is treated as empty, and null rows are removed before the adapter sees them.
        adapter?.updateDataAsync(list.orEmpty())
        binding?.progressBar?.visibility = View.GONE
        // The list is hidden whenever there are no rows, for example after an update with an empty
        // list.
        binding?.rvSuggestions?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * to handle loading state
     */
    private fun handleLoadingState(isLoading: Boolean?) {
        // The generate row shows as selected while loading; a null value counts as not loading.
        binding?.generateSuggestionLL?.isSelected = isLoading ?: false
        binding?.suggestionPb?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }

    /**
     * This is used to show an error state
     */
    private fun handleError(stateError: Any?) {
        // Any other value posted to stateLiveData is ignored.
        if (stateError is StateError) {
            binding?.ncv?.showCommonErrorUI(stateError.errorData)
            binding?.ncv?.show()

            // A failure with a null or empty message, such as a bare exception, shows the generic
            // "something went wrong" string instead.
            if (stateError.errorData?.message.isNullOrEmpty()) {
                fetctionFailedText(requireActivity().resources.getString(PartnerR.string.something_went_wrong_please_try_after_sometime))
            } else {
                fetctionFailedText(stateError.errorData?.message)
            }

            binding?.progressBar?.visibility = View.GONE
            binding?.ncv?.show()
        }
    }

    /**
     * This is used to show a failure message
     */
    private fun fetctionFailedText(text: String?) {
        binding?.ncv?.showErrorUI(text)
    }

    /**
     * This is used to set up views with their respective data and handling of user events
     */
    private fun MenuSuggestionsPickerBinding.setUpViewsAndListeners() {

        // The list is shown only when the suggestions flag was passed as true to newInstance.
        rvSuggestions.visibility = if (isSuggestionsEnabled()) View.VISIBLE else View.GONE

        if (isSuggestionsEnabled()) {
            // The adapter's items get this fragment as their listener, so row clicks reach
            // onItemClicked.
            adapter = ListAdapter(viewModel.createSuggestionItems(this@MenuInfoSuggestionsPickerFragment))
            rvSuggestions.layoutManager = LinearLayoutManager(rvSuggestions.context)
            adapter = ListAdapter(viewModel.createSuggestionItems(this@MenuInfoSuggestionsPickerFragment))
            rvSuggestions.adapter = adapter
        }

        // Shown only when suggestions are enabled and the edited field is exactly "description".
        generateSuggestionLL.visibility = if (isSuggestionsEnabled() && viewModel.editedField == "description") View.VISIBLE else View.GONE
        generateSuggestionLL.setDebouncedClick(SuggestionsPickerClickListener(this@MenuInfoSuggestionsPickerFragment, this))

        // The button text is the "done" string converted to all caps.
        btnContinue.text = ListUtils2.toAllCaps(AppContextHolder.mContext.resources.getString(PartnerR.string.done))
        btnContinue.setDebouncedClick(SuggestionsDoneClickListener(this@MenuInfoSuggestionsPickerFragment))

        // When menuInfo is null, the title, hint and filters below are left empty.
        suggestionTextInputLayout.hint = viewModel.menuInfo?.title

        // A null filter array becomes an empty one, so the field then has no input filters.
        suggestionsInputEditText.filters = viewModel.menuInfo?.inputValidatorFilters.orEmpty()
        suggestionsInputEditText.typeface = ResourcesCompat.getFont(requireContext(), PartnerR.font.okra_medium);
        // Defaults to between 1 and 6 lines when menuInfo gives no limits.
        suggestionsInputEditText.minLines = viewModel.menuInfo?.inputTextMinLines ?: 1
        suggestionsInputEditText.maxLines = viewModel.menuInfo?.inputTextMaxLines ?: 6
        suggestionsInputEditText.gravity = (Gravity.TOP)
        suggestionsInputEditText.hint = viewModel.menuInfo?.hint
        // The watcher is added before setText, so the default value also passes through it.
        suggestionsInputEditText.addTextChangedListener(ItemInfoTextWatcher(this@MenuInfoSuggestionsPickerFragment, this))
        suggestionsInputEditText.setText(viewModel.menuInfo?.defaultEditTextValue)
        // Focusing the field before showing the keyboard lets the keyboard attach to this field.
        suggestionsInputEditText.requestFocus()
        AppUtils2.showKeyboard(requireActivity(), suggestionsInputEditText)
    }

    /**
     * This is used to configure setup related to toolBar
     */
    private fun setupToolbar() {
        // Returns early when there is no view.
        val toolbar = binding?.tbSuggestions ?: return
        val drawable = AppContextHolder.mContext.resources.getDrawable(PartnerR.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener(BackButtonClickListener(this, 2))
        toolbar.title = viewModel.menuInfo?.toolbarTitle
    }

    /**
     * Returns the same flag as isSearchEnabled.
     */
    fun isSuggestionsEnabled() = suggestionsEnabled

    /**
     * Implemented by the screen that opens the picker. fetchSuggestion runs in the view lifecycle
     * coroutine and is cancelled if the view is destroyed. createLimiter may return null, which
     * leaves the input without a limiter.
     */
    interface SuggestionPickListener {
        fun saveSuggestion(suggestion: String, entityType: String, property: String?)

        suspend fun fetchSuggestion(entityType: String, property: String?): MenuInfoSuggestionsPickerUIData?

        fun createLimiter(entityType: String, property: String?): InputDataLimiter?
    }

    companion object {
        private const val KEY_ENTITY_TYPE = "entity_type"
        private const val KEY_ITEM_PROPERTY = "entity_property_name"
        private const val KEY_ENABLE_SUGGESTIONS = "enable_suggestions"

        @JvmStatic
        fun newInstance(entityType: String, propertyName: String?, enableSuggestions: Boolean): MenuInfoSuggestionsPickerFragment {
            val fragment = MenuInfoSuggestionsPickerFragment()
            val args = Bundle()
            args.putString(KEY_ENTITY_TYPE, entityType)
            args.putString(KEY_ITEM_PROPERTY, ListUtils2.nullToEmpty(propertyName))
            args.putBoolean(KEY_ENABLE_SUGGESTIONS, enableSuggestions)
            fragment.arguments = args
            return fragment
        }
    }
}

// The error view and the list, under the names the picker uses.

/** Shows the failure's message as the error view's text. */
private fun NoContentView.showCommonErrorUI(errorData: Throwable?) = setTextPair(null, errorData?.message)

/**
 * Makes the error view visible; the text set before this call stays as it is.
 */
private fun NoContentView.show() {
    visibility = View.VISIBLE
}

/** Shows [text] as the error view's title. */
private fun NoContentView.showErrorUI(text: String?) = setTextPair(text, null)

/**
 * Drops null rows before updating the list, so [a, null, b] becomes [a, b].
 */
private fun ListAdapter.updateDataAsync(list: List<ListItem?>) = updateList(list.filterNotNull())

