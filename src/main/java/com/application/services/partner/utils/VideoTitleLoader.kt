/*
 * Binds the title and subtitle of the fragment's topButtonInfo into a QuantityCounterBinding,
 * converting each one to text data with the fragment's markdownParser and attaching margin
 * settings. The title's bottom margin depends on whether a subtitle is present, so the two lines
 * keep a small gap between them and the title alone keeps a larger one. A missing topButtonInfo,
 * title or subtitle produces null, and that null is passed straight to bindTextView.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.uikit.utils.bindTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class VideoTitleLoader(
  private val binding: QuantityCounterBinding,
  private val fragment: VideoFragment
) {

  suspend fun load() {
    val titleView = binding.title as SushiTextView
    val buttonTitle =
        fragment.topButtonInfo?.title?.toTextData(fragment.markdownParser)?.apply {
          this.layoutConfigData =

              com.application.services.uikit.utils.LayoutConfigData().apply {
                // The subtitle is read again here only to choose the title's bottom spacing.
                val subtitle = fragment.topButtonInfo?.subtitle?.value

                // Uses the mini spacing when a non-blank subtitle will follow the title, and the
                // extra spacing when the title stands alone.
                marginBottom =
                    if (!subtitle.isNullOrBlank()
                    ) {
                      R.dimen.sushi_spacing_mini
                    } else {
                      R.dimen.sushi_spacing_extra
                    }
                marginTop = R.dimen.sushi_spacing_mini
                marginStart =
                    R.dimen.sushi_spacing_extra
              }

        }

    titleView.bindTextView(buttonTitle)

    val subtitleView = binding.subtitle

    val buttonSubtitle =
        fragment.topButtonInfo?.subtitle?.toTextData(fragment.markdownParser)?.apply {
          // The subtitle's margins are fixed because nothing comes after it.
          this.layoutConfigData = com.application.services.uikit.utils.LayoutConfigData().apply {
            marginBottom =
                R.dimen.sushi_spacing_extra
            marginStart =
                R.dimen.sushi_spacing_extra
          }
        }

    (subtitleView as SushiTextView).bindTextView(buttonSubtitle)


  }

}
