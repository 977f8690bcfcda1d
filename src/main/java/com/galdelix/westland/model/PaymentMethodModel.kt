/*
 * Selectable payment option: a selection flag that is false by default, plus an integer icon
 * value.
 */
package com.galdelix.westland.model

data class PaymentMethodModel(
        var isSelected: Boolean = false,
        var icon: Int = 0
)
