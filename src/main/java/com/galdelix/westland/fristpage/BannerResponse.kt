/*
 * Data holder for a list of banner strings, starting empty.
 */
package com.galdelix.westland.fristpage

data class BannerResponse(var banner: ArrayList<String> = ArrayList())
