/*
 * Shows recorded videos as a RecyclerView list of thumbnails, each row bound to one VideoModel
 * path in videolist. Tapping a row starts Player with that path, and the delete icon removes the
 * file from storage. The adapter never changes videolist itself, so a removed row disappears only
 * when the hosting ListVIdeo refreshes. Thumbnail loading is skipped while context is null.
 */
package com.evdavex.teleprompter.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdavex.teleprompter.ListVIdeo
import com.evdavex.teleprompter.Player
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.models.VideoModel
import java.io.File
import java.util.ArrayList

class RecordAdapter(var videolist: ArrayList<VideoModel>, var context: Context?) : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the ViewGroup.inflate extension below, which inflates with the adapter's context
        // and leaves attaching the row to RecyclerView.
        val itemView = parent.inflate(R.layout.recordadapter, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide loads an image from the video file at this path into the row's thumbnail view.
        context?.let { Glide.with(it).load(videolist[position].path).into(holder.videothumb) }

        holder.itemView.setOnClickListener { view ->
            val intent = Intent(context, Player::class.java)
            // Player receives only the file path, under the key "path".
            intent.putExtra("path", videolist[position].path)
            context?.startActivity(intent)
        }
        holder.delete.setOnClickListener { view ->
            // Delete the recording from storage and let the list screen reload
            val file = File(videolist[position].path)
            // A path that no longer exists on disk does nothing, and no refresh happens.
            if (file.exists()) {
                if (file.delete()) {
                    // videolist is not edited here. The row only goes away when a ListVIdeo host
                    // reloads through refresh, and only after the file was actually deleted.
                    if(context is ListVIdeo)
                    {
                        (context as ListVIdeo).refresh()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = videolist.size

    /**
     * attachToRoot defaults to false because RecyclerView adds the returned view to the parent
     * itself.
     */
    fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var videothumb = itemView.findViewById<ImageView>(R.id.videothumb)
        var delete = itemView.findViewById<ImageView>(R.id.delete)
    }


}
