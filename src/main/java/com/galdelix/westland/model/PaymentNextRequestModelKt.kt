/*
 * Top-level family id, initially empty, which PaymentNextRequestModel fills from the saved login
 * and posts.
 */
@file:JvmName("PaymentNextRequestModelKt")

package com.galdelix.westland.model

var mFamilyId : String = ""
