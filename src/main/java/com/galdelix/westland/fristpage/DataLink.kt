/*
 * Serializable wrapper that holds one Link under menu, which defaults to an empty Link.
 */
package com.galdelix.westland.fristpage

import java.io.Serializable

data class DataLink(
        var menu: Link = Link()
) : Serializable
