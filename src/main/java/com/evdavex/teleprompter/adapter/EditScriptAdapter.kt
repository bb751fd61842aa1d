/*
 * Lists Script entries, showing each line with its time, and passes delete and edit taps to the
 * hosting AdvanceScriptEdit. It calls remove or edit there with the row position. The adapter
 * itself never changes scriptlist, so any change to the list and its display is left to those
 * activity methods.
 */
package com.evdavex.teleprompter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.teleprompter.AdvanceScriptEdit
import com.evdavex.teleprompter.R
import java.util.ArrayList

class EditScriptAdapter (var scriptlist: ArrayList<com.evdavex.teleprompter.models.Script>,
                         var context: Context
) : RecyclerView.Adapter<EditScriptAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var txt: TextView =itemView.findViewById(R.id.txt)
        var time: TextView=itemView.findViewById(R.id.time)
        var delete:ImageView= itemView.findViewById(R.id.delete)
        var edit:ImageView= itemView.findViewById(R.id.edit)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.editscriptadapter, parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.txt.text=scriptlist[position].line
        holder.time.text=scriptlist[position].time

        // The position is captured when the row is bound, and the cast is guarded. In any host
        // other than AdvanceScriptEdit, both buttons do nothing.
        holder.delete.setOnClickListener{
            if(context is AdvanceScriptEdit){
                (context as AdvanceScriptEdit).remove(position)
            }
        }
        holder.edit.setOnClickListener{
            if(context is AdvanceScriptEdit){
                (context as AdvanceScriptEdit).edit(position)
            }
        }

    }
    override fun getItemCount(): Int {
        return scriptlist.size
    }
}
