package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.data.interfaces.ViewportTrackable
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class GenericFormBottomSheet: CommonsKitBottomSheetProviderFragment(), ViewportTrackable {

    companion object Factory {
        /**
         * Both values may be null; they are stored under fixed argument keys that must match the
         * keys read back from the arguments.
         */
        fun newInstance(bsData: GenericFormBottomSheetData?, commonsTag: String?): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val args = Bundle().apply {
                // The sheet data is passed as a serializable argument, so it must be serializable.
                putSerializable("init_model", bsData)
                putString("KeyCommonsTag", commonsTag)
            }
            fragment.arguments = args
            return fragment
        }
    }
    
    lateinit var actionListener: ActionListener

    interface BottomSheetCallbacks {
        fun onCancelled()
        fun onClose()
        fun onSnippetSelected(item: BottomStickySnippetData)
    }    

    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    var checkboxSnippet: CheckBoxSnippetType4View? = null
    var presenter: GenericFormViewModel? = null
    var adapter: ItemAdapter? = null
    
    lateinit var container: LinearLayout
    lateinit var separator: NitroZSeparator

    lateinit var backButton: ZIconFontTextView
    lateinit var closeButton: ZIconFontTextView
    var footerButton: ZButton? = null
    var bottomStickySnippetContainer: FrameLayout? = null
    
    var actionTriggered = false

    var actionInFlight = false


    val animController = CommonsBaseAnimControllerImpl()

    lateinit var gbsCustomErrorOverlay: GenericFormErrorView
    lateinit var progress: ZProgressView

    
    var backgroundColor: Int = 0

    /**
     * Compares the raw page id; a null presenter or form data counts as not cinema.
     */
    fun isCinemaFlow(): Boolean {
        return presenter?.formData?.pageId == "cinema_flow"
    }

    /**
     * Page ids outside this list, and a null page id, are treated as unknown flows.
     */
    fun isKnownFlow(): Boolean {
        return when (presenter?.formData?.pageId) {
            "cinema_flow",
            "train_flow",
            "table_reservation_flow",
            "everyday_schedule",
            "everyday_edit_schedule" -> true

            else -> false
        }
    }

    final override fun getVisibilityPercent(child: View) = animController.getVisibilityPercent(child)

    /**
     * Handles the click event for the primary bottom button.
     * If the bottom button has a click action, it is tracked and handled;
     * otherwise the sheet is closed.
     */
    fun onPrimaryButtonClick() {
        val action = presenter?.formData
            ?.bottomButton
            ?.clickAction

        // Tap tracking runs only when a click action exists; a button without one never records a
        // tap.
        if (action != null) {


            val provider: AtomicLibProvider? = com.facebook.internal.security.a_2.T
            // Tracking is skipped entirely when no provider is available; the action is still
            // handled.
            if (provider != null) {
                provider.prepareTracking()

                presenter?.formData?.bottomButton?.trackingDataList?.let {
                    listData ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(listData, "tap", null)
                    }
                }
            }

            // Both flags are set before either branch runs, so the interaction handler and the
            // direct action path see the same state.
            actionInFlight = false
            actionTriggered = true

            // Known flows other than cinema and table reservation pass the action to the interaction handler
            if (isKnownFlow() && !isCinemaFlow() && presenter?.formData?.pageId != "table_reservation_flow") {
                handleInteraction(action)
                // The return keeps a known-flow action from also being handled directly below.
                return
            }

            // Other flows handle the action directly
            handleAction(action, true)
            return
        }

        // Reached only when the bottom button has no click action, including when the presenter or
        // form data is null.
        handleClose()
    }
    

    
    /**
     * Resets all pill snippet selections and restores the snippets and the bottom button
     * from the parent form data.
     */
     fun resetPillSelections() {
        // Only pill items are touched; other adapter items keep their selection state.
        adapter?.items?.forEachIndexed { _, item ->
            (item as? PillSnippetType2Data)?.tags?.forEach { tag ->
                tag.isSelected = false
            }
        }

        // Restoring happens only when parent data exists; otherwise the pills are cleared but the
        // snippets and bottom button keep their current values.
        presenter?.formData?.parentData?.let { data ->
            presenter?.formData?.apply {
                snippets = data.snippets
                bottomButton = data.bottomButton
            }
        }
    }

    /**
     * Applies the given value to the behavior of the parent bottom sheet,
     * with further settings for fixed-type sheets.
     */
     fun configureBottomSheet(state: Int, view: View) {
        // Assumes the fragment view is attached directly inside the bottom sheet view; the cast
        // throws if the parent is null.
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            S = state
            // Only fixed-type forms get the extra settings; other forms only receive the given
            // state.
            if (getFormType() == "fixed") {
                X(state, false)
                Y(3)
                q0 = true
            }
        }
    }

    /**
     * Handles sticky bottom snippet display.
     * If a sticky snippet is provided, passes it to the host and shows its container;
     * otherwise hides the container.
     */
    fun handleStickySnippet(item: BottomStickySnippetData?) {
        if (item != null) {
            (context as? BottomSheetCallbacks)?.onSnippetSelected(item)
            bottomStickySnippetContainer?.isVisible = true
            return
        }
        bottomStickySnippetContainer?.isVisible = false
    }



    /**
     * Applies the given background color to the container and the header,
     * falling back to the default color, and hides the separator.
     */

    fun applyBackgroundColor(color: ColorData?) {
        // Falls back to the stored background color, which is 0 until set, when there is no
        // context or the color does not resolve.
        val themeColor = context?.resolveColor(color)
            ?: backgroundColor
        container.setBackgroundColor(themeColor)
        getHeader().setBackgroundColor(getContext()?.resolveColor(color)?: backgroundColor)
        separator.visibility =View.GONE

    }

    fun showErrorOverlay(data: ErrorType1Data?) {
        // While the progress view is visible the overlay is left as it is, even if the data is
        // null.
        if (progress.isVisible) return

        if (data != null) {
            gbsCustomErrorOverlay.visibility = View.VISIBLE
            val view = gbsCustomErrorOverlay

            // Impression tracking fires each time the overlay is shown with data, not once per
            // sheet.
            val provider: AtomicLibProvider? = com.facebook.internal.security.a_2.T
            if (provider != null) {
                provider.prepareTracking()
                data.trackingDataList?.let { listData ->
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(listData, "impression", null)
                    }
                }
            }

            setImage(view.imageView, data.imageData, null)

            data.titleData?.let { title ->
                view.titleText?.setTextViewData(
                    TextData.fromTextModel(
                        17, title, textColorId = R.color.sushi_grey_900
                    )
                )
            }

            data.subtitleData?.let { subTitle ->
                view.subTitle.setTextViewData(
                    TextData.fromTextModel(
                        14, subTitle, textColorId = R.color.sushi_grey_800
                    )
                )
            }

            data.button?.let { button ->
                view.button?.updateVisibility(
                    buttonData = button, visibilityDimen = R.dimen.dimen_0
                )

                // A button without a click action stays visible but is disabled, unlike a missing
                // button, which is hidden.
                button.clickAction?.let { action ->
                    view.button?.setOnClickListener {
                        actionListener.handleButtonClick(action, button)
                    }
                } ?: view.button?.apply {
                    isClickable = false
                    isEnabled = false
                }

            } ?:  view.button?.apply {
                visibility = View.GONE
            }
        } else {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    /**
     * Sets up click listeners for various UI buttons such as back, close,
     * footer, and bottom buttons. Delegates click events to their respective handlers.
     */
    fun setupClickListeners() {
        backButton.setOnClickListener { handleClose() }
        closeButton.setOnClickListener { handleInteraction(it) }
        footerButton?.setOnClickListener { handleInteraction(it) }
        bottomButton.setOnClickListener { handleClose() }
        bottomButton2.setOnClickListener { handleInteraction(it) }
    }

    
    /**
     * Pushes the radio button items of the current adapter to the presenter
     * when it is a HistogramProgressData.
     */

    fun pushSelectedRadioButtons() {
        adapter?.items?.let { items ->
            val selected = items.filterIsInstance<RadioButtonType7Data>()
            (presenter as? HistogramProgressData)?.updateRadioButtonItems(selected)
        }
    }
    
    // Animates from 0 to 1 when the sheet expands and from 1 to 0 otherwise.
    fun animateOnStateChange(newState: Int) {
        // Any state other than expanded, including dragging or settling, runs the reverse
        // animation from 1 to 0.
        val valueAnimator = if(newState == BottomSheetBehavior.STATE_EXPANDED) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)

        // Duration is in milliseconds, so each state change animates for 300 ms.
        valueAnimator?.duration =300

        valueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator?.addUpdateListener {
            animation: ValueAnimator -> onAnimImage(animation)

        }
        valueAnimator?.start()
    }
}
