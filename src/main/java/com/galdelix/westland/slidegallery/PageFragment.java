/*
 * Shows one zoomable image page of a gallery slider. getInstance stores the image URL in the
 * fragment arguments, onCreate reads it back, and onViewCreated loads it into a PhotoView with
 * Glide, showing im_error while it loads and if it fails.
 */
package com.galdelix.westland.slidegallery;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galdelix.westland.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PageFragment extends Fragment {
    private String imageResource;

    /**
     * Create pages through this method, because onCreate reads getArguments and would throw a
     * NullPointerException on a fragment built without arguments.
     */
    public static PageFragment getInstance(String url) {
        PageFragment mPageFragment = new PageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("image_source", url);
        mPageFragment.setArguments(mBundle);
        return mPageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive recreation, so the URL is restored after rotation; a missing
        // key yields "".
        imageResource = getArguments().getString("image_source", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_slider_gallery_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoView mImageBackground = view.findViewById(R.id.imageGallery);
        // Sets the fallback image at once, so the view is never blank before Glide starts the
        // request.
        mImageBackground.setImageResource(R.drawable.im_error);
        Log.i("Url:",""+imageResource);
        Glide.with(view.getContext())
                .load(imageResource)
                .error(R.drawable.im_error)
                .placeholder(R.drawable.im_error)
                .into(mImageBackground);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
