/*
 * Data holder for a single link string, which defaults to empty.
 */
package com.galdelix.westland.fristpage

data class Link(var link: String = "")
