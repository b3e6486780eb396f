/*
 * Supplies the child views for a ViewSwitcher, which calls makeView to build each of its two
 * children, with a fresh view created on every call. The meaning of source depends on viewType.
 * For 0 it must be an AddRatingSnippetType1View, and the view gets a horizontally centred
 * ZTextView built from its context. For any other value source must itself be a Context, and the
 * view gets a full-width, single-line, end-ellipsized, centred ZTruncatedTextView with white text.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.applyMaxLines

class AddRatingSwitcherViewFactory(
    private val source: Any,
    private val viewType: Int
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View? {
        return when(viewType) {
            0 -> {
                (source as AddRatingSnippetType1View).run {
                    ZTextView(context).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }
            else -> {
                with(source as Context) {
                    ZTruncatedTextView(this).apply {
                        // The text view spans the full switcher width, and it is centred both
                        // within its parent frame and in its own text alignment.
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        (layoutParams as? FrameLayout.LayoutParams)?.apply {
                            gravity = Gravity.CENTER
                        }
                        gravity = Gravity.CENTER
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        maxLines = 1
                        applyMaxLines(1, TextUtils.TruncateAt.END)
                        setTextViewType(22)
                        setTextColor(resources.getColor(R.color.sushi_white))
                    }
                }
            }
        }
    }
}
