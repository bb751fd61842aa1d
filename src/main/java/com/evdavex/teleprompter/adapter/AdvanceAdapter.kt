/*
 * Binds a list of AdvanceModel items to rows showing title, script text and date. Tapping a row
 * opens AdvanceTele, and the overflow menu's edit item opens AdvanceScriptEdit; both pass the
 * item's id as the "id" extra. Delete removes the id through DBProcess but never touches
 * scriptlist. The list is reloaded only when the hosting context is a ListAdvanceScript, whose
 * refresh is then called.
 */
package com.evdavex.teleprompter.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavex.teleprompter.AdvanceScriptEdit
import com.evdavex.teleprompter.AdvanceTele
import com.evdavex.teleprompter.ListAdvanceScript
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.AdvanceModel
import java.util.ArrayList

/**
 * context starts the row and edit activities, and its type decides whether a delete triggers a
 * refresh.
 */
class AdvanceAdapter (var scriptlist: ArrayList<AdvanceModel>,  var context: Context
) : RecyclerView.Adapter<AdvanceAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var title: TextView=itemView.findViewById(R.id.title)
        var description: TextView =itemView.findViewById(R.id.description)
        var more:ImageView= itemView.findViewById(R.id.more)
        var date:TextView=itemView.findViewById(R.id.date)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advanceadapter, parent,false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text=scriptlist[position].title
        holder.description.text=scriptlist[position].script
        holder.date.text=scriptlist[position].date


        // Both click listeners capture the position from bind time and read scriptlist with it
        // when clicked.
        holder.more.setOnClickListener{
            popupMenu(holder,position)
        }
        holder.itemView.setOnClickListener{
            val intent= Intent(context,AdvanceTele::class.java)
            intent.putExtra("id",scriptlist[position].id)
            context.startActivity(intent)
        }

    }
    override fun getItemCount(): Int {
        return scriptlist.size
    }
    private fun popupMenu(holder: MyViewHolder, position: Int) {
        val menu: PopupMenu =PopupMenu(context, holder.more)
        menu.inflate(R.menu.scriptmenu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId){
                R.id.edit->{
                    val intent= Intent(context,AdvanceScriptEdit::class.java)
                    intent.putExtra("id",scriptlist[position].id)
                    context.startActivity(intent)

                }
               R.id.delete->{
                   // Opens the database, calls both delete methods with the same id, then closes
                   // it; the !! assumes getInstance returned an instance.
                   val db = DBProcess.getInstance(context)
                   db!!.open()
                   db.deleteadvanceScript(scriptlist[position].id)
                   db.deleteScript(scriptlist[position].id)
                   db.close()
                   // With any other host, the deleted row stays on screen, because scriptlist is
                   // unchanged and nothing is notified.
                   if(context is ListAdvanceScript){
                       (context as ListAdvanceScript).refresh()
                   }
               }
            }
            // Returning false reports every menu click as not consumed.
            false
        }
        menu.show()
    }
}
