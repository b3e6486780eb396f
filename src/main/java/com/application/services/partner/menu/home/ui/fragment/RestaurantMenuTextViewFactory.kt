/*
 * Builds each child view that a ViewSwitcher asks for. Each one is a one-line SushiTextView with a
 * semibold font and the primary text colour, and an ellipsis at the end when the text is too long.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ViewSwitcher
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder as AppResources
import com.zomato.sushilib.atoms.textviews.SushiTextView

internal class RestaurantMenuTextViewFactory(
    private val fragment: RestaurantMenuFragment,
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        // Only construction uses the fragment's context; size, font and colour come from
        // AppResources.mContext and its theme.
        val compatTextView = SushiTextView(fragment.requireContext())
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        compatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.mContext.resources.getDimension(R.dimen.sushi_textsize_600))
        compatTextView.typeface = ResourcesCompat.getFont(AppResources.mContext, R.font.okra_semibold)
        compatTextView.setTextColor(AppResources.mContext.resources.getColor(R.color.textColorPrimary, AppResources.mContext.theme))
        compatTextView.setLines(1)
        compatTextView.ellipsize = TextUtils.TruncateAt.END
        return compatTextView
    }
}
