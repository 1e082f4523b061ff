/*
 * Five list sources; each name matches one list endpoint declared in MediaApi.
 */
package com.dorrator.sdk.base.entity

enum class ApiSource { FEATURED, POPULAR, RECENT, RECENTLY_VIEWED, FAVORITES }
