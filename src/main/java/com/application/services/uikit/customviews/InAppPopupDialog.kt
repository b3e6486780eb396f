package com.application.services.uikit.customviews

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.DrmProviderAndMiscHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.uikit.databinding.InAppPopupViewBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * InAppPopupDialog is a dialog that displays a positive button, a negative button,
 * a banner image, a subtitle, a title, and a close icon.
 *
 * @property context The context in which the dialog is displayed.
 * @property imageUrl The URL of the image to be displayed in the banner. Defaults to null.
 * @property title The title of the dialog. Defaults to null.
 * @property subtitle The subtitle of the dialog. Defaults to null.
 * @property cancelOnOutsideTouch A boolean value indicating whether the dialog can be canceled by touching outside
 *   the bounds of the dialog. Defaults to false.
 * @property showCloseIcon A boolean value indicating whether the close icon is displayed on the dialog. Defaults to false.
 */
class InAppPopupDialog(
    context: Context,
    private val imageUrl: String? = null,
    private val title: CharSequence? = null,
    private val subtitle: CharSequence? = null,
    private val cancelOnOutsideTouch: Boolean = false,
    private val showCloseIcon: Boolean = false
) :
    Dialog(context) {

    /**
     * Read only in onCreate, so button fields must be set before the dialog is first shown.
     */
    var positiveTextColor: Int? = null
    var positiveText: CharSequence? = null
    var positiveAction: PositiveActionHolder? = null
    var negativeTextColor: Int? = null
    var negativeText: CharSequence? = null
    var negativeAction: NegativeActionHolder? = null
    private var binding: InAppPopupViewBinding? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * When built from an Activity, that Activity is recorded as the dialog's owner.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setCanceledOnTouchOutside(cancelOnOutsideTouch)

        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root's own layout params are dropped; the window size
        // set below governs instead.
        val v = inflater.inflate(R.layout.in_app_popup_view, null, false)
        // Every child view is required; a missing one fails with its resource name
        val btnNegative = l0.N(R.id.btnNegative, v) as SushiButton?
            ?: throw missingViewError(v, R.id.btnNegative)
        val btnPositive = l0.N(R.id.btnPositive, v) as SushiButton?
            ?: throw missingViewError(v, R.id.btnPositive)
        val closeIcon = l0.N(R.id.closeIcon, v) as MaterialCardView?
            ?: throw missingViewError(v, R.id.closeIcon)
        val ivBanner = l0.N(R.id.ivBanner, v) as ImageView?
            ?: throw missingViewError(v, R.id.ivBanner)
        val tvSubTitle = l0.N(R.id.tvSubTitle, v) as SushiTextView?
            ?: throw missingViewError(v, R.id.tvSubTitle)
        val tvTitle = l0.N(R.id.tvTitle, v) as SushiTextView?
            ?: throw missingViewError(v, R.id.tvTitle)
        // The root is cast to MaterialCardView; any other root type fails here with a
        // ClassCastException.
        binding = InAppPopupViewBinding(
            v as MaterialCardView, btnNegative, btnPositive, closeIcon, ivBanner, tvSubTitle, tvTitle
        )

        // Content must be set before the window layout is sized, or later content changes can
        // reset it.
        setContentView(v)

        window?.let { w: Window ->
            DrmProviderAndMiscHelpers.setWindowBackgroundColor(INITIAL_STATE, w)
        }

        val metrics = context.resources.displayMetrics

        // The dialog takes 80% of screen width, e.g. 1080 px wide gives 864 px.
        val width = (metrics.widthPixels * .8).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding?.let {
            // A null, empty or blank URL hides the banner instead of loading it.
            imageUrl.takeIf { it?.isNotBlank() == true }?.let { url ->
                ZImageLoader.loadUrlSimple(it.ivBanner as ImageView, url, null)
            } ?: run{
                (it.ivBanner as ImageView).visibility = View.GONE
            }
            (it.tvTitle as SushiTextView).setTextOrHide(title)
            (it.tvSubTitle as SushiTextView).setTextOrHide(subtitle)

            // A null or blank positive text hides the button and clears its click listener, so a
            // stale action cannot fire.
            positiveText?.takeIf { text -> text.isNotBlank() }?.let { text ->
                (it.btnPositive as SushiButton).apply {
                    visibility = View.VISIBLE
                    this.text = text
                    // With no custom color, the text falls back to white from the app-wide
                    // context's theme.
                    this.setTextColor(positiveTextColor ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_white,AppContextHolder.mContext.theme))
                    this.setOnDebouncedClickListener {
                        // The callback receives Dialog.BUTTON_POSITIVE, and the dialog is always
                        // dismissed after the action, even if no action is set.
                        positiveAction?.callback?.invoke(Dialog.BUTTON_POSITIVE)
                        dismiss()
                    }
                }
            } ?: (it.btnPositive as SushiButton).run {
                visibility = View.GONE
                setOnClickListener(null)
            }


            // Same rule as the positive button: blank text hides the button and drops its
            // listener.
            negativeText?.takeIf { text -> text.isNotBlank() }?.let { text ->
                (it.btnNegative as SushiButton).apply {
                    visibility = View.VISIBLE
                    this.text = text
                    this.setTextColor(negativeTextColor ?: AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500,AppContextHolder.mContext.theme))
                    this.setOnDebouncedClickListener {
                        // Receives Dialog.BUTTON_NEGATIVE, then dismisses regardless of whether an
                        // action is set.
                        negativeAction?.callback?.invoke(Dialog.BUTTON_NEGATIVE)
                        dismiss()
                    }
                }
            } ?: (it.btnNegative as SushiButton).run {
                visibility = View.GONE
                setOnClickListener(null)
            }

            (it.closeIcon as MaterialCardView).apply {
                setOnDebouncedClickListener {
                    dismiss()
                }
                // The close icon always dismisses when tapped but is only visible if showCloseIcon
                // is true.
                visibility = if (showCloseIcon) View.VISIBLE else View.GONE
            }
        }
    }

    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
