/*
 * Opens one stored advance script, chosen by the "id" intent extra, and hosts a VideoFragment.
 * onCreate reads the script through DBProcess into the public companion lists, which any code can
 * reach without a reference to this activity. Back navigation empties those lists again.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.fragments.VideoFragment
import com.evdavex.teleprompter.models.AdvanceModel
import com.evdavex.teleprompter.models.Script

class AdvanceTele :AppCompatActivity(){
    companion object{
        /**
         * Shared by every instance. onCreate fills it afresh, and onBackPressed clears it.
         */
        var scriptlist= ArrayList<Script>()
        /**
         * Holds the rows returned for the id; only the first row is read.
         */
        var arrayList=ArrayList<AdvanceModel>()
    }
    var id=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advancetele)
        window.navigationBarColor = resources.getColor(R.color.maindd)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        window.statusBarColor = resources.getColor(R.color.maindd)
        id=intent.getStringExtra("id")!!
        val dbProcess =
            DBProcess.getInstance(this)!!
        dbProcess.open()
        arrayList= dbProcess.getSingleAdvanceScripts(id)

        dbProcess.close()
        scriptlist.clear()
        // Throws IndexOutOfBoundsException if the query returned no rows.
        for (i in 0 until arrayList[0].scriptline.size){
            val s=arrayList[0].scriptline[i]
            scriptlist.add(s)
        }
        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a null bundle avoids a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragmentNavHost, VideoFragment()).commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        scriptlist.clear()
        arrayList.clear()
    }
}
