/*
 * Decides which trailing icon a dropdown text field shows and handles taps on that icon. refresh
 * reads the focus, the text, the host's loading flag, whether the popup is showing, the chip count
 * and whether dynamic search is set. It picks a DropdownState, stores it and paints the end-icon
 * frame through updateIconState. onIconClicked acts on the stored state, which starts as
 * COLLAPSED. scheduleSearch either filters locally at once or debounces a remote search by 300 ms
 * on a handler the caller provides. The companion builds the frame, icon and progress views whose
 * ids updateIconState looks up.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView

/**
 * Controller responsible for managing the visibility of the trailing end icon
 * and controlling dropdown expansion/collapse/clear logic for a dropdown input layout.
 */
@PublishedApi
internal class DropdownController(
    @JvmField
    val layoutData: ZDropdownLayoutData?,
    @JvmField
    val textInputLayout: TextInputLayout,
    @JvmField
    val dropdown: DropdownAutoCompleteTextView,
    @JvmField
    val endIconFrameLayout: FrameLayout,
    @JvmField
    val flowLayout: FlowLayout? = null,
    @JvmField
    val host: DropdownSelectionHandler? = null,
) {

    /**
     * The last state that was decided. refresh and onIconClicked write it, and onIconClicked reads
     * it to choose how a tap acts.
     */
    private var state: DropdownState = DropdownState.COLLAPSED
    /**
     * By default this refreshes with actionDone = true. After the first icon tap it is replaced by
     * the no-op DropdownEmptyCallback.
     */
    @JvmField
    var resetAction: () -> Unit = DropdownCallback(this)

    /** [resetAction] under the name the dismiss listener sets it by. */
    var callback: () -> Unit
        get() = resetAction
        set(value) {
            resetAction = value
        }

    /** The dropdown's popup was dismissed: the field state is refreshed as a dismissal. */
    fun onPopupDismissed() = refresh(isDismiss = true)

    /**
     * Core state decision engine for the dropdown input layout.
     */
    @JvmOverloads
    fun refresh(isDismiss: Boolean = false, actionDone: Boolean = false, shouldCollapse: Boolean = false) {
        // All the inputs are read once, before the state is chosen, so the decision uses a single
        // consistent snapshot.
        val hasFocus = dropdown.hasFocus()
        val text = textInputLayout.editText?.text.toString()
        val isLoading = host?.isLoading ?: false
        val isPopupShowing = dropdown.isPopupShowing
        // Whether the flow layout currently holds any chips
        val hasChips = flowLayout?.childCount?.let { it > 0 } ?: false
        val isDynamic = layoutData?.dynamicSearch != null

        // The branches are checked in order. Loading wins over everything and shows the spinner.
        // For example, a focused field with "ab" gives CLEAR; an unfocused dynamic field with "x"
        // gives CLEAR; an unfocused non-dynamic field whose popup is showing gives EXPANDED.
        state = when {
            isLoading -> DropdownState.PROGRESS
            hasFocus && text.isNotEmpty() -> DropdownState.CLEAR
            hasFocus && text.isEmpty() -> when {
                // No end icon for dynamic search without text
                isDynamic -> DropdownState.NONE
                // Collapse on request when no chips are present
                shouldCollapse && !hasChips -> DropdownState.COLLAPSED
                // If there are chips, show no end icon
                hasChips -> DropdownState.NONE
                // If both isDismiss and actionDone are true, isDismiss wins and the result is
                // EXPANDED.
                isDismiss -> DropdownState.EXPANDED
                actionDone -> DropdownState.COLLAPSED
                else -> DropdownState.EXPANDED
            }
            // An unfocused field with no dynamic search falls through to the popup check instead.
            !hasFocus && isDynamic && text.isEmpty() -> DropdownState.NONE
            !hasFocus && isDynamic -> DropdownState.CLEAR
            isPopupShowing -> DropdownState.EXPANDED
            else -> DropdownState.COLLAPSED
        }

        // The chosen state is always stored first and then painted, even when it matches the
        // previous one.
        endIconFrameLayout?.apply { updateIconState(state) }
    }

    fun onTextChanged(editable: Editable?) {
        // With dynamic search, text that is blank after trimming, such as "  ", closes the popup
        // before the icon is refreshed.
        if (layoutData?.dynamicSearch != null && editable.toString().trim().isEmpty())
            dropdown.dismissDropDown()

        refresh()
    }

    @PublishedApi
    internal fun onIconClicked() {
        // From the first tap on, the reset action no longer calls refresh.
        resetAction = DropdownEmptyCallback
        // Taps have no effect while in PROGRESS or NONE.
        when (state) {
            DropdownState.EXPANDED -> {
                state = DropdownState.COLLAPSED
                endIconFrameLayout?.apply { updateIconState(state) }
            }
            DropdownState.COLLAPSED -> {
                state = when {
                    // An unfocused field shows CLEAR if it holds text and EXPANDED if it is empty;
                    // a focused field always goes to EXPANDED.
                    !textInputLayout.hasFocus() -> if (textInputLayout.editText?.text.isNullOrEmpty()) DropdownState.EXPANDED else DropdownState.CLEAR
                    else -> DropdownState.EXPANDED
                }
                focusInputAndShowKeyboard()
                // The filter runs again before the popup opens, so the list matches the current
                // text.
                dropdown.refreshFiltering()
                dropdown.showDropDown()
                endIconFrameLayout?.apply { updateIconState(state) }
            }
            DropdownState.CLEAR -> {
                focusInputAndShowKeyboard()
                // The text is cleared after focus is requested. refresh(isDismiss = true) then
                // gives EXPANDED for a focused, non-dynamic field with no chips that is not
                // loading.
                textInputLayout.editText?.setText("")
                refresh(isDismiss = true)
            }
            else -> {
                // ignore
            }
        }
    }

    /** A tap on the end icon frame: the same step as [onIconClicked]. */
    fun close() = onIconClicked()

    fun scheduleSearch(inputHandler: Handler?, text: String) {
        // Without dynamic search or its apiData, the list is filtered locally and opened at once,
        // whatever the text.
        if (layoutData?.dynamicSearch == null || layoutData.dynamicSearch?.apiData == null) {
            dropdown.refreshFiltering()
            dropdown.showDropDown()
            return
        }
        // Empty text returns before the cancel below, so anything posted earlier on the handler
        // stays queued.
        if (text.isEmpty()) return
        // Passing null removes every pending callback and message on the handler. Typing "p",
        // "pi", "piz" less than 300 ms apart therefore leaves only the last one to run.
        inputHandler?.removeCallbacksAndMessages(null)
        inputHandler?.postDelayed(
            DispatchRunnable(this,4 ),
            300
        )
    }

    fun focusInputAndShowKeyboard() {
        val input = textInputLayout
        // All three steps are skipped if the input already has focus.
        if (!input.hasFocus()) {
            input.editText?.requestFocus()
            // This puts the cursor at the end of the text, or at 0 when there is no edit text.
            input.editText?.setSelection(input.editText?.length() ?: 0)
            // If the host or its keyboardHandler is null, nothing is posted.
            host?.keyboardHandler?.postDelayed(ActionRunnable(this, 2), 500)
        }
    }

    fun isSearchActive(): Boolean {
        return when {
            layoutData?.dynamicSearch != null -> {
                // With dynamic search, the search counts as active only when the field is focused
                // and also holds text.
                textInputLayout.editText?.text?.isNotEmpty() == true && textInputLayout.hasFocus()
            }
            else -> textInputLayout.hasFocus()
        }
    }

    companion object {
        /**
         * Creates the container FrameLayout for the end icon.
         */
        @JvmStatic
        fun createEndIconFrame(context: Context): FrameLayout {
            return FrameLayout(context).apply {
                // The frame is a 48-dimen square anchored at the end and centred vertically.
                val params = FrameLayout.LayoutParams(
                    ViewUtils.getDimenPixels(
                        R.dimen.size_48,
                        context
                    ),
                    ViewUtils.getDimenPixels(
                        R.dimen.size_48,
                        context
                    )
                )
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                layoutParams = params
            }
        }

        /**
         * Creates the icon text view.
         */
        @JvmStatic
        fun createIconView(context: Context): ZIconFontTextView {
            return ZIconFontTextView(context).apply {
                id = R.id.icon
                // Both views start as GONE, so nothing shows until updateIconState runs.
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                layoutParams = params
                visibility = View.GONE
            }
        }

        /**
         * Creates the progress bar view.
         */
        @JvmStatic
        fun createProgressBar(context: Context): ProgressBar {
            return ProgressBar(context).apply {
                id = R.id.progress_bar
                // The spinner is a 24-dimen square centred in the frame.
                val params = FrameLayout.LayoutParams(
                    ViewUtils.getDimenPixels(
                        R.dimen.size_24,
                        context
                    ),
                    ViewUtils.getDimenPixels(
                        R.dimen.size_24,
                        context
                    )
                )
                params.gravity = Gravity.CENTER
                layoutParams = params
                visibility = View.GONE
            }
        }

        /**
         * The frame must contain the views with R.id.icon and R.id.progress_bar that
         * createIconView and createProgressBar provide; this function looks them up by id and does
         * not check for null.
         */
        fun FrameLayout.updateIconState(state: DropdownState) {
            val iconView = findViewById<ZIconFontTextView>(R.id.icon)
            val progressView = findViewById<ProgressBar>(R.id.progress_bar)
            when (state) {
                // PROGRESS and NONE return early and leave the icon's glyph and style as they
                // were.
                DropdownState.PROGRESS -> {
                    progressView.apply { visibility = View.VISIBLE }
                    iconView.apply { visibility = View.GONE }
                    return
                }
                DropdownState.NONE -> {
                    progressView.apply { visibility = View.GONE }
                    iconView.apply { visibility = View.GONE }
                    return
                }
                else -> {
                    progressView.apply { visibility = View.GONE }
                    iconView.apply { visibility = View.VISIBLE }
                }
            }

            // CLEAR shows a cross, EXPANDED an up triangle and COLLAPSED a down triangle.
            iconView.text = when (state) {
                DropdownState.CLEAR -> AtomicLibUtils.getString(R.string.icon_font_cross_circle_fill)
                DropdownState.EXPANDED -> AtomicLibUtils.getString(R.string.icon_up_triangle)
                DropdownState.COLLAPSED -> AtomicLibUtils.getString(R.string.icon_down_triangle)
                else -> AtomicLibUtils.getString(R.string.icon_font_cross_circle_fill)
            }

            // The cross uses the larger size 200 text and the triangles use size 050. Both are
            // converted to pixels before being applied.
            val textSize = if (state == DropdownState.CLEAR) R.dimen.sushi_textsize_200
            else R.dimen.sushi_textsize_050

            iconView.apply {
                this.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelOffset(textSize).toFloat()
                )
                this.setTextColor(
                    ViewUtils.getColorForToken(
                        context,
                        ColorToken.COLOR_BASE_GREY_500
                    )
                )
            }
        }

        /**
         * This reads the private TextInputLayout field "inputFrame" through reflection.
         */
        fun findInputFrame(layout: TextInputLayout): FrameLayout? {
            return try {
                val field = TextInputLayout::class.java.getDeclaredField("inputFrame")
                field.isAccessible = true
                field.get(layout) as? FrameLayout
            } catch (e: Exception) {
                // Any reflection failure, such as a missing field, is logged and turned into null.
                AtomicLibUtils.logException(e)
                null
            }
        }
    }
}
