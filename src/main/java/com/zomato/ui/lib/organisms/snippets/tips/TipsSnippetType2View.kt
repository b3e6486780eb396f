/*
 * A ConstraintLayout that inflates its own tip layout and shows a title, a subtitle, a right title
 * and a row of tip pills from TipsSnippetDataType2. Pill colors start from fixed defaults set at
 * construction, and each bind overrides them with the data's state colors where those are given.
 * Each setData rebuilds the pill row and installs a new listener that captures that bind's data.
 * Enlarging a pill therefore reports the matching id, while pill taps and keyboard toggles go to
 * the interaction field.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TipsSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TipsSnippetDataType2> {

    interface TipsSnippetType2Interaction {
        fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?)
        fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)
        fun onTipsSnippetType2ToggleKeyboard(isOpen: Boolean)
    }

    init {
        // The inflate must run before the findViewById property initializers below, because Kotlin
        // runs those initializers and init blocks in declaration order.
        inflate(context, R.layout.tip_snippet_type_2, this)
    }

    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val rightTitle: ZTextView = findViewById(R.id.right_title)
    private val tipOptionsView: TipOptionViewHolder = findViewById(R.id.cart_tip_options_view)
    private var tipsData: TipsSnippetDataType2? = null

    /**
     * These are the starting colors; setData keeps them wherever the data gives no state colors.
     */
    init {
        tipOptionsView.selectedBgColor = ColorData("blue", "050")
        tipOptionsView.selectedBgBorderColour = ColorData("blue", "300")
        tipOptionsView.defaultBgColor =
            ColorData("white", "500", themeBucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
        tipOptionsView.defaultBorderColor = ColorData("grey", "200")
    }

    override fun setData(data: TipsSnippetDataType2?) {
        // Null data leaves the view as it was.
        if (data == null) return
        tipsData = data

        // Styling arguments are fixed for each field; only the text models come from the data.
        ViewUtils2.setTextData(
            title,
            TextData3.factory.fromTextModel(24, data.titleData, colorAttr = R.attr.color_text_default)
        )

        ViewUtils2.setTextData(
            subtitle,
            TextData3.factory.fromTextModel(12, data.subtitleData, colorResId = R.color.sushi_grey_600)
        )
        ViewUtils2.applyTextData(
            rightTitle,
            TextData3.factory.fromTextModel(14, data.rightContainer?.titleData, colorAttr = R.attr.color_text_default)
        )

        // Selected colors are read from the first entry of states and unselected colors from the
        // second; when an entry is absent, the current colors stay.
        val selectedStateColors = tipsData?.states?.let { getOrNull(0, it) }?.selected
        val unSelectedStateColors = tipsData?.states?.let { getOrNull(1, it) }?.unselected

        tipOptionsView.defaultBgColor =
            unSelectedStateColors?.bgColor ?: tipOptionsView.defaultBgColor
        tipOptionsView.defaultBorderColor =
            unSelectedStateColors?.borderColor ?: tipOptionsView.defaultBorderColor
        tipOptionsView.selectedBgColor =
            selectedStateColors?.bgColor ?: tipOptionsView.selectedBgColor
        tipOptionsView.selectedBgBorderColour =
            selectedStateColors?.borderColor ?: tipOptionsView.selectedBgBorderColour

        // Without pill buttons the row is hidden; with them, deselect is disabled unless the data
        // sets disableDeselect to false.
        tipsData?.pillButtons?.let { pillButtons ->
            tipOptionsView.visibility = View.VISIBLE
            pillButtons.forEach {
                it.currency = tipsData?.currency
            }
            TipOptionViewHolder.renderPills(tipOptionsView, pillButtons, tipsData?.disableDeselect ?: true)
        } ?: run {
            tipOptionsView.visibility = View.GONE
        }
        setTipOptionViewListener(data)
    }
    
    /**
     * The anonymous listener captures snippetData, so onPillEnlarged reports the id of the bind
     * that created it; only enlarge, tap and custom-view toggle events are forwarded.
     */
    private fun setTipOptionViewListener(snippetData: TipsSnippetDataType2) {
        tipOptionsView.listener = object : TipOptionViewHolder.TipOptionListener {
            override fun onCustomViewToggled(toggledView: View, isShown: Boolean) {
                interaction?.onTipsSnippetType2ToggleKeyboard(isShown)
            }
            override fun onPillTapped(data: ZTipPillViewData?) {
                interaction?.onTipsSnippetType2ApplyClicked(data)
            }
            override fun onPillStateChanged(data: ZTipPillViewData, isSelected: Boolean) {}
            override fun onPillSelected(data: ZTipPillViewData) {}
            override fun onPillToggled(data: ZTipPillViewData, isToggled: Boolean) {}
            override fun onPillEnlarged(data: ZTipPillViewData, isEnlarged: Boolean) {
                interaction?.onTipsSnippetType2TipClicked(data, snippetData.identificationData?.id)
            }
            override fun onPillDeselected(data: ZTipPillViewData) {}
        }
    }
}
