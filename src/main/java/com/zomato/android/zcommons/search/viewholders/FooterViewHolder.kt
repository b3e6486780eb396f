/*
 * A full-width FrameLayout that shows one centered ZButton as the auto-suggest footer. On
 * construction it sets its layout params, adds a default padding when the XML gave none, and then
 * builds and adds the button. setData stores the footer data, which the button's tracked click
 * listener reads lazily. The button is shown only when that data carries button data.
 */
package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.SearchDataMarker
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FooterViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DataBindable<AutoSuggestFooterData> {
    private var data: AutoSuggestFooterData? = null

    init {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        // If any of these padding attributes has a value in attrs, the default padding is skipped.
        // For example, an XML that sets only paddingTop keeps its own padding and gets no default
        // on the other sides.
        val spacing = intArrayOf(
            android.R.attr.padding,
            android.R.attr.paddingBottom,
            android.R.attr.paddingTop,
            android.R.attr.paddingStart,
            android.R.attr.paddingEnd,
            android.R.attr.paddingLeft,
            android.R.attr.paddingRight,
        )
        // Default padding is applied only when no padding attribute was given
        var found = false
        context.obtainStyledAttributes(attrs, spacing).apply {
            for (i in 0 until spacing.size) {
                found = found || hasValue(i)
            }
        }.recycle()
        // The platform attributes paddingVertical and paddingHorizontal only exist from API 26, so
        // they are checked only there.
        if (Build.VERSION.SDK_INT >= 26) {
            context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.paddingVertical, android.R.attr.paddingHorizontal)
            ).apply {
                for (i in 0..1) {
                    found = found || hasValue(i)
                }
            }.recycle()
        }
        if (!found) {
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(padding, padding, padding, padding)
        }
        setLayoutParams(layoutParams)
    }

    private val button: ZButton = ZButton(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        gravity = Gravity.CENTER

        // This is resolved at click time, so tracking uses the data stored by the latest setData:
        // the footer's button when present, otherwise the footer data itself.
        val lazyActionData: () -> BaseTrackingData? = {
            this@FooterViewHolder.data?.footerData?.button ?: this@FooterViewHolder.data
        }
        ViewUtils2.setLazyTrackedClickListener(this, lazyActionData, View.OnClickListener { })
    }

    /**
     * This must stay after the button initializer, because properties and init blocks run in
     * source order and an earlier addView would find the button unset.
     */
    init {
        addView(button)
    }

    fun setZButtonType(zButtonType: Int) { button.setButtonType(zButtonType) }

    var footerInteraction: SearchDataMarker?
        get() = null
        set(value) {}

    /**
     * The return inside let leaves the button visible. Only a missing footer, footer data or
     * button reaches the GONE line, so data without a button hides a button shown for earlier
     * data.
     */
    override fun setData(data: AutoSuggestFooterData?) {
        this.data = data
        button?.apply {
            data?.footerData?.button?.let {
                button.setButtonData(it, R.dimen.dimen_0)
                visibility = View.VISIBLE
                return
            }
            visibility = View.GONE
        }
    }

    companion object {
        const val UNSET_INT: Int = 0
    }
}
