package com.galdelix.westland.timeline.comment

import android.content.Context
import com.galdelix.westland.BaseViewModel

/**
 * Adds nothing to BaseViewModel; the comment screen binds it to activity_comment.
 */
class CommentViewModel(context: Context) : BaseViewModel(context)
