package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * Custom view of a screen's action bar: a left (back) icon, a title with an optional subtitle and,
 * for the text-action type, a tappable action text at the end. The title is indented next to the
 * left icon, or centred when the indent is turned off. Subclasses add their own content to it.
 */
open class ZToolBar(context: Context, val toolbarType: ToolbarType) : FrameLayout(context) {

    enum class ToolbarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_TEXT_ACTION
    }

    protected val leftIcon: ImageView = ImageView(context)
    protected val titleContainer: LinearLayout = LinearLayout(context)
    val titleView: TextView = TextView(context)
    val subtitleView: TextView = TextView(context)
    protected val actionView: TextView = TextView(context)

    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_48)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        leftIcon.scaleType = ImageView.ScaleType.CENTER
        leftIcon.visibility = View.GONE
        addView(leftIcon, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL))

        titleContainer.orientation = LinearLayout.VERTICAL
        titleContainer.gravity = Gravity.CENTER_VERTICAL
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        subtitleView.maxLines = 1
        subtitleView.ellipsize = TextUtils.TruncateAt.END
        subtitleView.visibility = View.GONE
        titleContainer.addView(titleView)
        titleContainer.addView(subtitleView)
        addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        actionView.gravity = Gravity.CENTER_VERTICAL
        actionView.visibility = View.GONE
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))

        setTitleLeftIndent(true)
    }

    fun setTitleString(title: String?) {
        titleView.text = title
    }

    /**
     * With the indent the title starts after the left icon; without it the title is centred.
     */
    fun setTitleLeftIndent(leftIndent: Boolean) {
        val params = titleContainer.layoutParams as LayoutParams
        if (leftIndent) {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            params.marginStart = iconSize
        } else {
            params.gravity = Gravity.CENTER
            params.marginStart = 0
        }
        titleContainer.layoutParams = params
        titleContainer.gravity = if (leftIndent) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
    }

    fun setLeftIconVisible(visible: Boolean) {
        leftIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Type 0 is the back arrow, the only left icon there is.
     */
    fun setLeftIconType(type: Int) {
        if (type == 0) {
            leftIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_arrow))
        }
    }

    fun setOnLeftIconClickListener(listener: View.OnClickListener?) {
        leftIcon.setOnClickListener(listener)
    }

    /**
     * Shown only on the text-action type.
     */
    fun setActionString(action: String?) {
        actionView.text = action
        actionView.visibility =
            if (toolbarType == ToolbarType.SINGLE_TITLE_TEXT_ACTION && !action.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setActionStringClickListener(listener: View.OnClickListener?) {
        actionView.setOnClickListener(listener)
    }

    fun setCustomToolbarColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setToolbarTextColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
        actionView.setTextColor(color)
    }

    fun setSubtitleStringColor(@ColorInt color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setToolbarIconsColor(@ColorInt color: Int) {
        leftIcon.imageTintList = ColorStateList.valueOf(color)
        leftIcon.imageTintMode = PorterDuff.Mode.SRC_IN
    }

    /**
     * The touch feedback drawn on the left icon and the action text.
     */
    fun setCustomFeedbackForActions(@DrawableRes feedback: Int) {
        leftIcon.setBackgroundResource(feedback)
        actionView.setBackgroundResource(feedback)
    }
}
