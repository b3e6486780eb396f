/*
 * Builds the tile list for a photo carousel or strip: one image tile per catalogue media, labelled
 * by its review status, then add-photo placeholder tiles until a minimum count is reached. The two
 * instance overloads each fix a bitmask of defaults and call the static builder in the companion.
 * The builder reads every flag once, then fills one shared list in two passes: a loop over the
 * images, then a loop that adds placeholders. Both passes use the list's current size as the
 * tile's position, so margins and placeholder positions carry on from the photos into the
 * placeholders. All text, colours and sizes are resolved through AppContextHolder.
 */
package com.application.services.partner.menu.home.helper

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.ui.renderer.MenuItemActionVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds no state. Each call builds and returns a new list.
 */
class MultiPhotoDataCuratorHelper {

	/**
	 * The photo screen's carousel: [images] as tiles (at least three, placeholders after them),
	 * each with a delete icon when [imageType] (the item may be edited). [viewportWPct] (the
	 * carousel's width in px) is accepted for the callers' form; the tiles keep their own margins.
	 */
	fun createPhotoItems(images: List<Catalogue.Media>?, viewportWPct: Int, imageType: Boolean): ArrayList<Any> =
		createPhotoItems(this, images, null, null, null, 3, false, 0x2 or 0x4 or 0x8 or 0x20 or (if (imageType) 0x10 else 0))

	/**
	 * The item details sheet's photo strip: [images] as tiles laid out by [imageLayoutConfig], at
	 * least [spanCount] (placeholders after them), with a delete icon when [isEditable].
	 */
	fun createPhotoItems(images: List<Catalogue.Media>?, imageLayoutConfig: LayoutConfigData?, spanCount: Int, isEditable: Boolean): List<ListItem> =
		createPhotoItems(this, images, imageLayoutConfig, null, null, spanCount, false, 0x4 or 0x8 or (if (isEditable) 0x10 else 0)).filterIsInstance<ListItem>()

