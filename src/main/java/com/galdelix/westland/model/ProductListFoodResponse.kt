package com.galdelix.westland.model

/**
 * Reply of family/get_product_by_category. ListProduct is inner because callers build
 * ProductListFoodResponse().ListProduct() as a loading-row placeholder.
 */
data class ProductListFoodResponse(
    var listProduct: List<ListProduct> = ArrayList()
) {
    inner class ListProduct {
        var productid: String = ""
        var productname: String = ""
        var productcode: String = ""
        var image: String = ""
        var isselected: Boolean = false
        // set locally only
        var loadingStatus: Boolean = false
    }
}
