/*
 * Holds paging totals, page flags and limit/offset as plain mutable fields, defaulting to zero or
 * false.
 */
package com.brareno.android.core.api.realm.models.v2

class Pagination {
    var total: Int = 0
    var total_pages: Int = 0
    var first_page: Boolean = false
    var last_page: Boolean = false
    var current_page: Int = 0
    var limit: Int = 0
    var offset: Int = 0
}
