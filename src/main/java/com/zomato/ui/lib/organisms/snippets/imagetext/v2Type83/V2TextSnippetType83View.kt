/*
 * Inflates a layout with a title, a subtitle and a container for otp items, then binds a
 * V2TextSnippetDataType83 into them through setData. setData stores the data, binds both texts and
 * the background color, and picks the title gravity. It then rebuilds the otp row. The stored data
 * is what a click on the whole view passes to the Interaction listener. ViewUtils2 does the text
 * binding, color resolution, padding, margins and rounded backgrounds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2TextSnippetType83View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interactionListener: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2TextSnippetDataType83> {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Set only by setData, and stays null until the first non-null bind.
     */
    var data: V2TextSnippetDataType83? = null
        private set

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val otpContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_text_snippet_type_83, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Container
        val textContainer = findViewById<LinearLayout>(R.id.textContainer)

        // Views
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        otpContainer = findViewById(R.id.otpViewContainer)

        // Click mapping
        setOnClickListener {
            // A click before any data is bound, or with no listener, does nothing.
            data?.let { interactionListener?.onV2TextSnippetType83Interaction(it) }
        }

        ViewUtils2.setDefaultDimens(
            view = this,
            marginEnd = R.dimen.sushi_spacing_micro,
            marginStart = R.dimen.sushi_spacing_micro,
        )
    }

    /**
     * Rebuilds the otp row each time with one ZTextView per list entry. Each view gets the same
     * padding and white default text color. Its background is otpBgColor, or white when that
     * resolves to null, with otpCornerRadius corners, or 0 when unset.
     */
    private fun setupOtpContainer(data: V2TextSnippetDataType83) {
        otpContainer.visibility =
            if (data.otp?.any { it != null } == true) {
                VISIBLE
            } else {
                GONE
            }
        // Clears the views from an earlier bind; setData can run again on the same view and would
        // otherwise add duplicates.
        otpContainer.removeAllViews()

        data.otp?.forEachIndexed { index, otpItem ->
            val context = context
            val otpView =
                ZTextView(
                    ctx = context,
                ).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    ViewUtils2.setPaddingDimens(
                        view = this@apply,
                        pStart = R.dimen.sushi_spacing_macro,
                        pEnd = R.dimen.sushi_spacing_macro,
                        pTop = R.dimen.sushi_spacing_micro,
                        pBottom = R.dimen.sushi_spacing_micro,
                    )
                }
            ViewUtils2.bindTextWithDefaults(
                otpView,
                textData =
                    TextData3.factory.fromTextModel(
                        32,
                        otpItem,
                        colorToken = R.color.sushi_white,
                    ),
            )

            val backgroundColor =
                ViewUtils2.resolveColorData(otpView.context, data.otpBgColor) ?: ContextCompat.getColor(
                    otpView.context,
                    R.color.sushi_white,
                )
            ViewUtils2.setCornerRadiusBackground(
                radius = data.otpCornerRadius ?: 0f,
                color = backgroundColor,
                view = otpView,
            )
            otpContainer.addView(otpView)

            // For a list of three, indices 0 and 1 get a sushi_spacing_mini end margin and index 2
            // gets dimen_0, so space appears only between items.
            val isLast = index == data.otp.lastIndex

            ViewUtils2.setMarginsDefaults(
                otpView,
                end = if (isLast) R.dimen.dimen_0 else R.dimen.sushi_spacing_mini,
            )
        }
    }

    override fun setData(data: V2TextSnippetDataType83?) {
        // A null bind returns early and leaves the earlier data and views in place.
        if (data == null) return
        this.data = data

        // Texts
        ViewUtils2.bindTextWithDefaults(titleView, textData = TextData3.factory.fromTextModel(32, data.titleData, colorToken = R.color.sushi_grey_900))
        ViewUtils2.bindTextWithDefaults(subtitleView, textData = TextData3.factory.fromTextModel(32, data.subtitleData, colorToken = R.color.sushi_grey_900))

        // Background color
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))

        /*
         * Setting gravity of title.
         * It depends on whether neither a subtitle nor an OTP list is present.
         */
        if (data.subtitleData == null && data.otp == null) {
            ViewUtils2.setViewGravity(1, titleView)
        } else {
            // Reached when a subtitle exists or otp is non-null, even if otp is an empty list
            // whose container stays hidden.
            ViewUtils2.setViewGravity(0, titleView)
        }

        setupOtpContainer(data)
    }

    /**
     * Receives the data stored by the most recent non-null setData when the whole snippet is
     * clicked.
     */
    interface Interaction {
        fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)
    }
}
