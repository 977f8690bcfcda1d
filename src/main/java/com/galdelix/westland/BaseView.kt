/*
 * View contract whose only method hands the view a presenter of type T.
 */
package com.galdelix.westland

interface BaseView<T> {
    fun setPresenter(presenter: T)
}
