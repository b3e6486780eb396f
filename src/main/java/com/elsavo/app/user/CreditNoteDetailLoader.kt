/*
 * Fetches one credit note's detail by its number, parses the JSON reply with a shared Gson, fills
 * the header views, then builds one inflated section per product category with a row per product.
 * Products are grouped by category name, each group is ordered case-insensitively by product name,
 * and the groups are ordered case-insensitively before being appended to productListParent with a
 * fade-in. It runs as an extension on CreditNoteDetailActivity, so it uses that activity's
 * repository, progressDialog and views. It expects creditNoteDetail to be set beforehand;
 * otherwise it returns without sending a request.
 */
package com.elsavo.app.user

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elsavo.app.v2.beans.CreditNoteDetailPOJO
import com.elsavo.app.v2.beans.CreditNoteDetailResponse
import com.elsavo.app.v2.beans.CreditNoteProduct
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.DimensionUtils.reformatDate as formatDate
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import java.text.DecimalFormat
import java.util.TreeMap

/**
 * Suspend wrappers for the Credit-Note Detail screen.
 */

internal suspend fun CreditNoteDetailActivity.loadCreditNoteDetail() {
    val creditNoteNumber = creditNoteDetail?.creditNote?.creditNoteNumber ?: return
    val endPoint = NetworkConstants.Endpoints.CREDIT_NOTE_DETAIL
    val params: HashMap<String, String> = hashMapOf("creditNoteNumber" to creditNoteNumber)
    // On success the pair carries the raw JSON string as first; otherwise it carries an HPError as
    // second.
    val pair = repository.getCreditNoteDetail(endPoint, params)
    // The dialog is dismissed before branching, so it closes on both the success path and the
    // error path.
    progressDialog.dismiss()
    if (pair.first != null) {
        val list: List<CreditNoteProduct>

        val model: CreditNoteDetailResponse?
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val pojo = gson.fromJson(pair.first as String?, CreditNoteDetailPOJO::class.java)
        model = pojo.response
        val creditNoteNumber1 = model?.creditNoteNumber
        val creationDateTime = model?.creationDateTime
        val creditAmount = model?.creditAmount
        findViewById<TextView>(R.id.credit_note_number).setText(creditNoteNumber1)
        findViewById<TextView>(R.id.credit_note_date).setText(formatDate(creationDateTime,
            "yyyy-MM-dd'T'HH:mm:ss", "EEE MMM dd, hh:mm aa"))
        findViewById<TextView>(R.id.credit_note_amount).setText(getString(R.string.rupee_symbol) + creditAmount?.formatMoney())

        // The response and its product list must be present; a null here throws.
        list = model?.creditNoteProducts!!
        val categorySortedMap = HashMap<String, ArrayList<CreditNoteProduct>>()
        val productsList = java.util.ArrayList(list)
        for (i in productsList.indices) {
            val category = productsList[i].categoryName!!
            // This first pass only creates one empty bucket for each distinct exact category name.
            categorySortedMap[category] = java.util.ArrayList()
        }
        for (category in categorySortedMap.keys.toList()) {
            // A case-insensitive TreeMap makes products come out ordered by name regardless of
            // letter case.
            val productSortedMap = TreeMap<String, CreditNoteProduct>(String.CASE_INSENSITIVE_ORDER)
            for (i in productsList.indices) {
                if (category.equals(productsList[i].categoryName, ignoreCase = true)) {
                    // Appending productId and the list index keeps keys distinct, so two products
                    // with the same name are both kept; for example, name "Milk", id 12 and index
                    // 3 give "Milk123".
                    val key = productsList[i].productName.toString() + productsList[i].productId + i
                    productSortedMap[key] = productsList[i]
                }
            }
            categorySortedMap[category] = java.util.ArrayList(productSortedMap.values)
        }
        // Orders categories case-insensitively. Names that differ only in case collapse into one
        // entry here, since each of those buckets was filled with the same products matched
        // ignoring case.
        val cartCategorySortedMap = TreeMap<String, ArrayList<CreditNoteProduct>>(String.CASE_INSENSITIVE_ORDER)
        cartCategorySortedMap.putAll(categorySortedMap)
        cartCategorySortedMap.entries.forEach { (_: String?, cartProductList: ArrayList<CreditNoteProduct>) ->
            val itemView: View =
                layoutInflater.inflate(R.layout.activity_order_detail_product_section, null, false)
            val parent = itemView.findViewById<ViewGroup>(R.id.order_detail_product_section_parent_layout)
            val categoryName = itemView.findViewById<TextView>(R.id.cart_list_header_category_name)
            val items = itemView.findViewById<TextView>(R.id.cart_list_header_item_number)
            val total = itemView.findViewById<TextView>(R.id.cart_list_header_total_price)
            // Each bucket holds at least one product, because a bucket exists only for a category
            // seen in the list.
            categoryName.text = cartProductList[0].categoryName
            items.text = cartProductList.size.toString() + " " + resources.getString(R.string.items_text)

            var creditAmount2 = 0.0
            for (i in cartProductList.indices) {
                val cartProduct = cartProductList[i]
                creditAmount2 += cartProduct.creditAmount!!
                // The header total is rewritten on every row, so it ends as the sum of all credit
                // amounts in the category; for example, 10.5 and 4.25 show as 14.75 with two
                // decimals.
                total.text = resources.getString(R.string.rs) + DecimalFormat("0.00").format(creditAmount2)
                val rowView: View =
                    layoutInflater.inflate(R.layout.activity_credit_note_product_row, null, false)
                val name = rowView.findViewById<TextView>(R.id.cart_row_product_name)
                val totalPrice = rowView.findViewById<TextView>(R.id.cart_row_total_price)
                val productImage = rowView.findViewById<ImageView>(R.id.cart_row_product_logo)
                val deliverQty = rowView.findViewById<TextView>(R.id.cart_row_delivered_quantity)
                val creditQty = rowView.findViewById<TextView>(R.id.cart_row_credit_quantity)
                val reason = rowView.findViewById<TextView>(R.id.cart_row_reason_for_credit)
                reason.text = cartProduct.creditNoteReason
                name.text = cartProduct.productName
                totalPrice.text = resources.getString(R.string.rs) + DecimalFormat("0.00").format(cartProduct.creditAmount)
                deliverQty.text =
                    String.format("%s %s", cartProduct.quantityDelivered, cartProduct.measurementUnit)
                creditQty.text = String.format("%s %s", cartProduct.creditQuantity, cartProduct.measurementUnit)
                // Rows without an image path show a fixed error icon instead of loading an image
                // through Glide.
                if (!cartProduct.imagePath.isNullOrEmpty()) {
                    Glide.with(applicationContext).load(cartProduct.imagePath).into(productImage)
                } else productImage.setImageDrawable(ContextCompat
                    .getDrawable(applicationContext, R.drawable.ic_error_outline_black_24dp))
                parent.addView(rowView)
            }
            productListParent.addView(itemView)
            itemView
                .startAnimation(AnimationUtils.loadAnimation(this@loadCreditNoteDetail, android.R.anim.fade_in))
        }
    } else showError(pair.second as HPError)
}
