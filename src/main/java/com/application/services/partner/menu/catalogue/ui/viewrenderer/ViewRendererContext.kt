/*
 * Renders the editable name and description row of a catalogue item. createViewHolder inflates the
 * layout and wires debounced taps on both texts to edit listeners, which receive the holder and
 * this renderer. bindViewHolder styles each text from a BasicInfoData, using the same steps in the
 * same order for both fields. It binds the text and pencil icon, draws a rounded, stroked
 * background and sets paddings and margins. Finally, it has the validator refresh the limit view
 * with the text just shown. When an edit flag is false, the field gets disabled text and icon
 * colours and no alpha touch feedback.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.databinding.CatalogueNameEditBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.menu.utils.highlightPreparationTag
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ViewRendererContext(
    val homeCallback: HomeActionListener?,
    val validator: MenuItemInfoValidator
) : ItemViewBinder<BasicInfoData, ViewBindingViewHolder<BasicInfoData>>(BasicInfoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<BasicInfoData> {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        val binding = CatalogueNameEditBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Both listeners get this same holder, created before any item is bound to it.
        val viewBindingViewHolder = ViewBindingViewHolder<BasicInfoData>(binding)


        binding.tvItemName.setDebouncedClick(
            EditNameTapListener(
                viewBindingViewHolder,
                this
            )
        )
        binding.tvItemDesc.setDebouncedClick(
            EditDescriptionTapListener(
                viewBindingViewHolder,
                this
            )
        )

        return viewBindingViewHolder
    }

    override fun bindViewHolder(
        item2: BasicInfoData,
        holder: ViewBindingViewHolder<BasicInfoData>
    ) {
        val basicInfoData = item2
        // A holder whose binding is some other type is left unchanged.
        val binding = holder.binding as? CatalogueNameEditBinding ?: return

        val tvItemName = binding.tvItemName
        tvItemName.bindTextView(
            TextData(
                text = ListUtils2.nullToEmpty(basicInfoData.catalogueName),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(if (!basicInfoData.isItemNameEditable) R.color.textColorDisabled else R.color.textColorPrimaryVariant),
                fontWeight = 500,
                endIconData = IconData(
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                    iconColor = AppContextHolder.getColor(
                        if (basicInfoData.isItemNameEditable) R.color.sushi_blue_500 else R.color.textColorDisabled,
                    ),
                    parsedIconChar = AppContextHolder.getString(R.string.icon_font_pencil_edit),
                ).apply {
                    // The icon's start margin is a dimen resource id, as are the other
                    // LayoutConfigData values here.
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base
                    )
                },
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                isAlphaTouch = basicInfoData.isItemNameEditable,
                hint = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.item_name_hint),
            )
        )
        // Both fields share the corner radius and stroke width from shared dimens. The stroke
        // colour comes from the feature module's resources.
        tvItemName.applyBackgroundConfig(
            cornerRadiusResId = R.dimen.sushi_spacing_macro,
            strokeColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturemenu.R.color.suggestion_text_input_stroke_color),
            strokeWidthResId = R.dimen.sushi_spacing_pico
        )
        tvItemName.applySizeConfig(
            layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                setMarginHorizontal(R.dimen.sushi_spacing_base)
                marginTop = R.dimen.sushi_spacing_macro
                marginBottom = R.dimen.sushi_spacing_femto
            }
        )
        // The validator reads the text back from the view after binding, so a null name is checked
        // as an empty string.
        validator.updateLimitView(binding.itemNameValidateView, basicInfoData.itemNameInputDataLimiter, tvItemName.text.toString())

        // A null isVegPreparation counts as false. When it is true, the highlighted description is
        // also written back into the model as a plain string, so the model changes on every such
        // bind.
        val itemDescription = if (basicInfoData.isVegPreparation == true)
            highlightPreparationTag(basicInfoData.catalogueDescription.orEmpty()).also {
                basicInfoData.catalogueDescription = it.toString()
            }
        else ListUtils2.nullToEmpty(basicInfoData.catalogueDescription)

        val tvItemDesc = binding.tvItemDesc
        tvItemDesc.bindTextView(
            TextData(
                text = itemDescription,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(if (!basicInfoData.isItemDescEditable) R.color.textColorDisabled else R.color.textColorPrimaryVariant),
                fontWeight = 500,
                endIconData = IconData(
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400),
                    iconColor = AppContextHolder.getColor(
                        if (basicInfoData.isItemDescEditable) R.color.sushi_blue_500 else R.color.textColorDisabled,
                    ),
                    parsedIconChar = AppContextHolder.getString(R.string.icon_font_pencil_edit),
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base
                    )
                },
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                lineSpacing = Pair(1f, 1.15f),
                maxLines = 4,
                isAlphaTouch = basicInfoData.isItemDescEditable,
                hint = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.item_desc_hint)
            )
        )
        tvItemDesc.applyBackgroundConfig(
            cornerRadiusResId = R.dimen.sushi_spacing_macro,
            strokeColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturemenu.R.color.suggestion_text_input_stroke_color),
            strokeWidthResId = R.dimen.sushi_spacing_pico
        )
        tvItemDesc.applySizeConfig(
            layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                setMarginHorizontal(R.dimen.sushi_spacing_base)
                marginTop = R.dimen.sushi_spacing_macro
                marginBottom = R.dimen.sushi_spacing_femto
            }
        )
        // As with the name, the limit view checks the displayed description, which for veg
        // preparations is the highlighted version.
        validator.updateLimitView(binding.itemDescValidateView, basicInfoData.itemDescInputDataLimiter, tvItemDesc.text.toString())
    }
}

/** Start and end margins of [margin]. */
private fun LayoutConfigData.setMarginHorizontal(margin: Int) {
    marginStart = margin
    marginEnd = margin
}
