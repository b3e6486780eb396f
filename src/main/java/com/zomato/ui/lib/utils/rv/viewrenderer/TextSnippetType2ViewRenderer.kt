/*
 * Binds TextSnippetType2Data into an inflated row of up to six text views, and adds a click
 * handler when the item has an action. createViewHolder inflates item_text_type2_snippet, adds a
 * state-list animator and hands the listener to the holder. The holder looks up its text views and
 * styles them once. bindView then fills each text view and decides clickability from the item's
 * actionItemData and the holder's listener. TextSnippetType2Listener is the callback a tap uses to
 * report the item's action.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.animation.AnimatorInflater
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

class TextSnippetType2ViewRenderer(val listener: TextSnippetType2Listener?) :
    CommonViewRenderer<TextSnippetType2Data, TextSnippetType2ViewRenderer.TextSnippetType2ViewHolder>(
        TextSnippetType2Data::class.java
    ) {

    interface TextSnippetType2Listener {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData?)
    }

    override fun bindView(
        item: TextSnippetType2Data,
        holder: TextSnippetType2ViewHolder?
    ) {
        super.bindView(item, holder)
        // Every text view is optional, so a layout without one of these ids skips that field. The
        // numeric first argument to ZTextData.create differs per field, and only rightTitle gets
        // an explicit colour.
        holder?.run {
            leftSubtitle?.setTextData(ZTextData.create(24, item.leftSubtitle))
            leftTitle?.setTextData(ZTextData.create(24, item.leftTitle))
            subtitle1?.setTextData(ZTextData.create(22, item.subtitle1))
            title?.setTextData(ZTextData.create(24, item.titleData))
            rightTitle?.setTextData(
                ZTextData.create(
                    23,
                    item.rightTitle,
                    colorResId = R.color.sushi_grey_500
                )
            )
            rightSubtitle?.setTextData(ZTextData.create(24, item.rightSubtitle))
            val actionItemData = item.actionItemData
            // Clicks are wired only when the item has actionItemData and the holder has a
            // listener. For example, data with an action but a null listener still ends with
            // isClickable false. The lambda captures this bind's actionItemData, so a recycled
            // holder reports the action of the item it was last bound to.
            if (actionItemData != null) {
                clickListener?.let { interaction ->
                    view.setOnClickListener {
                        interaction.onTextSnippetType2Clicked(actionItemData)
                    }
                } ?: run {
                    view.isClickable = false
                }
            } else {
                view.isClickable = false
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType2ViewRenderer.TextSnippetType2ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_type2_snippet, parent, false)
        // The animator is loaded once per created view and stays with it across rebinds.
        view.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                view.context,
                R.animator.scale_animator
            )
        return TextSnippetType2ViewHolder(
            view,
            listener
        )
    }

    /**
     * Holds the inflated row and the listener. bindView reads the listener from here, not from the
     * renderer, so a holder keeps the listener it was created with.
     */
    class TextSnippetType2ViewHolder(
        val view: View,
        val clickListener: TextSnippetType2Listener?
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            const val DEFAULT_VALUE = 0
        }

        /**
         * Nullable because findViewById returns null when the layout lacks the id, and bindView
         * handles that through safe calls.
         */
        val leftTitle: ZTextView? = view.findViewById(R.id.leftTitle)
        val leftSubtitle: ZTextView? = view.findViewById(R.id.leftSubtitle)
        val subtitle1: ZTextView? = view.findViewById(R.id.subtitle1)
        val title: ZTextView? = view.findViewById(R.id.title)
        val rightTitle: ZTextView? = view.findViewById(R.id.rightTitle)
        val rightSubtitle: ZTextView? = view.findViewById(R.id.rightSubtitle)

        /**
         * Runs once per holder, so this styling is not repeated on each bind.
         */
        init {
            val leftContainer: LinearLayout? = view.findViewById(R.id.leftContainer)
            // This adds strike-through to the right title's existing paint flags.
            rightTitle?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            // leftContainer serves only this one-time background, so it stays a local rather than
            // a field. The grey_100 fill and corner_radius_base come from the container's own
            // context.
            leftContainer?.let {
                setRoundedRectBackground(
                    it,
                    ContextCompat.getColor(it.context, R.color.sushi_grey_100),
                    it.context.resources.getDimension(R.dimen.corner_radius_base),
                    0,
                    0
                )
            }
        }
    }
}
