package com.galdelix.westland.model

/**
 * Reply of family/get_daily_budget.
 */
data class DailyBudgetResponse(
    var listStudentDailyBudget: List<ListStudentDailyBudget> = ArrayList()
) {
    data class ListStudentDailyBudget(
        // 1 = one amount for every day, otherwise one amount per weekday
        var isAllDay: Int = 0,
        var dailyAmount: String = "",
        var mon: String = "",
        var tue: String = "",
        var wed: String = "",
        var thur: String = "",
        var fri: String = "",
        var sat: String = "",
        var sun: String = ""
    )
}
