/*
 * Binds the menu score intro screen: it sets a centered markdown header title, then fills up to
 * two tip cards from the first two entries of the intro's tip list. Each filled card is sized to
 * 40% of the screen width and given a small elevation. It then loads the tip image, sets a
 * centered title and is made visible. A card with no matching tip entry, or whose binding is not a
 * CountTitleBinding, is left as laid out. bind is a suspend function, so it must be called from a
 * coroutine.
 */
package com.application.services.partner.menu.menuscore.ui

import android.view.Gravity
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.FragmentMenuScoreIntroBinding
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreIntro
import com.application.services.uikit.databinding.CountTitleBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setTextViewData
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

class MenuIntroTipsBinder(
    val binding: FragmentMenuScoreIntroBinding,
    val fragment: MenuScoreIntroFragment,
    val intro: MenuScoreIntro?
) {

    /**
     * When intro is null, the header is still set from a null title value, and both cards are
     * skipped.
     */
    suspend fun bind() {
        binding.tvTitle.setTextViewData(
            TextData(
                text = fragment.markdownParser.parse(intro?.title?.value, 1),
                alignment = Gravity.CENTER,
            ).apply {
                // The base-margins preset is kept and only its top margin is replaced, so the
                // other margins stay at their preset values.
                layoutConfig =
                    LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_loose
                    }
            },
        )

        with(binding) {
            // If cardOne is not a CountTitleBinding, the cast gives null and the first card is not
            // touched at all.
            val item0 = binding.cardOne as? CountTitleBinding
            if (item0 != null) {
                // getOrNull means a null, empty or one-entry list leaves this card unbound, and no
                // index error is thrown.
                intro?.tipInfoList?.getOrNull(0)?.let {
                    with(item0) {
                        val card = item0.rootView
                        val layoutParams = card.layoutParams
                        // The width is written onto the card's existing layout params; for
                        // example, a 1080 px wide screen gives 1080 × 0.4 = 432 px.
                        layoutParams.width =
                            (AppContextHolder.getContext().resources.displayMetrics.widthPixels * 0.4f).roundToInt()
                        // getDimension converts the dimension resource to pixels as a float, which
                        // cardElevation takes directly.
                        val elevation =
                            AppContextHolder.getContext().resources.getDimension(R.dimen.sushi_spacing_femto)
                        card.cardElevation = elevation

                        ZImageLoader.loadUrl(
                            circleImage,
                            null,
                            it.imageUrl,
                            0,
                            null,
                            R.drawable.bg_menu_item_image,
                            R.drawable.bg_menu_item_image,
                            null,
                            true
                        )

                        tvTitle.setTextViewData(
                            TextData(
                                text = fragment.markdownParser.parse(it.title?.value, 1),
                                lineSpacing = 1f to (it.title?.lineSpacing ?: 1f),
                                alignment = Gravity.CENTER,
                            ).apply {
                                layoutConfig = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                )
                            },
                        )

                        // The card is shown only after its size, image and text are set, so it
                        // never appears half-filled.
                        card.visibility = View.VISIBLE
                    }
                }
            }

            // These are the same steps as for the first card, applied to the second tip entry and
            // cardTwo; a change to one block must be copied to the other.
            val item1 = binding.cardTwo as? CountTitleBinding
            if (item1 != null) {
                intro?.tipInfoList?.getOrNull(1)?.let {
                    with(item1) {
                        val card = item1.rootView
                        val layoutParams = card.layoutParams
                        layoutParams.width =
                            (AppContextHolder.getContext().resources.displayMetrics.widthPixels * 0.4f).roundToInt()
                        val elevation =
                            AppContextHolder.getContext().resources.getDimension(R.dimen.sushi_spacing_femto)
                        card.cardElevation = elevation

                        ZImageLoader.loadUrl(
                            circleImage,
                            null,
                            it.imageUrl,
                            0,
                            null,
                            R.drawable.bg_menu_item_image,
                            R.drawable.bg_menu_item_image,
                            null,
                            true
                        )

                        tvTitle.setTextViewData(
                            TextData(
                                text = fragment.markdownParser.parse(it.title?.value, 1),
                                lineSpacing = 1f to (it.title?.lineSpacing ?: 1f),
                                alignment = Gravity.CENTER,
                            ).apply {
                                layoutConfig = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                )
                            },
                        )

                        card.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
