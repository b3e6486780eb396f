/*
 * Shows a checkbox row with a title and subtitle above an optional bottom section that holds a
 * separator, a main button and a list of item rows built at bind time. Click listeners are
 * attached once in init, and each reads the latest bound data through currentData, which setData
 * replaces on every bind. setData fills the top container, then the bottom container and its item
 * rows, and then the checkbox, whose checked state, enablement and tint come from the bound
 * checkbox data. Toggles and clicks go to CheckBoxToggleListener and CheckBoxClickListener, which
 * report to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.sushilib.molecules.inputfields.ClickHandler
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.SwitchClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CheckBoxSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultValue,
    var interaction: CheckBoxInteraction? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<CheckBoxSnippetType5Data> {

    val checkBox: ZCheckBox
    val title: ZTextView
    val subtitle: ZTextView
    val topContainer: LinearLayout
    val separator: ZSeparator
    val bottomContainer: FrameLayout
    val button: ZButton
    val checkboxFrame : View
    val bottomContainerLayout : LinearLayout
    /**
     * Holds the last value passed to setData, including null, and the click listeners read it when
     * a click happens.
     */
    var currentData : CheckBoxSnippetType5Data? = null

    companion object {
        /**
         * Passed as the default style attribute when none is given; 0 means no default style is
         * applied.
         */
        const val defaultValue = 0
    }

    init {
        // Inflating first attaches the layout to this view, so each findViewById below resolves
        // against it.
        inflate(context, R.layout.checkbox_snippet_type_5, this)
        checkBox = findViewById(R.id.checkbox)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        separator = findViewById(R.id.separator)
        button = findViewById(R.id.button)
        checkboxFrame = findViewById(R.id.checkbox_frame)
        bottomContainerLayout = findViewById(R.id.bottom_container_ll)
        // Each provider lambda reads currentData when it is invoked instead of capturing it now,
        // while it is still null, so clicks see whatever setData bound last.
        ViewUtils2.setOnClickWithDataProvider(topContainer, { currentData?.topContainerData }, CheckBoxClickListener(view = this, clickType = 0))
        ViewUtils2.setOnClickWithDataProvider(bottomContainer, { currentData?.bottomContainerData }, SwitchClickListener(this, 14))
        ViewUtils2.setOnClickWithDataProvider(button, { currentData?.bottomContainerData?.buttonData }, SnippetClickListener(this, 15))
        ViewUtils2.setOnClickWithDataProvider(checkboxFrame, { currentData?.topContainerData?.checkBoxData }, ClickHandler(this, 15))
        // Title clicks use click type 1, which takes the suffix-icon branch, while the top
        // container uses type 0 to toggle the checkbox.
        ViewUtils2.setOnClickWithDataProvider(title, { currentData?.topContainerData?.titleData?.suffixIcon }, CheckBoxClickListener(this,1))
        // Only horizontal padding is set, macro at the start and extra at the end, with none at
        // the top or bottom.
        setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), 0 )

    }
  /**
   * Rebuilds the item rows under the bottom container: one vertical row per item, holding a
   * separator and a button, with spacing between rows.
   */
  private fun setBottomContainerItems( items: List<CheckBoxSnippetType5Data.BottomContainerItemData>?) {
        var index = 0
        val container = bottomContainerLayout
        run {
            // Old rows are dropped on every bind, so rows do not pile up when the view is bound
            // again.
            container.removeAllViewsInLayout()
            val topSpacing = R.dimen.sushi_spacing_base
            // An empty list still takes this branch: the container is shown with femto top padding
            // but holds no rows, while a null list hides it and uses base padding.
            if (items != null) {
                bottomContainer.setPadding(
                    bottomContainer.paddingStart,
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    bottomContainer.paddingRight,
                    bottomContainer.paddingBottom
                )
                container.visibility = View.VISIBLE
                for (item in items) {
                    val data: CheckBoxSnippetType5Data.BottomContainerItemData = item
                    // index counts rows so the last one can be found; with 3 items, rows 0 and 1
                    // get bottom padding and row 2 gets none.
                    val isLastIndex = index == items.lastIndex
                    val layout = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        addView(ZSeparator(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            ViewUtils2.setupSeparator(this, data.getTopSeparatorData())
                        })
                        addView(ZButton(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            updateVisibility(data.buttonData, com.application.services.partner.R.dimen.dimen_0)
                            // The provider always returns this item's own button data, so each
                            // row's button dispatches its own action instead of reading
                            // currentData.
                            ViewUtils2.setOnClickWithDataProvider(this, ButtonDataProvider(data.buttonData), WidgetClickDispatcher(27, this@CheckBoxSnippetType5View, data.buttonData))
                            ViewUtils2.updateMargins(
                                view = this,
                                top = topSpacing
                            )
                        })
                        if (!isLastIndex) {
                            ViewUtils2.updatePaddings(this, bottomSpacing = topSpacing)
                        }

                        // The whole row also takes clicks, bound to the same button data but
                        // handled with click type 28.
                        ViewUtils2.setOnClickListenerWithData(
                            this,
                            data.buttonData,
                            ClickActionListener(28,this@CheckBoxSnippetType5View,data)

                        )
                    }
                    container.addView(layout)
                    index = index.plus(1)

                }
            } else {
                bottomContainer.setPadding(
                    bottomContainer.paddingStart,
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context),
                    bottomContainer.paddingRight,
                    bottomContainer.paddingBottom
                )
                container.visibility = View.GONE
            }
        }

    }
    /**
     * Binds in a fixed order: the top container, then the bottom container with its items, and
     * last the checkbox.
     */
    override fun setData(data: CheckBoxSnippetType5Data?) {
        currentData = data
        // For null, currentData is cleared but the views keep whatever the previous bind showed.
        if (data == null) return
        val tcData = data.topContainerData
        if (tcData != null) {
            topContainer.visibility = View.VISIBLE
            // The title is built with text type 14 and grey 800, and the subtitle with type 12 and
            // grey 600.
            ViewUtils2.setTextData(title, TextData3.factory.fromTextModel(14, tcData.titleData, color = R.color.sushi_grey_800))
            title.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro,context)
            ViewUtils2.setTextData(subtitle, TextData3.factory.fromTextModel(12, tcData.subtitleData, color = R.color.sushi_grey_600))
        } else {
            topContainer.visibility = View.GONE
        }
        val bcData = currentData?.bottomContainerData
        if (bcData != null) {
            bottomContainer.visibility = View.VISIBLE
            ViewUtils2.setupSeparator(separator, bcData.getTopSeparatorData(), color = R.color.sushi_grey_200)
            ZButton.bindButton(button, bcData.buttonData)
            val trackingData = bcData.buttonData
            // isTracked is set on the button data after logging, so binding the same data again
            // does not log a second impression.
            if (trackingData != null && !trackingData.isTracked) {
                // The providers' UI tracker (getTracker() = onDestroy(), the tracker the rest of the
                // snippets use for impressions).
                val tracker = AtomicLibUtils.providers?.getTracker()
                tracker?.trackImpression(
                    currentData?.bottomContainerData?.buttonData,
                    null
                )
                bcData.buttonData?.isTracked = true
            }
            setBottomContainerItems(bcData.itemsData)
        } else {
            bottomContainer.visibility = View.GONE
        }
        if (currentData?.topContainerData?.checkBoxData != null) {
            val checkBoxData = currentData?.topContainerData?.checkBoxData
            checkBox.visibility = View.VISIBLE
            checkboxFrame.visibility = View.VISIBLE
            // The listener is removed before isChecked is set, because setting it would otherwise
            // fire the toggle listener, which writes the state back, tracks a tap and notifies the
            // interaction.
            checkBox.setOnCheckedChangeListener(null)
            // A null isChecked counts as unchecked and a null isDisabled counts as enabled, so the
            // checkbox is interactive unless it is explicitly disabled.
            checkBox.isChecked = data.topContainerData?.checkBoxData?.isChecked == true
            checkBox.isEnabled = data.topContainerData?.checkBoxData?.isDisabled != true
            checkBox.isClickable = data.topContainerData?.checkBoxData?.isDisabled != true
            checkBox.setOnCheckedChangeListener(CheckBoxToggleListener(data,checkBoxData!!,this))
            val color = checkBoxData.color
            val isEnabled = data.topContainerData?.checkBoxData?.isDisabled != true
            val disabledColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

            // ColorStateList uses the first state set that matches, so a checked box takes the
            // first entry and an unchecked one the second.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked), // checked
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(-android.R.attr.state_enabled) // disabled
            )

            if (isEnabled) {
                // The data's color is used when present, otherwise the theme's themeColor500
                // attribute.
                val defaultEnabledColor = color?.let { ViewUtils2.getColorFromData(context, it) }?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                val colors = intArrayOf(
                    defaultEnabledColor, // checked
                    defaultEnabledColor, // unchecked
                    defaultEnabledColor // disabled
                )

                // All three entries hold the same color, so the tint stays the same whether the
                // box is checked or not.
                checkBox.buttonTintList = ColorStateList(states, colors)
            } else {
                val colors = intArrayOf(
                    disabledColor // disabled
                )
                // An empty state set matches every state, so a disabled checkbox is tinted grey
                // 200 in all states.
                checkBox.buttonTintList = ColorStateList(arrayOf(intArrayOf()), colors)
            }
        }else{
            // Without checkbox data, both the box and its clickable frame are hidden.
            checkBox.visibility = View.GONE
            checkboxFrame.visibility = View.GONE
        }
    }
    /**
     * Host callbacks for clicks and toggles; while interaction is null, these events are dropped.
     */
    interface CheckBoxInteraction {
        fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)
        fun onZCheckBoxType5SuffixIconClicked(clickAction: ActionItemData?)
        fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)
        fun onBottomContainerButtonClicked(clickAction: ActionItemData?)
    }
}
