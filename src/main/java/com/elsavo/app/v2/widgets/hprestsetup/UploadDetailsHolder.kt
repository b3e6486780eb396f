/*
 * Binds a document-upload row: the heading, subheading, an optional error banner and a state
 * chosen from the status string. The when block decides whether browseBtn or statusTv is visible
 * and how verifyHitv is styled. After it, both browseBtn and verifyHitv get the uploadCTA text. A
 * browse tap reports the item with the key "action_upload_doc_onboarding".
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.databinding.ViewDataBinding
import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UploadInfoData

class UploadDetailsHolder(
    private val binding: ViewDataBinding,
    val listener: OnItemClickListener?
) : WidgetAdapter.WidgetViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val data = item as UploadInfoData
        val binding = binding as AdapterItemHpUploadDetailsBinding

        binding.heading.text = data.documentHeading
        binding.subHeading.text = data.documentSubHeading

        binding.browseBtn.setOnClickListener { clickListener(data) }

        // headerHitv is only updated when errorString is non-null. After a null errorString, a
        // recycled holder keeps the old header, but errorContainer is hidden on the next line.
        data.errorString?.let {
            binding.headerHitv.setCustomViewData(titleText = it, leftRightImageDrawable = data.errorImage)
        }

        // The container shows only for a non-blank errorString. An empty string still reaches
        // headerHitv above, but stays hidden.
        binding.errorContainer.visibility = (!data.errorString.isNullOrBlank()).toVisibility()
        // NOT_INITIATED, FAILED and any other or null status give the same result: browse shown,
        // status hidden, verify text not bold.
        when (data.status) {
            "NOT_INITIATED" -> {

                binding.browseBtn.visibility = true.toVisibility()
                binding.statusTv.visibility = false.toVisibility()

                binding.verifyHitv.setCustomViewData(
                    isTitleTextColorBold = false
                )
            }

            "PROCESSING" -> {
                // While processing, upload is blocked: browse is hidden and the status view shows,
                // with the CTA text in blue.
                binding.browseBtn.visibility = false.toVisibility()
                binding.statusTv.visibility = true.toVisibility()

                binding.verifyHitv.setCustomViewData(
                    titleText = data.uploadCTA?.text,
                    titleTextColor = "#256FEF",
                    isTitleTextColorBold = true
                )
            }
            "SUCCESS", "SKIPPED_API_CHECK" -> {
                // SUCCESS and SKIPPED_API_CHECK are handled the same way: both browseBtn and
                // statusTv are hidden, and the CTA text is green with ctaImage.
                binding.browseBtn.visibility = false.toVisibility()
                binding.statusTv.visibility = false.toVisibility()

                binding.verifyHitv.setCustomViewData(
                    titleText = data.uploadCTA?.text,
                    titleTextColor = "#24963F",
                    leftRightImageDrawable = data.ctaImage,
                    isTitleTextColorBold = true
                )

            }

            "FAILED" -> {
                binding.browseBtn.visibility = true.toVisibility()
                binding.statusTv.visibility = false.toVisibility()

                binding.verifyHitv.setCustomViewData(
                    isTitleTextColorBold = false
                )
            }

            else -> {
                binding.browseBtn.visibility = true.toVisibility()
                binding.statusTv.visibility = false.toVisibility()

                binding.verifyHitv.setCustomViewData(
                    isTitleTextColorBold = false
                )
            }
        }

        // These run after the when for every status, so both views end up with the uploadCTA text
        // whichever state was chosen.
        binding.browseBtn.setText(data.uploadCTA?.text)
        binding.verifyHitv.setText(data.uploadCTA?.text)

    }

    private fun clickListener(data: UploadInfoData) {
        listener?.onItemClick(absoluteAdapterPosition, "action_upload_doc_onboarding", data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
