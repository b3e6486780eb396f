package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An address the user has saved, as the address APIs send it.
 */
public class UserAddress implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("display_title")
    @Expose
    private String displayTitle;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("area_name")
    @Expose
    private String areaName;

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

    @SerializedName("city_id")
    @Expose
    private int cityId;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("address_text")
    @Expose
    private String addressText;

    public int getId() {
        return id;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getName() {
        return name;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getCellId() {
        return cellId;
    }

    public String getAddressType() {
        return addressType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getIcon() {
        return icon;
    }

    public String getAddressText() {
        return addressText;
    }

    /** Wrapper under which a list of addresses carries each address. */
    public static class Container implements Serializable {

        @SerializedName("address")
        @Expose
        private UserAddress address;

        public UserAddress getAddress() {
            return address;
        }
    }
}
