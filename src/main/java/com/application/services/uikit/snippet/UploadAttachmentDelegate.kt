/*
 * Binds UploadDocumentModel items to an attachment row with an upload button, allowed-format text,
 * the attached file's name, a download section and a preview label. createViewHolder inflates the
 * layout and gives four views debounced handlers, each holding this delegate and the holder, so
 * they see the item bound at click time. bind applies margins and padding from the item's layout
 * config, then sets text, colours and visibility section by section. The upload button, the
 * download section and the attachment container get their visibility set on every bind, so a
 * recycled row does not keep the previous item's state for them.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.ActionBarBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class UploadAttachmentDelegate(
    val listener: UploadAttachmentListener
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(UploadDocumentModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ActionBarBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_upload_attachment, parent, false)
            )
        val holder = ViewBindingViewHolder<UploadDocumentModel>(binding)

        // Handlers are attached once per holder and read the model from the holder when tapped.
        binding.btnAttachment.setDebouncedClick(UploadDocumentTapHandler(this, holder))
        binding.clDownloadAttachmentContainer.setDebouncedClick(
            UploadDocumentClickHandler(
                this,
                holder
            )
        )
        binding.icDeleteAttachment.setDebouncedClick(UploadDocumentClickListener(this, holder))
        binding.clAttachmentContainer.setDebouncedClick(UploadDocumentClickHandler2(this, holder))

        return holder
    }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // A model of another class throws on this cast, while a holder with another binding type
        // is skipped just below.
        val model = item as UploadDocumentModel
        val viewHolder = holder as ViewBindingViewHolder<*>
        val binding = viewHolder.binding as? ActionBarBinding ?: return
        val layoutConfigHolder = model.layoutConfigHolder

        binding.root.applyLayoutMargins(layoutConfigData = layoutConfigHolder.layoutConfig)
        binding.root.applyPaddingConfig(layoutConfigData = layoutConfigHolder.layoutConfig)

        model.uploadBtnData?.let {
            binding.btnAttachment.apply {
                // The upload icon glyph goes to the left of the button text and is tinted with the
                // text's colour.
                text = ColorUtils.buildIconText(
                    context = context,
                    text = it.text,
                    leftIcon = AppContextHolder.mContext.getString(R.string.iconfont_upload),
                    leftIconColor = it.textColor
                )

                visibility = if (it.text.isNullOrBlank()) View.GONE else View.VISIBLE
                background = AppContextHolder.mContext.resources.getDrawable(R.drawable.bg_dotted_blue, AppContextHolder.mContext.theme)
                setTextColor(it.textColor)
            }
        }
        // Runs after the block above, so this line decides the final visibility: the button is
        // shown whenever uploadBtnData exists.
        binding.btnAttachment.visibility = if (model.uploadBtnData != null) View.VISIBLE else View.GONE

        binding.tvAttachmentFormat.setTextOrHide(text = model.allowedAttachmentFormatText)

        val name = model.attachmentName
        // Example: name "invoice" with format "pdf" gives "invoice.pdf"; a blank format leaves
        // "invoice", and a blank or null name passes through unchanged.
        val attachmentNameWithExtension = if (!name.isNullOrBlank() && !model.attachmentFormat.isNullOrBlank()) {
            "$name.${model.attachmentFormat}"
        } else {
            name
        }
        binding.tvAttachmentName.setTextOrHide(text = attachmentNameWithExtension)

        // Styling applies only when docName exists; with docName null the container is hidden.
        model.downloadDocTextData?.let { downloadData ->
            downloadData.docName?.let {
                binding.clDownloadAttachmentContainer.applyBackgroundConfig(downloadData.bgConfigData)
                binding.tvDownloadDescription.setTextColor(it.textColor)
                binding.tvDownloadName.apply {
                    text = it.text
                    setTextColor(it.textColor)
                }
                binding.tvDownloadFormat.setTextColor(it.textColor)
            }
        }

        binding.tvPreviewAttachment.bindTextView(textData = model.previewFileTextData)
        // Visibility depends on downloadDocTextData having a docName.
        binding.clDownloadAttachmentContainer.visibility =
            if (model.downloadDocTextData?.docName == null) View.GONE else View.VISIBLE
        // Only null hides the container; an empty or blank name still shows it.
        binding.clAttachmentContainer.visibility = if (name == null) View.GONE else View.VISIBLE
    }


    /**
     * Callbacks for the download, delete and attachment actions, each receiving the model as
     * nullable.
     */
    interface UploadAttachmentListener : ItemActionListener {
        fun onDownloadClicked(model: UploadDocumentModel?)

        fun onDeleteClicked(model: UploadDocumentModel?)

        fun onAttachmentClicked(model: UploadDocumentModel?)
    }

    companion object {
    }
}
