/*
 * Binds a dropdown form field: an auto-complete input inside a TextInputLayout, plus an end icon
 * frame with a progress bar and an icon, inserted into the input's frame. setData styles the
 * input, copies option display names into a ListFilterAdapter and applies any pre-selection. It
 * attaches the text watcher and only then builds a new DropdownController, so presenter calls
 * before the first setData do nothing. Typed text and popup clicks both rewrite optionsSelectedId
 * and the isValid and isValueChanged flags on the bound data before reporting it to the
 * interaction. Two main-looper handlers carry delayed work and are emptied on detach.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.ListFilterAdapter

/**
 * Dropdown form field with a searchable auto-complete input and an end icon frame.
 * Search and icon state are handled by [DropdownController].
 */
class DropdownBottomSheet(
    context: Context,
    interaction: DropdownSnippetInteraction? = null
) : FrameLayout(context), DataBindable<ZDropdownLayoutData>, AdapterView.OnItemClickListener,
    DropdownAutoCompleteTextView.Interaction, DropdownData, DropdownSelectionHandler {

    /** Currently bound data. */
    private var dropdownData: ZDropdownLayoutData? = null

    /** The bound data, for the form that hosts this sheet. */
    val layoutData: ZDropdownLayoutData?
        get() = dropdownData

    /**
     * A ColorStateList picks the first state set that matches, so order matters here. A focused
     * enabled view gets focused, and an unfocused enabled view gets unfocused. The two enabled
     * entries cover every enabled state, so the active entry is reached only by a view that is not
     * enabled.
     */
    private fun createColorStateList(
        default: Int,
        focused: Int = default,
        unfocused: Int = default,
        disabled: Int = default
    ): ColorStateList {
        val focusedEnabled = intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled)
        val unfocusedEnabled = intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled)
        val pressed = intArrayOf(android.R.attr.state_active)
        val disabledState = intArrayOf(-android.R.attr.state_enabled)
        // An empty state set matches any state, so it has to stay last as the fallback to default.
        val empty = intArrayOf()
        
        val states = arrayOf(
            focusedEnabled,
            unfocusedEnabled,
            pressed,
            disabledState,
            empty
        )
        
        val colors = intArrayOf(
            focused,
            unfocused,
            default,
            disabled,
            default
        )
        return ColorStateList(states, colors)
    }

    val inputLayout: TextInputLayout
    private val dropdownView: DropdownAutoCompleteTextView
    /**
     * Display names handed to the popup adapter, refilled on each bind; options without a
     * displayName are left out, so positions here need not match positions in options.
     */
    private val items = ArrayList<String>()

    private var selectedText: String? = null
    /**
     * Set only while binding, from optionsSelectedId or the dynamic pre-selection; the text
     * watcher and item click compare against it to decide isValueChanged.
     */
    private var selectedKey: String? = null
    private var popupAdapter: ListFilterAdapter? = null

    /**
     * Used both as the unfocused hint color and as the placeholder fallback when the data gives no
     * placeholder color.
     */
    private val greyColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val defaultTextColor =
        ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_DEFAULT)

    /**
     * The end icon frame (progress bar plus icon); its clicks go to the controller.
     */
    private val container: FrameLayout
    /**
     * Carries searches scheduled through the controller; item clicks and detach remove its pending
     * callbacks.
     */
    override val keyboardHandler: Handler
    private val delayHandler: Handler

    /** The handler the popup's dismissal is delayed on (cleared on detach). */
    val dismissHandler: Handler
        get() = delayHandler

    // --- Controller ---
    private var presenter: DropdownController? = null

    /** The controller, for click listeners that act on the end icon frame. */
    internal val controller: DropdownController? get() = presenter
    private var interaction: DropdownSnippetInteraction? = interaction

    // --- Deferred selection state ---
    var searchPending = false  // true while the text was edited since the last selection
    
    /** Whether the defaultSelected focus has already been applied */
    private var hasFiredInitialSearch = false

    /**
     * Non-null only when the bound data has dynamicSearch; passed as the receiver to
     * fetchOptionsData and cleared on detach.
     */
    private var selfReference: DropdownBottomSheet? = null

    init {
        // Inflates with this view as root, so the input layout and dropdown become children of
        // this FrameLayout.
        View.inflate(context, R.layout.form_field_dropdown_search, this)
        inputLayout = findViewById(R.id.edit_text)
        dropdownView = findViewById(R.id.dropdown)

        // Hide the error text view
        val errorView = inputLayout.findViewById<View>(R.id.textinput_error)
        errorView?.visibility = GONE

        // Find parent container for adding endIconFrame
        val container = DropdownController.findInputFrame(inputLayout)

        // Create endIconFrame (progressBar + iconImageView)
        val progressBar = DropdownController.createProgressBar(context)
        // The local container above is the input's frame from findInputFrame; this.container is
        // the new end icon frame that gets placed inside it.
        this.container = DropdownController.createEndIconFrame(context)
        val endIconImageView = DropdownController.createIconView(context)

        this.container.addView(progressBar)
        this.container.addView(endIconImageView)

        // If no input frame is found, the end icon frame is not added anywhere.
        container?.addView(this.container)

        dropdownView.onItemClickListener = this
        // While the input has focus its key listener is removed, which stops key input. On focus
        // loss it gets the default key listener of a freshly built EditText.
        dropdownView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dropdownView.keyListener = null
            } else {
                dropdownView.keyListener = EditText(context).keyListener
            }
        }
        dropdownView.interaction = this
        keyboardHandler = Handler(Looper.getMainLooper())
        delayHandler = Handler(Looper.getMainLooper())

        // endIconFrame click -> delegate to controller
        this.container.setOnClickListener(OnClickListener {
            // Clicks before setData do nothing because presenter is still null.
            presenter?.onIconClicked()
        })
        // dropdown dismiss -> notify the controller after a delay
        dropdownView.setOnDismissListener {
            // Refreshes the controller with isDismiss set 300 ms after the popup closes;
            // onDetachedFromWindow drops this post if it has not run yet.
            delayHandler.postDelayed({ presenter?.refresh(isDismiss = true) }, 300)
        }

        // Keeps the typed text clear of the end icon frame by padding the input's end side.
        ViewUtils2.applyDimenPadding(dropdownView, end = R.dimen.size_44)
    }

    // =====================
    // DATA SETTING
    // =====================
    override fun setData(data: ZDropdownLayoutData?) {
        // A null bind is ignored and the earlier data, adapter and controller stay as they were.
        if (data == null) return
        this.dropdownData = data

        // 1. Apply widget data (hint, styling, options, pre-selection)
        setDropdownData(data)

        // 2. Set inputType  (guard null from ViewUtils2)
        val inputType = ViewUtils2.getInputTypeForName(dropdownData?.inputType)
            ?: android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        dropdownView.inputType = inputType
        
        // 3. Attach text watcher
        dropdownView.removeTextChangedListener(textWatcher)
        // Removing first keeps repeated binds from stacking watchers. On a second bind the watcher
        // is already attached while setDropdownData sets the text, so that setText runs
        // afterTextChanged against the new data and the previous controller.
        dropdownView.addTextChangedListener(textWatcher)

        // 5. Set up controller
        presenter = DropdownController(
            layoutData = dropdownData,
            textInputLayout = inputLayout,
            dropdown = dropdownView,
            endIconFrameLayout = this.container,
            host = this
        )

        // 4. defaultSelected: focus the input once
        if (dropdownData?.defaultSelected == true && !hasFiredInitialSearch) {
            // The flag outlives rebinds, so focus and keyboard are requested at most once per view
            // even if setData runs again.
            hasFiredInitialSearch = true
            presenter?.focusInputAndShowKeyboard()
        }

        // 6. Initial refresh
        presenter?.refresh()
    }

    /**
     * Reads the dropdownData field rather than the parameter; setData assigns the field just
     * before this call, so both refer to the same object.
     */
    private fun setDropdownData(data: ZDropdownLayoutData) {
        inputLayout?.run {
            hint = dropdownData?.hint

            // --- Styling: text (typed input) & placeholder (hint + tint) ---
            val textStyle = dropdownData?.text?.textSize?.let { ViewUtils2.getTextStyleForSize(it) }
                ?: dropdownData?.placeholder?.textSize?.let { ViewUtils2.getTextStyleForSize(it) }
                ?: 23
            // Text style comes from the text's size, else the placeholder's size, else style 23,
            // and is applied in pixels from the matching dimension resource.
            editText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(ZTextView.TextStyleHelper.textSizeResFor(textStyle))
            )

            val resolvedText = ViewUtils2.resolveColorData(context, dropdownData?.text?.color)
            editText?.setTextColor(resolvedText ?: defaultTextColor)

            val imeAction = InputTextAction.fromName(dropdownData?.imeAction)
                ?: InputTextAction.DONE
            // Without a known imeAction name the keyboard action is DONE.
            ViewUtils2.setImeOptionForAction(this, imeAction)

            val resolvedPlaceholder = ViewUtils2.resolveColorData(context, dropdownData?.placeholder?.color)
            val placeholderColor = resolvedPlaceholder ?: greyColor

            // Focused -> default text color, Unfocused -> grey
            setDefaultHintTextColor(
                createColorStateList(
                    default = placeholderColor,
                    focused = defaultTextColor,
                    unfocused = greyColor
                )
            )

            val resolvedError = ViewUtils2.resolveColorData(context, dropdownData?.errorTextColor)
                ?: ContextCompat.getColor(context, R.color.sushi_red_700)
            setErrorTextColor(createColorStateList(resolvedError))
            setBoxStrokeErrorColor(createColorStateList(resolvedError))

            // Start without an error shown
            isErrorEnabled = false
            // Any error left from an earlier bind is cleared.
            error = null
        }

        items.clear()
        // Options with a null displayName are skipped.
        dropdownData?.options?.forEach { item -> item.displayName?.let { items.add(it) } }

        // --- Pre-selection via optionsSelectedId ---
        dropdownData?.optionsSelectedId?.getOrNull(0)?.let { selectedId ->
            selectedKey = selectedId
            // Takes the first option whose key equals the id.
            val preSelection = dropdownData?.options?.firstOrNull { it.key == selectedId }
            // Only the first selected id is used. If no option has that key, selectedKey is still
            // set but selectedText keeps its earlier value, which may come from a previous bind.
            if (preSelection != null) {
                selectedText = preSelection.displayName
            } else {
                searchPending = false
            }
        }

        // --- DynamicSearch preSelected options (HIGHEST priority) ---
        dropdownData?.dynamicSearch?.preSelectedOptions?.getOrNull(0)?.let { firstPreSelectedItem ->
            selectedKey = firstPreSelectedItem.key
            // The dynamic pre-selection overrides the one above. clearOptions then empties
            // optionsSelectedId and its key is appended, so ["a"] with pre-selected key "b" ends
            // as ["b"].
            selectedText = firstPreSelectedItem.displayName
            searchPending = false
            clearOptions()
            (dropdownData?.optionsSelectedId as ArrayList<String?>?)?.add(firstPreSelectedItem.key)
        }

        // Set input text directly
        dropdownView.setText(SpannableStringBuilder(selectedText ?: ""))


        // Adapter over the option display names
        popupAdapter = ListFilterAdapter(
            context,
            R.layout.dropdown_popup_item,
            items,
            DropdownStateProvider(this)
        ).also {
            it.setDropDownViewResource(R.layout.dropdown_popup_item)
            // The adapter is rebuilt on every bind over the refilled items list.
            dropdownView.setAdapter(it)
        }
        // Reset after setText so that the bind itself does not count as a pending user edit.
        searchPending = false

        // Keep a reference to self for dynamic search option fetches.
        if (data.dynamicSearch != null) {
            // Without dynamicSearch the field keeps whatever an earlier bind set.
            selfReference = this
        }
    }

    // =====================
    // TEXT WATCHER
    // =====================
    private val textWatcher = object : android.text.TextWatcher {
        // Matches the trimmed text against option display names. With options (k1, "Pizza") and
        // (k2, "Pasta"), the text " Pizza " gives key k1 and isValid true. If two options share a
        // name, the later one wins because the loop keeps overwriting.
        override fun afterTextChanged(editable: Editable?) {
            var key: String? = ""
            var isValid = false
            dropdownData?.options?.let { options ->
                options.forEach { data ->
                    if (editable.toString().trim() == data.displayName) {
                        key = data.key
                        isValid = true
                    }
                }
            }
            
            // Pre-selected option from dynamic search
            dropdownData?.dynamicSearch?.preSelectedOptions?.getOrNull(0)?.let { firstPreSelectedItem ->
                if (editable.toString().trim() == firstPreSelectedItem.displayName) {
                    // Checked after the options, so a match on the dynamic pre-selection overrides
                    // an option match.
                    key = firstPreSelectedItem.key
                    isValid = true
                }
            }

            dropdownData?.isValid = isValid
            // With selectedKey k1, typing "Pasta" makes isValueChanged true; typing "Pizza" or
            // text that matches nothing makes it false.
            dropdownData?.isValueChanged = isValid && (key != selectedKey)
            // optionsSelectedId is emptied on every edit and gets the matched key back only when
            // the text is valid, so unmatched text leaves it empty.
            clearOptions()
            searchPending = true  // text edited by the user
            if (isValid) {
                (dropdownData?.optionsSelectedId as ArrayList<String?>?)?.add(key)
            }
            // The form hears of every edit before the controller sees it.
            dropdownData?.also { interaction?.handleFormField(it) }

            // Delegate to controller's onTextChanged
            presenter?.onTextChanged(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    }

    // =====================
    // FILTER INTERACTION
    // =====================

    /**
     * Called with the typed text; hands it to the controller.
     */
    override fun onFilterText(text: String) {
        // Marks the text as edited before the controller schedules the search on keyboardHandler,
        // so item clicks and detach can cancel it.
        searchPending = true
        // Delegate to controller with the keyboard handler
        presenter?.scheduleSearch(keyboardHandler, text)
    }

    /**
     * Always false for this view.
     */
    override val isLoading: Boolean?
        get() = false

    /**
     * Requests options for the current input text.
     */
    override fun onDismiss() {
        // selfReference is null unless dynamicSearch was bound, so the fetched options only have a
        // receiver in that case.
        interaction?.fetchOptionsData(selfReference, dropdownData, inputLayout?.editText?.text.toString())
    }

    /**
     * Check if the dropdown popup is allowed to show.
     */
    override fun canShowDropDown(): Boolean {
        // With no controller yet, the popup may show.
        return presenter?.isSearchActive() ?: true
    }

    /**
     * Leaves optionsSelectedId non-null and empty: a null or empty list is replaced with a new
     * ArrayList, and a non-empty one is cleared in place.
     */
    fun clearOptions() {
        val optionsList = dropdownData?.optionsSelectedId
        if (optionsList.isNullOrEmpty()) {
            dropdownData?.optionsSelectedId = ArrayList()
        }
        dropdownData?.optionsSelectedId?.clear()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selfReference = null
        // Drops scheduled searches and the delayed dismiss refresh so they cannot run against a
        // detached view.
        keyboardHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    // =====================
    // ITEM CLICK
    // =====================
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Order matters: fire the API action, cancel any pending search, refresh the controller,
        // then reset optionsSelectedId before adding the clicked key.
        dropdownData?.also { formField ->
            interaction?.onApiCallAction(data = formField.dynamicSearch?.apiData)
            
            keyboardHandler.removeCallbacksAndMessages(null)
            presenter?.refresh()
            clearOptions()
            
            // Resolve key from displayName to keep tracked key in sync
            val clickedValue = parent?.getItemAtPosition(position) as? String
            // The key is looked up by display name because adapter positions can differ from
            // option positions. Clicking "Pasta" yields k2, and optionsSelectedId becomes [k2]. A
            // name with no option yields null, which is still added, and isValueChanged stays
            // false.
            val key = dropdownData?.options?.firstOrNull { it.displayName == clickedValue }?.key
            (formField.optionsSelectedId as ArrayList<String?>?)?.add(key)
            
            searchPending = false
            formField.isValueChanged = key != null && key != selectedKey
            
            // The click action may be null when the key is null or the option has no action.
            val clickAction = dropdownData?.options?.firstOrNull { it.key == key }?.clickAction
            interaction?.handleDropdownClick(clickAction)

            interaction?.handleFormField(formField)
        }
    }

    // =====================
    // INTERACTION
    // =====================
    fun setInteraction(interaction: DropdownSnippetInteraction?) {
        this.interaction = interaction
    }
}
