/*
 * Renders V2ImageTextSnippetType79Data items as ZV2ImageTextSnippetType79 views whose width comes
 * from a per-screen dimension and viewWidth, and applies partial updates from payloads instead of
 * a full rebind. rebindView runs the base rebind first, then walks each payload and dispatches by
 * type to a snippet method or view field. A payload of any other type matches no branch and is
 * ignored, and every branch does nothing when the holder is null or its view is not a
 * ZV2ImageTextSnippetType79. The gradient and stepper branches also write back into the snippet's
 * bound data, so later reads of that data see the new timer state id or count.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.stepper.StepperCountPayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.SpannableTextData
import com.zomato.ui.atomiclib.utils.applyWidth
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIcon
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

class V2ImageTextSnippetType79VR(
  val interaction: ZV2ImageTextSnippetType79.Interaction? = null,
  viewWidth: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetType79Data>(
  V2ImageTextSnippetType79Data::class.java,
  viewWidth,
) {
  override fun rebindView(
    item: V2ImageTextSnippetType79Data,
    holder: DataViewHolder<V2ImageTextSnippetType79Data>?,
    payloads: List<Any>,
  ) {
    super.rebindView(item, holder, payloads)

    // Payloads are applied in list order, so if two payloads touch the same view, the later one's
    // value is what remains.
    payloads.forEach { payloadVal ->
      when (payloadVal) {
        is LabelCount -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.setLabelAndCount(
            payloadVal.count,
            payloadVal.label,
          )
        }
        is SpannableTextData -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.setLabelAndCount(
            payloadVal.position,
            payloadVal.text,
          )
        }

        is TextWithGradient -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.let { snippet ->
            val id = payloadVal.id
            snippet.titleView.setText(payloadVal.text?.text)
            // Falls back to the snippet's own gradient when the payload carries none
            val gradient = payloadVal.gradient ?: snippet.data?.gradientColorData
            if (gradient != null) {
              // With decoration on, the background is cleared even when a gradient is available,
              // so no gradient is drawn in that case.
              if (snippet.data?.shouldUseDecoration == true) {
                snippet.background = null
              } else {
                // The resolved gradient, from the payload or else the bound data, is painted from
                // left to right across the whole snippet.
                ViewUtils2.setGradientBackground(snippet, gradient, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
              }
            } else {
              snippet.background = null
            }
            // The payload id becomes the current timer state on the bound data, even when the
            // rightContainer chain is null at some step and nothing is stored.
            snippet.data?.rightContainer?.timerData?.currentTimerStateId = id
          }
        }

        is StartTimerForV2Type79 -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.startTimer()
        }

        is SelectSnippetPayload -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.setSelectedState(payloadVal.selected)
        }

        is UpdateTimerVisibilityPayload -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.updateTimerVisibility()
        }

        is VisibilityPayload -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
            // Primary and secondary views are mutually exclusive: visible true shows primary and
            // removes secondary from layout with GONE, and false does the reverse.
            if (payloadVal.visible) {
              it.primaryView?.visibility = View.VISIBLE
              it.secondaryView?.visibility = View.GONE
            } else {
              it.primaryView?.visibility = View.GONE
              it.secondaryView?.visibility = View.VISIBLE
            }
          }
        }

        is IconHolder -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
            setIcon(it.iconView, payloadVal.icon)
          }
        }

        is StepperCountPayload -> {
          (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
            // The count goes to both the stepper view and the bound stepper data, keeping them
            // equal; for example, count 3 shows 3 and stores 3.
            it.stepper?.setCount(payloadVal.count)
            it.data?.rightContainer?.stepperData?.count = payloadVal.count
          }
        }
      }
    }
  }

  override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType79Data> {
    val context = parent.context

    val view =
      ZV2ImageTextSnippetType79(context, interaction = interaction).apply {
        // The width is derived from the per-screen dimension resource together with this
        // renderer's viewWidth, which defaults to 1.
        applyWidth(
          R.dimen.items_per_screen_image_text_v2_type_79,
          viewWidth,
        )
      }

    return DataViewHolder(view, view)
  }
}
