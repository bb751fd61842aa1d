/*
 * Shows a list of Media items as thumbnails in a RecyclerView, and ListAdapter with
 * MediaDiffCallback works out what changed between submitted lists. Each row shows a play badge
 * for videos and loads its preview with Coil. Taps on a row go back through onItemClick.
 * shareImage and deleteImage act on the item at an index the caller supplies, and do nothing when
 * that index is not below itemCount.
 */
package com.evdavex.teleprompter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.fetch.VideoFrameUriFetcher
import coil.load

import com.evdavex.teleprompter.mediaadapter.getLayoutInflater

class MediaAdapter(
    private val onItemClick: (isVideo: Boolean, uri: Uri) -> Unit,
    private val onDeleteClick: (isListEmpty: Boolean, uri: Uri) -> Unit
) : ListAdapter<Media, MediaAdapter.PicturesViewHolder>(MediaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturesViewHolder {
        return PicturesViewHolder(
            parent.context.getLayoutInflater().inflate(R.layout.item_picture, parent, false)
        )
    }

    /**
     * The row is taken from the list most recently submitted, so positions follow the last
     * submitList call.
     */
    override fun onBindViewHolder(holder: PicturesViewHolder, position: Int) = holder.bind(getItem(position))

    inner class PicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imagePreview: ImageView = itemView.findViewById(R.id.imagePreview)
        private val imagePlay: ImageView = itemView.findViewById(R.id.imagePlay)

        // Holders are reused for different items, so bind sets the badge visibility and the click
        // listener again on every call.
        fun bind(item: Media) = with(item) {
            imagePlay.isVisible = isVideo

            imagePreview.load(uri, imageLoader = Coil.imageLoader(imagePreview.context)) {
                if (isVideo) {
                    // For videos Coil decodes a frame from the uri through this fetcher, because
                    // the uri cannot be loaded as a still image.
                    fetcher(VideoFrameUriFetcher(itemView.context))
                }
            }

            imagePreview.setOnClickListener {
                onItemClick(isVideo, uri)
            }
        }
    }

    /**
     * The selected item is passed to action unchanged, and the list is not altered.
     */
    fun shareImage(currentPage: Int, action: (Media) -> Unit) {
        if (currentPage < itemCount) {
            val itemToDelete = getItem(currentPage)
            action(itemToDelete)
        }
    }

    fun deleteImage(currentPage: Int) {
        if (currentPage < itemCount) {
            val itemToDelete = getItem(currentPage)
            // currentList is read-only, so a copy is edited and then submitted. For example, with
            // three items and currentPage 2, two items remain and onDeleteClick receives false and
            // the removed uri.
            val updatedList = currentList.toMutableList()
            updatedList.removeAt(currentPage)
            submitList(updatedList)
            onDeleteClick(updatedList.isEmpty(), itemToDelete.uri)
        }
    }
}
