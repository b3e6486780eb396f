/*
 * Binds one RadioButtonItem into a row of radio button, title and subtitle, and reports checks to
 * an OnRadioButtonCheckedListener with the holder's adapter position. bind records an impression
 * through the shared providers' tracker, sets texts and tint, restores the checked state, then
 * wires the listeners and applies enabled or disabled styling. onViewRecycled drops the check
 * listener so a reused row cannot report for old data.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderRecycleListener

class RadioButtonViewHolder(val view: View, val interaction: OnRadioButtonCheckedListener): RecyclerView.ViewHolder(view), ViewHolderRecycleListener {

    companion object {
        const val viewType = 0
    }

    val radioButton: ZRadioButton
    val titleView: ZTextView
    val subtitleView: ZTextView

    init {
        radioButton = view.findViewById(R.id.radio_button)
        titleView = view.findViewById(R.id.tv_title_rb)
        subtitleView = view.findViewById(R.id.tv_subtitle_rb)
    }

    fun bind(data: RadioButtonItem) {
        val provider = AtomicLibUtils.providers
        if(provider != null)
        {
            provider.onDestroy()
            provider.getTracker()?.trackEvents(data.data?.trackingDataList, "impression")
        }
        // Detached before isChecked is set below, so restoring the saved state does not fire the
        // listener of a previously bound item.
        radioButton?.setOnCheckedChangeListener(null)
        if(titleView!=null)
        {
            ViewUtils2.setTextData(
                titleView,
                TextData3.TextDataFactory.fromTextModel(24, data.data?.titleData))
        }
        if(subtitleView!=null)
        {
            ViewUtils2.setTextData(
                subtitleView,
                TextData3.TextDataFactory.fromTextModel(13, data.data?.subtitleData))
        }
        val iconColor = view.context?.let {
            ViewUtils2.resolveColor(
                it,
                data.data?.iconColor
            )
        }
        if(iconColor!=null)
        {
            val colorInt: IntArray = intArrayOf(
                iconColor.toInt(),
            )
            // One empty state set matches every state, so the single colour tints the button
            // whether it is checked, unchecked or disabled.
            val colorState = arrayOf<IntArray>(IntArray(0))
            radioButton.buttonTintList = ColorStateList(colorState,colorInt)
        }
        radioButton.isChecked = data.defaultSelected
        // Tapping anywhere in the row is forwarded as a click on the radio button.
        view.setOnClickListener { radioButton.performClick() }
        // Only a change to checked is reported; the position is read when the change happens, not
        // when bind ran.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) interaction.onZRadioButtonChecked(data, adapterPosition)
        }
        // Disabled rows turn off both the button and the row click, and grey out the title and
        // subtitle; the enabled branch turns them back on and binds the text data again.
        if(data.data?.isDisabled == true)
        {
            radioButton.isEnabled = false
            titleView.setTextColor(ContextCompat.getColor(radioButton.context,R.color.sushi_grey_500))
            subtitleView.setTextColor(ContextCompat.getColor(radioButton.context,R.color.sushi_grey_300))
            view.isEnabled = false
        } else {
            radioButton.isEnabled = true
            ViewUtils2.setTextData(
                titleView,
                TextData3.TextDataFactory.fromTextModel(24, data.data?.titleData))
            ViewUtils2.setTextData(
                subtitleView,
                TextData3.TextDataFactory.fromTextModel(13, data.data?.subtitleData))
            view.isEnabled = true
        }
        ViewUtils2.applyLayoutConfig(view, data.layoutConfig)

    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        radioButton.setOnCheckedChangeListener(null)
    }

    fun interface OnRadioButtonCheckedListener {
        fun onZRadioButtonChecked(item: RadioButtonItem, position: Int)
    }
}
