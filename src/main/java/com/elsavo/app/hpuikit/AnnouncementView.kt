/*
 * Shows a dismissible announcement banner: setAnnouncement fills a lazily inflated layout with
 * header and message text, an icon loaded by Glide and an optional background tint, wires the
 * close icon to the caller's callback, and then makes the whole view visible. The layout is
 * inflated and attached to this view on first access to binding, so nothing is inflated until
 * setAnnouncement first runs.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.databinding.AnnouncementBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toVisibility

class AnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: AnnouncementBinding by lazy {
        AnnouncementBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAnnouncement(
        headerText: String?,
        messageText: String?,
        iconUrl: String?,
        backgroundColor: String?,
        onCloseClick: () -> Unit,
    ) {
        binding.apply {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that share the same background; the tint applies only when a color comes
            // back and the background is a GradientDrawable.
            parseColorOrNull(backgroundColor)?.let {
                (container.background?.mutate() as? GradientDrawable)?.setColor(it)
            }
            Glide.with(context)
                .load(iconUrl)
                .into(leftIcon)
            leftIcon.visibility = (iconUrl?.isNotBlank() == true).toVisibility()
            rightIcon.run {
                setImageResource(R.drawable.ic_cross_v4)
                setOnClickListener { onCloseClick.invoke() }
            }
            // Inside apply, the bare name is the String parameter, which shadows the binding
            // property; this.headerText is the view.
            headerText.let {
                this.headerText.setTextWithStyle(
                    text = it,
                    textColor = "#363636",
                    isVisible = true,
                    isTransitionNeeded = it.isNullOrBlank().not()
                )
            }
            messageText.let {
                this.messageText.setTextWithStyle(
                    text = it,
                    textColor = "#363636",
                    isVisible = true,
                    isTransitionNeeded = it.isNullOrBlank().not()
                )
            }
        }
        visibility = View.VISIBLE
    }
}
