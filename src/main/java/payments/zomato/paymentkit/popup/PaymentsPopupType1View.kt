/*
 * Binds a PaymentsPopupType1Data onto the inflated popup layout. The constructor looks up the
 * title, subtitle, separators, both buttons and the vertical-subtitle container, and gives the
 * root a rounded surface-coloured background. setData then fills the text, toggles visibility and
 * builds one horizontal row per vertical subtitle item. Button taps go through the companion
 * handlers, which notify the communicator and then send a "tap" tracking event unless the button
 * disables click tracking. The communicator supplied by PaymentsPopupType1Utils decides what a tap
 * does and dismisses the dialog.
 */
package payments.zomato.paymentkit.popup

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.R

/**
 * Holds the popup layout's views and the communicator that receives button taps.
 */
class PaymentsPopupType1View(
    val itemView: View,
    private val communicator: PaymentsCustomPopupType1DialogCommunicator,
) {

    private val title: ZTextView
    private val subtitle: ZTextView
    private val separator1: ZSeparator
    private val separator2: View
    private val positiveButton: ZButton
    private val negativeButton: ZButton
    private val verticalSubtitlesList: LinearLayout
    val context = itemView.context
    val resources = context.resources
    val cornerRadius = resources.getDimension(R.dimen.corner_radius)

    /**
     * Each lookup assumes the layout defines these ids with matching view types, and the root gets
     * its rounded background in the primary surface colour.
     */
    init {
        title = itemView.findViewById(R.id.title)
        subtitle = itemView.findViewById(R.id.subtitle)
        separator1 = itemView.findViewById(R.id.separator1)
        separator2 = itemView.findViewById(R.id.separator2)
        positiveButton = itemView.findViewById(R.id.positive_button)
        negativeButton = itemView.findViewById(R.id.negative_button)
        verticalSubtitlesList = itemView.findViewById(R.id.vertical_subtitles_container)
        ViewUtils2.setRoundedBackground(
            cornerRadius,
            getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            itemView,
        )
    }

    /**
     * Builds the icon cell of a subtitle row, pinned to the top so it lines up with the first line
     * of a title that wraps.
     */
    private fun createIconFontView(iconData: IconData?): ZIconFontTextView {
        val iconFontTextView = ZIconFontTextView(context)
        iconFontTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
        }
        iconFontTextView.setIconData(iconData)
        return iconFontTextView
    }

    /**
     * Builds the title cell of a subtitle row, with a left margin of the macro spacing that
     * separates it from the icon; the text is drawn in grey 700.
     */
    private fun createTitleView(title: TextData?): ZTextView {
        val titleTextView = ZTextView(context)
        titleTextView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                titleTextView.resources.getDimension(R.dimen.sushi_spacing_macro).toInt(),
                0,
                0,
                0,
            )
        }
        titleTextView.setTextData(
            ZTextData.factory.fromTextModel(
                22,
                textData = title,
                colorResId = R.color.sushi_grey_700
            )
        )

        return titleTextView
    }
    /**
     * Builds the row for one vertical subtitle item, and only rows after the first get a top
     * margin of the base spacing. For three items, the first has no margin and the second and
     * third each get one. A null item, or one with neither icon nor title, yields an empty row.
     */
    private fun getVerticalSubtitleItemView(index: Int, data: PaymentsPopupType1DataItem?): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                if (index > 0) {
                    setMargins(
                        0,
                        resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                        0,
                        0
                    )
                }
            }

            data?.iconData?.let { addView(createIconFontView(it)) }
            data?.titleData?.let { addView(createTitleView(it)) }
        }
    }

    /**
     * Every field is read with null-safe access, so null data hides both buttons, both separators
     * and the row container.
     */
    fun setData(data: PaymentsPopupType1Data?) {
        title.setTextData(
            ZTextData.factory.fromTextModel(
                24,
                textData = data?.title,
                colorResId = R.color.sushi_grey_600
            )
        )
        subtitle.setTextData(
            ZTextData.factory.fromTextModel(
                58,
                textData = data?.subtitleData,
                colorAttr = R.attr.color_text_default
            )
        )
        // Only a true separator1Visibility shows the separator; false or null hides it.
        separator1.visibility = if (data?.separator1Visibility == true) View.VISIBLE else View.GONE

        val positiveAction = data?.positiveAction
        if (data != null && positiveAction != null) {
            positiveButton.visibility = View.VISIBLE
            // Unlike separator1, separator2 shows when its flag is null and hides only on an
            // explicit false. It is always hidden when there is no positive action.
            separator2.visibility = if (data.separator2Visibility == false) View.GONE else View.VISIBLE
            positiveButton.setButtonData(positiveAction)
            // The listener captures this data and action, and the companion handler forwards
            // data.positiveAction, which is the same value.
            positiveButton.setOnClickListener {
                handlePositiveClick(this, data, positiveAction, it)
            }
        } else {
            positiveButton.visibility = ViewGroup.GONE
            separator2.visibility = ViewGroup.GONE
        }

        val negativeAction = data?.negativeAction
        if (data != null && negativeAction != null) {
            negativeButton.visibility = View.VISIBLE
            negativeButton.setButtonData(negativeAction)
            negativeButton.setOnClickListener {
                handleNegativeClick(this, data, negativeAction, it)
            }
        } else {
            negativeButton.visibility = ViewGroup.GONE
        }
        // Rows are appended to whatever the container already holds.
        if (data?.verticalSubtitles != null) {
            verticalSubtitlesList.visibility = View.VISIBLE
            data?.verticalSubtitles?.forEachIndexed { index, item ->
                val itemView = getVerticalSubtitleItemView(index, item)
                verticalSubtitlesList.addView(itemView)
            }
        } else {
            verticalSubtitlesList.visibility = View.GONE
        }
    }

    /** A tap on the positive button, in the form the shared click listener passes it on. */
    fun handlePositiveClick(data: PaymentsPopupType1Data?, buttonData: ButtonData?, clickedView: View?) =
        handlePositiveClick(this, data!!, buttonData!!, clickedView!!)

    companion object {
        // Notifies the communicator first, then sends a tap event with the button's tracking list
        // unless its tracking is disabled. The Utils communicator may skip a tap because the
        // activity is dead or the dialog is hidden, but the tap is still tracked. When the
        // communicator does act, its page_dismiss event is sent before this tap event.
        private fun handlePositiveClick(
            universalRvData: PaymentsPopupType1View,
            data: PaymentsPopupType1Data,
            buttonData: ButtonData,
            clickedView: View,
        ) {
            universalRvData.communicator.onPositiveButtonClicked(data.positiveAction)
            if (!buttonData.disableClickTracking()) {
                buttonData.let {
                    AtomicLibUtils.providers?.getTracker()
                        ?.trackEvents(it.trackingDataList, "tap")
                }
            }
        }

        // Does for the negative button what the positive handler does: it forwards
        // data.negativeAction to the communicator and then tracks the tap under the same rule.
        fun handleNegativeClick(
            universalRvData: PaymentsPopupType1View,
            data: PaymentsPopupType1Data,
            buttonData: ButtonData,
            clickedView: View,
        ) {
            universalRvData.communicator.onNegativeButtonClicked(data.negativeAction)
            if (!buttonData.disableClickTracking()) {
                buttonData.let {
                    AtomicLibUtils.providers?.getTracker()
                        ?.trackEvents(it.trackingDataList, "tap")
                }
            }
        }
    }
}
