/*
 * Empty marker interface; it declares no members for implementers to supply.
 */
package com.galdelix.westland

interface BaseModel
