/*
 * Builds a vertical share card that shows a title with an icon, a subtitle, a code with a copy
 * label, three bottom subtitles and a share button, all bound from ShareSnippetUiData. The init
 * block inflates the layout, looks up the child views and gives both the card and the inner
 * code/copy group rounded backgrounds. setData stores its argument in currentData, and the click
 * listeners set up in init read that field when tapped. Share and copy taps go to the optional
 * interaction only after non-null data has been bound. setData also sets the text gravity of the
 * code and the second bottom subtitle, based on whether the neighbouring label's text is empty.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ShareSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ShareSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ShareSnippetUiData> {

    /**
     * This is the last value passed to setData. It is null before the first bind, and both click
     * listeners return early while it is null.
     */
    var currentData: ShareSnippetUiData? = null

    private val bottomSubtitle1View: ZTextView
    private val bottomSubtitle2View: ZTextView
    private val bottomSubtitle3View: ZTextView
    private val copyView: ZTextView
    private val shareButton: ZButton
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView
    private val titleStartIconView: ZIconFontTextView

    init {
        orientation = VERTICAL

        // The layout is attached into this view, so it must be inflated before the findViewById
        // lookups below, or those lookups would find nothing.
        inflate(context, R.layout.layout_share_snippet_type_1, this)
        bottomSubtitle1View = findViewById<ZTextView>(R.id.bottomSubtitle1)
        bottomSubtitle2View = findViewById<ZTextView>(R.id.bottomSubtitle2)
        bottomSubtitle3View = findViewById<ZTextView>(R.id.bottomSubtitle3)
        copyView = findViewById<ZTextView>(R.id.copyTV)
        shareButton = findViewById<ZButton>(R.id.shareButton)
        subtitleView = findViewById<ZTextView>(R.id.subtitle)
        subtitle2View = findViewById<ZTextView>(R.id.subtitle2)
        val subtitle2CopyGroup = findViewById<LinearLayout>(R.id.subtitle2CopyGroup)
        titleView = findViewById<ZTextView>(R.id.title)
        titleStartIconView = findViewById(R.id.titleStartIcon)


        ViewUtils2.setPaddingDimens(
            this, null, R.dimen.sushi_spacing_base)

        // These values are shared by both backgrounds below: the radius is used for the card and
        // the inner group, and the micro spacing is passed twice to the inner group.
        val borderRadius: Float = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val borderStrokeWidth: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        ViewUtils2.setRoundedStrokeBackground(
            this, resources.getColor(R.color.sushi_white), borderRadius,
            resources.getColor(R.color.sushi_pink_400),
            resources.getDimensionPixelOffset(R.dimen.border_stroke_width), null
        )

        // The inner group's colours come from theme attributes, so they follow the active theme,
        // while the outer card uses fixed colour resources.
        ViewUtils2.setRoundedBackground(
            subtitle2CopyGroup, ThemeUtils.getColorFromAttr(R.attr.themeColor050, context), borderRadius,
            ThemeUtils.getColorFromAttr(R.attr.themeColor300, context),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            borderStrokeWidth, borderStrokeWidth
        )

        // The elvis return leaves the lambda when nothing is bound, so onShareButtonTapped never
        // receives null even though its parameter allows it.
        shareButton.setOnClickListener {
            interaction?.onShareButtonTapped(currentData ?: return@setOnClickListener)
        }

        copyView.setOnClickListener {
            interaction?.onCopyTapped(currentData ?: return@setOnClickListener)
        }
    }

    /**
     * Every view is rebound on each call, and passing null clears all views through the same
     * null-tolerant helpers.
     */
    override fun setData(data: ShareSnippetUiData?) {
        currentData = data
        ViewUtils2.setTextData(titleView, currentData?.titleData)
        ViewUtils2.setIconData(titleStartIconView, currentData?.iconData)
        ViewUtils2.setTextData(subtitleView, currentData?.subTitle)
        ViewUtils2.setTextData(subtitle2View, currentData?.code)
        ViewUtils2.setTextData(copyView, currentData?.copyLabel)
        ViewUtils2.setTextData(bottomSubtitle1View, currentData?.bottomSubtitle1)
        ViewUtils2.setTextData(bottomSubtitle2View, currentData?.bottomSubtitle2)
        ViewUtils2.setTextData(bottomSubtitle3View, currentData?.bottomSubtitle3)
        ZButton.setButtonData(shareButton, currentData?.buttonData)

        // The `== true` check treats a null label or null text as not empty. For example, copy
        // text "" gives CENTER, while a null copyLabel gives START.
        val gravity = if (currentData?.copyLabel?.text?.isEmpty() == true) {
            Gravity.CENTER
        } else {
            Gravity.START
        }
        subtitle2View.gravity = gravity
        // If the first bottom subtitle has empty text, the second one is centred; otherwise,
        // including when the text is null, it is aligned to END.
        val subtitle2Gravity = if (currentData?.bottomSubtitle1?.text?.isEmpty() == true) {
            Gravity.CENTER
        } else {
            Gravity.END
        }
        bottomSubtitle2View.gravity = subtitle2Gravity
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Interaction callbacks
     */
    interface ShareSnippetInteraction {
        /**
         * Only non-null data reaches this callback from the view, despite the nullable parameter.
         */
        fun onShareButtonTapped(data: ShareSnippetUiData?)
        fun onCopyTapped(data: ShareSnippetUiData)
    }
}
