/*
 * Binds a CatalogueItemDetailRow into a price card: an optional banner, a price field with a
 * currency prefix styled as editable or disabled, a taxes button and a nested list of info rows.
 * createViewHolder runs once per holder. It inflates the layout, gives the price field a debounced
 * tap handler that dispatches HomeAction.PriceInfoType2 for the bound item and logs an analytics
 * event, and builds the nested list's adapter. bind then restyles and refills those views for each
 * item, ending by submitting item.infoList to that adapter. The price field takes no focus, so a
 * price change is started through the dispatched action rather than by typing.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.google.android.material.textfield.TextInputLayout
import android.graphics.Typeface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.databinding.PriceInfoBinding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class PriceInfoRenderer(val actionHandler: HomeActionListener?) :
    ItemViewBinder<CatalogueItemDetailRow, RecyclerView.ViewHolder>(
        CatalogueItemDetailRow::class.java
    ) {

    override fun bind(
        item: CatalogueItemDetailRow,
        holder: RecyclerView.ViewHolder
    ) {
        // Hard cast: a holder of another class throws here, while a different binding type makes
        // the bind a no-op.
        val viewHolder = holder  as ViewBindingViewHolder<CatalogueItemDetailRow>
        val binding = viewHolder.binding as? PriceInfoBinding
        binding?.let {
            // The banner appears only for a non-blank header: null, empty or spaces-only text
            // hides it, and the subheader is then not written.
            val showInfoLayout = item.bannerHeaderTxt?.takeIf { it.isNotBlank() } != null
            binding.clBanner.isVisible = showInfoLayout
            if (showInfoLayout) {
                binding.txtInfoHeader.setText(item.bannerHeaderTxt)
                binding.txtInfoHeaderDetails.setText(item.bannerSubHeaderTxt)
                // The image is loaded only for a non-blank URL; otherwise ivBanner is not touched
                // in this bind.
                item.bannerUrl?.takeIf { it.isNotBlank() }?.let {
                    it.let {
                        ZImageLoader.loadUrlSimple(binding.ivBanner, it, null)
                    }
                }
            }

            val edtItemPrice = binding.edtItemPrice
            // Sets weight 600 through textFontWeight, which derives a new typeface from the
            // field's current one.
            edtItemPrice.textFontWeight = 600
            // A null price clears the field's text.
            edtItemPrice.editText?.setText(item.price?.toString())
            edtItemPrice.setPrefixText(item.currencySymbol)

            // A null isPriceEditable counts as false, so the field is shown disabled.
            if (item.isPriceEditable == true) {
                edtItemPrice.editText?.setEnabled(true)
                edtItemPrice.editText?.setTextColor(AppContextHolder.getColor(R.color.textColorPrimary))
                edtItemPrice.setPrefixTextColor(ColorStateList.valueOf(AppContextHolder.getColor(R.color.textColorPrimary)))
                edtItemPrice.boxBackgroundColor = AppContextHolder.getColor(R.color.color_transparent)
                edtItemPrice.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppContextHolder.getDrawable(R.drawable.ic_edit_pencil)
                        .apply {
                            this.setTint(AppContextHolder.getColor(R.color.sushi_blue_500))
                            this.setTintMode(PorterDuff.Mode.SRC_IN)
                        },
                    null
                )
                // If the price field has no EditText, return@let ends the bind block here, so the
                // taxes button and the info list below are left untouched.
                TextViewCompat.setCompoundDrawableTintList(
                    edtItemPrice.editText ?: return@let,
                    ColorStateList.valueOf(AppContextHolder.getColor(R.color.sushi_blue_500))
                )
                binding.tvNonEditablePriceMessage.isVisible = false
                // With focus and the soft keyboard off, a tap does not start typing but reaches
                // the debounced click listener set in createViewHolder, which dispatches the edit
                // action.
                edtItemPrice.editText?.apply {
                    showSoftInputOnFocus = false
                    isFocusable = false
                    isClickable = true
                    isFocusableInTouchMode = false
                    isLongClickable = false
                }

            } else {
                // A disabled EditText does not perform clicks, so the edit listener from
                // createViewHolder stays silent for this item.
                edtItemPrice.editText?.setEnabled(false)
                edtItemPrice.editText?.setTextColor(AppContextHolder.getColor(R.color.textColorDisabled))
                edtItemPrice.setPrefixTextColor(ColorStateList.valueOf(AppContextHolder.getColor(R.color.textColorDisabled)))
                edtItemPrice.boxBackgroundColor = AppContextHolder.getColor(R.color.colorSecondary)
                edtItemPrice.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    AppContextHolder.getDrawable(R.drawable.ic_edit_pencil)
                        .apply {
                            this.setTint(AppContextHolder.getColor(R.color.textColorDisabled))
                            this.setTintMode(PorterDuff.Mode.SRC_IN)
                        },
                    null
                )
                TextViewCompat.setCompoundDrawableTintList(
                    edtItemPrice.editText ?: return@let,
                    ColorStateList.valueOf(AppContextHolder.getColor(R.color.textColorDisabled))
                )
                binding.tvNonEditablePriceMessage.isVisible = true
                binding.tvNonEditablePriceMessage.text = item.nonEditableMessage
                // The tax error text is written only in this branch.
                binding.tvTaxesErrorMsg.setTextOrHide(item.selectedTaxErrorMsg)
            }

            binding.btnTaxes.setTextOrHide(item.taxGroupTitle)

            val allowUpdateTaxes = item.allowUpdateTaxes

            // allowUpdateTaxes picks both the button's background and its text colour; the same
            // text colour also tints its compound drawables.
            val bgColor = if (allowUpdateTaxes) R.color.colorPrimary else R.color.colorSecondary
            val textColor =
                if (allowUpdateTaxes) R.color.textColorPrimaryVariant else R.color.sushi_merchant_grey_500

            with(binding.btnTaxes) {
                setBackgroundColor(
                    AppContextHolder.mContext.resources.getColor(
                        bgColor,
                        AppContextHolder.mContext.theme
                    )
                )
                setTextColor(
                    AppContextHolder.mContext.resources.getColor(
                        textColor,
                        AppContextHolder.mContext.theme
                    )
                )
                compoundDrawableTintList =
                    ColorStateList.valueOf(
                        AppContextHolder.mContext.resources.getColor(
                            textColor,
                            AppContextHolder.mContext.theme
                        )
                    )
            }

            // A listener is set in both cases, so a recycled holder never keeps the taxes action
            // from an earlier item that allowed updates.
            if (allowUpdateTaxes)
                binding.btnTaxes.setOnDebouncedClickListener(ViewDetailsClickAction(this, viewHolder))
            else
                binding.btnTaxes.setOnDebouncedClickListener(NoOpClickListener.NO_OP)
            // The adapter is the ListAdapter created in createViewHolder; if it were missing or of
            // another class, infoList would not be submitted.
            val listAdapter = (binding.rvInfos.adapter as? ListAdapter)
            listAdapter?.submitList(item.infoList)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PriceInfoBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.application.services.partner.zmfeaturemenu.R.layout.layout_price_info_type2, parent, false)
        )
        val holder = ViewBindingViewHolder<CatalogueItemDetailRow>(binding)
        // One listener per holder: holder.item is read at tap time, so it acts on whichever row is
        // bound then, and does nothing while item is null.
        binding.edtItemPrice.editText?.setOnDebouncedClickListener { _ ->
            holder.item?.let {
                actionHandler?.dispatch(HomeAction.PriceInfoType2(it))
                MenuAnalyticsTracker.trackEvent(
                    resId = it.itemId.orEmpty(),
                    source = it.catalogueName.orEmpty(),
                    eventName = "menu_item_edit_price_tap",
                    tabName = "edit_menu_screen"
                )
            }
        }
        // The nested list is configured once per holder; bind only submits new data to it.
        with(binding.rvInfos) {
            val layoutManager = LinearLayoutManager(
                parent.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setLayoutManager(layoutManager)
            // Entries of infoList are drawn by these three renderers; SimpleTextViewVR receives
            // the same actionHandler.
            adapter = ListAdapter(
                arrayListOf(
                    SimpleTextViewVR(actionHandler),
                    SpaceVR(),
                    TwoTextIconVR()
                )
            )
        }
        return holder
    }
}

/** The weight of the price field's text. */
private var TextInputLayout.textFontWeight: Int
    get() = editText?.typeface?.weight ?: 400
    set(value) {
        // Keeps the current typeface's family, sets it non-italic, and does nothing when there is
        // no EditText; the getter falls back to 400 without an EditText or typeface.
        editText?.let { it.typeface = Typeface.create(it.typeface, value, false) }
    }

