package com.galdelix.westland.model

/**
 * Reply of family/list_daily_food. ListDailyFood is inner because callers build
 * DailyFoodResponse().ListDailyFood() as a loading-row placeholder.
 */
data class DailyFoodResponse(
    var listDailyFood: List<ListDailyFood> = ArrayList()
) {
    inner class ListDailyFood {
        var dailyfoodid: String = ""
        var productname: String = ""
        var productcode: String = ""
        var image: String = ""
        var isselected: Boolean = false
        // set locally only
        var loadingStatus: Boolean = false
    }
}
