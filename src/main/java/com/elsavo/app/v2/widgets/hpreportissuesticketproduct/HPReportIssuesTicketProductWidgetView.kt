/*
 * Renders one reported-issue product: bind casts the config, loads the image with Glide, fills
 * each label and value pair, and sets up a five-column image grid and a collapsible details group.
 * The view and its click handler share the config field. updateDetailsToggle reads that config's
 * showDetails and writes it back, so the open or closed state lasts when the same config is bound
 * again.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ItemDetailBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReportIssuesTicketProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * The binding is inflated without attaching to this layout, and its first use is in init,
     * where the root is added by hand.
     */
    private val binding: ItemDetailBinding by lazy {
        ItemDetailBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * One adapter per view, reused on every bind; bind attaches it to the grid and submits the
     * image configs.
     */
    private val adapter = HPWidgetAdapter()

    /**
     * The click handler reads this field when tapped, so a later bind points taps at the newest
     * config.
     */
    private var config: HPReportIssuesTicketProductWidgetConfig? = null

    init {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        this.addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        val config = widgetConfig as HPReportIssuesTicketProductWidgetConfig
        val binding = binding
        this.config = config
        // Without a product nothing below runs, so the views keep their earlier content, though
        // the config is already stored.
        val product = config.product ?: return
        Glide.with(context).load(product.imagePath)
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.imageView)
        binding.titleHitv.createIconTextView(text = product.productName)
        val issueQty = product.issueQty
        // Each label and value hides its icon when its text is null or blank; for example, the
        // text "  " gives isIconVisible false.
        binding.issueQtyLabelHitv.createIconTextView(text = issueQty?.text, isIconVisible = !issueQty?.text.isNullOrBlank())
        binding.issueQtyValueHitv.createIconTextView(text = issueQty?.value, isIconVisible = !issueQty?.value.isNullOrBlank())
        val price = product.issuePrice
        binding.issuePriceLabelHitv.createIconTextView(text = price?.text, isIconVisible = !price?.text.isNullOrBlank())
        binding.issuePriceValueHitv.createIconTextView(text = price?.value, isIconVisible = !price?.value.isNullOrBlank())
        // The handler is set again on every bind; it turns null or false into true and true into
        // false, then redraws.
        binding.showHideItemstHitv.setOnClickListener {
            this.config?.showDetails = this.config?.showDetails != true
            updateDetailsToggle()
        }
        // This call applies the stored state. For example, showDetails true with images
        // opens the details and keeps true, so the first tap closes them. Null or false starts
        // collapsed and stores false.
        updateDetailsToggle()
        val type = product.issueType
        binding.issueTypeLabelHitv.createIconTextView(text = type?.text, isIconVisible = !type?.text.isNullOrBlank())
        binding.issueTypeValueHitv.createIconTextView(text = type?.value, isIconVisible = !type?.value.isNullOrBlank())
        val refund = product.refundQty
        binding.refundQtyLabelHitv.createIconTextView(text = refund?.text, isIconVisible = !refund?.text.isNullOrBlank())
        binding.refundQtyValueHitv.createIconTextView(text = refund?.value, isIconVisible = !refund?.value.isNullOrBlank())
        val refundPrice = product.refundPrice
        binding.refundPriceLabelHitv.createIconTextView(text = refundPrice?.text, isIconVisible = !refundPrice?.text.isNullOrBlank())
        binding.refundPriceValueHitv.createIconTextView(text = refundPrice?.value, isIconVisible = !refundPrice?.value.isNullOrBlank())
        // The layout manager is made anew on each bind; with five per row, seven images fill two
        // rows (5 + 2).
        with(binding.itemsList) {
            layoutManager = GridLayoutManager(context, 5)
            adapter = this@HPReportIssuesTicketProductWidgetView.adapter
        }
        adapter.submitList(config.issueImageConfigList)
        binding.issueCommentHitv.createIconTextView(text = product.comment, isIconVisible = !product.comment.isNullOrBlank())

    }

    // Shows the details as stored in the config, then stores the state that is shown.
    fun updateDetailsToggle() {
        // The toggle has content only when there is at least one image or a comment that isn't
        // blank.
        val contentAvailable = !config?.issueImageConfigList.isNullOrEmpty() || !config?.product?.comment.isNullOrBlank()
        // Both are needed: showDetails true with no images and a null comment still stays
        // collapsed.
        val shouldShow = config?.showDetails == true && contentAvailable
        val label = if (shouldShow) "Hide details" else "Show details"
        val icon = if (shouldShow) R.drawable.ic_up_arrow_green else R.drawable.ic_down_arrow_green
        binding.showHideItemstHitv.createIconTextView(text = label, isIconVisible = contentAvailable, endDrawable = icon)
        // GONE hides the details group and removes its space from the layout.
        binding.groupView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The stored flag matches what is shown, so binding again keeps the state; a click flips it first.
        // With no content the flag is left false.
        config?.showDetails = shouldShow
    }

    /**
     * Returns null, so this widget supplies no scroll state key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        private const val defaultIndex = 0
    }
}
