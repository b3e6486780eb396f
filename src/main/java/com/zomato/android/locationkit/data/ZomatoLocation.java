package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A location picked or resolved by the location kit: a place or a saved address, with its
 * coordinates, city and the title shown for it.
 */
public class ZomatoLocation implements Serializable {

    @SerializedName("address_id")
    @Expose
    private int addressId;

    @SerializedName("entity_title")
    @Expose
    private String entityTitle;

    @SerializedName("entity_subtitle")
    @Expose
    private String entitySubtitle;

    @SerializedName("place_id")
    @Expose
    private String placeId;

    @SerializedName("place_type")
    @Expose
    private String placeType;

    @SerializedName("place_name")
    @Expose
    private String placeName;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("subzone_id")
    @Expose
    private int subzoneId;

    @SerializedName("cell_id")
    @Expose
    private String cellId;

    @SerializedName("address_type")
    @Expose
    private String addressType;

    @SerializedName("city")
    @Expose
    private City city;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("address_text")
    @Expose
    private String addressText;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setEntityTitle(String entityTitle) {
        this.entityTitle = entityTitle;
    }

    public void setEntitySubtitle(String entitySubtitle) {
        this.entitySubtitle = entitySubtitle;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }
}