	companion object {

		// Picks the prompt for a photo slot. A null image gives the add-photo string; any image
		// gives the replace-photo string.
		@JvmStatic
		fun getPhotoActionLabel(image: Catalogue.Media?): String {
			val instructionTextResId = if (image == null) R.string.add_photo else R.string.replace_photo
			// Looks the string up in AppContextHolder.mContext's resources on every call. Nothing
			// is cached.
			return AppContextHolder.mContext.resources.getString(instructionTextResId)
		}

		// Builds the tiles in order: one ImageSnippetData per entry of images, then
		// MenuItemActionVR placeholders until the list holds the minimum count. A null or empty
		// images list gives only placeholders. More images than the minimum gives no placeholders.
		// The mask in showBottomDeleteBtn decides which of the other arguments are used.
		// isHighlight switches the placeholder colours and outline.
		@JvmStatic
		fun createPhotoItems(
			instance: MultiPhotoDataCuratorHelper,
			images: List<Catalogue.Media>?,
			imageLayoutConfig: LayoutConfigData?,
			bottomSpace: Int?,
			bgConfigData: BgConfigData?,
			minPhotosToShow: Int,
			isHighlight: Boolean,
			showBottomDeleteBtn: Int
		): ArrayList<Any> {
			// Each set bit of showBottomDeleteBtn replaces the matching argument with its default
			val itemLayoutConfig = if ((showBottomDeleteBtn and 0x2) != 0) null else imageLayoutConfig
			// Both overloads set 0x4, so bottomSpacing is null on their path and each tile falls
			// back to a sushi_spacing_femto bottom margin.
			val bottomSpacing = if ((showBottomDeleteBtn and 0x4) != 0) null else bottomSpace
			// Both overloads also set 0x8, so imageBgConfig is null on their path and the image
			// corner radius falls back to sushi_spacing_macro.
			val imageBgConfig = if ((showBottomDeleteBtn and 0x8) != 0) null else bgConfigData
			// Only 0x10 turns on the delete icon. Both overloads set it from the caller's editable
			// flag.
			val showDeleteIcon = (showBottomDeleteBtn and 0x10) != 0
			// Example: the first overload passes 0x2|0x4|0x8|0x20, so the minimum is 3 whatever
			// minPhotosToShow holds. The second overload leaves 0x20 and 0x2 clear, so it keeps
			// spanCount as the minimum and uses its own layout config for every tile.
			val minItemCount = if ((showBottomDeleteBtn and 0x20) != 0) 3 else minPhotosToShow

			// Shared by both loops. At each step its size equals the index of the tile about to be
			// added.
			val itemList = arrayListOf<Any>()
			// Images keep their input order. Duplicates each get their own tile.
			images?.forEach { image ->
				val labelData = when (image.onHoldStatus) {
					// The label depends on onHoldStatus. Status 2 gives the rejected label on red
					// and status 1 the under-review label on orange, both with the info icon.
					// Status 0, and any other value, gives the approved label on green with the
					// check icon.
					2 -> {
						TextData(
							text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.rejected),
							textColor = AppContextHolder.getColor(R.color.sushi_white),
							textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
							startIconData = IconData(
								null,
								iconColor = AppContextHolder.getColor(R.color.sushi_white),
								iconChar = AppContextHolder.getString(R.string.iconfont_info_filled),
								iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400)
							),
							padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
							allCaps = true
						).apply {
							// The label's own layout is uniform mini padding with a macro bottom
							// margin. Every branch uses the same layout.
							layoutConfig = LayoutConfigData.Presets.createUniformPaddings(
								R.dimen.sushi_spacing_mini
							).apply { marginBottom = R.dimen.sushi_spacing_macro }
							// The eight selectionPaddingList values run extra, extra, four times
							// femto, then extra, extra. Every branch repeats this list, and only
							// bckColor differs between them.
							bgConfig = BgConfigData(
								bckColor = AppContextHolder.getColor(R.color.sushi_red_600),
								cornerRadii = R.dimen.sushi_spacing_femto,
								selectionPaddingList = listOf(
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra)
								)
							)
						}
					}

					1 -> {
						TextData(
							text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.under_review),
							textColor = AppContextHolder.getColor(R.color.sushi_white),
							textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
							startIconData = IconData(
								null,
								iconColor = AppContextHolder.getColor(R.color.sushi_white),
								iconChar = AppContextHolder.getString(R.string.iconfont_info_filled),
								iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400)
							),
							padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
							allCaps = true
						).apply {
							layoutConfig = LayoutConfigData.Presets.createUniformPaddings(
								R.dimen.sushi_spacing_mini
							).apply { marginBottom = R.dimen.sushi_spacing_macro }
							bgConfig = BgConfigData(
								bckColor = AppContextHolder.getColor(R.color.sushi_orange_600),
								cornerRadii = R.dimen.sushi_spacing_femto,
								selectionPaddingList = listOf(
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra)
								)
							)
						}
					}
					0 -> {
						TextData(
							text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.approved),
							textColor = AppContextHolder.getColor(R.color.sushi_white),
							textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
							startIconData = IconData(
								null,
								iconColor = AppContextHolder.getColor(R.color.sushi_white),
								iconChar = AppContextHolder.getString(R.string.iconfont_verify_check),
								iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400)
							),
							padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
							allCaps = true
						).apply {
							layoutConfig = LayoutConfigData.Presets.createUniformPaddings(
								R.dimen.sushi_spacing_mini
							).apply { marginBottom = R.dimen.sushi_spacing_macro }
							bgConfig = BgConfigData(
								bckColor = AppContextHolder.getColor(R.color.sushi_green_600),
								cornerRadii = R.dimen.sushi_spacing_femto,
								selectionPaddingList = listOf(
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra)
								)
							)
						}
					}
					else -> {
						TextData(
							text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.approved),
							textColor = AppContextHolder.getColor(R.color.sushi_white),
							textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
							startIconData = IconData(
								null,
								iconColor = AppContextHolder.getColor(R.color.sushi_white),
								iconChar = AppContextHolder.getString(R.string.iconfont_verify_check),
								iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_400)
							),
							padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
							allCaps = true
						).apply {
							layoutConfig = LayoutConfigData.Presets.createUniformPaddings(
								R.dimen.sushi_spacing_mini
							).apply { marginBottom = R.dimen.sushi_spacing_macro }
							bgConfig = BgConfigData(
								bckColor = AppContextHolder.getColor(R.color.sushi_green_600),
								cornerRadii = R.dimen.sushi_spacing_femto,
								selectionPaddingList = listOf(
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_femto),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra),
									AppContextHolder.getDimension(R.dimen.sushi_spacing_extra)
								)
							)
						}
					}
				}

				// Each image becomes a 3:2 FIT_XY tile. It carries the Catalogue.Media itself as
				// data and image.id as its id.
				val snippetData = ImageSnippetData(
					image.imageUrl,
					-1,
					0,
					"3:2",
					ImageView.ScaleType.FIT_XY,
					textData = labelData,
					imageRadius = AppContextHolder.getDimension(
						imageBgConfig?.cornerRadius ?: R.dimen.sushi_spacing_macro
					),
					data = image,
					radiusBottom = AppContextHolder.getDimension(R.dimen.sushi_spacing_pico),
					layoutConfig = itemLayoutConfig ?: LayoutConfigData.Presets.createBaseMargins().apply {
						// Applies only when itemLayoutConfig is null. The first tile gets only a
						// macro end margin and the third only a macro start margin. Every other
						// index gets spacing_normal on both sides. Example: with one image and a
						// minimum of 3, the image at index 0 gets the end margin, the placeholder
						// at index 1 gets both normal margins, and the placeholder at index 2 gets
						// the start margin.
						when (itemList.size) {
							0 -> marginEnd = R.dimen.sushi_spacing_macro
							2 -> marginStart = R.dimen.sushi_spacing_macro
							else -> {
								marginStart = R.dimen.spacing_normal
								marginEnd = R.dimen.spacing_normal
							}
						}
					},
					topRightIconData = if (showDeleteIcon) {
						// Present only when bit 0x10 is set, otherwise null. It shows the delete
						// glyph on a colorSecondary background with a sushi_spacing_loose corner
						// radius and macro margins and padding.
						IconData(
							iconChar = AppContextHolder.getString(R.string.iconfont_delete),
							iconColor = AppContextHolder.getColor(R.color.textColorPrimary),
							iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300)
						).apply {
							layoutConfigData = LayoutConfigData.Presets.createMarginsAndPaddings(
								R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro
							)
							this.bgConfigData = BgConfigData(
								bckColor = AppContextHolder.getColor(R.color.colorSecondary),
								cornerRadius = R.dimen.sushi_spacing_loose
							)
						}
					} else null,
					id = image.id
				)
				// Set after construction with only a bottom margin. The margin is bottomSpacing,
				// or sushi_spacing_femto when that is null, as it is for both overloads.
				snippetData.setLayoutConfig(
					LayoutConfigData(
						marginBottom = bottomSpacing ?: R.dimen.sushi_spacing_femto
					)
				)

				itemList.add(snippetData)
			}

			// Fills up to minItemCount. Nothing is added if the images already reach it or if the
			// minimum is zero or less. Example: one image and a minimum of 3 adds two
			// placeholders.
			while (itemList.size < minItemCount) {
				// Text and icon turn sushi_blue_500 when isHighlight is true and textColorDisabled
				// otherwise. Both overloads here pass false.
				val actionData = TextData(
					text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.add_image),
					textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
					textColor = AppContextHolder.getColor(
						if (isHighlight) R.color.sushi_blue_500 else R.color.textColorDisabled
					),
					fontWeight = 500
				)
				actionData.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro)
				val actionIconData = IconData(
					iconChar = AppContextHolder.getString(R.string.iconfont_add_camera),
					iconColor = AppContextHolder.getColor(if (isHighlight) R.color.sushi_blue_500 else R.color.textColorDisabled),
					iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_1300)
				)
				// Uses the same 3:2 ratio and the same index-based margins as the image tiles, so
				// placeholders continue the photos' margin pattern. layoutPosition is one-based:
				// with one image, the two placeholders get 2 and 3.
				val actionSnippetData =
					MenuItemActionVR(
						actionData,
						null,
						actionIconData,
						-1,
						0,
						aspectRatio = "3:2",
						layoutConfig = itemLayoutConfig ?: LayoutConfigData.Presets.createBaseMargins()
							.apply {
								when (itemList.size) {
									0 -> marginEnd = R.dimen.sushi_spacing_macro
									2 -> marginStart = R.dimen.sushi_spacing_macro
									else -> {
										marginStart = R.dimen.spacing_normal
										marginEnd = R.dimen.spacing_normal
									}
								}
							},
						layoutPosition = itemList.size + 1,
						isOutlined = isHighlight
					).apply {
						// Sets the bottom margin on the holder after construction. It uses the
						// same bottomSpacing-or-femto rule as the image tiles.
						configHolder.layoutConfig =
							LayoutConfigData(
								marginBottom = bottomSpacing ?: R.dimen.sushi_spacing_femto,
							)
					}

				itemList.add(actionSnippetData)
			}

			// The list mixes ImageSnippetData and MenuItemActionVR entries. The first overload
			// returns it as is. The second keeps only the elements that are ListItem, so its
			// result can be shorter than spanCount.
			return itemList
		}
	}

}
