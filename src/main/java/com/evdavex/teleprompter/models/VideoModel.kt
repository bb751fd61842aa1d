package com.evdavex.teleprompter.models

/**
 * One recording listed by ListVIdeo: the file path read from MediaStore.
 */
class VideoModel(
    var path: String
)
