/*
 * Reads the video rows of the Prompter bucket from MediaStore into a pager through MediaAdapter,
 * and wires back, share and delete to the pager's current page. The adapter's two callbacks carry
 * the side effects. The first opens Player with the item uri as text. The second deletes the
 * MediaStore row and pops back once the list is empty. The list is read once, when the view is
 * created.
 */
package com.evdavex.teleprompter.fragments

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evdavex.teleprompter.Media
import com.evdavex.teleprompter.MediaAdapter
import com.evdavex.teleprompter.Player
import com.evdavex.teleprompter.R

/**
 * The gallery of the recordings in MediaStore's "Prompter" bucket, newest first: a tap plays one,
 * and the current one can be shared or deleted.
 */
class PreviewFragment : Fragment(R.layout.preview) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.pagerPhotos)
        val resolver = requireContext().contentResolver
        val adapter = MediaAdapter(
            { _, uri -> startActivity(Intent(requireContext(), Player::class.java).putExtra("path", uri.toString())) },
            { isListEmpty, uri ->
                resolver.delete(uri, null, null)
                if (isListEmpty) parentFragmentManager.popBackStack()
            })
        pager.adapter = adapter
        val recordings = ArrayList<Media>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The projection order matters, because _ID and DATE_ADDED are read by index 0 and 1
        // below. No sort order is requested; sorting happens after the read.
        resolver.query(uri, arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_ADDED),
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?", arrayOf("Prompter"), null)?.use {
            // Each id is appended to the table uri to form the item uri; a null cursor leaves the
            // list empty.
            while (it.moveToNext()) recordings.add(Media(ContentUris.withAppendedId(uri, it.getLong(0)), true, it.getLong(1)))
        }
        adapter.submitList(recordings.sortedByDescending { it.date })
        // Share and delete are shown only when there is at least one recording.
        view.findViewById<Group>(R.id.groupPreviewActions).isVisible = recordings.isNotEmpty()
        view.findViewById<View>(R.id.btnBack).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.btnShare).setOnClickListener {
            // The block builds a chooser that sends the given item's uri as an mp4 stream.
            adapter.shareImage(pager.currentItem) { media ->
                val share = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, media.uri)
                startActivity(Intent.createChooser(share, "Share video"))
            }
        }
        view.findViewById<View>(R.id.btnDelete).setOnClickListener { adapter.deleteImage(pager.currentItem) }
    }
}
