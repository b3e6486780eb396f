/*
 * Carries one page of product results: the product list, whether another page exists, optional
 * empty-state data, a search top card and app mode info, all parsed by Gson and exposed through
 * getters. ProductPOJOV2 holds it as its payload and parcels it inline. writeToParcel emits five
 * sections in a fixed order, each starting with a presence int, and the private Parcel constructor
 * reads them back in the same order. Adding a field therefore means changing both at the same
 * position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductResponseV2(

    @SerializedName(value = "Products")
    private val products: List<ProductV2>?,

    @SerializedName(value = "HasNextPage")
    private val hasNextPage:  Boolean ?,

    @SerializedName(value = "EmptyStateData")
    private val emptyStateData: InvalidStateData?=null,

    @SerializedName(value = "SearchTopCard")
    private val searchTopCard: SearchTopCard?=null,

    @SerializedName(value = "AppModeInfo")
    private val appModeInfo : AppModeInfo?=null

) : Parcelable {

    /**
     * The list section is a presence int, then the element count, then each ProductV2 written
     * inline; for two products the reader sees 1 and 2, then makes two calls to ProductV2.CREATOR.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else {
            val size = parcel.readInt()
            // The ArrayList is sized from the count up front and filled by exactly that many
            // reads, so the count must match the number of elements written or every later section
            // is read from the wrong position.
            ArrayList<ProductV2>(size).apply {
                repeat(size) { add(ProductV2.CREATOR.createFromParcel(parcel)) }
            }
        },
        if(parcel.readInt()==0) null else (parcel.readInt()!=0),
        if(parcel.readInt()==0) null else InvalidStateData.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0) null else SearchTopCard.CREATOR.createFromParcel(parcel),
        if(parcel.readInt()==0) null else AppModeInfo.CREATOR.createFromParcel(parcel)

        ) {
    }

    fun getAppModeInfo(): AppModeInfo? {
        return appModeInfo
    }

    fun getEmptyStateData(): InvalidStateData? {
        return emptyStateData
    }

    fun getHasNextPage(): Boolean? {
        return hasNextPage
    }

    fun getProducts(): List<ProductV2>? {
        return products
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getSearchTopCard(): SearchTopCard? {
        return searchTopCard
    }

    /**
     * Products compare with List equality, element by element in order, so the same products in a
     * different order make two responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductResponseV2) return false

        if (products != other.products) return false
        if (hasNextPage != other.hasNextPage) return false
        if (emptyStateData != other.emptyStateData) return false
        if (searchTopCard != other.searchTopCard) return false
        if (appModeInfo != other.appModeInfo) return false

        return true
    }

    /**
     * Each field's hash, or 0 for null, is folded in with multiplier 31; a response with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = products?.hashCode() ?: 0
        result = 31 * result + (hasNextPage?.hashCode() ?: 0)
        result = 31 * result + (emptyStateData?.hashCode() ?: 0)
        result = 31 * result + (searchTopCard?.hashCode() ?: 0)
        result = 31 * result + (appModeInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductResponseV2(products=$products, hasNextPage=$hasNextPage, emptyStateData=$emptyStateData, searchTopCard=$searchTopCard, appModeInfo=$appModeInfo)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(products==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for(i in products){
                i.writeToParcel(parcel,flags)
            }

        }
        if(hasNextPage==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(hasNextPage==true) 1 else 0)
        }
        if(emptyStateData==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            emptyStateData.writeToParcel(parcel,flags)
        }
        if(searchTopCard==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            searchTopCard.writeToParcel(parcel,flags)
        }
        if(appModeInfo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductResponseV2> {
        override fun createFromParcel(parcel: Parcel): ProductResponseV2 {
            return ProductResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
