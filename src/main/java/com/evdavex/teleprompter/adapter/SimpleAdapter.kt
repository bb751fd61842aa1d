/*
 * Lists simple scripts from scriptlist, showing each one's title, full script text and date.
 * Tapping a row opens SimpleTele. The more icon opens a popup whose edit item starts
 * SimpleEditScript and whose delete item removes the script from the database through DBProcess.
 * Each launch passes only the script's id, under the key "id".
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
import com.evdavex.teleprompter.ListNormalScript
import com.evdavex.teleprompter.R
import com.evdavex.teleprompter.SimpleEditScript
import com.evdavex.teleprompter.SimpleTele
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.models.SampleModel
import java.util.ArrayList

class SimpleAdapter(var scriptlist: ArrayList<SampleModel>, var context: Context) : RecyclerView.Adapter<SimpleAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val root = LayoutInflater.from(parent.context)
        // Reuses the advanceadapter row layout. attachToRoot is false because RecyclerView adds
        // the view.
        return MyViewHolder(root.inflate(R.layout.advanceadapter, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = scriptlist[position].title
        holder.description.text = scriptlist[position].script
        holder.date.text = scriptlist[position].date
        // The holder and this bind's position are passed on so the popup can anchor to the icon
        // and pick the script.
        holder.more.setOnClickListener { view ->
            popupMenu(holder, position)
        }
        holder.itemView.setOnClickListener { view->
            val intent = Intent(context, SimpleTele::class.java)
            intent.putExtra("id", scriptlist[position].id)
            context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int = scriptlist.size


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var description: TextView = itemView.findViewById(R.id.description)
        var more: ImageView = itemView.findViewById(R.id.more)
        var date: TextView = itemView.findViewById(R.id.date)
    }


    // Shows the edit/delete menu for a script
    private fun popupMenu(holder: MyViewHolder, position: Int) {
        // Anchoring the popup to the more icon makes the menu appear beside the row that was
        // tapped.
        val popup = PopupMenu(context, holder.more)
        popup.inflate(R.menu.scriptmenu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit -> {
                    val intent = Intent(context, SimpleEditScript::class.java)
                    intent.putExtra("id", scriptlist[position].id)
                    context.startActivity(intent)
                }
                R.id.delete -> {
                    val dbProcess = DBProcess.getInstance(context)
                    // The shared DBProcess is opened just for this delete and closed right after.
                    // scriptlist is not changed here, so the row only disappears when a
                    // ListNormalScript host reloads through refresh.
                    dbProcess!!.open()
                    // The delete uses the script's database id, not its position in the list.
                    dbProcess.deleteSimpleScript(scriptlist[position].id)
                    dbProcess.close()
                    // Any other host gets no refresh call.
                    if (context is ListNormalScript) {
                        (context as ListNormalScript).refresh()
                    }
                }
            }
            // Returns false for both items, so the click is reported as not consumed.
            return@setOnMenuItemClickListener false
        }
        popup.show()
    }

}
