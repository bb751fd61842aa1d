/*
 * Holds one media item's Uri, whether it is a video, and its date.
 */
package com.evdavex.teleprompter

import android.net.Uri

data class Media(
    val uri: Uri,
    val isVideo: Boolean,
    val date: Long,
)
