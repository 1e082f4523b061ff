/*
 * Groups constant location codes, with two- and three-letter forms for Canada, USA and Australia,
 * a "digital" code, and three Float price values.
 */
package com.dorrator.sdk.utils

object LocationUtils {
    const val LOCATION_CANADA = "ca"
    const val LOCATION_CANADA_FULL = "can"
    const val LOCATION_USA = "us"
    const val LOCATION_USA_FULL = "usa"
    const val LOCATION_AUSTRALIA = "au"
    const val LOCATION_AUSTRALIA_FULL = "aus"

    const val LOCATION_CRUNCH_PLUS = "digital"

    const val PRICE_0 = 0.00f
    const val PRICE_199 = 199.00f
    const val PRICE_699 = 699.00f
}
