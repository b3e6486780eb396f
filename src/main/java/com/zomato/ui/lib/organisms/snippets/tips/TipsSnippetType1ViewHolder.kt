/*
 * Binds tip snippet data to a recycler item: text fields, an optional reset button, the tip pill
 * row and its colors, an optional apply-always checkbox and a shimmer overlay. Each setData stores
 * the data in tipsData, which the reset-button and checkbox listeners read when they fire. Each
 * setData also installs a new TipsSnippetType1OptionListener, so pill events reach the same
 * interaction. User actions leave the holder through TipsSnippetType1Interaction callbacks rather
 * than changing the bound data here. The shimmer code remembers the last animate flag, and the
 * next setData passes it back.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.utils.ShimmerUtils

class TipsSnippetType1ViewHolder(
    itemView: View,
    val interaction: TipsSnippetType1Interaction?
) : RecyclerView.ViewHolder(itemView), DataBindable<ZTipsSnippetDataType1> {

    interface TipsSnippetType1Interaction {
        fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?)
        fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
        fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?)
        fun onTipsSnippetType1ToggleKeyboard(isOpen: Boolean)
        fun onTipsSnippetType1ResetClick(resetClickAction: ButtonData?)
    }
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    private val root: ConstraintLayout = itemView.findViewById(R.id.root)
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle1: ZTextView = itemView.findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    private val total: ZTextView = itemView.findViewById(R.id.total)
    val tipOptionsView: TipOptionViewHolder = itemView.findViewById(R.id.cart_tip_options_view)
    private val resetButton: ZButton = itemView.findViewById(R.id.reset_button)
    private val resetButtonContainer: FrameLayout = itemView.findViewById(R.id.reset_button_container)
    private val checkBox: ZCheckBox= itemView.findViewById(R.id.checkbox)
    private val shouldApplyAlwaysTitle: ZTextView= itemView.findViewById(R.id.shouldApplyAlwaysTitle)
    var tipsData: ZTipsSnippetDataType1? = null
    private val shimmerView: FrameLayout = itemView.findViewById(R.id.shimmerView)
    /**
     * Holds the last animate flag given to updateShimmer; it is true until the first call.
     */
    private var isAnimationEnabled: Boolean = true

    init {
        // Reads tipsData at click time, so it reports the button data of the latest bind, or null
        // before any bind.
        resetButton.setOnClickListener {
            interaction?.onTipsSnippetType1ResetClick(tipsData?.rightButtonData)
        }
    }

    /**
     * Reports only when the new state differs from the model's isChecked, so a change that already
     * matches the model is not forwarded; a null model value differs from both states, so it is
     * always reported.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            tipsData?.let { data ->
                if (data.tipCheckBoxData?.isChecked != isChecked) {
                    interaction?.onTipsSnippetType1CheckBoxClick(
                        isChecked,
                        data.tipCheckBoxData?.clickAction
                    )
                }
            }
        }

    override fun setData(data: ZTipsSnippetDataType1?) {
        // Null data leaves the previous content and tipsData in place.
        data ?: return
        tipsData = data

        ViewUtils2.setLayoutConfig(root, data.layoutConfigData ?: LayoutConfigData())
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle1, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.applyTextData(total, data.rightTitleData)
        // Without a button the container is INVISIBLE rather than GONE, so the reset area keeps
        // its space.
        data.rightButtonData?.let{
            resetButtonContainer.visibility = View.VISIBLE
            resetButton.bindData(it)
        } ?: run {
            resetButtonContainer.visibility = View.INVISIBLE
        }

        // Each color falls back to the view's current value, so a missing state keeps what the
        // previous bind or the view set.
        tipOptionsView.defaultBgColor =
            data.unSelectedState?.bgColor ?: tipOptionsView.defaultBgColor
        tipOptionsView.defaultBorderColor =
            data.unSelectedState?.borderColor ?: tipOptionsView.defaultBorderColor
        tipOptionsView.selectedBgColor =
            data.selectedState?.bgColor ?: tipOptionsView.selectedBgColor
        tipOptionsView.selectedBgBorderColour =
            data.selectedState?.borderColor ?: tipOptionsView.selectedBgBorderColour

        // Copies the snippet currency onto every pill before rendering; deselect stays allowed
        // unless disableDeselect is true.
        data.pillButtons?.let { pillButtons ->
            pillButtons.forEach {
                it.currency = data.currency
            }
            TipOptionViewHolder.renderPills(tipOptionsView, pillButtons, data.disableDeselect ?: false)
        }
        tipOptionsView.listener = TipsSnippetType1OptionListener(this, data)

        data.tipCheckBoxData?.let {
            shouldApplyAlwaysTitle.visibility = View.VISIBLE
            checkBox.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                shouldApplyAlwaysTitle,
                TextData3.factory.fromTextModel(12, it.title, colorResId = R.color.sushi_grey_600)
            )

            // The listener is detached while the state is restored from data, so binding raises no
            // checkbox callback; a missing isChecked shows the box checked.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = it.isChecked ?: true
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
            // Tapping the label goes through performClick, which toggles the box and so runs the
            // same listener.
            shouldApplyAlwaysTitle.setOnClickListener {
                checkBox.performClick()
            }
        } ?: run {
            shouldApplyAlwaysTitle.visibility = View.GONE
            checkBox.visibility = View.GONE
        }
        // Only an explicit true starts the shimmer; null or false hides it.
        updateShimmer(data.startShimmer == true, isAnimationEnabled)
    }

    /**
     * Starting shows the shimmer and starts it through ViewUtils2.runOnView; when animate is set
     * it also hands ResetPillsAction for the pill row to runOnView. Stopping hides the shimmer and
     * clears its overlay. The animate flag is stored in both cases.
     */
    fun updateShimmer(shouldStart: Boolean, animate: Boolean) {
        if (shouldStart) {
            shimmerView.visibility = View.VISIBLE
            ViewUtils2.runOnView(shimmerView) {
                ShimmerUtils.getShimmer(shimmerView).start()
            }
            if (animate) ViewUtils2.runOnView(tipOptionsView, ResetPillsAction(tipOptionsView))
        } else {
            shimmerView.visibility = View.GONE
            shimmerView.overlay.clear()
        }
        isAnimationEnabled = animate
    }
}
