/*
 * Shows the type 7 text snippet as a vertical stack of a title, two subtitles, two separators and
 * a stepper, bound from ZTextSnippetType7Data. The constructor inflates the layout, looks up the
 * child views and wires the stepper callbacks once. setData later stores the data those callbacks
 * read. On each plus or minus tap, the view first tags the stored stepper click action with the
 * direction, then passes the same data object to the interaction, so a listener can read the
 * direction from it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.v2.orderdetails.reportissues.PickerOptionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setStepperData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions

class TextSnippetType7View : LinearLayout, DataBindable<ZTextSnippetType7Data> {

    /**
     * Holds the last non-null data given to setData; until the first call it stays null, and
     * stepper taps then pass null to the interaction.
     */
    var data: ZTextSnippetType7Data? = null
        private set
    var interaction: TextSnippetType7Interaction? = null

    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    val stepper: ZStepper
    private val titleView: ZTextView
    private val firstSeparator: View
    private val secondSeparator: View

    interface TextSnippetType7Interaction {
        fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
        fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    }

    @JvmOverloads
    constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: TextSnippetType7Interaction? = null
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated into this view before the findViewById calls below can find
        // its child views.
        inflate(context, R.layout.layout_text_snippet_type_7, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        stepper = findViewById(R.id.stepper)

        firstSeparator = findViewById(R.id.separator1)
        secondSeparator = findViewById(R.id.separator2)
        this.interaction = interaction
        orientation = VERTICAL

        with(stepper.stepperV2) {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            setDisabledClickListener(PickerOptionClickListener(1))
        }

        // The click action's identifier records the direction: 1 for increment, 2 for decrement
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onPlus() {
                // The identifier is written on the stored data before the callback runs, so the
                // listener already sees the direction; this changes the click action object held
                // by the data itself.
                data?.stepperData?.clickAction?.apply {
                    this.actionIdentifier = 1
                }
                this@TextSnippetType7View.interaction?.onType7SnippetStepperIncrease(data)
            }

            override fun onMinus() {
                data?.stepperData?.clickAction?.apply {
                    this.actionIdentifier = 2
                }
                this@TextSnippetType7View.interaction?.onType7SnippetStepperDecrease(data)

            }

            override fun onMaxReached() {}
        })
    }

    override fun setData(data: ZTextSnippetType7Data?) {
        // Null input is ignored, which leaves the shown content and the stored data unchanged.
        data ?: return
        this.data = data

        titleView.setTextDataWithOptions(data.titleData)
        subtitleView.setTextData(data.subtitleData)
        subtitle2View.setTextData(data.subtitle2Data)

        // One flag drives both separators; showSeparators is true unless the data sets it
        // otherwise.
        val visibility = if(data.showSeparators) VISIBLE else GONE
        firstSeparator.visibility = visibility
        secondSeparator.visibility = visibility
        setStepperData(stepper, data.stepperData)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
