/*
 * Builds a map from each companion key string to its content URI, pairing the fifteen constants of
 * CompanionInfoConstants one by one. The object is itself a function of type () -> HashMap<String,
 * Uri>, so it can be called as CompanionInfoMapInitializer() or passed wherever such a producer is
 * expected.
 */
package com.samsung.android.wcs.extension.provider

import android.net.Uri

internal object CompanionInfoMapInitializer : () -> HashMap<String, Uri> {
    override fun invoke(): HashMap<String, Uri> {
        // Each call returns a new HashMap, so a caller's changes never reach another caller,
        // though the Uri values are the same shared instances. A key not listed here gives null on
        // lookup. If two keys were ever equal, hashMapOf would keep only the later pair.
        return hashMapOf(
            CompanionInfoConstants.COMPANION_DEVICE_BT_NAME to CompanionInfoConstants.URI_DEVICE_BT_NAME,
            CompanionInfoConstants.COMPANION_MODEL_NUMBER to CompanionInfoConstants.URI_MODEL_NUMBER,
            CompanionInfoConstants.COMPANION_VENDOR to CompanionInfoConstants.URI_VENDOR,
            CompanionInfoConstants.COMPANION_SCREEN_WIDTH to CompanionInfoConstants.URI_SCREEN_WIDTH,
            CompanionInfoConstants.COMPANION_SCREEN_HEIGHT to CompanionInfoConstants.URI_SCREEN_HEIGHT,
            CompanionInfoConstants.COMPANION_IS_TABLET to CompanionInfoConstants.URI_IS_TABLET,
            CompanionInfoConstants.COMPANION_FBE_MODE to CompanionInfoConstants.URI_FBE_MODE,
            CompanionInfoConstants.COMPANION_PLUGIN_VERSION to CompanionInfoConstants.URI_PLUGIN_VERSION,
            CompanionInfoConstants.COMPANION_MCC to CompanionInfoConstants.URI_MCC,
            CompanionInfoConstants.COMPANION_MNC to CompanionInfoConstants.URI_MNC,
            CompanionInfoConstants.COMPANION_PLATFORM_VERSION to CompanionInfoConstants.URI_PLATFORM_VERSION,
            CompanionInfoConstants.COMPANION_SW_VERSION to CompanionInfoConstants.URI_SW_VERSION,
            CompanionInfoConstants.COMPANION_SDK_VERSION to CompanionInfoConstants.URI_SDK_VERSION,
            CompanionInfoConstants.COMPANION_CSC to CompanionInfoConstants.URI_CSC,
            CompanionInfoConstants.COMPANION_ONE_NUMBER to CompanionInfoConstants.URI_ONE_NUMBER
        )
    }
}
