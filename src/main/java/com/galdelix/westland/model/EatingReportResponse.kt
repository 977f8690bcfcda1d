package com.galdelix.westland.model

/**
 * Reply of family/eating_report. EatingReport is inner because callers build
 * EatingReportResponse().EatingReport() as a loading-row placeholder; Kotlin then needs Product
 * to be inner too.
 */
data class EatingReportResponse(
    var eatingReport: List<EatingReport> = ArrayList()
) {
    inner class EatingReport {
        var date: String = ""
        var total: String = ""
        var currencyType: String = ""
        var products: List<Product> = ArrayList()
        // set locally only
        var loadingStatus: Boolean = false

        inner class Product {
            var image: String = ""
            var productName: String = ""
            var subTotal: String = ""
            var currencyType: String = ""
        }
    }
}
