/*
 * Builds a custom dialog with an optional icon or remote image, up to three text lines and up to
 * three buttons. Callers pass the title and subtitles to the constructor, then fill in the icon,
 * image URL and each button's text, colour and listener through the setters and properties.
 * onCreate reads all of these once, on the first show, to bind the inflated layout, so later
 * changes are not displayed. A null or blank text hides the matching view, and a null colour falls
 * back to a colour resource. Each shown button calls its listener with the matching
 * DialogInterface button constant and then dismisses the dialog.
 */
package com.application.services.uikit.customviews

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import com.application.services.partner.R
import com.application.services.uikit.databinding.DialogBoxMaterialBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader

/**
 * subtitle2 is a var, so it can still be changed after construction, up to the first show.
 */
class MaterialDialog(
    context: Context,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    var subtitle2: CharSequence? = null
) : Dialog(context) {

    /** A dialog with a title and a message (the first subtitle line). */
    constructor(context: Context, title: CharSequence?, message: CharSequence?) : this(context, title, message, null)

    /**
     * Set directly or through setIcon. When non-null it fills imgDialogIcon; otherwise that view
     * is hidden.
     */
    var icon: Drawable? = null
    /**
     * Loaded into its own image view, separate from icon, so both can appear together.
     */
    var imageUrl: String? = null
    /**
     * init gives this a red colour resource, and setBackgroundColor ignores null, so it stays
     * non-null after construction.
     */
    var backgroundColor: Int? = null
        private set
    var positiveText: CharSequence? = null
    var negativeText: CharSequence? = null
        private set
    var extraText: CharSequence? = null
    var positiveColor: Int? = null
        private set
    var negativeColor: Int? = null
        private set
    var extraColor: Int? = null

    var negativeListener: OnButtonClickListener? = null
    /**
     * Only the setter methods can change it, unlike the public negative and extra listeners.
     */
    private var positiveListener: OnButtonClickListener? = null
    var extraListener: OnButtonClickListener? = null

    init {
        if (context is Activity) {
            ownerActivity = context
        }
        backgroundColor = AppContextHolder.mContext.resources.getColor(
            R.color.sushi_red_500,
            AppContextHolder.mContext.theme
        )
    }

    /**
     * Inflated on first access, which onCreate makes, so each dialog builds its layout once.
     */
    private val binding by lazy { DialogBoxMaterialBinding.inflate(layoutInflater) }

    fun setBackgroundColor(@ColorInt color: Int?) {
        // A null colour keeps the current one instead of clearing it.
        color?.let { backgroundColor = color }
    }

    /**
     * Only a non-null name builds an icon, so a null name leaves any earlier icon in place. The
     * name becomes the drawable's text, coloured white unless a colour is given and sized by
     * dialog_icon_size unless dimenSizePx is given.
     */
    fun setIcon(iconName: String? = null, @ColorInt color: Int? = null, dimenSizePx: Int? = null) {
        iconName?.let {
            // Icon drawable builder from the Sushi library
            val builder = com.zomato.sushilib.atoms.drawables.IconDrawable.IconDrawableBuilder(context)
            builder.setText(it)
            builder.drawable.setColor(
                color ?: AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_white,
                    AppContextHolder.mContext.theme
                )
            )
            builder.setTextSize(
                dimenSizePx ?: AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.dialog_icon_size)
            )
            icon = builder.drawable
        }
    }

    fun setNegativeButton(
        text: CharSequence?,
        @ColorInt color: Int? = null,
        listener: OnButtonClickListener? = null
    ) {
        // All three fields are overwritten, so passing null for colour or listener clears any
        // earlier value.
        negativeText = text
        negativeColor = color
        negativeListener = listener
    }

    fun setNegativeButtonWithLambda(
        text: String?,
        @ColorInt color: Int?,
        dialogClickListener: (Int) -> Unit
    ) {
        negativeText = text
        negativeColor = color
        // Wraps the lambda in the fun interface, so it receives the button constant on click.
        negativeListener = OnButtonClickListener(dialogClickListener)
    }

    /** The third (extra) button, shown beside the other two; like them it dismisses after its listener. */
    fun setNeutralButton(
        text: CharSequence?,
        @ColorInt color: Int? = null,
        listener: OnButtonClickListener? = null
    ) {
        extraText = text
        extraColor = color
        extraListener = listener
    }

    fun setPositiveButton(
        text: CharSequence?,
        @ColorInt color: Int? = null,
        listener: OnButtonClickListener? = null
    ) {
        positiveText = text
        positiveColor = color
        positiveListener = listener
    }

    /** The positive button with its listener and the default colour. */
    fun setPositiveButton(text: CharSequence?, listener: OnButtonClickListener?) =
        setPositiveButton(text, null, listener)

    /** The negative button with its listener and the default colour. */
    fun setNegativeButton(text: CharSequence?, listener: OnButtonClickListener?) =
        setNegativeButton(text, null, listener)

    fun setPositiveButtonWithLambda(
        text: String?,
        @ColorInt color: Int?,
        dialogClickListener: (Int) -> Unit
    ) {
        positiveText = text
        positiveColor = color
        positiveListener = OnButtonClickListener(dialogClickListener)
    }

    /** The positive / negative button with its listener and the default colour (the lambda setters' two-argument form). */
    fun setPositiveButtonWithLambda(text: String?, listener: OnButtonClickListener?) =
        setPositiveButton(text, null, listener)

    fun setNegativeButtonWithLambda(text: String?, listener: OnButtonClickListener?) =
        setNegativeButton(text, null, listener)

    /** The primary (positive) button's colour, set before the button itself. */
    fun setButtonColor(@ColorInt color: Int?) {
        // A later setPositiveButton call replaces this colour, even with null. Only
        // setPrimaryButton keeps it when given a null colour.
        positiveColor = color
    }

    /** The primary (positive) button; a null [color] keeps the one set by [setButtonColor]. */
    fun setPrimaryButton(text: CharSequence?, @ColorInt color: Int?, onClick: (Int) -> Unit) {
        positiveText = text
        positiveColor = color ?: positiveColor
        positiveListener = OnButtonClickListener(onClick)
    }

    /** The negative button's text, colour and listener under the property names some dialogs set. */
    var negativeButtonText: CharSequence?
        get() = negativeText
        set(value) {
            negativeText = value
        }
    var negativeButtonColor: Int?
        get() = negativeColor
        set(value) {
            negativeColor = value
        }
    var negativeButtonClickListener: OnButtonClickListener?
        get() = negativeListener
        set(value) {
            negativeListener = value
        }

    /** The positive button with a tap action that needs no button index. */
    fun setPositiveButton(text: CharSequence?, @ColorInt color: Int?, onTap: () -> Unit) =
        setPositiveButton(text, color, OnButtonClickListener { onTap() })

    /** The negative button with a tap action that needs no button index. */
    fun setNegativeButton(text: CharSequence?, @ColorInt color: Int?, onTap: () -> Unit) =
        setNegativeButton(text, color, OnButtonClickListener { onTap() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Removing background from dialog
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 80% of the screen width, truncated, with the height wrapping the content. For example, a
        // 1080 px display gives 864 px.
        val width = (context.resources.displayMetrics.widthPixels * 0.80).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val iconDrawable = icon
        if (iconDrawable != null) {
            binding.imgDialogIcon.visibility = View.VISIBLE
            binding.imgDialogIcon.setImageDrawable(iconDrawable)
        } else {
            binding.imgDialogIcon.visibility = View.GONE
        }

        val url = imageUrl
        if (url != null) {
            binding.ivDialogCustomIcon.visibility = View.VISIBLE
            ZImageLoader.loadUrlWithKey(binding.ivDialogCustomIcon, null, url, 2, null, null, null)
        } else {
            binding.ivDialogCustomIcon.visibility = View.GONE
        }

        // Applied to the icon view's background even when that view is hidden.
        backgroundColor?.let { binding.imgDialogIcon.setBackgroundColor(it) }
        // Blank counts as absent, so a title of only spaces hides the view just as null does.
        if (title.isNullOrBlank()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        if (subtitle.isNullOrBlank()) {
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subtitle
        }
        if (subtitle2.isNullOrBlank()) {
            binding.tvSubTitle2.visibility = View.GONE
        } else {
            binding.tvSubTitle2.visibility = View.VISIBLE
            binding.tvSubTitle2.text = subtitle2
        }
        // When hidden, only the button itself is set to GONE. lsNegativeButton keeps the
        // visibility the layout gave it.
        if (negativeText.isNullOrBlank()) {
            binding.btnNegative.visibility = View.GONE
            binding.btnNegative.setOnClickListener(null)
        } else {
            binding.lsNegativeButton.visibility = View.VISIBLE
            binding.btnNegative.visibility = View.VISIBLE
            binding.btnNegative.text = negativeText
            binding.btnNegative.setTextColor(
                negativeColor ?: AppContextHolder.mContext.resources.getColor(
                    R.color.dialog_button_text_color,
                    AppContextHolder.mContext.theme
                )
            )
            // The listener runs first and the dialog closes afterwards. A null listener still lets
            // the button dismiss the dialog.
            binding.btnNegative.setOnDebouncedClickListener {
                negativeListener?.onClick(DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
        // Mirrors the negative button, but the fallback colour is sushi_blue_500.
        if (positiveText.isNullOrBlank()) {
            binding.btnPositive.visibility = View.GONE
            binding.btnPositive.setOnClickListener(null)
        } else {
            binding.lsPositiveButton.visibility = View.VISIBLE
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnPositive.text = positiveText
            binding.btnPositive.setTextColor(
                positiveColor ?: AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            )
            // Reports BUTTON_POSITIVE to the listener before dismissing.
            binding.btnPositive.setOnDebouncedClickListener {
                positiveListener?.onClick(DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
        }
        // Unlike the other two buttons, this branch hides lsExtraButton as well as the button.
        if (extraText.isNullOrBlank()) {
            binding.btnExtra.visibility = View.GONE
            binding.lsExtraButton.visibility = View.GONE
            binding.btnExtra.setOnClickListener(null)
        } else {
            binding.lsExtraButton.visibility = View.VISIBLE
            binding.btnExtra.visibility = View.VISIBLE
            binding.btnExtra.text = extraText
            binding.btnExtra.setTextColor(
                extraColor ?: AppContextHolder.mContext.resources.getColor(
                    R.color.dialog_button_text_color,
                    AppContextHolder.mContext.theme
                )
            )
            // Reports BUTTON_NEUTRAL to the listener, then dismisses like the other buttons.
            binding.btnExtra.setOnDebouncedClickListener {
                extraListener?.onClick(DialogInterface.BUTTON_NEUTRAL)
                dismiss()
            }
        }
    }

    /**
     * A single-method interface, so a lambda converts to it, as the lambda setters do. which is
     * the DialogInterface constant of the tapped button.
     */
    fun interface OnButtonClickListener {
        fun onClick(which: Int)
    }

    companion object
}
