/*
 * Lets a list differ keep a row in place while its uri matches, and redraw it when any field of
 * the Media differs.
 */
package com.evdavex.teleprompter

import androidx.recyclerview.widget.DiffUtil

/**
 * Two Media are the same item when they point at the same uri.
 */
class MediaDiffCallback : DiffUtil.ItemCallback<Media>() {
    override fun areItemsTheSame(oldItem: Media, newItem: Media) = oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: Media, newItem: Media) = oldItem == newItem
}
