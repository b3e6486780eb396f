/*
 * Shows a server-driven form in a recycler view, keeps the values the user enters in the view
 * model's formValues map, and routes the form's click actions. onCreate binds the views and
 * registers two event-bus listeners, which onDestroy unregisters. It then builds the adapter with
 * its renderers and decorations, observes the view model's live data, copies intent extras into
 * the view model and only then calls fetchFormData. Typed values reach formValues through
 * onValueChanged, and handleAction later reads them back. The submit button gets its look from
 * updateSubmitButton and its loading and enabled state from onStarted, onSuccess and onFailure.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.baseinterface.HeaderHostInterface
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.dateRangePicker.interfaces.FormValueListener
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zcommons.kyc.ConfirmAndSubmitActionData
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ViewAttachEventKey
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.android.zcommons.utils.PreferenceToggleListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import okhttp3.Request
import org.json.JSONObject

/**
 * Open activity that serves as host, form value listener, action context and back-press handler
 * for the generic form; the view fields stay null until onCreate binds them.
 */
open class BaseGenericFormActivity :
    BaseAppCompactActivity(),
    FormValueListener,
    ActionContext,
    BackPressHandler, ActionListener,
    HeaderHostInterface {

    var checkBox: ZCheckBox? = null

    /** The form's consent checkbox (checkBox), under the name its title's tap toggles it by. */
    val toggleButton: ZCheckBox?
        get() = checkBox
    var checkBoxTitle: ZTextView? = null

    var adapter: ItemAdapter? = null

    var overlay: BaseNitroOverlay<NitroOverlayData>? = null

    var headerTitle: ZTextView? = null
    var profileEditContainer: FrameLayout? = null
    var updateProfileButton: ZButtonWithLoader? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var checkBoxContainer: LinearLayout? = null
    var selectedIndex: Int = -1

    /**
     * Starts as an empty map, but onCreate replaces it with the intent extra, which is null when
     * the extra is absent.
     */
    var queryParams: Map<String, String>? = LinkedHashMap()

    /**
     * Created lazily on first use, through the repository, and tagged with currentTag.
     */
    private val service: BaseGenericFormService by lazy {
        RetrofitHelper.createService(
            BaseGenericFormService::class.java,
            currentTag
        ) as BaseGenericFormService
    }
    private val repository: GenericFormRepo by lazy {
        GenericFormRepo(service)
    }
    /**
     * Obtained through a ViewModelProvider scoped to this activity with a factory that wraps the
     * repository, so it must first be read from onCreate or later, once the activity is attached.
     */
    val viewModel: BaseGenericFormViewModel by lazy {
        ViewModelProvider(
            this,
            BaseGenericFormViewModel.ViewModelFactory(repository)
        ).get(BaseGenericFormViewModel::class)
    }

    /**
     * Kept as a field so that onDestroy unregisters the same instance that onCreate registered
     * under PreferenceToggleListener.
     */
    private val eventListener = GenericFormObserver(this, 1)

    /**
     * Registered under ViewAttachEventKey in onCreate and unregistered in onDestroy.
     */
    private val uiEventListener = GenericFormChangeObserver(this, 0)

    /**
     * A null value is ignored, so this path never clears a stored entry, while a null key is
     * stored as given. For value "abc" and key "name", formValues["name"] becomes "abc" and the
     * matched field is sent a fill event.
     */
    override fun onValueChanged(value: String?, key: String?) {
        if (value != null) {
            viewModel.formValues[key] = value

            // Targets the form field whose id is null
            val position = adapter?.items?.indexOfFirst {
                it is FormFieldDataType2 && it.id.equals(null, false)
            } ?: -1
            // Only the first matching item is notified, and it gets a payload rather than a full
            // rebind, so its renderer can apply a partial update.
            if (position != -1) {
                adapter?.notifyItemChanged(
                    position,
                    FormFieldType2ViewRenderer.FormFieldEvent.DataMapFillEvent(
                        key,
                        viewModel.formValues.mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap()
                    )
                )
            }
        }
    }

    /**
     * With activeState false, the grey inactive style is bound, labelled with data's text or
     * "submit". With true and non-null data, data's missing colour, background, type, size and
     * text are filled in place from the active defaults and then bound. With true and null data,
     * the button is only enabled and keeps its current look.
     */
    fun updateSubmitButton(data: ButtonData?, activeState: Boolean) {
        val buttonText = data?.text ?: submitText
        val CTA_INACTIVE_STATE: ButtonData = ButtonData().apply {
            color = ColorData("grey", "500")
            bgColor = ColorData("grey", "100")
            type = "solid"
            size = "large"
            text = buttonText
        }

        val CTA_ACTIVE_STATE: ButtonData = ButtonData().apply {
            color = ColorData("white", "600")
            bgColor = ColorData("theme", "600")
            type = "solid"
            size = "large"
            text = buttonText
        }

        // The enabled state is set before any styling and whatever the branch.
        updateProfileButton?.setButtonEnabled(activeState)
        if (activeState) data?.let {
            it.color = it.color ?: CTA_ACTIVE_STATE.color
            it.bgColor = it.bgColor ?: CTA_ACTIVE_STATE.bgColor
            it.type = it.type ?: CTA_ACTIVE_STATE.type
            it.size = it.size ?: CTA_ACTIVE_STATE.size
            it.text = it.text ?: CTA_ACTIVE_STATE.text
            updateProfileButton?.let { button -> ZButtonWithLoader.bindButtonData(button, it) }
        }
        else updateProfileButton?.let { button -> ZButtonWithLoader.bindButtonData(button, CTA_INACTIVE_STATE) }
    }

    /**
     * Returns null when no activity is available. The keyboard is hidden while a view still holds
     * focus, and that focus is cleared afterwards.
     */
    fun hideKeyboard() = takeIfAvailable()?.let {
        if (it.currentFocus != null) {
            val imm = it.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            // The hide call is made only when an input method is connected and the focused view
            // still has a window token.
            if (imm != null && imm.isAcceptingText && it.currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
            }
        }
        // Focus is cleared even when the input method manager could not be obtained.
        it.currentFocus?.clearFocus()
    }

    /**
     * Branches on the type of actionData. A null data or actionData falls to the last branch,
     * where data?.run does nothing for null data.
     */
    fun handleAction(data: ActionItemData?) {
        when (data?.actionData) {
            is ApiCallActionData -> {
                (data.actionData as? ApiCallActionData)?.let { apiCallData ->
                    apiCallData.title = JSONObject(this.viewModel.formValues.filterKeys { key -> key != null }).toString()
                }
                dispatchClickAction(
                    currentTag,
                    data,
                    this,
                    this,
                    flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            is ConfirmAndSubmitActionData -> {
                // Returns without doing anything if the cast fails.
                val formData = data.actionData as? ConfirmAndSubmitActionData ?: return
                val currentDataMap = LinkedHashMap<String, FormFieldData>()
                // Maps each input field id to its data across all type-2 form items. Inputs
                // without an id are skipped, and on a duplicate id the later field wins.
                adapter?.items?.filterIsInstance<FormFieldDataType2>()?.map { formField ->
                    formField.inputFields?.forEach {
                        it.id?.let { id -> currentDataMap[id] = it }
                    }
                }
                // An edited field listed in the action runs its confirm action instead of the success action
                formData.fields?.let { fields ->
                    fields.forEach { fieldData ->
                        val formFieldData = currentDataMap[fieldData.fieldID]?.payload as? TextFieldData
                        // Fields are checked in list order. With fields [A, B] where only B's text
                        // changed, B's confirmAction runs.
                        if (currentDataMap.containsKey(fieldData.fieldID) &&
                            formFieldData?.isValueChanged == true
                        ) {
                            fieldData.confirmAction?.let {
                                handleAction(it)
                            }
                            // Returns even when confirmAction is null, so successAction is skipped
                            // once any listed field has changed. When fields is null, neither
                            // action runs.
                            return
                        }
                    }
                    formData.successAction?.let {
                        handleAction(it)
                    }
                }
            }
            is AlertData -> {
                takeIfAvailable()?.let {
                    // The dialog callback feeds its argument's clickAction back into handleAction,
                    // so a button's action goes through the same type branching.
                    AlertDialogHelper.showAlertWithDefaults(
                        data.actionData as? AlertData,
                        it,
                        {
                            handleAction(it?.clickAction)
                        }
                    )
                }
            }
            else -> {
                takeIfAvailable()?.let {
                    data?.run {
                        dispatchClickAction(
                            currentTag,
                            this,
                            this@BaseGenericFormActivity,
                            this@BaseGenericFormActivity,
                            flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
        }
    }

    /**
     * No bottom sheet host is provided.
     */
    override fun getBottomSheetHost(): BottomSheetHost? {
        return null
    }

    /**
     * Returns true only while profileEditContainer is visible; otherwise it returns false.
     */
    override fun handleBackPress(): Boolean {
        if (profileEditContainer?.visibility == View.VISIBLE) {
            return true
        }
        return false
    }

    /**
     * Unlike handleAction, this passes the activity once and does not rewrite any
     * ApiCallActionData title.
     */
    override fun onAction(data: ActionItemData) {
        data?.run {
            dispatchClickAction(
                currentTag,
                this,
                this@BaseGenericFormActivity,
                flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * Order matters: the layout is inflated before any findViewById, the adapter exists before the
     * layout manager and decorations use it, and the fetch runs last, after requestParams and
     * pageActionData are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_form)

        EventBus.register(PreferenceToggleListener, eventListener)
        EventBus.register(ViewAttachEventKey, uiEventListener)

        val mainContainer: FrameLayout? = findViewById(R.id.rootLayout)

        headerTitle = findViewById(R.id.headerTitle)
        profileEditContainer = findViewById(R.id.profile_edit_container)
        val bottomSheetContainer: LinearLayout? = findViewById(R.id.bottom_sheet_container)
        profileEditContainer?.findViewById<View>(R.id.blank_view)
        updateProfileButton = findViewById(R.id.update_profile_button)
        recyclerView = findViewById(R.id.recyclerView)
        toolbarArrowBack = findViewById(R.id.toolbarArrowBack)
        checkBoxContainer = findViewById(R.id.check_box_container)
        checkBox = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.tv_check_box_title)
        overlay = findViewById(R.id.overlay)

        // Gives the checkbox container a start padding of sushi_spacing_base and no end padding.
        ViewUtils2.setPaddingStartEnd(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            0,
            checkBoxContainer
        )

        // The back arrow gets its close listener only when takeIfAvailable returns an activity.
        takeIfAvailable()?.let { activity ->
            toolbarArrowBack?.setOnClickListener(CloseActivityClickListener(this))
        }
        updateProfileButton?.setOnClickListener(ClickActionHandler(this, 1))
        // Renderers come from the snippet factory with GenericFormActionHandler handling snippet
        // actions, plus EmptySnippetVR as an extra renderer.
        adapter = ItemAdapter(
            SnippetRendererFactory.buildSnippetRenderers(
                GenericFormActionHandler(
                    this,
                    this.currentTag
                ), listOf(EmptySnippetVR())
            )
        )
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            applicationContext,
            interaction = GenericFormItemProvider(this)
        )
        // Decorations run in the order they are added: form spacing, then base spacing, then
        // snippet backgrounds.
        adapter?.let {
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    spacingProvider = GenericFormSpacingProvider(it)
                )
            )
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    spacingProvider = SpacingItemDecoration(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        it
                    )
                )
            )
            recyclerView?.addItemDecoration(
                SnippetBackgroundDecoration(
                    dataProvider = GenericFormSnippetStyleProvider(it, this)
                )
            )
        }

        // This GenericFormObserver is a separate instance, built with 0 rather than the event
        // listener's 1.
        LifecycleUtils.observe(viewModel.responseData, this, GenericFormObserver(this, 0))
        LifecycleUtils.observe(viewModel.overlayData, this, Observer(OverlayStateObserver(this)))
        LifecycleUtils.observe(viewModel.blockerItemsData, this, Observer(BlockerItemObserver(this)))
        // Emitted events that are not ActionItemData become null, which handleAction's last branch
        // ignores.
        viewModel.actionEvent?.let {
            LifecycleUtils.observe(it, this, Observer { event -> handleAction(event as? ActionItemData) })
        }
        // An unchecked cast: a missing or differently typed extra gives null, and the view model's
        // requestParams is then left as it was.
        queryParams = intent.getSerializableExtra(queryParamsKey) as? Map<String, String>
        queryParams?.let { params ->
            this.viewModel.requestParams = params as MutableMap<String, String>
        }
        (intent.getSerializableExtra(openKycActionDataKey) as? OpenKycFlowActionData)?.let { openKycData ->
            this.viewModel.pageActionData = openKycData
        }
        this.viewModel.fetchFormData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(PreferenceToggleListener, eventListener)
        EventBus.unregister(ViewAttachEventKey, uiEventListener)
    }

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val ACTION_SUCCESS: Int = 0

        /**
         * Intent extra key that onCreate reads for the query parameters.
         */
        const val queryParamsKey: String = "queryParams"
        /**
         * Intent extra key for the OpenKycFlowActionData that onCreate stores as pageActionData.
         */
        const val openKycActionDataKey: String = "open_kyc_action_data"
        const val thumbUrlKey = "thumbURL"
        const val createBusinessProfileTitle = "Create business profile"
        /**
         * Fallback button label used by updateSubmitButton when the button data has no text.
         */
        const val submitText = "submit"

        /**
         * Walks the adapter items in order and stops at the first failure. It returns true for an
         * empty or missing adapter. A null allMandatoryFieldsFilled counts as filled, while a
         * mandatory checkbox with a null isChecked counts as unchecked. For example, items [form
         * field with all filled, mandatory unchecked checkbox] give false.
         */
        fun isFormValid(activity: BaseGenericFormActivity): Boolean {
            for (index in 0 until (activity.adapter?.items?.size ?: 0)) {
                val item = activity.adapter?.items?.get(index)
                if (item is FormFieldDataType2 && item.allMandatoryFieldsFilled == false) return false
                else if (item is CheckBoxSnippetType4Data) {
                    if (item.checkBoxData?.isMandatory == true && item.checkBoxData?.isChecked != true) return false
                }
            }
            return true
        }
    }

    /**
     * Stops the loader and re-enables the button so the user can submit again.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        updateProfileButton?.setLoading(false)
        updateProfileButton?.setButtonEnabled(true)
        hideKeyboard()
    }

    /**
     * Turns the loader on with a white 400 progress colour and leaves the enabled state as it was.
     */
    override fun onStarted() {
        updateProfileButton?.setLoading(true)
        updateProfileButton?.setProgressBartColor(
            ColorData(
                "white",
                "400"
            )
        )
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        updateProfileButton?.setLoading(false)
        // The button stays enabled only when the screen was opened with KYC action data; otherwise
        // it is disabled, which stops further taps.
        if (this.viewModel.pageActionData != null) updateProfileButton?.setButtonEnabled(true)
        else updateProfileButton?.setButtonEnabled(false)
        hideKeyboard()
    }
}
