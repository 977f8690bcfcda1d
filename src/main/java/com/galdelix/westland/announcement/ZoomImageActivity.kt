/*
 * Shows one image, whose address comes from the launching intent's "url" extra, in a zoomable
 * PhotoView, with a close button that finishes the activity.
 */
package com.galdelix.westland.announcement

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.galdelix.westland.R
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ZoomImageActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imageview)
        val url = intent?.getStringExtra("url")
        // When the load fails, the error drawable is shown in the PhotoView.
        Glide.with(this).load(url).error(R.drawable.im_error).into(findViewById<PhotoView>(R.id.iv_photo))
        // The close view is looked up as nullable, so a layout without imClose just gets no close
        // handler.
        findViewById<ImageView?>(R.id.imClose)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


}
