package com.galdelix.westland.network

object WebService {

    /** The school's server; the system property westland.api points the app at another one. */
    val baseLiveUrl: String
        get() = System.getProperty("westland.api", "http://app-server.example:8988/api/v1/")
    private const val mContentType:String="Content-Type"
    private const val mContentTypeValue="application/json"

    private const val mAuthorizationType="Authorization"
    private const val mAuthorizationValue="Bearer "
    private const val mUserToken="token"


}
