/*
 * Contract for the student gallery screen: the view gets loading and result calls, the presenter
 * takes the request, and the model side receives the success or error reply.
 */
package com.galdelix.westland.studentgallery;

import com.galdelix.westland.BaseModel;
import com.galdelix.westland.BasePresenter;
import com.galdelix.westland.BaseView;

public interface StudentGalleryInterface {
    interface view extends BaseView<StudentGalleryInterface.presenter> {
        void onShowLoadingDialog();

        void onHideLoadingDialog();

        void onGalleryResponse(StudentGalleryResponse galleyResponse);

        void onGallerResponseError(Throwable error);
    }

    interface presenter extends BasePresenter {
        /**
         * refreshModel true means the caller is refreshing and the presenter skips the loading
         * dialog.
         */
        void onRequestGalleryModel(String studentId, Boolean refreshModel);
    }

    interface model extends BaseModel {
        void onGalleryResponse(StudentGalleryResponse galleryResponse);

        void onGallerResponseError(Throwable error);
    }
}
