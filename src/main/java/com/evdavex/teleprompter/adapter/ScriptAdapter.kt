/*
 * Binds a list of Script entries into rows that show each entry's line text and its time, each row
 * with a delete icon. Deletion is handed to the hosting AdvanceScript through remove with the
 * row's position. The adapter never edits scriptlist, so updating the rows is left to that host.
 */
package com.evdavex.teleprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.teleprompter.AdvanceScript
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.models.Script
import java.util.ArrayList

class ScriptAdapter(var scriptlist: ArrayList<Script>, var context: Context) : RecyclerView.Adapter<ScriptAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val root = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return MyViewHolder(root.inflate(R.layout.scriptadapter, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txt.text = scriptlist[position].line
        holder.time.text = scriptlist[position].time

        // When the context is not an AdvanceScript, the tap has no effect.
        holder.delete.setOnClickListener { view ->

            if (context is AdvanceScript) {
                (context as AdvanceScript).remove(position)
            }
        }
    }

    override fun getItemCount(): Int = scriptlist.size


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView = itemView.findViewById(R.id.txt)
        var time: TextView = itemView.findViewById(R.id.time)
        var delete: ImageView = itemView.findViewById(R.id.delete)
    }
}
