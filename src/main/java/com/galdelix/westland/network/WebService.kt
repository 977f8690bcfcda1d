package com.galdelix.westland.network

object WebService {

    val baseLiveUrl: String = "http://app-server.example:8988/api/v1/"
    private const val mContentType:String="Content-Type"
    private const val mContentTypeValue="application/json"

    private const val mAuthorizationType="Authorization"
    private const val mAuthorizationValue="Bearer "
    private const val mUserToken="token"


}
