/*
 * Builds the pull-to-refresh snippet view in code as a vertical stack, an icon above a centred
 * title, and binds it to PullToRefreshSnippetType1Data. The init block creates both children and
 * their margins once, and setData only restyles them. Because setData picks the post- or
 * pre-refresh look from the data's pullToRefreshTriggered flag, calling it again after that flag
 * changes is what swaps the shown content.
 */
package com.zomato.ui.lib.data.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PullToRefreshSnippetView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr), DataBindable<PullToRefreshSnippetType1Data> {
    val tvTitle: ZTextView
    val icon: ZIconFontTextView

    init {
        // padding sets the side and top margins of both children. topPadding is used only as the
        // title's bottom margin.
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val topPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        orientation = VERTICAL

        icon = ZIconFontTextView(context)
        val iconParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // Gravity.CENTER on the params centres the wrap-content icon horizontally inside the
        // vertical LinearLayout.
        iconParams.gravity = Gravity.CENTER
        iconParams.leftMargin = padding
        iconParams.rightMargin = padding
        iconParams.topMargin = padding

        icon.layoutParams = iconParams
        addView(icon)

        tvTitle = ZTextView(context)

        val titleParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        titleParams.leftMargin = padding
        titleParams.topMargin = padding
        titleParams.rightMargin = padding
        titleParams.bottomMargin = topPadding
        tvTitle.layoutParams = titleParams
        tvTitle.gravity = Gravity.CENTER

        addView(tvTitle)
    }

    override fun setData(data: PullToRefreshSnippetType1Data?) {
        // A null item leaves the previous background, icon and title untouched.
        data ?: return

        // Example: with pullToRefreshTriggered true, postRefreshData is used. If postRefreshData
        // is null, uiData is null and the calls below all get null rather than falling back to the
        // pre-refresh look.
        val uiData: PullToRefreshUIData? =
            if (data.pullToRefreshTriggered) data.postRefreshData
            else data.preRefreshData
        // When getColorFromData gives null, the background falls back to sushi_white, so every
        // bind sets some colour.
        setBackgroundColor(ViewUtils.getColorFromData(context, uiData?.bgColor) ?: ContextCompat.getColor(context,
            R.color.sushi_white))
        ViewUtils.setIconFontData(icon, uiData?.iconData)
        ViewUtils.setTextData(tvTitle, ZTextData.fromTextModel(
            23, uiData?.titleData))

    }
}
