package com.galdelix.westland.model

import com.galdelix.westland.network.WebService
import com.galdelix.westland.studentgallery.StudentGalleryInterface
import com.galdelix.westland.studentgallery.StudentGalleryResponse
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

/**
 * Asks family/view_gallery for one student's gallery posts and hands the reply, or the failure, to
 * the model (the presenter).
 */
class StudentGalleryRequest(private val model: StudentGalleryInterface.model) {

    /**
     * refresh only tells a pull-to-refresh from the first load; the presenter shows the spinner for
     * the first load, and the request is the same for both.
     */
    fun onRequestStudent(studentId: String, refresh: Boolean) {
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_gallery")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("studentid", studentId)
            .build()
            .getAsObject(StudentGalleryResponse::class.java, object : ParsedRequestListener<StudentGalleryResponse> {
                override fun onResponse(mResponse: StudentGalleryResponse) {
                    model.onGalleryResponse(mResponse)
                }

                override fun onError(anError: ANError) {
                    model.onGallerResponseError(anError)
                }
            })
    }
}
