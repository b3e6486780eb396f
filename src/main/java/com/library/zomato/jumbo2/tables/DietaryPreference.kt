package com.library.zomato.jumbo2.tables

/**
 * Dietary preference of the user at OTP login.
 */
enum class DietaryPreference
