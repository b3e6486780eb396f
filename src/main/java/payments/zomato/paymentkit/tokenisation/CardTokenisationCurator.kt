/*
 * Turns server responses into the flat list of CardTokenisationItem rows that the tokenisation
 * adapter shows. curateBottomSheetData yields at most one info snippet row, while curateList
 * builds an info snippet, an optional text header and one payment option per card, in that order.
 * Both set shouldShowBorder on the incoming snippet before copying it, so the caller's object is
 * changed as well.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import androidx.core.content.ContextCompat
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import java.lang.ref.WeakReference

/**
 * The context is held weakly and is used only to resolve the header's title colour.
 */
class CardTokenisationCurator(val weakRefContext: WeakReference<Context?>) {

    fun curateBottomSheetData(response: BottomSheetData): List<CardTokenisationItem> {
        val finalList = ArrayList<CardTokenisationItem>()

        response.infoSnippetData?.run {
            shouldShowBorder = false
            // The id is fixed at 0 because this is the only row the method can add.
            addInfoSnippetData(finalList, this, 0)
        }

        return finalList
    }

    fun curateList(response: CardTokenisationResponse): List<CardTokenisationItem> {
        // Running id for the snippet and header rows: with both present, the snippet gets 0 and
        // the header 1, while card rows take their ids from cardId instead.
        var currentId = 0L
        val finalList = ArrayList<CardTokenisationItem>()

        response.infoSnippetData?.run {
            // Adding HRV line boundary between info snippet and text header and paymentOptions data.
            shouldShowBorder = true
            addInfoSnippetData(finalList, this, currentId++)
        }

        response.cardsData?.run {
            // A header row is added only when the cards block has a title; the cards are added
            // either way.
            if (title != null) {
                addTextHeaderData(finalList, this, currentId++)
            }
            addPaymentOptionData(finalList, this)
        }

        return finalList
    }

    private fun addInfoSnippetData(finalList: ArrayList<CardTokenisationItem>, data: InfoSnippetData, id: Long) {
        // A fresh copy carries the id chosen by the caller rather than whatever id the source
        // object had.
        val infoSnippetData = InfoSnippetData(
            title = data.title,
            subtitles = data.subtitles,
            shouldShowBorder = data.shouldShowBorder,
            id = id
        )
        finalList.add(CardTokenisationItem.InfoSnippetItem(infoSnippetData))
    }

    private fun addPaymentOptionData(finalList: ArrayList<CardTokenisationItem>, data: CardsData) {
        data.items?.forEach { cardData ->
            cardData.card?.run {
                // Each card becomes one CARD option whose id is cardId.toLong(); a status of 1
                // sets the boolean flag passed after the null, any other status clears it, and
                // extraData marks the tokenisation page flow.
                finalList.add(
                    CardTokenisationItem.PaymentOptionItem(
                        option = PaymentOption(
                            cardId.toLong(),
                            imageUrl,
                            cardName,
                            subtitle,
                            subtitleColor,
                            description,
                            descriptionColor,
                            null,
                            status == 1,
                            PaymentOptionType.CARD,
                            false,
                            "",
                            this,
                            type = "",
                            extraData = ExtraData(
                                isTokenisationPageFlow = true,
                                tokenisationInfoData = tokenisationInfoData()
                            )
                        )
                    )
                )
            }
        }
    }

    private fun addTextHeaderData(finalList: ArrayList<CardTokenisationItem>, data: CardsData, id: Long) {
        // The title colour is null when the context has already been collected, so no explicit
        // colour is passed.
        val textHeaderData = TextHeader(
            id = id,
            title = data.title,
            titleTextApperance = R.style.PaymentsTextAppearance_Payments_Bold_NineteenSp,
            titleTextColor = weakRefContext.get()?.let { ContextCompat.getColor(it, R.color.sushi_black) },
        )
        finalList.add(CardTokenisationItem.TextHeaderItem(textHeaderData))
    }
}
