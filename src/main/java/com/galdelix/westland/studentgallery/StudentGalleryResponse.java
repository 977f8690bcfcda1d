/*
 * Gson model for the student gallery reply: a list of gallery entries, each with id, title,
 * description, date and a list of image URLs. Every scalar value is kept as a String as received,
 * and the lists stay null when their keys are absent.
 */
package com.galdelix.westland.studentgallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentGalleryResponse implements Serializable {

    /**
     * Null when the reply has no "view_gallery" key, so callers must check before they iterate.
     */
    @SerializedName("view_gallery")
    @Expose
    private List<ViewGallery> viewGallery = null;

    public List<ViewGallery> getViewGallery() {
        return viewGallery;
    }

    public void setViewGallery(List<ViewGallery> viewGallery) {
        this.viewGallery = viewGallery;
    }


    /**
     * Not static, so each gallery entry keeps a reference to the enclosing response.
     */
    public class ViewGallery {

        @SerializedName("gallery_id")
        @Expose
        private String galleryId;
        @SerializedName("gallery_title")
        @Expose
        private String galleryTitle;
        @SerializedName("gallery_description")
        @Expose
        private String galleryDescription;
        /**
         * The date is kept as the raw String from the reply, and any parsing or formatting is left
         * to the caller.
         */
        @SerializedName("gallery_date")
        @Expose
        private String galleryDate;
        /**
         * The JSON key is "galler_image" as spelled here; changing it to the correct spelling
         * would leave this list null.
         */
        @SerializedName("galler_image")
        @Expose
        private ArrayList<String> gallerImage = null;

        public String getGalleryId() {
            return galleryId;
        }

        public void setGalleryId(String galleryId) {
            this.galleryId = galleryId;
        }

        public String getGalleryTitle() {
            return galleryTitle;
        }

        public void setGalleryTitle(String galleryTitle) {
            this.galleryTitle = galleryTitle;
        }

        public String getGalleryDescription() {
            return galleryDescription;
        }

        public void setGalleryDescription(String galleryDescription) {
            this.galleryDescription = galleryDescription;
        }

        public String getGalleryDate() {
            return galleryDate;
        }

        public void setGalleryDate(String galleryDate) {
            this.galleryDate = galleryDate;
        }

        public ArrayList<String> getGallerImage() {
            return gallerImage;
        }

        public void setGallerImage(ArrayList<String> gallerImage) {
            this.gallerImage = gallerImage;
        }

    }
}
