package com.elsavo.app.v2.nps

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility

/**
 * The NPS feedback page's observers under the generated name the page uses: kind 0 shows the
 * page's static data (heading, image, description and the comment box's header and hint), any
 * other kind the send-feedback CTA. Views as NpsFeedbackBinding lays them out: header_hitv
 * (backIcon), layout_hp_nps (sectionView), adapter_item_hp_comment (sectionHeader: its header
 * comment_header_tv is listView), send_feedback_hitv (closeIcon).
 */
class ImageTextType16ClickHandler(
    private val fragment: HPNPSFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val data = value as HPNPSInteractor.StaticData? ?: return
                binding.backIcon.setData(data.heading, isVisible = !data.heading.isNullOrBlank())
                binding.sectionView.imageHiv.visibility = (!data.imageURL.isNullOrBlank()).toVisibility()
                Glide.with(fragment.requireContext()).load(data.imageURL).into(binding.sectionView.imageHiv)
                binding.sectionView.descriptionHitv.setData(
                    data.description,
                    isVisible = !data.description.isNullOrBlank()
                )
                binding.sectionHeader.listView.text = data.commentHeader
                binding.sectionHeader.inputLayout.hint = data.commentHint
            }
            else -> {
                val cta = value as CTA?
                binding.closeIcon.setData(
                    cta?.text,
                    textColor = cta?.textColor,
                    backgroundColor = cta?.bgColor,
                    borderColor = cta?.borderColor,
                    topLeftRadius = 8f,
                    topRightRadius = 8f,
                    bottomLeftRadius = 8f,
                    bottomRightRadius = 8f
                )
            }
        }
    }
}
