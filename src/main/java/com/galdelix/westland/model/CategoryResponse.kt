/*
 * Lists categories by id and name; the list defaults to empty.
 */
package com.galdelix.westland.model

/**
 * Reply of family/category.
 */
data class CategoryResponse(
    var listCategory: List<ListCategory> = ArrayList()
) {
    data class ListCategory(
        var inventoryCateid: String = "",
        var categoryName: String = ""
    )
}
