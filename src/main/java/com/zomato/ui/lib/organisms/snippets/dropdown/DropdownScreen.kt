/*
 * A multi-select dropdown form field: the user types into an autocomplete input, picks entries
 * from a filtered popup, and each pick becomes a removable chip in a flow layout above the input.
 * setData binds a ZDropdownLayoutData by splitting its options into selected ids, which get chips,
 * and available keys, which feed the popup adapter; it then creates a fresh DropdownController.
 * Picking, deselecting and binding keep three things in step: the data's optionsSelectedId,
 * availableKeys with the adapter items derived from them, and the chips, each followed by an
 * interaction?.handleFormField report. Focus changes switch between an editable input and a
 * collapsed view of chips plus a label, and recolour the border as focused, default or error.
 * Typed text is routed to controller searches on keyboardHandler, and both handlers are emptied on
 * detach.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.utils.TouchDispatcher
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.InputTextAction
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.ListFilterAdapter

/**
 * The interaction can come from the constructor or be set later through setInteraction; each call
 * to it is null-safe, so the screen works, without reporting, when none is set.
 */
class DropdownScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_VALUE,
    private var interaction: DropdownSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<ZDropdownLayoutData>, AdapterView.OnItemClickListener, DropdownData,
    DropdownAutoCompleteTextView.Interaction, DropdownSelectionHandler {
    /**
     * Because the root is this frame, the layout is attached here and contentView is this frame
     * itself; every findViewById initializer below must stay after this line, since Kotlin runs
     * property initializers in declaration order.
     */
    private val contentView = inflate(context, R.layout.layout_multi_selection_dropdown_serach_snippet, this)
    private var dropdownData: ZDropdownLayoutData? = null
    private val rootLayout: LinearLayout? = findViewById(R.id.root_layout)
    val chipLayout: FlowLayout? = findViewById(R.id.flow_layout)

    /** The layout holding the selected options' chips ([chipLayout]); a chip's close tap removes it from here. */
    val container: FlowLayout? get() = chipLayout
    /**
     * Declared non-null, so the inflated layout must contain edit_text and dropdown; the other
     * looked-up views are nullable and every use goes through a null check.
     */
    val textInputLayout: TextInputLayout = findViewById(R.id.edit_text)
    private val unfocusedTextColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val focusedTextColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_DEFAULT)
    private val errorColor = ContextCompat.getColor(context, R.color.sushi_red_700)
    private val defaultBackgroundColor =ContextCompat.getColor(context, R.color.sushi_grey_300)
    val dropdownView: DropdownAutoCompleteTextView = findViewById(R.id.dropdown)
    /**
     * Rebuilt by setDisplayName with the names of options not yet selected; it seeds the adapter
     * only when the adapter is created.
     */
    private val displayNames: ArrayList<String>? = ArrayList()
    /**
     * Keys of the options not yet selected, in popup order; picks remove a key, deselection
     * appends it, and refreshAdapterItems maps the list to display names.
     */
    private val availableKeys: ArrayList<String?> ? = ArrayList()
    private var adapter: ListFilterAdapter? = null
    private val scrollView: ScrollView? = findViewById(R.id.scroll_view)
    private val errorText: ZTextView? = findViewById(R.id.error_text)
    private val labelText: ZTextView? = findViewById(R.id.label_text)
    private val scrollParent: ConstraintLayout? = findViewById(R.id.scroll_parent)
    private val editTextFrame: FrameLayout? = findViewById(R.id.edit_text_frame)
    private val surfaceColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
    /**
     * Created on the constructing thread's looper; carries searches scheduled from typing and is
     * emptied when an option is picked and on detach.
     */
    override val keyboardHandler = Handler()
    /**
     * Set on any text change or filter callback and reset when data is bound or an option is
     * picked.
     */
    var isTextEdited: Boolean = false
    private var hasError = false
    internal var controller: DropdownController? = null
    private val loaderContainer: FrameLayout
    /**
     * Points at this screen only when dynamicSearch is configured, otherwise stays null;
     * fetchOptions passes it to the interaction, and detach clears it.
     */
    private var parentDropdown: DropdownScreen? = null
    /**
     * Only ever set to true in this class, so a fetchOnLoad fetch is issued at most once per
     * screen, even across repeated setData calls.
     */
    private var hasPendingSearch = false
    /**
     * Mirrors the size of optionsSelectedId; getCustomLabelText reads it, so it is updated before
     * each updateLabel call.
     */
    private var selectedCount=0
    /**
     * Focused, enabled hints use surfaceColor; every other state uses the unfocused grey (see
     * createTextColorStateList).
     */
    private val hintColorStateList = createTextColorStateList(this,unfocusedTextColor,surfaceColor)
    // Set when an option is picked so the resulting text change does not trigger a search
    private var suppressTextChange = false
    /**
     * Only afterTextChanged acts: it marks the text as edited, reports the field to the
     * interaction, and forwards the text to the controller.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            isTextEdited = true
            dropdownData?.let {
                interaction?.handleFormField(it)
            }
            controller?.onTextChanged(s)
        }
    }

    /**
     * Exposed as dismissHandler; apart from detach, this class posts nothing to it itself.
     */
    private val delayHandler: Handler = Handler()

    /** The handler the popup's dismissal is delayed on (cleared on detach). */
    val dismissHandler: Handler
        get() = delayHandler
    /**
     * Builds the end-of-input overlay: a frame holding a progress bar and an icon, attached to the
     * TextInputLayout's input frame; tapping it is forwarded to the controller.
     */
    init {
        val iconFrame = DropdownController.findInputFrame(textInputLayout)
        val progressBar = DropdownController.createProgressBar(context)
        loaderContainer = DropdownController.createEndIconFrame(context)
        val iconView = DropdownController.createIconView(context)
        loaderContainer.apply {
            addView(progressBar)
        }
        // The icon is added after the progress bar, so the FrameLayout draws it on top.
        loaderContainer.addView(iconView)
        iconFrame?.addView(loaderContainer)
        // Starts with the grey default border; handleFocusChange and updateFocusState change it
        // later.
        setRootLayoutBackground(defaultBackgroundColor)
        // The ?. chain skips the call when the view has no parent yet at construction.
        contentView?.parent?.requestDisallowInterceptTouchEvent(true)
        dropdownView.apply {
            // The autocomplete view sends item clicks, focus changes and its Interaction callbacks
            // (filter text, dismiss, show checks, loading) back to this screen.
            onItemClickListener = this@DropdownScreen
            setOnFocusChangeListener { _, hasFocus -> handleFocusChange(hasFocus) }
            interaction = this@DropdownScreen
        }
        loaderContainer.setOnClickListener {
            onIconClicked()
        }
        dropdownView.setOnDismissListener {
            onDismiss()
        }

        // Returning false leaves every key event unconsumed, so normal key handling proceeds.
        textInputLayout.editText?.setOnKeyListener { _, _, _ ->
            false
        }
        chipLayout?.apply {
            // A touch listener returning false does not consume the event, so the click listener
            // below still fires and a tap on the chip area focuses the input.
            setOnTouchListener { _, _ -> false }
            setOnClickListener { focusInputAndShowKeyboard() }
        }

        // The cast is nullable, and any exception here is logged rather than thrown, so
        // construction always finishes.
        try {
            val layoutParams=iconFrame?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.topMargin = 0
            iconFrame?.layoutParams=layoutParams
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
        ViewUtils2.setPaddingDimens(dropdownView, pEnd = R.dimen.size_44)
        // Setting a click listener makes the screen clickable, so taps on its background are
        // consumed here instead of reaching views underneath.
        setOnClickListener { }
    }

    private fun onIconClicked() {
        controller?.onIconClicked()
    }

    /**
     * Clears any error first; with filtering on, the controller handles focus. Otherwise focus is
     * requested and the keyboard call is posted so it runs after the focus change, and it is
     * skipped if the field did not end up focused.
     */
    private fun focusInputAndShowKeyboard() {
        clearError()
        if (isFilterEnabled) {
            controller?.focusInputAndShowKeyboard()
        } else {
            textInputLayout.editText?.requestFocus()
            post {
                if (textInputLayout.editText?.hasFocus() == true) {
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(dropdownView, InputMethodManager.SHOW_FORCED)
                }
            }
        }
    }

    override fun onDismiss() {
        controller?.refresh(isDismiss = true)
    }

    override val isLoading get() = interaction?.isLoading(dropdownData) ?: false
    /**
     * True if the controller reports an active search or the interaction enables filtering; false
     * when both are absent.
     */
    private val isFilterEnabled: Boolean
        get() = controller?.isSearchActive() == true || interaction?.isFilterEnabled(dropdownData) == true

    /**
     * The flag set by onItemClick swallows exactly one call, the one caused by clearing the input
     * after a pick, so picking never starts a search.
     */
    override fun onFilterText(text: String) {
        if (suppressTextChange) {
            suppressTextChange = false
            return
        }
        isTextEdited = true
        controller?.scheduleSearch(keyboardHandler, text)
    }

    fun isDropDownForced(): Boolean? = null

    fun fetchOptions() {
        // The current input text is sent along, so a fetch is scoped to what the user has typed.
        interaction?.fetchOptionsData(parentDropdown, dropdownData, textInputLayout.editText?.text.toString())
    }

    /**
     * With no controller yet (before setData), the popup may always show.
     */
    override fun canShowDropDown(): Boolean = controller?.isSearchActive() ?: true


    /**
     * Resets the error flag, text and hint colours; the border colour is left as is and is
     * recoloured by handleFocusChange.
     */
    private fun clearError() {
        hasError = false
        textInputLayout.apply {
            isErrorEnabled = false
            error = null
            setHintTextColor(hintColorStateList)
        }
        errorText?.visibility = View.GONE
    }

    /** A chip of option [key] was closed: the option is deselected ([deselectOption]). */
    fun onItemRemoved(key: String?) = deselectOption(key)

    /**
     * Order matters: the key leaves optionsSelectedId, is appended to availableKeys and
     * selectedCount is recounted before the adapter and label are rebuilt. Example: selected [A,
     * B], available [C]; deselecting A gives selected [B], available [C, A], popup names of C then
     * A, count 1. This method removes no chip view, so the empty check below reads however many
     * chips remain when it is called.
     */
    fun deselectOption(key: String?) {
        controller?.refresh()
        dropdownData?.optionsSelectedId?.remove(key)
        availableKeys?.add(key)
        dropdownData?.isValueChanged = true
        dropdownData?.let { textInputLayout.let { it1 -> interaction?.handleFormField(it) } }
        selectedCount = dropdownData?.optionsSelectedId?.size ?: 0
        refreshAdapterItems()
        val chipScrollParent=scrollParent
        val layout = chipLayout
        val normalColor=focusedTextColor

        // With no chips left the chip area collapses, the input and hint return, and the field is
        // marked invalid.
        if (layout != null && layout.childCount == 0) {
            val scrollView: View? =this.scrollView
            scrollView?.visibility=View.GONE
            chipScrollParent?.visibility=View.GONE
            if (hasFocus()) {
                updateLabel(normalColor)
            } else {
                labelText?.visibility = View.GONE
                requestRelayout()
            }
            textInputLayout.visibility = View.VISIBLE
            editTextFrame?.visibility = View.VISIBLE
            textInputLayout.hint= dropdownData?.hint
            textInputLayout.setHintTextColor(hintColorStateList)
            dropdownData?.isValid = false
        }
        else {
            // With chips remaining, typed text is dropped and the field stays valid; the chip
            // area's bottom margin is smaller while focused.
            textInputLayout.editText?.text?.clear()
            if (hasFocus()) {
                chipScrollParent?.let {
                    ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_femto)
                }
            }
            else
                chipScrollParent?.let {
                    ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
                }

            updateLabel(if (!hasFocus()) unfocusedTextColor else normalColor)
            dropdownData?.isValid = true
        }
        // Re-evaluates the empty-selection error now that the chip count changed.
        updateFocusState(hasFocus())
    }

    /**
     * Posted because applyRootLayoutPadding reads the label's lineCount, which is only meaningful
     * after the label has been laid out.
     */
    private fun requestRelayout() {
        contentView?.post {
            applyRootLayoutPadding()
        }
    }

    /**
     * Shows the label with the current count text and schedules padding for its new line count.
     */
    private fun updateLabel(color: Int) {
        labelText?.text =  getCustomLabelText()
        labelText?.visibility=View.VISIBLE
        requestRelayout()
        labelText?.setTextColor(color)
    }

    /**
     * Shows or clears the empty-selection error as the form field gains or loses focus.
     */
    fun setFocus(hasFocus: Boolean) = updateFocusState(hasFocus)

    /**
     * The error applies only with no chips and no focus: red border, the TextInputLayout's own
     * error kept off in favour of the separate errorText, and a size_3 top padding on each of its
     * children. Any other case clears the error flags but not the border colour.
     */
    private fun updateFocusState(hasFocus: Boolean) {
            if (chipLayout != null && chipLayout.childCount == 0) {
                if (!hasFocus) {
                    hasError = true
                    setRootLayoutBackground(errorColor)
                    textInputLayout.apply {
                        isErrorEnabled = false
                        error = null
                    }
                    errorText?.visibility =View.VISIBLE
                    repeat(textInputLayout.childCount) { index ->
                        textInputLayout.getChildAt(index)?.setPadding(
                            PX_0,
                            context.resources.getDimensionPixelSize(R.dimen.size_3),
                            PX_0,
                            PX_0
                        )
                    }
                } else {
                    clearError()
                }
            } else {
                clearError()
            }

    }

    /**
     * Rebuilds the popup list from availableKeys in order, naming each key by the first option
     * with that key; does nothing before setData creates the adapter.
     */
    private fun refreshAdapterItems() {
        val newList = ArrayList<String>()
        availableKeys?.forEach { key ->
            var displayName: String? = null
            dropdownData?.options?.let { opts ->
                displayName = opts.firstOrNull { it.key == key }?.displayName
            }
            newList.add(displayName.toString())
        }
        adapter?.items = newList
    }

    /**
     * Drops the self-reference and empties both handlers, so no scheduled search or dismissal runs
     * after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentDropdown = null
        keyboardHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The popup item is the display string, and the key comes from the first option with that
        // exact displayName; with no match keySelected stays null.
        var keySelected: String? = null
        dropdownData?.options?.let { dataOptions ->
            val selectedTextData = parent?.getItemAtPosition(position)
            val targetText = selectedTextData as? String
            dataOptions.firstOrNull { it.displayName ==targetText }?.let {
                keySelected = it.key
            }
        }
        // Set before the input is cleared below, so the resulting filter callback is ignored (see
        // onFilterText).
        suppressTextChange = true
        textInputLayout.apply {
            // The chip is labelled with whatever the input holds when the click arrives and is
            // tagged with the picked key.
            addChip(textInputLayout.editText?.text,null,keySelected)
            editText?.text?.clear()
        }
        dropdownData?.apply {
            options?.let {
                // A null or empty selection list is replaced with a new ArrayList before the key
                // is added.
                if (optionsSelectedId.isNullOrEmpty()) {
                    optionsSelectedId = ArrayList()
                }
                (optionsSelectedId as ArrayList<String?>?)?.add(keySelected)
                isTextEdited=false
                availableKeys?.remove(keySelected)
                selectedCount =optionsSelectedId?.size?:0
                updateLabel(if (hasFocus()) focusedTextColor else unfocusedTextColor)
                interaction?.onApiCallAction(dropdownData?.dynamicSearch?.apiData)
                // Cancels any search still scheduled from typing, since the pick ends that query.
                keyboardHandler.removeCallbacksAndMessages(null)
                controller?.refresh()
            }
            // These run even when options is null, so the field is marked valid and changed on
            // every pick.
            isValid = true
            isValueChanged = true
            interaction?.handleFormField(this)
        }
        // Removes the picked entry from the popup, since its key left availableKeys above.
        refreshAdapterItems()
    }

    fun setInteraction(dropdownSnippetInteraction: DropdownSnippetInteraction) {
        interaction = dropdownSnippetInteraction
    }

    /**
     * Null data is ignored and the previous binding stays. The order matters: the label and error
     * views are reset, setDropdownData builds chips and the adapter, the watcher is removed then
     * added so rebinding never registers it twice, and the controller is created last, so
     * controller calls made during binding do nothing on the first bind.
     */
    override fun setData(data: ZDropdownLayoutData?) {
        if (data == null) return

        dropdownData = data
        labelText?.apply {
            text= data.title?.text
        }
        labelText?.let {
            ViewUtils2.setTextData(
                it, StyledTextData.fromTextModel(12,
                    TextData2(data.title?.text
                )
            ))
        }
        labelText?.setTextColor(unfocusedTextColor)
        labelText?.let {
            val color = ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils2.setCornerRadiusBackground(
                context.resources.getDimension(R.dimen.sushi_spacing_femto),
                color,
                it
            )
        }

        // Starts hidden; setDisplayName shows it again when options are already selected.
        labelText?.visibility=View.GONE
        requestRelayout()
        errorText?.apply {
            ViewUtils2.setTextData(this, StyledTextData.fromTextModel(11, data.errorData, textColorRes = R.color.sushi_red_700))
            visibility = View.GONE
        }
        setDropdownData(data)
        dropdownView.removeTextChangedListener(textWatcher)
        dropdownView.addTextChangedListener(textWatcher)
        dropdownData?.let {
            if (it.fetchOnLoad == true) {
                if (!hasPendingSearch) {
                    hasPendingSearch = true
                    fetchOptions()
                }
            }
            // Dynamic search makes this screen its own parent for fetchOptions.
            val dynamicConfig = it.dynamicSearch
            if (dynamicConfig != null) {
                parentDropdown = this
            }
        }

        controller =DropdownController(dropdownData, textInputLayout, dropdownView, loaderContainer,chipLayout,this)
        controller?.refresh()
    }

    /**
     * Styling reads dropdownData, which setData has already assigned; text size comes from the
     * text font, then the title font, then 23, colour falls back to focusedTextColor, and the IME
     * action falls back to NEXT.
     */
    private fun setDropdownData(data: ZDropdownLayoutData?) {
        textInputLayout.apply {
            hint = dropdownData?.hint
            editText?.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(
                        ZTextView.styleHelper.textSizeResFor(
                            dropdownData?.text?.font?.let { ViewUtils2.buildTextSize(it) }
                                ?: dropdownData?.title?.font?.let { ViewUtils2.buildTextSize(it) }
                                ?: 23
                        )
                    )
                )
            }
            editText?.apply {
                setTextColor(
                    ViewUtils2.resolveColorData(
                        context,
                        dropdownData?.text?.color
                    ) ?: focusedTextColor
                )
            }
            ViewUtils2.setImeOptionForAction(this, InputTextAction.fromName(dropdownData?.imeAction)
                ?: InputTextAction.NEXT)
            setDefaultHintTextColor(hintColorStateList)
        }

        setDisplayName(data)
        isTextEdited = false
        // A new adapter is made on each bind, initially holding displayNames, the names of
        // unselected options that have a non-null name.
        displayNames?.let { displayNames ->
            adapter = ListFilterAdapter(context, R.layout.dropdown_popup_item, displayNames, DropdownAdapterCallback(this))
            adapter?.setDropDownViewResource(R.layout.dropdown_popup_item)
            dropdownView.setAdapter(adapter)
            isTextEdited = false
        }
    }

    /**
     * First splits options into available and selected, then merges dynamic pre-selected options
     * into optionsSelectedId, skipping duplicates, and chips only those absent from options, since
     * the next loop chips ones present there. Example: options A, B, C, selected [B], preSelected
     * [D] gives available [A, C], selected [B, D], chips D then B, count 2, input hidden, label
     * shown.
     */
    private fun setDisplayName(data: ZDropdownLayoutData?) {
        displayNames?.clear()
        availableKeys?.clear()
        data?.options?.forEach {
            if (data.optionsSelectedId?.contains(it.key) == true) return@forEach
            // The key is added even when the name is null, so availableKeys can be longer than
            // displayNames.
            availableKeys?.add(it.key)
            val name = it.displayName
            if (name != null) {
                displayNames?.add(name)
            }
        }

        data?.dynamicSearch?.let { dynamicConfig ->
            dynamicConfig.preSelectedOptions?.forEach {
                if (data.optionsSelectedId == null) {
                    data.optionsSelectedId = ArrayList()
                }
                if (data.optionsSelectedId?.contains(it.key) == true) return@forEach
                (data.optionsSelectedId as ArrayList<String?>?)?.add(it.key)
                if (data.options?.any { option -> option.key == it.key } == true) return@forEach
                addChip(optionName = it.displayName, extraKey = it.key)
            }
        }

        // The match is case-sensitive, and one chip is added per option whose key matches.
        data?.optionsSelectedId?.forEach { key ->
            data.options?.forEach { option ->
                if (option.key.equals(key, false)) {
                    addChip(optionName = option.displayName, extraKey = option.key)
                }
            }
        }

        selectedCount=data?.optionsSelectedId?.size?:0
        refreshAdapterItems()

        // A null selection list leaves the input's visibility unchanged.
        data?.optionsSelectedId?.size?.let { size ->
            when {
                size > 0 -> {
                    textInputLayout.visibility = View.GONE
                    editTextFrame?.visibility = View.GONE
                    updateLabel(unfocusedTextColor)
                }
                else -> {
                    textInputLayout.visibility = View.VISIBLE
                    editTextFrame?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the passed colour varies between calls (default grey, focused, error); the surface
     * fill, macro radius and 1.5 dimen width stay fixed.
     */
    private fun setRootLayoutBackground(color: Int) {
        rootLayout?.let {
            val colorCode = ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val radius = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
            val stokeWidth = ViewUtils2.getDimenPixels(R.dimen.dimen_one_point_five, context)
            ViewUtils2.setSolidBackgroundWithDefaults(it, colorCode, radius, color, stokeWidth)
        }
    }

    /**
     * With chips, the top padding is dimen_14 times the label's line count, so a two-line label
     * gets twice dimen_14, and the bottom gets one dimen_14; with no chips all padding is zero.
     */
    private fun applyRootLayoutPadding() {
        val layout = rootLayout
        if (chipLayout != null && chipLayout.childCount > 0) {
            layout?.setPadding(
                PX_0,
                labelText?.let {
                    context.resources.getDimensionPixelSize(R.dimen.dimen_14) * it.lineCount
                } ?: context.resources.getDimensionPixelSize(R.dimen.dimen_14),
                PX_0,
                context.resources.getDimensionPixelSize(R.dimen.dimen_14)
            )
        } else {
            layout?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Every "@" in customLabel is replaced by the count, so "@ selected" with 3 picks becomes "3
     * selected"; with no picks or no custom label, the hint is used.
     */
    private fun getCustomLabelText(): String? {
        return if (selectedCount != 0 && dropdownData?.customLabel != null) {
            dropdownData?.customLabel?.replace("@", selectedCount.toString())
        } else {
            dropdownData?.hint
        }
    }

    /**
     * Inflated against this frame with attachToRoot false, so it gets frame layout params and is
     * then appended to the chip layout. The tag carries the option key, and the chip view itself
     * goes to the close icon's click dispatcher.
     */
    @SuppressLint("SetTextI18n")
    private fun addChip(editable: Editable? = null, optionName: String? = null, extraKey: String? = null) {
        val inflator = LayoutInflater.from(context)
        val chipBinding = inflator.inflate(R.layout.custom_chip_layout, this@DropdownScreen, false)
        chipBinding.tag = extraKey
        val text = chipBinding.findViewById<ZTextView>(R.id.text)
        val icon = chipBinding.findViewById<ZIconFontTextView>(R.id.closeIcon)

        val headingColorData = ViewUtils2.resolveColorData(this@DropdownScreen.context, dropdownData?.multiSelectionConfig?.chipBgColor)
        // Falls back to grey_100 when no chip background colour is configured.
        val colorData = headingColorData ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        ViewUtils2.setCornerRadiusBackground(context.resources.getDimension(R.dimen.dimen_20), colorData, chipBinding)
        text.text = optionName ?: editable
        icon.setOnClickListener(SnippetClickDispatcher(4,this, chipBinding))
        icon.setOnTouchListener(TouchDispatcher(this@DropdownScreen,5))
        val layout1 =chipLayout
        layout1?.addView(chipBinding,layout1.childCount)
        scrollParent?.visibility = View.VISIBLE
        scrollView?.visibility = View.VISIBLE
        controller?.refresh()
        // Padding is posted so it is measured after the new chip is laid out.
        layout1?.post {
            applyRootLayoutPadding()
        }
    }

    /**
     * The locals point at other views than their names suggest: chipScrollParent is editTextFrame
     * and scrollView is scrollParent. On focus the input returns and, unless dynamic search or
     * chips exist, the current text is filtered to open suggestions. On blur the field collapses
     * to chips and is valid, or with no chips stays open and is invalid, showing the label in the
     * error colour if text was typed.
     */
    private fun handleFocusChange(hasFocus: Boolean) {
        controller?.refresh()
        val layout = chipLayout
        val chipScrollParent=editTextFrame
        val scrollView: View? =scrollParent
        val labelFocusedColor=focusedTextColor
        val labelNormalColor=unfocusedTextColor
        if (hasFocus) {
            this.textInputLayout.apply {
                visibility = View.VISIBLE
            }
            chipScrollParent?.visibility = View.VISIBLE
            scrollView?.let {
                ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_femto)
            }
            val isPreselectedChipAdded = dropdownData?.dynamicSearch != null
            if (!isPreselectedChipAdded && (layout == null || layout.childCount == 0)) {
                onFilterText(textInputLayout.editText?.text.toString())
            }
            setRootLayoutBackground(labelFocusedColor)
            hasError=false
            updateLabel(labelFocusedColor)
            this.textInputLayout.apply {
                setHintTextColor(createTextColorStateList(this@DropdownScreen,labelNormalColor,surfaceColor))
                hint = dropdownData?.hint
            }
        } else {
            // hasError comes from the last updateFocusState, so a recorded error keeps the red
            // border after blur.
            val color = if (hasError) errorColor else defaultBackgroundColor
            setRootLayoutBackground(color)
            labelText?.setTextColor(labelNormalColor)
            if (layout != null && layout.childCount == 0) {
                if (textInputLayout.editText?.text?.length == 0) {
                    labelText?.visibility = View.GONE
                    requestRelayout()
                    textInputLayout.apply {
                        setHintTextColor(hintColorStateList)
                        hint = dropdownData?.hint
                    }
                    scrollView?.let {
                        ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_femto)
                    }
                } else {
                    updateLabel(errorColor)
                    this.textInputLayout.apply {
                        hint = null
                    }
                    scrollView?.let {
                        ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
                    }
                }
                dropdownData?.isValid = false
                this.textInputLayout.visibility = View.VISIBLE
                chipScrollParent?.visibility = View.VISIBLE
            } else {
                this.textInputLayout.apply {
                    editText?.text?.clear()
                    visibility = View.GONE
                }
                chipScrollParent?.visibility = View.GONE
                scrollView?.let {
                    ViewUtils2.setMarginsDefaults(it, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
                }
                dropdownData?.isValid = true
            }
        }
        // The interaction hears about every focus change, after the layout has been updated.
        interaction?.onFocusChange(hasFocus)
    }


    /**
     * A ColorStateList uses the first row that matches, so only focused and enabled yields
     * selectedColor; the empty last row matches every other state.
     */
    private fun createTextColorStateList(view: View, defaultColor: Int, selectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_active),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            selectedColor,
            defaultColor,
            defaultColor,
            defaultColor,
            defaultColor
        )
        return ColorStateList(states, colors)
    }

    companion object {
        private const val PX_0 = 0

        /** The keyboard request posted after the field took focus: shown only while the field holds focus. */
        @JvmStatic
        fun runPostedAction(screen: DropdownScreen) {
            if (screen.textInputLayout.editText?.hasFocus() == true) {
                val imm = screen.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(screen.dropdownView, InputMethodManager.SHOW_FORCED)
            }
        }
        /**
         * Used as the default defStyleAttr, meaning no default style attribute.
         */
        private const val NO_VALUE = 0
    }

}
