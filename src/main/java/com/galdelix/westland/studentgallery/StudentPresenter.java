/*
 * Drives the student gallery screen and also receives the request's reply. onRequestGalleryModel
 * shows the loading dialog unless this is a refresh and passes itself to StudentGalleryRequest.
 * The result comes back through onGalleryResponse or onGallerResponseError, and each of these
 * hides the dialog before it forwards to the view.
 */
package com.galdelix.westland.studentgallery;

import com.galdelix.westland.model.StudentGalleryRequest;

public class StudentPresenter implements StudentGalleryInterface.model, StudentGalleryInterface.presenter {

    private StudentGalleryInterface.view mView;

    public StudentPresenter(StudentGalleryInterface.view mView) {
        this.mView = mView;
    }

    @Override
    public void onGalleryResponse(StudentGalleryResponse galleryResponse) {
        // Hides the dialog even after a refresh that never showed it, so the view must accept a
        // hide call with no dialog open.
        mView.onHideLoadingDialog();
        mView.onGalleryResponse(galleryResponse);
    }

    @Override
    public void onGallerResponseError(Throwable error) {
        mView.onHideLoadingDialog();
        mView.onGallerResponseError(error);
    }

    @Override
    public void onRequestGalleryModel(String studentId, Boolean refreshModel) {
        // refreshModel is unboxed here, so a null Boolean throws before any request is made.
        if (!refreshModel) {
            mView.onShowLoadingDialog();
        }
        new StudentGalleryRequest(StudentPresenter.this).onRequestStudent(studentId, refreshModel);
    }
}
