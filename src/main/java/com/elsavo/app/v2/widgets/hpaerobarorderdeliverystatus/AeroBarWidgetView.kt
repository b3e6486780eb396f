/*
 * Renders one aero bar entry from an HPAeroBarWidgetConfig into an AdapterItemAeroBarBinding
 * layout. The binding is inflated lazily and attached once in init, so bind only updates child
 * views and never inflates again. bind reads the AeroBar field by field and fills media, heading,
 * tag, two CTA rows, a badge image and a description, hiding parts whose text or URL is blank. The
 * AeroBar type then chooses between the default root layout and the nudger content layout, which
 * gets its own media, title, right CTA and dismiss image. Clicks go to DispatchingClickListener,
 * ActionClickListener or OffersClickDispatcher, each given the same config.
 */
package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemAeroBarBinding
import com.elsavo.app.hpuikit.utilities.Utilities
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class AeroBarWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    HPWidgetView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated with attachToParent false so that init can add the root itself; the first access,
     * in init, triggers the inflation.
     */
    private val binding: AdapterItemAeroBarBinding by lazy {
        AdapterItemAeroBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Assumes a LinearLayout parent: full width, with height wrapping the content.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Expects an HPAeroBarWidgetConfig, and any other config type makes the cast throw
     * ClassCastException. When aeroBar is null nothing is touched, so the view keeps whatever an
     * earlier bind set.
     */
    override fun bind(config: HPWidgetConfig) {
        val aeroBarConfig = config as HPAeroBarWidgetConfig
        val aeroBar = aeroBarConfig.aeroBar

        with(binding) {
            if(aeroBar != null) {

                // gifUrl is used whenever it is non-null, even if it is blank; mediaUrl is used
                // only when gifUrl is null.
                val imageUrl = aeroBar.gifUrl ?: aeroBar.mediaUrl
                mediaHmv.bindMedia(imageUrl)

                val heading = aeroBar.heading?.nullIfBlank()
                if (heading != null) {
                    priceText.setVisibility(View.VISIBLE)
                    priceText.text = heading
                } else {
                    // INVISIBLE rather than GONE keeps the heading's space, so the rest of the
                    // layout does not shift.
                    priceText.setVisibility(View.INVISIBLE)
                }

                val dataActionCta = aeroBar.tag
                val extraActionIcon = tagHitv
                // The tag is always bound; with null or blank text it still gets the call, but
                // isShowIcon is false.
                extraActionIcon.setData(
                    text = dataActionCta?.text,
                    textColor = dataActionCta?.textColor,
                    bgColor = dataActionCta?.bgColor,
                    paddingHorizontal = 4f,
                    paddingVertical = 4f,
                    paddingStart = 4f,
                    paddingEnd = 4f,
                    isShowIcon = !dataActionCta?.text.isNullOrBlank()
                )

                val dataTopRightCta = aeroBar.topRightCTA
                val actionLayout = binding.actionLayout
                // A null CTA or one with blank text hides the whole action row, and no click
                // listener is set in that case.
                if (dataTopRightCta?.text.isNullOrBlank()) {
                    actionLayout.setVisibility(View.GONE)
                } else {
                    actionLayout.setVisibility(View.VISIBLE)
                    val extraActionIcon = binding.extraIconText
                    extraActionIcon.setData(
                        text = dataTopRightCta?.text,
                        textColor = dataTopRightCta?.textColor,
                        bgColor = dataTopRightCta?.bgColor?.takeIf { it.isNotBlank() }
                            ?: "#FFFFFF",
                        strokeColor = dataTopRightCta?.borderColor,
                        gradient = dataTopRightCta?.gradient,
                        iconUrl = dataTopRightCta?.imageURL,
                        paddingHorizontal = 4f,
                        paddingVertical = 4f,
                        paddingStart = 4f,
                        paddingEnd = 4f
                    )
                    // Attached only when the row is shown; the same code 28 is used for the footer
                    // CTA and the dismiss image.
                    actionLayout.setOnClickListener(DispatchingClickListener(28, aeroBarConfig, dataTopRightCta))
                }

                val descriptionImageUrl = aeroBar.descriptionImage
                val imageView1 = binding.badgeImage


                // Glide is asked to load only for a non-blank URL; otherwise the badge is taken
                // out of the layout.
                if (descriptionImageUrl.isNullOrBlank()) {
                    imageView1.setVisibility(View.GONE)
                } else {
                    imageView1.setVisibility(View.VISIBLE)
                    Glide.with(context).load(descriptionImageUrl).into(imageView1)
                }


                val description = aeroBar.description?.nullIfBlank()
                if (description != null) {
                    descriptionText.setVisibility(View.VISIBLE)
                    descriptionText.text = description
                } else {
                    // Unlike the heading, a missing description collapses with GONE.
                    descriptionText.setVisibility(View.GONE)
                }

                val cta = aeroBar.leftCTA
                val footerLayout = binding.footerLayout
                // Same rules as the top-right CTA: blank text hides the footer, and a blank
                // background becomes "#FFFFFF".
                if (cta?.text.isNullOrBlank()) {
                    footerLayout.setVisibility(View.GONE)
                } else {
                    footerLayout.setVisibility(View.VISIBLE)
                    val extraActionIcon = leftIconText
                    extraActionIcon.setData(
                        text = cta?.text,
                        textColor = cta?.textColor,
                        bgColor = cta?.bgColor?.takeIf { it.isNotBlank() } ?: "#FFFFFF",
                        strokeColor = cta?.borderColor,
                        gradient = cta?.gradient,
                        iconUrl = cta?.imageURL,
                        paddingHorizontal = 4f,
                        paddingVertical = 4f,
                        paddingStart = 4f,
                        paddingEnd = 4f
                    )
                    footerLayout.setOnClickListener(DispatchingClickListener(28, aeroBarConfig, cta))
                }

                // Exact, case-sensitive match; any other type, including null, shows the default
                // layout.
                val isNudger = aeroBar.type == "nudger"
                val contentLayout = binding.contentLayout
                val rootLayout = binding.rootLayout


                // The fields above are filled for both layouts; this switch only decides which
                // container is visible.
                if (isNudger) {
                    rootLayout.setVisibility(View.GONE) // Hide the default layout
                    contentLayout.setVisibility(View.VISIBLE) // Show the nudger layout

                    with(binding) {
                        val mediaUrl = aeroBar.gifUrl ?: aeroBar.mediaUrl
                        nudgerMediaHmv.bindMedia(mediaUrl)

                        // Uses the raw description, not the blank-filtered value that
                        // descriptionText gets, so a null or blank description leaves the title
                        // empty.
                        titleText.text = aeroBar.description

                        val dataRightCta = aeroBar.rightCTA

                        val nudgerRightIconText = binding.rightIconText
                        // The text gets a trailing space, so "Track" becomes "Track ", ahead of
                        // the right icon; the colours are fixed and ignore the CTA's own colours.
                        nudgerRightIconText.setData(
                            text = dataRightCta?.text?.let { "$it " },
                            textColor = "#FFFFFF",
                            bgColor = "#E03546",
                            strokeColor = "#E03546",
                            rightIconUrl = dataRightCta?.imageURL,
                            paddingHorizontal = 2f,
                            paddingVertical = 2f,
                            paddingStart = 2f,
                            paddingEnd = 2f,
                            isShowIcon = !dataRightCta?.text.isNullOrBlank()
                        )
                        // Unlike the other CTAs, this passes the AeroBar itself rather than the
                        // CTA, and uses code 26.
                        nudgerRightIconText.setOnClickListener(ActionClickListener(26, aeroBarConfig, aeroBar))

                        // The load is issued even for a null URL; the visibility call below hides
                        // the image when the dismiss URL is null or blank.
                        Glide.with(context).load(aeroBar.dismissCTA?.imageURL).into(binding.imageView)
                        binding.imageView.setVisibility(
                            Utilities.setVisibility(
                                aeroBar.dismissCTA?.imageURL.isNullOrBlank().not()
                            )
                        )

                        // Dismiss button click listener
                        binding.imageView.setOnClickListener(OffersClickDispatcher(aeroBarConfig, 28))
                    }

                } else {
                    rootLayout.setVisibility(View.VISIBLE) // Show the default layout
                    contentLayout.setVisibility(View.GONE) // Hide the nudger layout
                }


            }

        }
    }

    /**
     * Returns null, so this widget supplies no scroll-state key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }



}
