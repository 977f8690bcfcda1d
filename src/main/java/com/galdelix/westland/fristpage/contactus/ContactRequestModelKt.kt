/*
 * Declares mFamilyId, a top-level mutable string that Java code reaches through the
 * ContactRequestModelKt class.
 */
@file:JvmName("ContactRequestModelKt")

package com.galdelix.westland.fristpage.contactus

var mFamilyId = ""
