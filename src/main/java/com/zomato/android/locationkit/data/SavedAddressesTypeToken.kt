package com.zomato.android.locationkit.data

import com.google.gson.reflect.TypeToken

/**
 * Concrete TypeToken subclass that carries the SavedAddressData type of a "saved_addresses"
 * section for Gson.
 */
class SavedAddressesTypeToken : TypeToken<SavedAddressData>()
