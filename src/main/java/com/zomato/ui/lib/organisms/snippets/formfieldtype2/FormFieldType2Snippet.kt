/*
 * Builds a form card from FormFieldDataType2: a bordered container with header, title and subtitle
 * texts, one generated input view per entry of inputFields, an optional bottom title and subtitle
 * box, and an optional separator. setData replaces currentData with a fresh jsonObject map,
 * removes the views of the previous bind, then creates each field view by its type string and
 * records its generated view id in viewIdMap under the field's id. Field views report back through
 * listener objects and the dropdown interaction objects below. These write answers into
 * currentData.jsonObject, recompute isValid and allMandatoryFieldsFilled with isFormFilled,
 * isFormValid and hasRequiredInput, and then call Interaction.onFormFieldType2SnippetInteracted.
 * updateInputFieldsVisibility, showFieldError and updateBottomSubtitle find views through
 * viewIdMap and currentData, so they only have an effect after setData has built the fields.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownBottomSheet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownScreen
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberInputView
import com.zomato.ui.lib.utils.rv.viewrenderer.MultiCheckboxItemRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder

class FormFieldType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle),
    DataBindable<FormFieldDataType2> {

    /**
     * Fallback key for jsonObject when the dropdown id lookup in handleFormField yields null.
     * Every dropdown without an id therefore writes to this same key, and the last write wins.
     */
    val defaultId = "no_id"
    /**
     * Radius used for all eight corner values of the bottom title and subtitle box in setData. It
     * is separate from cornerRadii, which shapes the outer bordered card.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.dimen_18)

    /**
     * Android corner-radii arrays hold an x and a y radius for each of the four corners, so eight
     * equal entries round every corner of the card by the page-side spacing. Only
     * setContainerWithBorder uses this array.
     */
    private val cornerRadii: FloatArray = floatArrayOf(
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat(),
        ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat()
    )

    /**
     * Callbacks from the snippet to its host. Dropdown events, option fetching and every change
     * notification reach the host through these methods. The methods that have empty default
     * bodies are optional for implementers.
     */
    interface Interaction : FormFieldListener {

        // Reached from any of the three dropdown views when they ask for option data. The dropdown
        // view's own id is passed through unchanged.
        fun fetchOptionsData(
            dropdownData: DropdownData?,
            dropdownlay: ZDropdownLayoutData?,
            id: String?
        )

        // All three dropdown interactions forward their onApiCallAction callback here with the
        // same ApiCallActionData.
        fun cancelFetchOptionsData(formSearch: ApiCallActionData?)

        // Receives the clicked dropdown action together with the whole currentData, not just the
        // dropdown's own payload.
        fun onDropdownItemClicked(
            data: FormFieldDataType2?,
            actionData: ActionItemData?
        )

        // Main change signal. Every call in this class passes null for clickAction and
        // headerActions, and each call comes after isValid, and in most paths
        // allMandatoryFieldsFilled, have been refreshed on data.
        fun onFormFieldType2SnippetInteracted(
            data: FormFieldDataType2?,
            clickAction: ActionItemData?,
            headerActions: List<ActionItemData>?
        )

        // updateInputFieldsVisibility calls this with false when a textbox becomes visible and
        // with true when one is hidden.
        fun onFormFieldType2FocusClear(shouldClearFocus: Boolean) {}

        /** Opens the country code picker for a phone number field. */
        fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

        // No-op by default, so hosts can ignore textbox focus changes.
        fun onFormFieldType2TextboxEditTextFocusChange(v: View?, textBoxView: TextBoxSnippet, hasFocus: Boolean) {}

        // No-op by default, so hosts can ignore phone number focus changes.
        fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {}
    }

    /**
     * The card whose padding and background setData and init control. The inflated layout must
     * provide an R.id.root view for this lookup to succeed.
     */
    private var rootContainer: LinearLayout? = null
    /**
     * Parent of every generated field view. setData sets its orientation from data.orientation,
     * which also affects the horizontal margins given to textboxes.
     */
    var inputFieldsContainer: LinearLayout? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    /**
     * Shows data.headerData.title. setData styles it differently from the title and subtitle
     * views.
     */
    private var headerTitleView: ZTextView? = null

    /**
     * Box wrapping the bottom title and subtitle. It is shown with a rounded background only when
     * bottomContainerData is present.
     */
    private var titleSubtitleContainer: LinearLayout? = null
    private var bottomSubtitleView: ZTextView? = null
    var bottomTitleView: ZTextView? = null
    var interaction: Interaction? = null

    /**
     * Ids of views generated for fields. At the start of the next setData, each id still found
     * inside inputFieldsContainer has its view removed.
     */
    private val viewIds: ArrayList<Int> = ArrayList()
    /**
     * Maps a field's id to the generated view id. The key is nullable, so fields without an id
     * share the null key and the last one added wins. setData clears the map, and the lookups in
     * updateInputFieldsVisibility and showFieldError depend on it.
     */
    val viewIdMap: HashMap<String?, Int> = HashMap()

    /**
     * Assigned only by setData. The dropdown callbacks and validity checks mutate its jsonObject,
     * isValid and allMandatoryFieldsFilled in place.
     */
    var currentData: FormFieldDataType2? = null
        private set

    /**
     * Inflates the layout directly into this LinearLayout and looks up the child views. The
     * uniform page-side padding set here is replaced in setData by whichever padding source the
     * data provides.
     */
    init {
        interaction?.let{
            this.interaction = it
        }
        inflate(context, R.layout.layout_formfield_snippet_type_2, this)
        rootContainer = findViewById(R.id.root)
        inputFieldsContainer = findViewById(R.id.input_fields)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        headerTitleView = findViewById(R.id.header_title)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        bottomTitleView = findViewById(R.id.bottom_title)
        rootContainer?.setPadding(
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context)
        )
    }

    /**
     * Paints the card background with rounded corners and a pico-width stroke. A bgColor that
     * getColorFromData cannot resolve falls back to the surface primary token. A borderColor that
     * resolves to null falls back to grey 300.
     */
    private fun setContainerWithBorder(data: FormFieldDataType2?) {

        val bgColor = ViewUtils.getColorFromData(context, data?.bgColor)?.toInt() ?: ViewUtils.getColorFromToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY)
        val borderColor = ViewUtils.getColorFromData(getContext(), data?.borderColor)?.toInt() ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_300)

        ViewUtils.setCornerRadiiBackground(
            rootContainer,
            bgColor,
            cornerRadii,
            borderColor,
            getContext().resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Chooses the view class from type. "multi_selection_dropdown_search" gives a DropdownScreen,
     * "dropdown_search" gives a DropdownBottomSheet, and any other value, including "dropdown",
     * gives a DropdownSnippetView. Each of the three safe casts below attaches its interaction
     * only when the view is an instance of that class. The view then gets an id, margins, data and
     * visibility, is appended to inputFieldsContainer, and the host is notified.
     */
    fun addDropdownField(data: ZDropdownLayoutData?, isHidden: Boolean?, type: String?) {
        val viewGroup: DataBindable<ZDropdownLayoutData>
        val dropdownView: FrameLayout
        if (type == "multi_selection_dropdown_search") {
            val dropdownScreen = DropdownScreen(getContext())
            dropdownView = dropdownScreen
            viewGroup = dropdownScreen
        } else if (type == "dropdown_search") {
            val dropdownBottomSheet = DropdownBottomSheet(getContext())

            dropdownView = dropdownBottomSheet
            viewGroup = dropdownBottomSheet
        } else {
            val dropdownSnippetView = DropdownSnippetView(getContext())

            dropdownView = dropdownSnippetView
            viewGroup = dropdownSnippetView
        }
        // Weight 1 lets dropdowns share width with sibling fields when inputFieldsContainer is
        // horizontal.
        dropdownView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        (viewGroup as? DropdownSnippetView)?.setInteraction(object : DropdownSnippetInteraction {
            // The click is reported together with the whole form data, so the host can act on any
            // field.
            override fun handleDropdownClick(data: ActionItemData?) {
                interaction?.onDropdownItemClicked(currentData, data)
            }

            override fun handleClickAction(clickAction: ActionItemData?) {

            }

            // Stores the dropdown's selection in jsonObject. With shouldStringifyInputData true,
            // the whole optionsSelectedId collection is stored as its toString() text. Otherwise
            // only what getOrNull(0, …) returns for it is stored. For example, with ids a and b
            // selected, the first mode stores one text covering both, and the second stores a
            // single value. Nothing is written when jsonObject is null. After the write, both
            // flags are recomputed and the host is notified.
            override fun handleFormField(formFieldData: FormField?) {
                var id=defaultId
                currentData.apply {
                    if(this?.shouldStringifyInputData == true){
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.toString())
                            }
                        }
                    }else{
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.let { getOrNull(0, it) })
                            }
                        }
                    }
                }
                // isValid comes from isFormFilled, which counts optional and hidden fields as
                // passing. allMandatoryFieldsFilled also requires some field to be forced dirty or
                // changed.
                currentData?.isValid = isFormFilled()
                currentData?.allMandatoryFieldsFilled = isFormValid() && hasRequiredInput()
                // Notifies only after both flags are updated, so the host reads the fresh state.
                interaction?.onFormFieldType2SnippetInteracted(currentData,null, null)
            }

            override fun fetchOptionsData(
                data: DropdownData?,
                dropdownlay: ZDropdownLayoutData?,
                id: String
            ) {
                // The id argument is non-null in this interface but is passed to the host's
                // nullable parameter.
                interaction?.fetchOptionsData(data, dropdownlay, id)
            }

            override fun onApiCallAction(formSearch: ApiCallActionData?) {
                // Forwards the dropdown's API call action to the host's cancel callback without
                // inspecting it.
                interaction?.cancelFetchOptionsData(formSearch)
            }

            override fun updateButtonState(isVisible: Boolean) {

            }

            override fun handleKeyboardBackPressed(data: FormField) {

            }

            // Does nothing unless the form sets showErrorOnFocusChange to true. A multi-selection
            // field only hands focus to DropdownScreen.setFocus. Any view that casts to
            // DropdownBottomSheet gets text validation instead.
            override fun onFocusChange(hasFocus: Boolean) {
                if (currentData?.showErrorOnFocusChange != true) return
                if (type == "multi_selection_dropdown_search") {
                    (dropdownView as? DropdownScreen)?.setFocus(hasFocus)
                } else {
                    (dropdownView as? DropdownBottomSheet)?.let { bottomSheet ->
                        val data = bottomSheet.layoutData
                        // The typed text, trimmed, must equal some option's displayName exactly,
                        // case included, to count as a selected option. A null options list counts
                        // as no match.
                        var isSelectedOptionValid = data?.options?.any {
                            val editText = bottomSheet.inputLayout.editText
                            editText?.text.toString().trim() == it.displayName
                        }?.let { it } ?: false

                        // Options that the dynamic search marked as preselected also count as
                        // valid matches.
                        isSelectedOptionValid = isSelectedOptionValid
                                || bottomSheet.layoutData?.dynamicSearch?.preSelectedOptions?.any {
                            bottomSheet.inputLayout.editText?.text.toString().trim() == it.displayName
                        } ?: false

                        // Text that matches no option is checked as free input.
                        if (!isSelectedOptionValid) {
                            // The pattern is compiled again on every focus change. A null
                            // validationRegex skips to the isOptional check.
                            val regexp = bottomSheet.layoutData?.validationRegex?.let(::Regex)
                            // The trimmed text is what gets validated. Regex.matches requires the
                            // whole text to match. For example, a pattern of six digits accepts "
                            // 560001 " once it is trimmed to "560001".
                            val focusText = Editable.Factory.getInstance().newEditable(bottomSheet.inputLayout.editText?.text?.toString()?.trim() ?: "")
                            // A non-blank entry is checked against the regex, otherwise only an optional field passes
                            val isTextInputValid = if (focusText != null && regexp != null && !focusText.isBlank()) {
                                regexp.matches(focusText)
                            } else {
                                bottomSheet.layoutData?.isOptional == true
                            }

                            // Valid free text clears any earlier error and stops here.
                            if (isTextInputValid) {
                                bottomSheet.inputLayout.isErrorEnabled = false
                                bottomSheet.inputLayout.error = null
                                return
                            }

                            // The error appears only when focus leaves the field, so the user is
                            // not flagged while typing.
                            if (hasFocus.not()) {
                                bottomSheet.inputLayout.isErrorEnabled = true
                                // Uses the field's own errorText if present. Otherwise it formats
                                // the generic string with the placeholder text, or with the hint
                                // when there is no placeholder.
                                bottomSheet.inputLayout.error = bottomSheet.layoutData?.errorText ?:
                                    bottomSheet.resources.getString(R.string.formfield_error_text,
                                        bottomSheet.layoutData?.placeholder?.text
                                            ?: bottomSheet.layoutData?.hint
                                    )
                            } else {
                                // Regaining focus hides the error until the next focus loss.
                                bottomSheet.inputLayout.isErrorEnabled = false
                                bottomSheet.inputLayout.error = null
                            }
                        } else {
                            // A text equal to an option or a preselected option never shows an
                            // error.
                            bottomSheet.inputLayout.isErrorEnabled = false
                            bottomSheet.inputLayout.error = null
                        }
                    }
                }
            }
        })

        (viewGroup as? DropdownBottomSheet)?.setInteraction(object : DropdownSnippetInteraction {
            // Same click forwarding as the DropdownSnippetView interaction, used when the view is
            // a DropdownBottomSheet.
            override fun handleDropdownClick(data: ActionItemData?) {
                interaction?.onDropdownItemClicked(currentData, data)
            }

            override fun handleClickAction(clickAction: ActionItemData?) {

            }

            // Writes the selection into jsonObject with the same stringify rule as above, then
            // refreshes the flags and notifies the host.
            override fun handleFormField(formFieldData: FormField?) {
                var id=defaultId
                currentData.apply {
                    if(this?.shouldStringifyInputData == true){
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.toString())
                            }
                        }
                    }else{
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.let { getOrNull(0, it) })
                            }
                        }
                    }
                }
                // Flags are refreshed after the jsonObject write so the host sees both the value
                // and the validity together.
                currentData?.isValid = isFormFilled()
                currentData?.allMandatoryFieldsFilled = isFormValid() && hasRequiredInput()
                interaction?.onFormFieldType2SnippetInteracted(currentData,null, null)
            }

            override fun fetchOptionsData(
                data: DropdownData?,
                dropdownlay: ZDropdownLayoutData?,
                id: String
            ) {
                // Search-driven option requests from the bottom sheet go to the host with its
                // layout data and id.
                interaction?.fetchOptionsData(data, dropdownlay, id)
            }

            override fun onApiCallAction(formSearch: ApiCallActionData?) {
                // Forwards the bottom sheet's API call action to the host's cancel callback.
                interaction?.cancelFetchOptionsData(formSearch)
            }

            override fun updateButtonState(isVisible: Boolean) {

            }

            override fun handleKeyboardBackPressed(data: FormField) {

            }

            override fun onFocusChange(hasFocus: Boolean) {
                // Besides requiring showErrorOnFocusChange, this version also stops for the
                // multi-selection type. Only the bottom sheet text validation below can run.
                if (currentData?.showErrorOnFocusChange != true || type == "multi_selection_dropdown_search") return
                (dropdownView as? DropdownBottomSheet)?.let { bottomSheet ->
                    val data = bottomSheet.layoutData
                    // A match against any option's displayName, trimmed and case-sensitive, marks
                    // the entry as a chosen option.
                    var isSelectedOptionValid = data?.options?.any {
                        val editText = bottomSheet.inputLayout.editText
                        editText?.text.toString().trim() == it.displayName
                    }?.let { it } ?: false

                    // Preselected options from dynamic search are accepted as well.
                    isSelectedOptionValid = isSelectedOptionValid
                            || bottomSheet.layoutData?.dynamicSearch?.preSelectedOptions?.any {
                        bottomSheet.inputLayout.editText?.text.toString().trim() == it.displayName
                    } ?: false

                    if (!isSelectedOptionValid) {
                        // A null validationRegex makes the result depend only on isOptional.
                        val regexp = bottomSheet.layoutData?.validationRegex?.let(::Regex)
                        // Trimming happens before validation, so leading and trailing spaces never
                        // cause a regex mismatch.
                        val focusText = Editable.Factory.getInstance().newEditable(bottomSheet.inputLayout.editText?.text?.toString()?.trim() ?: "")
                        // A non-blank entry is checked against the regex, otherwise only an optional field passes
                        val isTextInputValid = if (focusText != null && regexp != null && !focusText.isBlank()) {
                            regexp.matches(focusText)
                        } else {
                            bottomSheet.layoutData?.isOptional == true
                        }

                        // Accepted free text removes the error and ends the check.
                        if (isTextInputValid) {
                            bottomSheet.inputLayout.isErrorEnabled = false
                            bottomSheet.inputLayout.error = null
                            return
                        }

                        // The error is raised only on focus loss. errorText takes precedence over
                        // the generated message.
                        if (hasFocus.not()) {
                            bottomSheet.inputLayout.isErrorEnabled = true
                            bottomSheet.inputLayout.error = bottomSheet.layoutData?.errorText ?:
                                bottomSheet.resources.getString(R.string.formfield_error_text,
                                    bottomSheet.layoutData?.placeholder?.text
                                    ?: bottomSheet.layoutData?.hint
                                )
                        } else {
                            // While the field is focused, any error is hidden.
                            bottomSheet.inputLayout.isErrorEnabled = false
                            bottomSheet.inputLayout.error = null
                        }
                    } else {
                        // An entry matching an option clears the error.
                        bottomSheet.inputLayout.isErrorEnabled = false
                        bottomSheet.inputLayout.error = null
                    }
                }
            }
        })


        (viewGroup as? DropdownScreen)?.setInteraction(object : DropdownSnippetInteraction {
            // Interaction for DropdownScreen, the multi-selection view. Clicks reach the host with
            // the full form data.
            override fun handleDropdownClick(data: ActionItemData?) {
                interaction?.onDropdownItemClicked(currentData, data)
            }

            override fun handleClickAction(clickAction: ActionItemData?) {

            }

            // The selection stored here follows the same stringify rule as the other two
            // interactions. A multi-selection field's full list is kept only when
            // shouldStringifyInputData is true.
            override fun handleFormField(formFieldData: FormField?) {
                var id=defaultId
                currentData.apply {
                    if(this?.shouldStringifyInputData == true){
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.toString())
                            }
                        }
                    }else{
                        currentData?.apply {
                            if(jsonObject!=null){
                                (jsonObject as HashMap<String, Any?>?)?.put(data?.id ?: id,(formFieldData as? ZDropdownLayoutData)?.optionsSelectedId?.let { getOrNull(0, it) })
                            }
                        }
                    }
                }
                // Keeps isValid and allMandatoryFieldsFilled current after each selection change.
                currentData?.isValid = isFormFilled()
                currentData?.allMandatoryFieldsFilled = isFormValid() && hasRequiredInput()
                interaction?.onFormFieldType2SnippetInteracted(currentData,null, null)
            }

            override fun fetchOptionsData(
                data: DropdownData?,
                dropdownlay: ZDropdownLayoutData?,
                id: String
            ) {
                // Forwards option requests from the multi-selection screen to the host.
                interaction?.fetchOptionsData(data, dropdownlay, id)
            }

            override fun onApiCallAction(formSearch: ApiCallActionData?) {
                // Forwards the screen's API call action to the host's cancel callback.
                interaction?.cancelFetchOptionsData(formSearch)
            }

            override fun updateButtonState(isVisible: Boolean) {

            }

            override fun handleKeyboardBackPressed(data: FormField) {

            }

            // No text validation happens here. When showErrorOnFocusChange is true and the type is
            // multi-selection, the focus state is passed to DropdownScreen.setFocus.
            override fun onFocusChange(hasFocus: Boolean) {
                if (currentData?.showErrorOnFocusChange != true) return
                if (type == "multi_selection_dropdown_search") {
                    (dropdownView as? DropdownScreen)?.setFocus(hasFocus)
                }
            }
        })

        // A runtime-generated id lets the view be found later through viewIdMap and removed
        // through viewIds on rebind.
        val dropdownId = View.generateViewId()
        dropdownView.id = dropdownId
        viewIdMap[data?.id] = dropdownId
        // Horizontal margins are fixed at femto. marginTop and marginBottom from the dropdown's
        // layoutConfigData replace the default dimens, which are page-side on top and femto at the
        // bottom.
        ViewUtils.setMargins(
            dropdownView,
            R.dimen.sushi_spacing_femto,
            (data?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side),
            R.dimen.sushi_spacing_femto,
            (data?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto)
        )
        viewIds.add(dropdownId)
        // Binds the view before computing validity so the dropdown shows the data being validated.
        viewGroup.setData(data)
        // The payload is valid when some option is selected or the field is optional. For example,
        // a selection of [x] gives true, an empty selection on a mandatory field gives false, and
        // a null selection falls back to isOptional, so null and null gives false.
        data?.isValid = (data?.optionsSelectedId?.isNotEmpty() ?: data?.isOptional) == true || data?.isOptional == true
        // The form flags are recomputed after each dropdown, so they reflect only the fields seen
        // up to this point in setData.
        currentData?.isValid = isFormFilled()
        currentData?.allMandatoryFieldsFilled = isFormValid() && hasRequiredInput()
        // A null isHidden shows the dropdown.
        dropdownView.visibility = if (isHidden == true) GONE else VISIBLE
        // Appending keeps views in the same order as inputFields.
        inputFieldsContainer?.addView(dropdownView)
        // The host is notified once per dropdown while setData is still building the form.
        interaction?.onFormFieldType2SnippetInteracted(currentData, null, null)
    }

    /**
     * True when a text or dropdown field asks to be treated as dirty, either forced or already marked.
     */
    fun hasRequiredInput() : Boolean {
        // Two passes over inputFields. The first looks for a text or dropdown field with
        // shouldForceDirty true, and the second for one with isValueChanged true. Type names are
        // compared case-sensitively. Phone number and checkbox fields never count. A null
        // currentData or null inputFields gives false.
        return currentData?.inputFields
            ?.any {
                (it.type.equals("textbox", false)
                        || it.type.equals("multi_line_textfield", false))
                        && (it.payload as? TextFieldData)?.shouldForceDirty == true
                || (it.type.equals("dropdown", false)
                        || it.type.equals("dropdown_search", false)
                        || it.type.equals("multi_selection_dropdown_search", false))
                        && (it.payload as? ZDropdownLayoutData)?.shouldForceDirty == true
            } == true
            || currentData?.inputFields
            ?.any {
                (it.type.equals("textbox", false)
                        || it.type.equals("multi_line_textfield", false))
                        && (it.payload as? TextFieldData)?.isValueChanged == true
                || (it.type.equals("dropdown", false)
                        || it.type.equals("dropdown_search", false)
                        || it.type.equals("multi_selection_dropdown_search", false))
                        && (it.payload as? ZDropdownLayoutData)?.isValueChanged == true
            } == true
    }

    /**
     * True when every mandatory field carries a value.
     */
    fun isFormValid() : Boolean {
        // Checks every field in order and stops at the first failing one. Hidden flags are not
        // consulted. An empty list passes because all is true on empty, and a null list also gives
        // true through the elvis.
        return currentData?.inputFields
            ?.all {
                // A text field fails when it is mandatory by either flag and its text is null or
                // empty. isOptional left null does not make the field mandatory on its own.
                if ((it.type.equals("textbox", false)
                            || it.type.equals("multi_line_textfield", false))
                    && ((it.payload as? TextFieldData)?.isOptional == false
                            || (it.payload as? TextFieldData)?.isMandatory == true)
                    && (it.payload as? TextFieldData)?.text?.text.isNullOrEmpty()
                ) {
                    return@all false
                }
                // A phone field fails only when isOptional is explicitly false and the value text
                // is empty.
                if (it.type.equals("phone_number", false)
                    && (it.payload as? PhoneNumberData)?.isOptional == false
                    && (it.payload as? PhoneNumberData)?.value?.text.isNullOrEmpty()
                ) {
                    return@all false
                }
                // A dropdown fails only when isOptional is false and optionsSelectedId is an empty
                // collection. A null selection does not fail here.
                if ((it.type.equals("dropdown", false)
                            || it.type.equals("dropdown_search", false)
                            || it.type.equals("multi_selection_dropdown_search", false))
                    && (it.payload as? ZDropdownLayoutData)?.isOptional == false
                    && (it.payload as? ZDropdownLayoutData)?.optionsSelectedId?.isEmpty() == true
                ) {
                    return@all false
                }
                // A checkbox group fails when it is mandatory and no entry in its cache has a true
                // state. For example, a cache of {a=false, b=null} fails, while {a=false, b=true}
                // passes.
                if (it.type.equals("multi_checkbox", false)
                    && ((it.payload as? MultiCheckboxDataType1)?.isOptional == false
                            || (it.payload as? MultiCheckboxDataType1)?.isMandatory == true)
                    && (it.payload as? MultiCheckboxDataType1)?.cache?.toList()?.firstOrNull { (_, state) -> state == true } == null
                ) {
                    return@all false
                }
                // Field types without a rule here, such as radio_button_layout and
                // checkbox_layout, always pass.
                return@all true
            } ?: true
    }

    /**
     * True when every field is either filled, optional or hidden.
     */
    fun isFormFilled() : Boolean {
        // Each field starts as passed and runs only the block for its type. Because a field has
        // one type, at most one block changes the result. Types without a block pass. A null
        // currentData or null inputFields gives true.
        return currentData?.inputFields
                ?.all { formFieldData ->
                    var isPassed = true;

                    // For example, an empty textbox with isOptional true and isMandatory true
                    // fails unless the field or its payload is hidden.
                    if (formFieldData.type.equals("textbox", false)
                        || formFieldData.type.equals("multi_line_textfield", false)
                    ) {
                        if (isPassed) {
                            // A textbox or multi-line field passes only when it has text, is
                            // hidden, or is optional and not mandatory.
                            isPassed = (
                                    !(formFieldData.payload as? TextFieldData)?.text?.text.isNullOrEmpty() ||
                                    ((formFieldData.payload as? TextFieldData)?.isHidden == true) ||
                                    ((formFieldData.payload as? TextFieldData)?.isOptional == true &&
                                            (formFieldData.payload as? TextFieldData)?.isMandatory != true)
                                    || formFieldData.isHidden == true
                                    )
                        }
                    }

                    // A phone field relies on the isValid its payload carries, which this class
                    // never sets. Being optional or hidden also passes.
                    if (formFieldData.type.equals("phone_number", false)) {
                        if (isPassed) {
                            isPassed = (
                                    (formFieldData.payload as? PhoneNumberData)?.isValid == true ||
                                    (formFieldData.payload as? PhoneNumberData)?.isOptional == true ||
                                    formFieldData.isHidden == true
                                    )
                        }
                    }

                    // Dropdowns use the payload isValid, which addDropdownField sets when the
                    // field is added.
                    if (formFieldData.type.equals("dropdown", false)
                        || formFieldData.type.equals("dropdown_search", false)
                        || formFieldData.type.equals("multi_selection_dropdown_search", false)
                    ) {
                        if (isPassed) {
                            isPassed = (
                                    (formFieldData.payload as? ZDropdownLayoutData)?.isValid == true
                                            || (formFieldData.payload as? ZDropdownLayoutData)?.isOptional == true
                                            || formFieldData.isHidden == true
                                    )
                        }
                    }

                    // Checkbox groups use isValidated, which setData computes from the checked
                    // items.
                    if(formFieldData.type.equals("multi_checkbox", false)){
                        if(isPassed){
                            isPassed  = (
                                (formFieldData.payload as? MultiCheckboxDataType1)?.isValidated == true
                                        || ((formFieldData.payload as? MultiCheckboxDataType1)?.isOptional == true &&
                                        (formFieldData.payload as? MultiCheckboxDataType1)?.isMandatory != true)
                                        || formFieldData.isHidden == true)
                        }
                    }
                    isPassed;
                }
                ?.run {
                    return@run this;
                } ?: true
    }

    /**
     * Applies the visibility flags carried by a FormFieldDataType2 inside actionData. Fields match
     * by id, fields without an id are skipped, and only fields whose isHidden actually differs are
     * touched. Phone and text fields also change their views. Other types only get the stored flag
     * updated.
     */
    fun updateInputFieldsVisibility(actionData: ActionItemData?) {
        (actionData?.actionData as? FormFieldDataType2)?.inputFields?.let { inputFields ->
            for (field in inputFields) {
                if (field.id != null) {
                    currentData?.inputFields?.firstOrNull { it.id == field.id && it.isHidden != field.isHidden }
                        ?.also { formField ->
                            formField.isHidden = field.isHidden
                            if (formField.type == "phone_number") {
                                val textId = viewIdMap[formField.id]
                                // The view is found through viewIdMap, so a field bound without an
                                // id or not yet bound gets no visibility change.
                                val phoneNumberSnippet = if (textId != null) findViewById<PhoneNumberInputView?>(textId) else null
                                phoneNumberSnippet?.visibility =
                                    if (formField.isHidden == true) GONE else VISIBLE
                            } else if (formField.type == "textbox" || formField.type == "multi_line_textfield") {

                                val textId = viewIdMap[formField.id]
                                val textBoxView = if (textId != null) findViewById<TextBoxSnippet>(textId) else null
                                textBoxView?.apply {
                                    apply {
                                        visibility =
                                            if (formField.isHidden == true) GONE else VISIBLE
                                        // A textbox that becomes visible asks the host not to
                                        // clear focus, then requests focus 500 ms later through
                                        // the view's message queue. Hiding it asks the host to
                                        // clear focus.
                                        if (formField.isHidden == false) {
                                            this@FormFieldType2Snippet.interaction?.onFormFieldType2FocusClear(false)
                                            postDelayed({ requestFocus() }, 500)
                                        } else {
                                            this@FormFieldType2Snippet.interaction?.onFormFieldType2FocusClear(true)
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
        // Only isValid is recomputed here. allMandatoryFieldsFilled and the host are left as they
        // were.
        currentData?.isValid = isFormFilled()
    }

    /**
     * Shows an error on text and phone fields whose id matches exactly, case included. A field is
     * skipped unless isHidden is explicitly false, so a null isHidden shows no error. All other
     * field types are ignored.
     */
    fun showFieldError(id: String?, errorMessageText: String?) {
        currentData?.inputFields?.forEach {
            if (it.type == "textbox" || it.type == "multi_line_textfield") {

                if (it.isHidden == false && it.id.equals(id, false)) {
                    viewIdMap[it.id]?.let { it1 -> findViewById<TextBoxSnippet?>(it1) }
                        ?.showErrorText(errorMessageText)
                }
            } else if (it.type == "phone_number") {
                if (it.isHidden == false && it.id.equals(id, false)) {
                    // Phone views take the message as TextData, while text boxes take the raw
                    // string.
                    viewIdMap[it.id]?.let { it1 -> findViewById<PhoneNumberInputView?>(it1) }
                        ?.showErrorText(TextData(errorMessageText))
                }
            }
        }
    }

    /**
     * Replaces [amtToReplace] with [amount] in the bottom subtitle, or shows the plain subtitle.
     */
    fun updateBottomSubtitle(amount: String?, amtToReplace: String?) {
        // A blank placeholder means nothing is replaced, and the subtitle stays unchanged.
        if (amtToReplace.isNullOrBlank()) return
        // With no amount or no subtitle template, the plain subtitle is shown again in grey.
        if (amount.isNullOrBlank() || currentData?.bottomContainerData?.subtitleData?.text.isNullOrBlank()) {
            ViewUtils.setTextData(
                bottomSubtitleView,
                ZTextData.create(23, currentData?.bottomContainerData?.subtitleData, null, null, null, null, null, 0,
                    R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
                0, false, null, null
            )
            return
        }

        // Replaces every occurrence of the placeholder, ignoring case. For example, "Pay {amt}
        // now" with placeholder "{amt}" and amount "250" becomes "Pay 250 now".
        val interpolatedSubTitleText = currentData?.bottomContainerData?.subtitleData?.text?.replace(amtToReplace, amount, ignoreCase = true)

        // The interpolated text is formatted with the subtitle's color and this view's clickable
        // state before it is set.
        ViewUtils.getFormattedText(
            context,
            interpolatedSubTitleText,
            isClickable,
            currentData?.bottomContainerData?.subtitleData?.color,
            null
        ).let {
            bottomSubtitleView?.text = it
        }
    }

    /**
     * Stores the data before the null check, so a null bind clears currentData but leaves the old
     * views on screen. A non-null bind starts a new empty jsonObject, so answers from an earlier
     * bind are not kept.
     */
    override fun setData(data: FormFieldDataType2?) {
        currentData = data
        if (data == null)
            return
        currentData?.jsonObject = HashMap()
        // The card gets a border and background only when borderColor is given. Otherwise any
        // previous background is removed.
        if (data.borderColor != null) {
            setContainerWithBorder(data)
        } else {
            rootContainer?.background = null
        }
        // Removes the views generated by the previous bind before the id map is cleared.
        viewIds.forEach {
            inputFieldsContainer?.findViewById<View>(it)?.let { view ->
                inputFieldsContainer?.removeView(view) }
        }
        viewIdMap.clear()
        ViewUtils.setTextData(
            headerTitleView,
            ZTextData.create(33, data.headerData?.title, null, null, null, null, null, 0,
                R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
            0, false, null, null
        )
        ViewUtils.setTextData(
            titleView,
            ZTextData.create(23, data.titleData, null, null, null, null, null, 0,
                R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
            0, false, null, null
        )
        ViewUtils.setTextData(
            subtitleView,
            ZTextData.create(23, data.subtitleData, null, null, null, null, null, 0,
                R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
            0, false, null, null
        )

        val bottomContainer = data.bottomContainerData

        // The bottom box uses bgColor for both its fill and its border, and becomes transparent
        // when that color cannot be resolved.
        if (bottomContainer != null) {
            titleSubtitleContainer?.visibility = VISIBLE
            ViewUtils.setTextData(
                bottomTitleView,
                ZTextData.create(23, bottomContainer.titleData, null, null, null, null, null, 0,
                    R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
                0, false, null, null
            )
            ViewUtils.setTextData(
                bottomSubtitleView,
                ZTextData.create(23, bottomContainer.subtitleData, null, null, null, null, null, 0,
                    R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null),
                0, false, null, null
            )
            titleSubtitleContainer?.let {
                ViewUtils.setRoundedBackground(
                    it,
                    ViewUtils.getColorFromData(
                        context,
                        bottomContainer.bgColor
                    )?.toInt() ?: resources.getColor(R.color.color_transparent),
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    ViewUtils.getColorFromData(
                        context,
                        bottomContainer.bgColor
                    )?.toInt() ?: resources.getColor(R.color.color_transparent),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null,
                    null
                )
            }
        } else
            titleSubtitleContainer?.visibility = GONE

        // Drops every remaining child, including any separator added by an earlier bind, so the
        // fields below start from an empty container.
        inputFieldsContainer?.removeAllViews()

        // Builds one view per field, keyed by its type string. "dropdown", "dropdown_search" and
        // "multi_selection_dropdown_search" all go through addDropdownField with a null isHidden
        // treated as false. Null elements and unknown types add nothing.
        data.inputFields?.forEachIndexed { index, element ->
            when (element?.type) {
                "textbox","multi_line_textfield" -> {
                    // The field's icon is copied onto the text payload, and an optional
                    // maxTextLength becomes an InputFilter.LengthFilter. A null maxTextLength adds
                    // no filter.
                    val textData = element.payload as? TextFieldData
                    val iconData: IconData? = element.icon
                    val isHidden = element.isHidden
                    val lengthFilter = textData?.maxTextLength?.let { InputFilter.LengthFilter(it) }
                    val formTextBoxView = TextBoxSnippet(context, null, 0, null, lengthFilter).apply {
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
                        // The listener receives this snippet, the text payload and the textbox, so
                        // textbox events can update currentData and reach the host.
                        val cb = FormFieldType2SnippetListener(this@FormFieldType2Snippet,textData,this)
                        setInteraction(cb)

                    }
                    val id = View.generateViewId()
                    formTextBoxView.id = id
                    viewIdMap[textData?.id] = id
                    // In a horizontal form, the start margin is mini for every field after the
                    // first, and the end margin is mini for every field but the last. With three
                    // fields: index 0 gets femto/mini, index 1 gets mini/mini, and index 2 gets
                    // mini/femto. The index counts all inputFields, not only textboxes.
                    ViewUtils.setMargins(
                        formTextBoxView,
                        if (currentData?.orientation == "horizontal" && index > 0) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
                        (textData?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side),
                        if (currentData?.orientation == "horizontal" &&
                            index < (currentData?.inputFields?.size ?: 0) - 1
                        ) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
                        (textData?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto)
                    )
                    viewIds.add(id)
                    // These payload flags are set before setData so the textbox is built with
                    // them. A null shouldConsumeFocus becomes false.
                    textData?.reverseCounterStyle = false
                    textData?.iconData = iconData
                    textData?.shouldConsumeFocus = textData?.shouldConsumeFocus ?: false
                    formTextBoxView.setData(textData)
                    if (isHidden == true) {
                        formTextBoxView.visibility = GONE
                        // A hidden textbox refreshes the form validity here. Later fields or
                        // listener callbacks may overwrite this value.
                        currentData?.isValid = isFormFilled()
                    } else
                        formTextBoxView.visibility = VISIBLE

                    // Hidden textboxes are still added, so they can be shown later by
                    // updateInputFieldsVisibility.
                    inputFieldsContainer?.addView(formTextBoxView)
                }
                "dropdown" -> addDropdownField((element.payload as? ZDropdownLayoutData), element.isHidden ?: false, element.type)
                "phone_number" -> {
                    // A maxLength of zero or less adds no length filter.
                    val phoneData = element.payload as? PhoneNumberData
                    val isHidden = element.isHidden
                    val lengthFilter = phoneData?.maxLength?.takeIf { it > 0 }?.let { InputFilter.LengthFilter(it) }
                    val cb = PhoneNumberFormFieldListener(this)
                    PhoneNumberInputView(context, null, 0, cb, lengthFilter).also {
                        // Unlike textboxes and dropdowns, the phone view has no weight, and its
                        // margins ignore any layout config.
                        it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        ViewUtils.setMargins(
                            it,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                        val id = View.generateViewId()
                        it.id = id
                        viewIds.add(id)
                        // The mapping under the phone field's id lets showFieldError and
                        // updateInputFieldsVisibility reach this view.
                        viewIdMap[phoneData?.id] = id
                        it.setData(phoneData)
                        it.visibility = if (isHidden == true) GONE else VISIBLE
                        inputFieldsContainer?.addView(it)
                    }
                }
                "checkbox_layout" -> {
                    // A single checkbox view reports through CheckboxFormFieldListener, which
                    // holds this snippet and the item data.
                    val data = element.payload as? CheckboxItemData
                    val isHidden = element.isHidden
                    val cb = CheckboxFormFieldListener(this, data)
                    com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetType1View(
                        context,
                        null,
                        0,
                        cb
                    ).also {
                        it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
                        val id = View.generateViewId()
                        it.id = id
                        viewIdMap[data?.id] = id
                        // Margins follow the item's layoutConfigData, with the same page-side top
                        // default as other fields.
                        ViewUtils.setMargins(
                            it,
                            R.dimen.sushi_spacing_femto,
                            (data?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side),
                            R.dimen.sushi_spacing_femto,
                            (data?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto)
                        )
                        viewIds.add(id)
                        it.setData(data)
                        it.visibility = if (isHidden == true) GONE else VISIBLE
                        inputFieldsContainer?.addView(it)
                    }
                }
                "multi_checkbox" -> {
                    // The group is marked validated when any item is already checked. isValid is
                    // then taken from isFormValid rather than isFormFilled, and the host is
                    // notified before the group's views exist.
                    val type1Snippet = element.payload as? MultiCheckboxDataType1
                    val isHidden = element.isHidden
                    val multiCheckboxFormFieldListener = MultiCheckboxFormFieldListener(type1Snippet, this)
                    type1Snippet?.let {
                        it.isValidated = it.items?.firstOrNull { checkboxItemData -> checkboxItemData.getIsChecked() == true } != null
                    }
                    currentData?.isValid = isFormValid()
                    interaction?.onFormFieldType2SnippetInteracted(currentData,null,null)
                    inputFieldsContainer?.also {
                        // The title row is added above the checkbox list. Its id is not stored in
                        // viewIds or viewIdMap, so only removeAllViews clears it.
                        val titleVH = TitleViewHolder(context, null, 0, null)
                        titleVH.id = View.generateViewId()
                        titleVH.minimumHeight = ViewUtils.getDimenPx(R.dimen.size_20, context)
                        titleVH.inflate2(MultiCheckboxTitleUpdater(type1Snippet, titleVH))
                        inputFieldsContainer?.addView(titleVH)
                    }

                    inputFieldsContainer?.also {
                        // Copies the checkbox items into a SnippetItem list for the horizontal
                        // list holder.
                        val items = arrayListOf<SnippetItem>()
                        type1Snippet?.items?.forEach {
                            items.add(it)
                        }

                        val snippetData = SnippetData2(items)

                        // Inflating with this as parent but not attached gives the view layout
                        // params from this class. Disabling clipChildren lets children draw
                        // outside the list's bounds.
                        LayoutInflater.from(getContext()).inflate(R.layout.item_horizontal_list, this, false).also { view ->
                            (view as? ViewGroup)?.clipChildren = false
                            // The single renderer sends checkbox changes to
                            // multiCheckboxFormFieldListener.
                            val horizontalListViewHolder = HorizontalListViewHolder(
                                view,
                                arrayListOf(
                                        MultiCheckboxItemRenderer(
                                            multiCheckboxFormFieldListener,
                                            3
                                        )
                                ),
                                null,
                                null
                            )
                            view.id = View.generateViewId()
                            viewIds.add(view.id)
                            // The group's id maps to the list view, not to the title row.
                            viewIdMap[type1Snippet?.id] = view.id
                            // Each checkbox item gets its visible card count from a dimension
                            // resource, and every item's layoutConfigData is replaced with a fixed
                            // config.
                            items.forEach {
                                if (it is CheckboxItemData)
                                    it.visibleCards = ViewUtils.getDimenFloat(
                                        R.dimen.items_per_screen_image_text_v2_type_16,
                                        context
                                    )
                            }

                            items.forEach {
                                if (it is CheckboxItemData) {
                                    it.layoutConfigData = LayoutConfigData(
                                        0, 0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_loose, 0, 0
                                    )
                                }
                            }
                            // Layout settings for the whole list are applied before bind so the
                            // holder uses them.
                            snippetData.shouldAddBottomPadding = true
                            snippetData.layoutConfig = LayoutConfigData(
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_macro,
                                0, 0, 0, 0, 0, 0, 0, 0
                            )
                            horizontalListViewHolder.bind(snippetData)
                            // The list honors isHidden, but the title row above it stays visible.
                            view.visibility = if (isHidden == true) GONE else VISIBLE
                            inputFieldsContainer?.addView(view)
                        }
                    }
                }
                "dropdown_search" -> addDropdownField((element.payload as? ZDropdownLayoutData), element.isHidden ?: false, element.type)
                "radio_button_layout" -> {
                    // Radio groups report through RadioButtonFormFieldListener. isHidden is not
                    // read for this type, so the group keeps its default visibility.
                    val data = element.payload as? RadioButtonLayoutData
                    val inputListener = RadioButtonFormFieldListener( this,
                        data
                    )
                    val rbGroup = com.zomato.ui.atomiclib.data.radiobutton.RadioButtonGroupView(context, null, inputListener)
                    val id = View.generateViewId()
                    viewIds.add(id)
                    viewIdMap[data?.id] = id
                    rbGroup.id = id
                    ViewUtils.setMargins(
                        rbGroup,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                    rbGroup.setData(data)
                    inputFieldsContainer?.addView(rbGroup)
                }
                "multi_selection_dropdown_search" -> addDropdownField(
                    (element.payload as? ZDropdownLayoutData), element.isHidden ?: false, element.type)
            }
        }
        // When the data has a separator, an existing one inside the container is shown. Otherwise
        // a new one is created with R.id.separator, set up from the config, appended after the
        // fields and given a top margin. Without separator data, any separator found is hidden.
        data.separator?.let { separatorConfig ->
            inputFieldsContainer?.findViewById<ZSeparator>(R.id.separator)?.let {
                it.visibility = VISIBLE
            } ?: kotlin.run {
                ZSeparator(context).also {
                    it.id = R.id.separator
                    ViewUtils.setupSeparator(it, separatorConfig)
                    inputFieldsContainer?.addView(it)
                    ViewUtils.updateMargins(
                        it,
                        null,
                        R.dimen.dimen_20,
                        null,
                        null
                    )
                }
            }
        } ?: kotlin.run {
            inputFieldsContainer?.findViewById<ZSeparator>(R.id.separator)?.visibility = GONE
        }

        // Only the exact string "horizontal" lays fields side by side. Any other value, or null,
        // stacks them vertically.
        inputFieldsContainer?.orientation = if (data.orientation == "horizontal") HORIZONTAL else VERTICAL

        // Padding precedence: the spacing config first, then layoutConfigData, then uniform
        // page-side padding. Each spacing value is in dp, and a missing side uses the base spacing
        // dimen. For example, topPadding 8 with the other sides null gives dpToPx(8) on top and
        // base spacing elsewhere.
        if (currentData?.getSpacingConfigData() != null) {
            val spacingConfig: SpacingConfigData? = currentData?.getSpacingConfigData()
            rootContainer?.setPadding(
                spacingConfig?.startPadding?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context),
                spacingConfig?.topPadding?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context),
                spacingConfig?.endPadding?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context),
                spacingConfig?.bottomPadding?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
            )
        } else if (currentData?.layoutConfigData != null) {
            rootContainer?.let {
                ViewUtils.setPaddingFromConfig(
                    it,
                    currentData?.layoutConfigData
                )
            }
        } else {
            rootContainer?.setPadding(
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_page_side, context)
            )
        }
    }


}
