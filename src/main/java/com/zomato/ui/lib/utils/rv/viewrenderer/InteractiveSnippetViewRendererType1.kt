/*
 * Binds InteractiveSnippetDataType1 rows to an InteractiveSnippetType1View and lets callers drive
 * that view through typed payloads. These payloads play its toss animation, select head or tail,
 * or supply the action to use after success. Selecting a side updates both the view's widgets and
 * fields on its bound data, so the data keeps the current choice and the API flag.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View

class InteractiveSnippetViewRendererType1(
    val interaction: InteractiveSnippetType1View.InteractiveSnippetType1Interaction,
    val lifecycleOwner: LifecycleOwner?,
    viewWidth: Int = 1
) : ViewWidthRenderer<InteractiveSnippetDataType1>(InteractiveSnippetDataType1::class.java, viewWidth) {

    /**
     * Marker payloads are matched by type in rebindView, and only ActionPayload carries a value.
     */
    sealed class SnippetPayload {
        class TailSelectedAction : SnippetPayload()
        class HeadSelectedAction : SnippetPayload()
        class PlayLottieAnimation : SnippetPayload()
        class ActionPayload(val actionItem: ActionItemData) : SnippetPayload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType1> {
        val view = InteractiveSnippetType1View(parent.context, null, 0, interaction = interaction)
        // The lifecycle owner is attached to the view right after construction, before the holder
        // is returned.
        view.lifecycleOwner = lifecycleOwner
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: InteractiveSnippetDataType1,
        holder: DataViewHolder<InteractiveSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is inspected. An empty list yields null, so nothing happens
        // beyond the base rebind, and later payloads in the same list are ignored.
        when (getOrNull(0, payloads)) {
            is SnippetPayload.PlayLottieAnimation -> {
                (holder?.delegate as? InteractiveSnippetType1View)?.toss()
            }
            is SnippetPayload.HeadSelectedAction -> {
                (holder?.delegate as? InteractiveSnippetType1View)?.apply {
                    // Head selection marks the data for an API call, sets the submit button to the
                    // ColorData built from theme and 500, and shows the dice animation looping
                    // without end. When the head composition is null, the animation keeps whatever
                    // composition it already had.
                    data?.shouldCallApi = true
                    submitButton.setButtonColorData(ColorData("theme", "500"))
                    diceAnimationView.visibility = View.VISIBLE
                    diceAnimationView.repeatCount = LottieDrawable.INFINITE
                    headImageComposition?.let {
                        diceAnimationView.setComposition(it)
                    }
                    // The other radio button is unchecked first so only the chosen side stays
                    // checked, and the choice is stored on the data as the string head.
                    tailRadioButton.isChecked = false
                    headRadioButton.isChecked = true
                    data?.currentSelection = "head"
                }
            }
            is SnippetPayload.TailSelectedAction -> {
                (holder?.delegate as? InteractiveSnippetType1View)?.apply {
                    // Mirrors the head branch but uses the tail composition and stores the choice
                    // as tail.
                    data?.shouldCallApi = true
                    submitButton.setButtonColorData(ColorData("theme", "500"))
                    diceAnimationView.visibility = View.VISIBLE
                    diceAnimationView.repeatCount = LottieDrawable.INFINITE
                    tailImageComposition?.let {
                        diceAnimationView.setComposition(it)
                    }
                    headRadioButton.isChecked = false
                    tailRadioButton.isChecked = true
                    data?.currentSelection = "tail"
                }
            }
            is SnippetPayload.ActionPayload -> {
                (holder?.delegate as? InteractiveSnippetType1View)?.apply {
                    val actionPayload = getOrNull(0, payloads) as? SnippetPayload.ActionPayload
                    val actionItem = actionPayload?.actionItem
                    // A present action clears the fallback flag on both the data and the
                    // interaction and is kept as successAction. Otherwise both are told to use the
                    // fallback.
                    if(actionItem  != null) {
                        data?.fallback = false
                        interaction?.interactiveSnippetType1UpdateFallback(false)
                        data?.successAction = actionItem
                    } else {
                        interaction?.interactiveSnippetType1UpdateFallback(true)
                        data?.fallback = true
                    }
                }
            }
        }
    }

}
