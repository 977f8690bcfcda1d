/*
 * Fills the homework detail screen. When the intent's "type" equals R.string.event_type, the
 * homework is fetched by its "id" extra and drawn when the reply arrives. Otherwise, the
 * serialized homework under "data" is drawn at once. Both paths end in showHomework, and the
 * request is tagged with the activity so that onDestroy can cancel it.
 */
package com.galdelix.westland.homework

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import org.jetbrains.anko.toast

/**
 * Shows one homework: the one passed under "data", or, from the notification list, the one fetched by its "id".
 */
class HomeworkDetail : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework_detail)
        onSetUpCrossBackPressToolbar(getString(R.string.toolbar_homework))
        // Any other value, or a missing "type" extra, takes the "data" path below.
        if (intent.getStringExtra("type") == getString(R.string.event_type)) {
            AndroidNetworking.get(WebService.baseLiveUrl + "family/get_homework_by_id")
                .addQueryParameter("id", intent.getStringExtra("id").toString())
                .setTag(this)
                .build()
                .getAsObject(HomeworkModel.HomeworkDetailResponse::class.java,
                    object : ParsedRequestListener<HomeworkModel.HomeworkDetailResponse> {
                        override fun onResponse(response: HomeworkModel.HomeworkDetailResponse) {
                            showHomework(response.homework)
                        }

                        // Every failure, whether no connection or a server or parse error, shows
                        // the same no-internet toast and leaves the views as laid out.
                        override fun onError(anError: ANError) {
                            toast(getString(R.string.isNotInternet))
                        }
                    })
        } else {
            // The cast throws if "data" is missing or of another type, so callers on this path
            // must put a StudentHomworkProperty there.
            showHomework(intent.getSerializableExtra("data") as HomeworkModel.StudentHomworkProperty)
        }
    }

    private fun showHomework(homework: HomeworkModel.StudentHomworkProperty) {
        findViewById<TextView>(R.id.tvHomeworkTitle).text = homework.homework_title
        findViewById<TextView>(R.id.tvHomeworkDate).text = homework.homework_date
        findViewById<TextView>(R.id.tvHomeworkDueDate).text = homework.homework_due_date
        findViewById<TextView>(R.id.tvHomeworkComment).text = homework.homework_comment
        // If the student image cannot be loaded, Glide shows im_error in its place.
        Glide.with(this).load(homework.student_image).error(R.drawable.im_error)
            .into(findViewById<ImageView>(R.id.ivStudentImage))
        val attachment = findViewById<Button>(R.id.btnAttachment)
        // An empty file url hides the button; otherwise a tap opens ActivityPDFView with the url
        // under "data".
        attachment.visibility = if (homework.homework_file_url.isEmpty()) View.GONE else View.VISIBLE
        attachment.setOnClickListener {
            startActivity(Intent(this, ActivityPDFView::class.java).putExtra("data", homework.homework_file_url))
        }
    }

    override fun onDestroy() {
        // Cancels the request tagged with this activity, so its listener does not call
        // showHomework on a destroyed screen.
        AndroidNetworking.cancel(this)
        super.onDestroy()
    }
}
