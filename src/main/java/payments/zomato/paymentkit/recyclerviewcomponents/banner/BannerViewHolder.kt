/*
 * A RecyclerView view holder for a banner with a title, a subtitle that may end in differently
 * coloured subtext, a rounded white container and an optional background image. The from function
 * inflates the layout and builds the holder through its private constructor. In bind, the image
 * bounds are set first, then text, background and image through setUpViewHolder, and last the
 * container's tap handler. Taps reach ClickListener.onBannerClicked with the bound data.
 * dispatchBannerClick gives the same callback as a static entry point that ignores its view
 * argument.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.ui.bindView
import payments.zomato.paymentkit.ui.setTextDataOrVanish
import payments.zomato.paymentkit.ui.utils.getParsedColor
import payments.zomato.paymentkit.ui.utils.setImageViewAspectRatio

class BannerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val titleText by bindView<ZTextView>(view, R.id.title)
    private val subtitleText by bindView<ZTextView>(view, R.id.subtitle)
    private val container by bindView<ConstraintLayout>(view, R.id.container)
    private val image by bindView<ZRoundedImageView>(view, R.id.image)

    fun bind(data: BannerData?, listener: ClickListener? = null) {
        // With null data nothing is rebound, so a recycled holder keeps whatever an earlier bind
        // left on its views.
        data ?: return
        // The bounds passed are the full screen width in pixels and a height of twice the size_12
        // dimension.
        image.setImageViewAspectRatio(
            data.aspectRatio,
            widthInPx = image.resources.displayMetrics.widthPixels,
            heightInPx = image.resources.getDimensionPixelSize(R.dimen.size_12) * 2
        )
        setUpViewHolder(data)
        setUpClickListeners(data, listener)
    }

    private fun setUpClickListeners(data: BannerData, listener: ClickListener?) {
        // A null listener still installs a handler, so taps on the container are consumed and do
        // nothing.
        container.setOnClickListener { listener?.onBannerClicked(data) }
    }

    private fun setUpViewHolder(data: BannerData) {
        titleText.setTextDataOrVanish(data.title)
        subtitleText.setTextDataOrVanish(data.subtitle)
        setCornerRadiusBackground(
            itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat(),
            itemView.context.resources.getColor(R.color.sushi_white),
            container
        )
        // Copied to a local val so the null check below smart-casts it to a non-null String for
        // addSubtext.
        val subtitle = data.subtitle
        if (!subtitle.isNullOrBlank()) {
            // The subtext is added only when both subtitle and subtext are non-blank; otherwise
            // the text set on the line above stays as it is.
            data.subtitleSubtext?.takeIf { it.isNotBlank() }?.let { subtext ->
                addSubtext(subtitle, data.subtitleSubtextColour, subtext)
            }
        }

        // The image is shown when a URL is present and hidden otherwise.
        data.bgImageUrl?.let {
            // Both branches set visibility, so a recycled holder whose image an earlier bind hid
            // is shown again.
            image.visibility = View.VISIBLE
            ZImageLoader.loadUrlSimple(image, it, null)
        } ?: run {
            image.visibility = View.GONE
        }
    }

    // Appends the subtext to the subtitle, drawn in its own colour (accent colour by default).
    private fun addSubtext(subtitle: String, colour: String?, subtext: String) {
        // The accent colour is used when colour is null or getParsedColor yields null.
        val parsedColour = colour?.getParsedColor()
            ?: ThemeUtils.getColorFromAttr(R.attr.colorAccent, itemView.context)
        val spannableString = SpannableString(subtitle + subtext)
        // The span covers only the appended part: for subtitle "Pay " (length 4) and subtext
        // "now", it spans indices 4 to 7. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
        // edge uncoloured.
        spannableString.setSpan(
            ForegroundColorSpan(parsedColour),
            subtitle.length, subtitle.length + subtext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This replaces the plain subtitle text set earlier in setUpViewHolder, so it has to run
        // after that call.
        subtitleText.text = spannableString
    }

    interface ClickListener {
        fun onBannerClicked(data: BannerData)
    }

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.payments_banner_item,
                parent,
                false
            )
            return BannerViewHolder(view)
        }

        /** The banner's tap, as the shared snippet click listener dispatches it: the listener gets the banner. */
        @JvmStatic
        fun dispatchBannerClick(listener: ClickListener, data: BannerData, @Suppress("UNUSED_PARAMETER") view: View?) {
            listener.onBannerClicked(data)
        }
    }

}
