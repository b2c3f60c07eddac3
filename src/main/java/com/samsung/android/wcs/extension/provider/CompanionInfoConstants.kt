package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

object CompanionInfoConstants {

    /**
     * Every URI below takes this authority, so changing it moves all fifteen URIs at once.
     */
    const val AUTHORITY = "com.samsung.android.wcs.extension.provider.companion"

    /**
     * Each key is used word for word as a URI path segment here and as a map key in
     * CompanionInfoMapInitializer, so renaming one changes both. Case is kept, so "is_Tablet"
     * stays mixed-case in its path.
     */
    const val COMPANION_DEVICE_BT_NAME = "device_bt_name"
    const val COMPANION_MODEL_NUMBER = "model_number"
    const val COMPANION_VENDOR = "vendor"
    const val COMPANION_SCREEN_WIDTH = "screen_width"
    const val COMPANION_SCREEN_HEIGHT = "screen_height"
    const val COMPANION_IS_TABLET = "is_Tablet"
    const val COMPANION_FBE_MODE = "fbe_mode"
    const val COMPANION_PLUGIN_VERSION = "plugin_version"
    const val COMPANION_MCC = "mcc"
    const val COMPANION_MNC = "mnc"
    const val COMPANION_PLATFORM_VERSION = "device_platform_version"
    const val COMPANION_SW_VERSION = "sw_version"
    const val COMPANION_SDK_VERSION = "sdk_version"
    const val COMPANION_CSC = "csc"
    const val COMPANION_ONE_NUMBER = "one_number"

    val URI_DEVICE_BT_NAME: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_DEVICE_BT_NAME)
        .build()

    val URI_MODEL_NUMBER: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MODEL_NUMBER)
        .build()

    val URI_VENDOR: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_VENDOR)
        .build()

    /**
     * The screen width and height URIs differ only in their last path segment. Nothing here
     * carries units or a value type, only the address.
     */
    val URI_SCREEN_WIDTH: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SCREEN_WIDTH)
        .build()
    val URI_SCREEN_HEIGHT: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SCREEN_HEIGHT)
        .build()
    val URI_IS_TABLET: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_IS_TABLET)
        .build()
    val URI_FBE_MODE: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_FBE_MODE)
        .build()
    val URI_PLUGIN_VERSION: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_PLUGIN_VERSION)
        .build()
    /**
     * The MCC and MNC values are read through two separate URIs, so a caller needing both makes
     * two lookups.
     */
    val URI_MCC: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MCC)
        .build()
    val URI_MNC: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MNC)
        .build()
    val URI_PLATFORM_VERSION: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_PLATFORM_VERSION)
        .build()
    val URI_SW_VERSION: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SW_VERSION)
        .build()
    val URI_SDK_VERSION: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SDK_VERSION)
        .build()
    val URI_CSC: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_CSC)
        .build()
    /**
     * A key added to this object needs its own URI here and a matching pair in
     * CompanionInfoMapInitializer, or the map will not contain it.
     */
    val URI_ONE_NUMBER: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_ONE_NUMBER)
        .build()
}
