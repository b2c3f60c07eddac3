package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver

/**
 * Reads one value of the companion-info provider by its key name. A missing provider, key or
 * value reads as null (false for getBoolean).
 */
object CompanionInfo {
    private val uriMap = CompanionInfoMapInitializer()

    @JvmStatic
    fun getString(resolver: ContentResolver, key: String): String? {
        val uri = uriMap[key] ?: return null
        return resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }

    @JvmStatic
    fun getBoolean(resolver: ContentResolver, key: String): Boolean {
        val value = getString(resolver, key)
        return value.toBoolean() || value == "1"
    }
}
