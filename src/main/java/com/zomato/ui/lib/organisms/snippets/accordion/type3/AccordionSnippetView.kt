/*
 * Shows a horizontal row with a title, subtitle and icon taken from ZAccordionSnippetDataType3,
 * and turns the icon to mark the expanded state. setData stores the item, applies its padding
 * config and snaps the icon to the matching angle. A tap on the row passes the stored item to the
 * TapListener, so a tap before any setData passes null. The view never changes expanded itself:
 * the listener decides, and animateIconRotation can then show the change with animation.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AccordionSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TapListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZAccordionSnippetDataType3> {
    var data: ZAccordionSnippetDataType3? = null
        private set
    private val rotationAngle = 180f
    private val animationDuration = 200L
    private val variantName = "var5"
    /** The tracking variable a tap reports the expanded state under. */
    val trackingKey: String get() = variantName
    val icon: ZIconFontTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    interface TapListener {
        fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    }

    init {
        inflate(context, R.layout.layout_accordion_snippet_type_3, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        icon = findViewById(R.id.icon)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // Passes the stored item by reference, so a listener that sets expanded on it changes what
        // this view holds.
        setOnClickListener {
            interaction?.handleAccordionSnippetType3Tap(data = data)
        }
    }

    fun animateIconRotation(expanded: Boolean, withoutAnimation: Boolean) {
        // Expanded gives 180f and collapsed gives 0f, whatever the current angle is.
        val targetRotation = if (expanded) rotationAngle else 0f

        // Setting rotation directly skips the 200 ms animation.
        if (withoutAnimation) {
            icon.rotation = targetRotation
        } else {
            icon.animate()
                .rotation(targetRotation)
                .setDuration(animationDuration)
                .start()
        }
    }

    override fun setData(item: ZAccordionSnippetDataType3?) {
        // A null item returns early and leaves the previous data and views as they were.
        item ?: return
        data = item

        applyLayoutConfig(this, item.paddingLayoutConfig)

        titleView.setTextData(item.title)
        subtitleView.setTextData(item.subtitle)
        icon.setIconData(item.icon)

        // Binding snaps without animation, so a rebound view shows the item's state at once
        // instead of turning from its old angle.
        animateIconRotation(expanded = item.expanded, withoutAnimation = true)
    }
}
