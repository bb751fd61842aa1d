/*
 * Keeps each video row as a map from column name to value in one list, with ids from a counter,
 * and guards query, insert and delete with the instance lock. query and delete share matching,
 * which picks rows by item id and by selection. query then drops rows whose file is gone, sorts
 * them, and copies the projected columns into a MatrixCursor. Tests register it and add rows with
 * addVideo, and the app's resolver calls land here.
 */
package com.evdavex.teleprompter

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * An in-memory MediaStore for tests, answering on authority "media" for the video table
 * (MediaStore.Video.Media.EXTERNAL_CONTENT_URI and its item uris).
 *
 * - query: any projection (null for every column), a selection of `column =?` terms joined by AND,
 *   and a sort order of one column with optional ASC/DESC. Rows whose _data file no longer exists
 *   are left out, as the media scanner would drop them.
 * - insert: returns content://media/external/video/media/<id>.
 * - delete: by item uri, or by selection on the table uri.
 *
 * Usage: `val media = MediaStoreProvider.register(); media.addVideo(file, "Prompter", dateAdded)`.
 */
class MediaStoreProvider : ContentProvider() {
    private val rows = mutableListOf<MutableMap<String, Any?>>()
    /**
     * Ids start at 1 and are never reused after a delete.
     */
    private var nextId = 1L

    companion object {
        /**
         * The projection used when none is given; its order becomes the cursor's column order.
         */
        val COLUMNS = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        )

        /** Creates the provider and registers it for authority "media". */
        fun register(): MediaStoreProvider =
            Robolectric.buildContentProvider(MediaStoreProvider::class.java)
                .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
    }

    /** Adds a video row for [file] (created, with a few bytes, if missing); returns its item uri. */
    fun addVideo(file: File, bucket: String, dateAdded: Long, duration: Long = 1000): Uri {
        // Sixteen bytes make the file exist for query's check, so SIZE is 16 for a newly created
        // file.
        if (!file.exists()) file.writeBytes(ByteArray(16))
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DATA, file.absolutePath)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.DURATION, duration)
            put(MediaStore.Video.Media.SIZE, file.length())
            put(MediaStore.Video.Media.DATE_ADDED, dateAdded)
            put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket)
        })
    }

    override fun onCreate() = true

    /**
     * A uri such as .../video/media/5 is an item; the table uri ends in media and is a directory.
     */
    override fun getType(uri: Uri): String = if (isItem(uri)) "vnd.android.cursor.item/video" else "vnd.android.cursor.dir/video"

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Columns a row lacks come back as null.
        val columns = projection ?: COLUMNS
        var found = matching(uri, selection, selectionArgs).filter { row ->
            (row[MediaStore.Video.Media.DATA] as String?)?.let { File(it).exists() } ?: true
        }
        if (!sortOrder.isNullOrBlank()) {
            val parts = sortOrder.trim().split(Regex("\\s+"))
            // compareBy puts nulls first. "date_added DESC" splits into the column and DESC, sorts
            // ascending, then reverses, which also reverses the order of ties.
            found = found.sortedWith(compareBy { it[parts[0]] as Comparable<Any>? })
            if (parts.getOrNull(1).equals("DESC", ignoreCase = true)) found = found.reversed()
        }
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The uri is not examined: every insert goes to the video table.
        val id = nextId++
        val row = mutableMapOf<String, Any?>(MediaStore.Video.Media._ID to id)
        // Values are copied with the types ContentValues holds, so Longs stay Longs for sorting.
        values?.keySet()?.forEach { row[it] = values.get(it) }
        rows.add(row)
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val gone = matching(uri, selection, selectionArgs)
        // Rows are removed by identity, so exactly the matched map objects go.
        rows.removeAll { row -> gone.any { it === row } }
        return gone.size
    }

    /**
     * Nothing is ever updated, and the count is always 0.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    private fun isItem(uri: Uri) = uri.lastPathSegment?.toLongOrNull() != null

    private fun matching(uri: Uri, selection: String?, selectionArgs: Array<String>?): List<MutableMap<String, Any?>> {
        // Only the column before each '=' is kept, so "=?" and "= ?" both work.
        // "bucket_display_name =? AND _id =?" with ["Prompter", "3"] gives two terms.
        val terms = selection?.takeIf { it.isNotBlank() }?.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE))
            ?.map { it.substringBefore('=').trim() } ?: emptyList()
        // Values compare as text by position, so a stored Long 3 matches "3". A term without an
        // arg matches only rows that lack that column.
        return rows.toList().filter { row ->
            (!isItem(uri) || row[MediaStore.Video.Media._ID] == ContentUris.parseId(uri)) &&
                terms.withIndex().all { (i, column) -> row[column]?.toString() == selectionArgs?.getOrNull(i) }
        }
    }
}
