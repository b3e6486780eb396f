/*
 * Rebuilds the search bar's rotating hints from a keyword list: it sets a placeholder text,
 * replaces the flipper's children with one single-line, quoted text view per keyword, then starts
 * the flipper cycling through them with slide animations. Both the placeholder and the hint colour
 * come from the parent view model's interactor, which must be a HomeInteractor or the cast throws.
 */
package com.elsavo.app.v2.serviceable

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.home.HomeInteractor

class SearchHintsHandler(private val fragment: HPServiceableFragment) : (List<String>) -> Unit {
    override fun invoke(keywords: List<String>) {
        binding.itemLayout.run {
            // Cleared first so a repeated call replaces the old hints instead of adding to them.
            viewFlipper.removeAllViews()
            val placeHolderHint =
                (fragment.parentViewModel.getInteractor() as HomeInteractor).appModeInfo?.searchContainer?.initialText
                    ?: "Search"
            actionIconView.setText(placeHolderHint)
            viewFlipper.visibility = ViewUtils2.toVisibility(true)
            keywords.forEach {
                fragment.requireContext().run {
                    val view = HPIconTextView(this)
                    // For the keyword milk this gives ‘milk’, in curly single quotes.
                    val hint = "\u2018$it\u2019"
                    view.setText(
                        hint,
                        fontSizeSp = 15f,
                        textColor = (fragment.parentViewModel.getInteractor() as HomeInteractor).appModeInfo
                            ?.searchContainer?.hintTextColor,
                        colorRes = R.color.text_color_type15,
                    )
                    view.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    view.typeface = ResourcesCompat.getFont(this, R.font.ginger_medium)
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                    val lpram = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    lpram.gravity = Gravity.CENTER
                    viewFlipper.addView(view, lpram)
                }
            }
            viewFlipper.setInAnimation(
                fragment.requireContext(),
                R.anim.anim_slide_in_bottom_mid_600
            )
            viewFlipper.setOutAnimation(
                fragment.requireContext(),
                R.anim.anim_slide_out_mid_top_600
            )
            // The interval is in milliseconds, so each hint stays for three seconds before the
            // next slides in.
            viewFlipper.setFlipInterval(3000)
            viewFlipper.startFlipping()
        }
    }

    val binding get() = fragment.binding
}
