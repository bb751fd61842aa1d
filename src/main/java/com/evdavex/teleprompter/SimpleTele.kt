/*
 * Loads the script whose id arrives in the "id" extra into the companion arrayList, then hosts
 * VideoFragment2. The list is kept in the companion so that code outside this activity can read it
 * without passing it along. It is emptied when the user leaves with back.
 */
package com.evdavex.teleprompter

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.fragments.VideoFragment2
import com.evdavex.teleprompter.models.SampleModel

class SimpleTele : AppCompatActivity() {
    var id : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simpletele)
        window.apply {
            navigationBarColor = resources.getColor(R.color.maindd)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.maindd)
        }
        // The "id" extra is required, and the !! operator throws if it is missing.
        id = intent.getStringExtra("id")!!
        val helper = DBProcess.getInstance(this)
        // The helper is opened before the query and closed right after it.
        helper!!.open()
        arrayList = helper.getSingleSimpleScripts(id)
        helper.close()
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so this avoids adding a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragmentNavHost, VideoFragment2()).commit()





    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Emptied on back, so the shared list holds no script once this screen is left.
        arrayList.clear()
    }

    companion object{
        var arrayList: ArrayList<SampleModel> = ArrayList<SampleModel>()

    }
}
