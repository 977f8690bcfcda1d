package com.galdelix.westland.timeline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galdelix.westland.R
import com.galdelix.westland.slidegallery.PageFragment

/**
 * Shows a set of images full screen, one page per image, opening on the one that was tapped. The
 * pager grows out of the tapped view (a shared-element transition named after its image url).
 */
class ViewImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_view_image)

        val urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: ArrayList()
        val pager = findViewById<ViewPager>(R.id.viewImagePager)
        ViewCompat.setTransitionName(pager, intent.getStringExtra(EXTRA_URL))
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = PageFragment.getInstance(urls[position])

            override fun getCount(): Int = urls.size
        }
        // On a recreation the pager restores the page the user was on by itself.
        if (savedInstanceState == null) {
            pager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0), false)
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_URLS = "urls"

        /**
         * Opens the viewer on urls[index] (url). Without a sharedView it opens without the
         * transition.
         */
        @JvmStatic
        fun launch(activity: Activity, sharedView: View?, url: String, index: Int, urls: ArrayList<String>) {
            val intent = Intent(activity, ViewImageActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_INDEX, index)
                    .putStringArrayListExtra(EXTRA_URLS, urls)
            if (sharedView == null) {
                activity.startActivity(intent)
                return
            }
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, url)
            activity.startActivity(intent, options.toBundle())
        }
    }
}
