/*
 * Appends the More screen's rows to a list supplied by the caller, in a fixed order. First come
 * the curated pills and an optional self-delivery toggle card, then a spacer. Each settings
 * section then adds a title, a grid of setting tiles and another spacer, and a version footer
 * comes last. The view model supplies the pill curator and the date format through the with block.
 * Restaurant, rush-mode and schedule state are read from AppPreferences2 at call time. The
 * caller's list is changed in place, so any rows already in it stay ahead of these.
 */
package com.application.services.partner.ui.viewmodels

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.data.model.MoreSection
import com.application.services.partner.network.NetworkConstants
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.reformatDefaultDateTime
import com.application.services.partner.utils.isCount
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.GridContainerData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.toAppResColor
import com.application.services.uikit.utils.toAppResFloat
import com.application.services.uikit.utils.toAppResString

internal suspend fun curateMoreSettings(
	settings: List<MoreSection>?,
	pillData: List<GenericSnippetData?>?,
	resultSnippets: ArrayList<ListItem>,
	viewModel: MoreFragmentViewModel
): Boolean? {
	// A null settings list returns null before anything is appended. Otherwise the function
	// returns what the final add returns, which for an ArrayList is true. An empty settings list
	// still produces the pills, the toggle, the spacer and the footer.
	if (settings == null) {
		return null
	}
	val result = resultSnippets
	with(viewModel) {
		pillData?.let {
			val pills = it.toMutableList()
			// Pills are appended only when the curator returns a non-null list; a null pillData
			// skips this step entirely.
			snippetCurator.processPillData(pills)?.let { curatedPills -> result.addAll(curatedPills) }
		}
		val resData = AppPreferences2.getRestaurant()
		if (resData != null) {
			// The toggle card is added only when a stored restaurant exists and hasSelfDelivery is
			// exactly true, so null counts as false. Its switch starts checked only when
			// selfDeliveryStatus is non-null and isCount() returns true.
			if (resData.hasSelfDelivery == true) {
				result.add(
					CardContainerData(
						id = "res_toggles",
						childDataList = listOf(
							SwitchIconWithTagModel(
								title = TextData(
									R.string.self_delivery_settings.toAppResString(),
									R.dimen.sushi_textsize_300.toAppResFloat(),
									fontWeight = 500
								),
								isChecked = resData.selfDeliveryStatus?.let { it.isCount() } == true,
								isEnabled = true,
								dataType = 1,
								switchControlColor = R.color.sushi_green_500.toAppResColor()
							)
						)
					).apply {
						layoutConfigData = LayoutConfigData(
							marginTop = R.dimen.sushi_spacing_macro,
							marginBottom = R.dimen.sushi_spacing_macro,
							paddingStart = R.dimen.sushi_spacing_base,
							paddingEnd = R.dimen.sushi_spacing_base
						)
						bgConfigData = BgConfigData(
							bckColor = R.color.colorSecondaryVariant.toAppResColor()
						)
					}
				)
			}
		}
		// This spacer separates the top block from the first section. It is added even when no
		// pills or toggle came before it.
		result.add(
			SpaceVRModel(
				bckColorInt = mContext.resources.getColor(R.color.colorSecondaryVariant, mContext.theme),
				height = mContext.resources.getDimensionPixelOffset(R.dimen.spacing_normal),
				verticalMargins = mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
			)
		)
		// Each section yields three rows: a title, a grid and a spacer. A null section or title
		// falls back to an empty string for both the title's id and its text.
		settings.forEachIndexed { _, section ->
			result.add(
				TitleData(
					id = section?.title ?: "",
					title = TextData(
						section?.title ?: "",
						mContext.resources.getDimension(R.dimen.sushi_textsize_600),
						mContext.resources.getColor(R.color.textColorPrimary, mContext.theme),
						fontWeight = 600
					)
				).apply {
					layoutConfigData = LayoutConfigData(
						paddingStart = R.dimen.sushi_spacing_base,
						paddingEnd = R.dimen.sushi_spacing_base
					)
				}
			)
			val pills = mutableListOf<ListItem>().apply {
				// A null subsections list leaves the grid empty, but the grid and its spacer are
				// still appended. Every tile is built with layoutSectionCount 4.
				section?.subsections?.forEachIndexed { _, item ->
					add(
						SettingsPillRvData(
							iconCode = item?.icon,
							title = TextData(
								item?.title ?: "",
								mContext.resources.getDimension(R.dimen.sushi_textsize_200),
								mContext.resources.getColor(R.color.textColorSecondary, mContext.theme),
								gravity = Gravity.CENTER_HORIZONTAL,
								fontWeight = 600
							).apply {
								layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_base, paddingBottom = R.dimen.sushi_spacing_micro)
							},
							layoutConfigData = LayoutConfigData.Presets.createUniformMargins(
								R.dimen.sushi_spacing_mini
							),
							deeplink = item?.deeplink,
							layoutSectionCount = 4,
							bottomTagText = if (item?.deeplink == "partnerapp-merchant://rush-mode") {
								// Only the tile whose deeplink equals the rush-mode link gets a
								// bottom tag. It shows a green "on" when isPosRes is set and a red
								// "off" otherwise; every other tile gets null.
								if (AppPreferences2.isPosRes) {
									TextData(
										mContext.getString(R.string.on),
										textColor = mContext.resources.getColor(R.color.sushi_green_500, mContext.theme)
									)
								} else {
									TextData(
										mContext.getString(R.string.off),
										textColor = mContext.resources.getColor(R.color.sushi_red_500, mContext.theme)
									)
								}
							} else null,
							subtitle = if (item?.deeplink == "partnerapp-merchant://not") {
								// Only the tile matching this second deeplink shows a red
								// subtitle, and only while a schedule is set. Its startTime and
								// endTime are both formatted with the view model's dateFormat.
								if (AppPreferences2.isScheduleSet) {
									TextData(
										mContext.resources.getString(
											R.string.offline_from_start_to_end, reformatDefaultDateTime(dateFormat, AppPreferences2.startTime), reformatDefaultDateTime(dateFormat, AppPreferences2.endTime)
										),
										textColor = mContext.resources.getColor(R.color.sushi_red_500, mContext.theme)
									)
								} else null
							} else null
						)
					)
				}
			}
			// The grid id reuses the section title, so two sections with the same title produce
			// grids with the same id.
			result.add(
				GridContainerData(
					id = section?.title,
					listItems = pills,
					layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(
						R.dimen.sushi_spacing_mini
					)
				)
			)

			result.add(
				SpaceVRModel(
					bckColorInt = mContext.resources.getColor(R.color.colorSecondaryVariant, mContext.theme),
					height = mContext.resources.getDimensionPixelOffset(R.dimen.spacing_normal),
					verticalMargins = mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
				)
			)
		}
		// Version footer; staging builds also append the staging label and cookie value.
		return result.add(
			TitleData(
				title = TextData(
					(mContext.resources.getString(R.string.app_version, "6.0.3") + if (NetworkConstants.isStaging) {
						"\n" + mContext.getString(R.string.staging) + AppPreferences2.cookieValue
					} else ""),
					mContext.resources.getDimension(R.dimen.sushi_textsize_100),
					mContext.resources.getColor(R.color.textColorPrimary, mContext.theme),
					fontWeight = 200,
					gravity = Gravity.END
				).apply {
					// The footer text is end-aligned, with end padding and a bottom margin.
					layoutConfigData = LayoutConfigData(
						marginBottom = R.dimen.sushi_spacing_base,
						paddingEnd = R.dimen.sushi_spacing_base
					)
				}
			)
		)
	}
}
