/*
 * Turns a TCS invoices response into recycler rows and appends them to a list the caller supplies.
 * Each invoice entry is matched on its type. A "year" entry becomes a white-on-coal section title.
 * An "o2_invoice" entry becomes a month/id title, a button carrying the entry's paths, and a
 * spacer. The button's text comes from the view model's selected period, so that should be set
 * before calling. The private helpers at the end map this builder's argument names onto the uikit
 * TitleData, TextData and ButtonData constructors.
 */
package com.application.services.partner.soa.soa

import android.graphics.Color
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Holds the response, the output list it appends to without clearing, and the view model that
 * supplies the button title.
 */
internal class CurateTcsRvDataContinuation(
  val taxData: InvoicesResponse,
  val rvData: ArrayList<ListItem>,
  val viewModel: TaxesVM
) {

  /**
   * Returns null when the response's data or invoice list is null. Otherwise it returns Unit, even
   * for an empty list, so the result shows whether a list was present.
   */
  fun curateTcsRvData(): Unit? {
    return taxData.data?.invoices?.forEach {
      // Null entries and types other than the two handled here add no rows.
      if (it?.type == "year") {
          rvData.add(
            TitleData(
              titleData = TextData(
                text = it.title.orEmpty(),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(R.color.sushi_white),
                bgColor = AppContextHolder.getColor(R.color.sushi_coal),
                textType = 600,
                layoutConfig = LayoutConfigData.Presets.createBasePaddings()
              ),
              actionTextData = TextData(
                text = "",
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(R.color.sushi_white),
                bgColor = AppContextHolder.getColor(R.color.sushi_coal),
                textType = 600,
                layoutConfig = LayoutConfigData.Presets.createBasePaddings()
              )
            )
          )
      }
      else if(it?.type == "o2_invoice") {
          // Each invoice adds three rows in order: this title (month at the start, invoice id as
          // the action text), the button, then a spacer before the next entry.
          rvData.add(
            TitleData(
              titleData = TextData(
                text = it.month.orEmpty(),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                textType = 500,
                layoutConfig = LayoutConfigData.Presets.createBasePaddings()
              ),
              actionTextData = TextData(
                text = it.id.orEmpty(),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                textType = 600,
                layoutConfig = LayoutConfigData.Presets.createBasePaddings()
              )
            )
          )

        // A null selected period or a null button title gives an empty label rather than failing.
        var text = viewModel.selectedPeriod?.buttonTitle.orEmpty()
        val bgColor =
          AppContextHolder.getColor(R.color.sushi_blue_500)
        // The credit/debit notes are copied into a new mutable list, or stay null when absent.
        // This object rides in the button's extra data and is what a tap hands back.
        val cta = RequestStatementData(it.invoicePath,it.tcsPath,it.creditDebitNotes?.toMutableList())

        rvData.add(
          ButtonData(
            text = text,
            bgColor = bgColor,
            width = 1,
            fontWeight = 500,
            isEnabled = true,
            isClickable = true,
            cta = cta
          ).apply {
            // Sets base spacing on all four sides with the button centred. It is set inside apply
            // because the helper takes no layout argument.
            layoutConfig = LayoutConfigData(
              R.dimen.sushi_spacing_base,
              R.dimen.sushi_spacing_base,
              R.dimen.sushi_spacing_base,
              R.dimen.sushi_spacing_base,
              gravity = Gravity.CENTER
            )
          }
        )

          rvData.add(
            SpaceView(
              color = AppContextHolder.getColor(R.color.colorSecondaryVariant),
              height = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
            )
          )
      }
    }
  }
}

// The TCS rows under the names this builder uses.

/** A title with [actionTextData] at its end. */
private fun TitleData(titleData: TextData, actionTextData: TextData) = TitleData(title = titleData, actionText = actionTextData)

/** A text of [textSize] px on [bgColor] in [textType] weight. */
private fun TextData(
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    bgColor: Int = Color.TRANSPARENT,
    textType: Int,
    layoutConfig: LayoutConfigData,
) = TextData(text = text, textSize = textSize, textColor = textColor, backgroundColor = bgColor, fontWeight = textType, layoutConfigData = layoutConfig)

/** The invoice's download button on [bgColor]; [cta] (the invoice's paths) is what a tap hands back. [width] and
 * [isClickable] are the list button's defaults. */
private fun ButtonData(
    text: CharSequence,
    bgColor: Int,
    width: Int,
    fontWeight: Int,
    isEnabled: Boolean,
    isClickable: Boolean,
    cta: RequestStatementData,
) = ButtonData(text = text, buttonColor = bgColor, textFontWeight = fontWeight, isEnabled = isEnabled, extraData = cta)
