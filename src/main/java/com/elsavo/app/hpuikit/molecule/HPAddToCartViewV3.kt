/*
 * Renders a compact add-to-cart button in one of three looks chosen by a sealed State: a spinner,
 * an initial call-to-action, or an added label. Callers push a State through setState, which
 * stores it and rewrites visibility, padding, text and a rounded, bordered background on the
 * inflated views. Tapping the title hands that same stored State back through counterUpdate, so
 * the owner picks the next State and calls setState again.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.AbstractIconImageBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.ui.atomiclib.utils.DimensionUtils
import kotlinx.parcelize.Parcelize

class HPAddToCartViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = HPAddToCartViewV3.DEFAULT_VALUE) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the last State passed to setState when the title is tapped; nothing is sent before
     * the first setState, because state is still null.
     */
    var counterUpdate: ((State) -> Unit)? = null

    private var state: State? = null

    /**
     * Inflated and attached to this view on first access, which happens in init, so the child
     * views exist before setState can run.
     */
    private val binding: AbstractIconImageBinding by lazy {
        AbstractIconImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each branch sets every visibility it relies on, so states can be applied in any order. ADDED
     * and INITIAL share the same styling and differ only in the fallback text size (12 vs 16) and
     * in their image and padding rules.
     */
    fun setState(state: State) {
        this.state = state
        when(state){
            is State.ADDED -> {
                val cta = state.cta
                val textSize = state.textSize
                binding.progressBar.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
                val ver = DimensionUtils.dpToPx(6)

                val hor = DimensionUtils.dpToPx(12)

                binding.titleText.setPadding(hor, ver, hor, ver)
                HPIconTextView.setCartButtonData(binding.titleText,
                    cta?.text, textSize?.toFloat() ?: 12f,
                    cta?.textColor,
                    imageW = cta?.imageURL,
                    isImageFirst = true,
                    isImageVisible = !cta?.text.isNullOrBlank()
                )
                // A null enabled counts as disabled, though every State constructor defaults it to
                // true.
                binding.titleText.isEnabled = state.enabled ?:false


                // The background colour falls back to a fixed hex value when cta or its bgColor is
                // missing or does not parse; if that still yields null, the background call is
                // skipped and the previous background stays.
                val bgColor = cta?.bgColor?.let {
                    ViewUtils2.parseColorOrNull(it)
                }?: ViewUtils2.parseColorOrNull("#FFF5F6")
                bgColor?.let {
                    // Draws a 6dp rounded fill with a 1dp border, using a fixed fallback border
                    // colour when cta.borderColor is absent or does not parse.
                    ViewUtils2.setCornerRadiusBackground(binding.container,
                    it,
                        DimensionUtils.dpToPxFloat(6f),
                    cta?.borderColor?.let { ViewUtils2.parseColorOrNull(it) }
                        ?: ViewUtils2.parseColorOrNull("#EF4F5F"),
                    DimensionUtils.dpToPxInt(1f)
                    )
                }

            }
            is State.INITIAL -> {
                val cta = state.cta
                val textSize = state.textSize
                binding.progressBar.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE

                // A CTA text of exactly "+" hides the side image and shrinks horizontal padding
                // from 18dp to 12dp; any other text, including null, keeps the image and 18dp.
                binding.imageView.visibility = if (cta?.text == "+") View.GONE else View.VISIBLE
                val hor = if (cta?.text == "+") DimensionUtils.dpToPx(12) else DimensionUtils.dpToPx(18)

                val ver = DimensionUtils.dpToPx(6)
                binding.titleText.setPadding(hor, ver, hor, ver)
                HPIconTextView.setCartButtonData(binding.titleText,
                    cta?.text, textSize?.toFloat() ?: 16f,
                    cta?.textColor,
                    imageW = cta?.imageURL,
                    isImageFirst = true,
                    isImageVisible = !cta?.text.isNullOrBlank(),
                )
                binding.titleText.isEnabled = state.enabled ?: false
                val bgColor = cta?.bgColor?.let {
                    ViewUtils2.parseColorOrNull(it)
                } ?: ViewUtils2.parseColorOrNull("#FFF5F6")
                bgColor?.let {
                    ViewUtils2.setCornerRadiusBackground(binding.container,
                    it,
                        DimensionUtils.dpToPxFloat(6f),
                         cta?.borderColor?.let { ViewUtils2.parseColorOrNull(it) }
                             ?: ViewUtils2.parseColorOrNull("#EF4F5F"),
                        DimensionUtils.dpToPxInt(1f)
                        )
                    }

            }
            is State.PROGRESS -> {

                // The title becomes INVISIBLE, not GONE, so the button keeps its size while the
                // spinner shows. The ADDED and INITIAL branches make the title visible again.
                binding.progressBar.visibility = View.VISIBLE
                binding.titleText.isEnabled = false
                binding.titleText.visibility = View.INVISIBLE
                binding.imageView.visibility = View.GONE
                // Clearing the background removes the rounded border so only the spinner shows;
                // the next ADDED or INITIAL call redraws it when a colour parses.
                binding.container.background = null
            }
        }
    }
    init {
        binding.titleText.setOnClickListener {
            state?.let { counterUpdate?.invoke(it) }
        }
        // Animates size changes of the container as the layout switches between states; any
        // exception here is swallowed so construction still completes.
        try {
            binding.container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception){}
    }

    /**
     * Each subclass redeclares cta, enabled and textSize as primary-constructor properties, which
     * is what Parcelize serialises; only the default textSize differs, 12 for ADDED and PROGRESS
     * and 16 for INITIAL.
     */
    sealed class State(open val cta: com.elsavo.app.hpuikit.models.CTA?, open val  enabled: Boolean?, open val  textSize: Int?) :
        Parcelable {
        @Parcelize
        class ADDED(
            override val cta: CTA?, override val enabled: Boolean? = true, override val  textSize: Int? = 12
        ) : State(cta, enabled, textSize)

        @Parcelize
        class INITIAL(
            override val cta: CTA?,override val  enabled: Boolean? = true, override val  textSize: Int? = 16
        ) : State(cta, enabled, textSize)

        @Parcelize
        class PROGRESS(
            override val cta: CTA?,override val  enabled: Boolean? = true, override val  textSize: Int? = 12
        ) : State(cta, enabled, textSize)

    }

    companion object {
        /**
         * Default style attribute passed through to ConstraintLayout when none is given.
         */
        const val DEFAULT_VALUE = 0
    }
}
