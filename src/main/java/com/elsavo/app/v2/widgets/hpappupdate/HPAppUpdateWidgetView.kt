/*
 * Draws the app-update widget from an HPAppUpdateWidgetConfig. An enabled config shows only a
 * shimmer placeholder. Otherwise bind sets an optional icon from ElsaVoManager.dataMap, sets texts
 * and click handlers from the inAppUpdate remote config, then uses the config's UpdateStatus to
 * choose which container, button and progress bar are visible. Each click handler is built from
 * the config plus a numeric code. If inAppUpdate is missing, only the shimmer and icon are
 * updated.
 */
package com.elsavo.app.v2.widgets.hpappupdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpAppUpdateBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPAppUpdateWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * No scroll state is kept for this widget, so it has no key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * Inflated on first access with attachToRoot false; the init block then adds the root itself,
     * so the layout is attached once, as this view's only child.
     */
    private val binding by lazy {
        AdapterItemHpAppUpdateBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Set before the child is added: full width, height wrapping the inflated content.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(hpWidgetBinder: HPWidgetConfig) {
        // Throws ClassCastException for any other config type; after this line hpWidgetBinder is
        // smart-cast, so updateStatus can be read.
        hpWidgetBinder as HPAppUpdateWidgetConfig
        binding.apply {
            // True means loading: content stays hidden until a later bind arrives with enabled
            // false.
            if (hpWidgetBinder.enabled) {
                shimmerLayout.visibility = VISIBLE
                containerThree.visibility = GONE
            } else {

                shimmerLayout.visibility = GONE
                containerThree.visibility = VISIBLE
                // The safe cast gives null for a missing key or a non-Int value, and either case
                // hides the image.
                val imageres: Int? = ElsaVoManager.dataMap["hpIcon"] as? Int
                if (imageres != null) {
                    roundedImage.visibility = true.toVisibility()
                    roundedImage.setImageResource(imageres)
                } else {
                    roundedImage.visibility = false.toVisibility()
                }
                // If getConfig() or its inAppUpdate is null, none of the texts, listeners or
                // status views below are set, and they keep whatever they last held.
                GetConfigTask.getConfig()?.inAppUpdate?.let { config ->
                    iconFive.text = config.headerTag?.text
                    iconFour.text = config.subHeaderTag?.text

                    // Each listener gets the config object itself, so a later change to it is seen
                    // when the click fires.
                    appUpdateStartDownloadHitv.setOnClickListener(
                        OffersClickDispatcher(
                            hpWidgetBinder,
                            29
                        )
                    )
                    iconOne.text = config.updateLaterTag?.text
                    iconOne.setOnClickListener(
                        ClickActionHandler(
                            hpWidgetBinder,
                            2
                        )
                    )

                    appUpdateInstallHitv.setOnClickListener(
                        WidgetClickListener(hpWidgetBinder, 2)
                    )

                    // A null status leaves the four status views as the last bind left them.
                    hpWidgetBinder.updateStatus?.let { updateStatus ->

                        GetConfigTask.getConfig()?.inAppUpdate?.let {
                        // Here it is inAppUpdate fetched a second time. Every branch sets all four
                        // of containerTwo, iconOne, progressBar and containerOne, so a new status
                        // fully replaces the layout of the previous one.
                        when (updateStatus) {
                            is HPAppUpdateWidgetConfig.UpdateStatus.Available -> {
                                appUpdateStartDownloadHitv.apply {

                                    // The start-download button shows updateNowTag's text in white
                                    // on a red fill with 4f corners, next to the update-later
                                    // option.
                                    val tag: CTA? = it.updateNowTag
                                    setText(
                                        text = tag?.text,
                                        fontColor = "#FFFFFF",
                                        borderColor = "#E03546",
                                        bgColor = "#E03546",
                                        topLeftRadius = 4f,
                                        topRightRadius = 4f,
                                        bottomLeftRadius = 4f,
                                        bottomRightRadius = 4f
                                    )

                                }
                                containerTwo.visibility = true.toVisibility()
                                iconOne.visibility = true.toVisibility()
                                progressBar.visibility = false.toVisibility()
                                containerOne.visibility = false.toVisibility()
                            }

                            is HPAppUpdateWidgetConfig.UpdateStatus.InProgress -> {
                                // For example, 45 gives a determinate bar at 45, while 0 or 150
                                // gives an indeterminate bar, although setProgress still receives
                                // that value.
                                val percentage = updateStatus.percentage
                                progressBar.setProgress(percentage)
                                // Unknown progress outside 1..100 shows an indeterminate bar
                                progressBar.isIndeterminate = percentage !in 1..100
                                containerTwo.visibility = false.toVisibility()
                                iconOne.visibility = false.toVisibility()
                                progressBar.visibility = true.toVisibility()
                                containerOne.visibility = false.toVisibility()
                            }

                            is HPAppUpdateWidgetConfig.UpdateStatus.Downloaded -> {
                                // Only containerOne shows, holding the install button.
                                containerTwo.visibility = false.toVisibility()
                                iconOne.visibility = false.toVisibility()
                                progressBar.visibility = false.toVisibility()
                                containerOne.visibility = true.toVisibility()

                                appUpdateInstallHitv.apply {

                                    // Same styling as the download button, but with
                                    // updateInstallTag's text.
                                    val tag: CTA? = it.updateInstallTag

                                    setText(
                                        text = tag?.text,
                                        fontColor = "#FFFFFF",
                                        borderColor = "#E03546",
                                        bgColor = "#E03546",
                                        topLeftRadius = 4f,
                                        topRightRadius = 4f,
                                        bottomLeftRadius = 4f,
                                        bottomRightRadius = 4f
                                    )


                                }

                            }
                        }
                            }

                    }

                    // Like the other listeners, this is set only when the inAppUpdate config
                    // exists.
                    image.setOnClickListener(ViewClickHandler(hpWidgetBinder, 25))

                }


            }
        }
    }
}
