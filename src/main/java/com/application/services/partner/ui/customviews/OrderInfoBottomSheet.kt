/*
 * A dialog lists the key and value pairs of an order timeline step's metadata and records an
 * impression analytics event when it is created. onCreate inflates the layout, makes the window
 * transparent at 80 percent of the screen width, wires the close control and fills a vertical
 * recycler with rows built from the metadata. Entries with both key and value become two-column
 * rows, entries with only one of them become titles, and entries with neither are dropped. A null
 * step or null metadata gives an empty list.
 */
package com.application.services.partner.ui.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.TimelineStepData
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener

/**
 * stepData and sourceId are read only in onCreate, and either may be null.
 */
class OrderInfoBottomSheet(
    context: Context,
    private val stepData: TimelineStepData?,
    private val sourceId: String?
) : Dialog(context) {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuantityCounterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which Android enforces by throwing; it removes the
        // default dialog title.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with a null parent, so the root's layout params are dropped and the size comes
        // from the window layout set below.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_order_timeline_info, null, false)
        binding = QuantityCounterBinding.bind(view)
        setContentView(binding.root)
        // The color 0 is fully transparent, so the default dialog background is replaced and only
        // the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Width is 80 percent of the display width, truncated: a 1080px screen gives 864px, while
        // the height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Tracked on every onCreate, with AppPreferences2.getResId() and the source id, or an
        // empty string when no source id was given.
        AnalyticsEvent(
            "order_timeline_info_dialog_impression",
            arrayOf(AppPreferences2.getResId(), sourceId ?: ""),
        ).track()

        binding.run {

            // decrementView acts as the close control and simply dismisses the dialog.
            decrementView.setOnDebouncedClickListener {
                dismiss()
            }

            (countView as RecyclerView).run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter registers three renderers, and the rows built here use the two-text
                // and title types.
                adapter = ListAdapter(
                    renderers = arrayListOf(
                        TwoTextHorizontalVR(),
                        SpaceVR(),
                        TitleVR()
                    )
                ).apply {
                    submitList(
                        mutableListOf<ListItem>().apply {
                            // A null step or null metadata skips the loop entirely, leaving the
                            // submitted list empty.
                            stepData?.metaData?.forEachIndexed { index, it ->
                                add(
                                    LayoutConfigData.Presets.createBasePaddings().apply {
                                        // The first entry gets sushi_spacing_base as top padding
                                        // and each later one gets sushi_spacing_femto.
                                        paddingTop = if (index != 0) {
                                            R.dimen.sushi_spacing_femto
                                        } else {
                                            R.dimen.sushi_spacing_base
                                        }
                                    }.let { layoutConfigData ->
                                        when {
                                            // For example ("Items", "3") becomes a two-column row,
                                            // ("Note", "") a title reading Note, ("", "Paid") a
                                            // title reading Paid, and ("", " ") nothing at all.
                                            it.key?.isNotBlank() == true && it.value?.isNotBlank() == true -> {
                                                TwoTextHorizontalData(
                                                    leftText = TextData(
                                                        text = it.key,
                                                        textSize = AppContextHolder.mContext.resources.getDimension(
                                                            R.dimen.sushi_textsize_400
                                                        )
                                                    ).apply {
                                                        // The left text keeps the index-based padding
                                                        // unchanged.
                                                        this.layoutConfigData = layoutConfigData
                                                    },
                                                    rightText = TextData(
                                                        text = it.value,
                                                        textSize = AppContextHolder.mContext.resources.getDimension(
                                                            R.dimen.sushi_textsize_400
                                                        ),
                                                        fontWeight = 500,
                                                    ).apply {
                                                        // The right text gets a copy, so its end gravity
                                                        // does not reach the config the left text shares.
                                                        this.layoutConfigData = layoutConfigData.copy(
                                                            gravity = Gravity.END
                                                        )
                                                    },
                                                )
                                            }
                                            else -> {
                                                TitleData(
                                                    title = TextData(
                                                        text = when {
                                                            // The key is used when it is not blank, otherwise
                                                            // the value; if that is also null or blank,
                                                            // return@forEachIndexed skips the entry without
                                                            // adding anything.
                                                            it.key?.isNotBlank() == true -> it.key
                                                            else -> it.value
                                                        }.takeIf { text ->
                                                            !text.isNullOrBlank()
                                                        } ?: return@forEachIndexed,
                                                        textSize = AppContextHolder.mContext.resources.getDimension(
                                                            R.dimen.sushi_textsize_400
                                                        ),
                                                        fontWeight = 500,
                                                    ),
                                                ).apply {
                                                    // Titles use base margins instead of the index-based
                                                    // paddings computed above, so a title's spacing does
                                                    // not depend on its position.
                                                    this.layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }

        }

    }

    companion object

}
