/*
 * Builds each digit view that a CounterSnippetView TextSwitcher asks for: a centered ZTextView
 * that is sized, colored and backed from the snippet's current counter data. Wherever that data or
 * one of its fields is null, it falls back to resource defaults. It reads mData on every call, so
 * views made before data is set get only the defaults.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils

class CounterViewFactory(val context: Context,val snippetView: CounterSnippetView):ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val ztext=ZTextView(context)
        val snippetData=snippetView.mData

        // Sizes from the counter data win; otherwise each side falls back to the size_40
        // dimension.
        val height = snippetData?.counterData?.counterTextHeight
            ?: context.resources.getDimensionPixelSize(R.dimen.size_40)
        val width = snippetData?.counterData?.counterTextWidth
            ?: context.resources.getDimensionPixelSize(R.dimen.size_40)
        ztext.layoutParams= FrameLayout.LayoutParams(
            width,
            height,
        )

        ztext.gravity=Gravity.CENTER
        
        ViewUtils.applyLayoutConfig(ztext, snippetData?.counterData?.titleLayoutConfigData)

        val textColor = ViewUtils.resolveColor(
            context,
            snippetData?.counterData?.digitTextColor
        )
        // Falls back to white text when no digit color resolves.
        ztext.setTextColor(
            textColor ?: ContextCompat.getColor(context, R.color.sushi_white)
        )


        ztext.setTextViewType(38)

        /*Ui Color*/
        val gradientColorData = snippetData?.counterData?.gradientColor
        // A gradient replaces the plain background. The rounded solid background, filled with
        // bgColor or with grey 900 when that color does not resolve, is used only when no gradient
        // is given.
        if (gradientColorData != null) {
            ViewUtils.setGradientBackground(ztext, gradientColorData)
        }else{
            val bgColor = ViewUtils.resolveColor(
                context,
                snippetData?.counterData?.bgColor
            )
            ViewUtils.setRoundedBackground(
                context.resources.getDimensionPixelSize(R.dimen.corner_radius_base),
                bgColor ?: ContextCompat.getColor(context, R.color.sushi_grey_900),
                ztext
            )
        }

        

        return ztext
    }
}
