/*
 * Reads and writes teleprompter scripts in the asset database through one shared instance from
 * getInstance. Callers must call open() before any query or write, since every method dereferences
 * dbDatabase with !! and throws until open() has run. An advance script is split across two
 * tables: an advancescript row holds the title and date, and script rows linked by scriptid hold
 * each timed line. Reading joins the two in code, while inserting or deleting touches each table
 * with separate calls. Sample scripts live in the single samplescript table, with the whole text
 * in one column.
 */
package com.evdavex.teleprompter.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.evdavex.teleprompter.models.AdvanceModel
import com.evdavex.teleprompter.models.SampleModel
import com.evdavex.teleprompter.models.Script
import java.util.ArrayList
import java.util.HashMap

class DBProcess(context: Context?) {

    /**
     * Created once in init from DBConnect; open() asks it for the writable database.
     */
    private val dbOpenHelper: SQLiteOpenHelper
    /**
     * Null until open() runs; close() closes it but leaves the reference set.
     */
    private var dbDatabase: SQLiteDatabase? = null


    fun open() {
        dbDatabase = dbOpenHelper.writableDatabase
    }

    fun close() {
        if (dbDatabase != null) dbDatabase!!.close()
    }

    /**
     * Builds every advance script, newest id first, running one extra query per header row to
     * gather its lines.
     */
    val advanceScripts: ArrayList<AdvanceModel> get() {
        val advanceScripts = ArrayList<AdvanceModel>()
        val cursor = dbDatabase!!.rawQuery("Select * from advancescript ORDER BY id DESC", null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // Column positions assume advancescript is laid out as id, title, date.
            val id = cursor.getString(0)
            val title = cursor.getString(1)
            val date = cursor.getString(2)

            val scripts = ArrayList<Script>()
            val cursor2 = dbDatabase!!.rawQuery("Select * FROM script WHERE scriptid=$id", null)
            cursor2.moveToFirst()
            val fullScript = StringBuilder()
            while (!cursor2.isAfterLast) {
                // In script, column 0 is the line id, 2 the text and 3 the time, and column 1 is
                // skipped. Lines "Hi" and "Go" give fullScript "Hi\nGo\n", with a trailing
                // newline.
                val lineid = cursor2.getString(0)
                val sline = cursor2.getString(2)
                fullScript.append("$sline\n")
                val stime = cursor2.getString(3)
                val eachScript = Script(lineid, stime, sline)
                scripts.add(eachScript)
                cursor2.moveToNext()
            }
            cursor2.close()
            advanceScripts.add(AdvanceModel(id, title, fullScript.toString(), date, scripts))
            cursor.moveToNext()
        }
        cursor.close()
        return advanceScripts
    }

    /**
     * Same assembly as advanceScripts but for one id; the list is empty when no row matches.
     */
    fun getSingleAdvanceScripts(id: String): ArrayList<AdvanceModel> {
        val advanceScripts = ArrayList<AdvanceModel>()
        val cursor = dbDatabase!!.rawQuery("Select * from advancescript where id=?", arrayOf(id))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val sid = cursor.getString(0)
            val title = cursor.getString(1)
            val date = cursor.getString(2)
            val fullScript = StringBuilder()
            val scripts = ArrayList<Script>()
            val cursor2 = dbDatabase!!.rawQuery("Select * FROM script WHERE scriptid=$sid", null)
            cursor2.moveToFirst()
            while (!cursor2.isAfterLast) {
                val lineid = cursor2.getString(0)
                val sline = cursor2.getString(2)
                fullScript.append("$sline\n")
                val stime = cursor2.getString(3)
                val eachScript = Script(lineid, stime, sline)
                Log.e("DBProcess", eachScript.toString())
                scripts.add(eachScript)
                cursor2.moveToNext()
            }
            cursor2.close()
            advanceScripts.add(AdvanceModel(sid, title, fullScript.toString(), date, scripts))
            cursor.moveToNext()
        }
        cursor.close()
        return advanceScripts

    }


    /**
     * Removes only the header row; its lines stay in script until deleteScript is called with the
     * same id.
     */
    fun deleteadvanceScript(id: String) {
        dbDatabase!!.delete("advancescript", "id=?", arrayOf(id))
    }

    fun deleteScript(id: String) {
        dbDatabase!!.delete("script", "scriptid=?", arrayOf(id))
    }


    /**
     * Deletes one line by its own id, unlike deleteScript, which matches on scriptid.
     */
    fun deleteScriptSingle(id: String) {
        dbDatabase!!.delete("script", "id=?", arrayOf(id))
    }

    /**
     * Only title and date are stored. The new id comes from lastId rather than from insert's
     * return value, so it relies on the scan's last row being the one just added.
     */
    fun insertAdvanceScript(queryValues: HashMap<String, String>): String {
        val values = ContentValues()
        values.put("title", queryValues["title"])
        values.put("date", queryValues["date"])
        dbDatabase!!.insert("advancescript", null, values)

        return lastId()
    }


    // Returns the id of the last row in advancescript, or "" when it is empty
    fun lastId(): String {
        var lastScriptId = ""
        val cursor2 = dbDatabase!!.rawQuery("Select * FROM advancescript", null)
        cursor2.moveToFirst()
        // Each pass overwrites the result, so only the final row returned survives.
        while (!cursor2.isAfterLast) {
            lastScriptId = cursor2.getString(0)
            cursor2.moveToNext()
        }
        cursor2.close()
        return lastScriptId
    }


    fun insertScript(queryValues: HashMap<String, String>) {
        val values = ContentValues()
        values.put("scriptid", queryValues["scriptid"])
        values.put("line", queryValues["line"])
        values.put("time", queryValues["time"])
        dbDatabase!!.insert("script", null, values)

    }

    /**
     * Writes to the script table, changing one line's text and time by that line's id; null
     * arguments store SQL NULL.
     */
    fun updateadvanceScript(id: String, line: String?, time: String?) {
        val values = ContentValues()
        values.put("line", line)
        values.put("time", time)
        dbDatabase!!.update("script", values, "id=?", arrayOf(id))


    }




    /**
     * Reads all sample scripts, newest id first; the columns are id, title, script, date.
     */
    val simpleScripts: ArrayList<SampleModel> get() {
        val simpleScripts = ArrayList<SampleModel>()
        val cursor = dbDatabase!!.rawQuery("Select * from samplescript ORDER BY id DESC", null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val id = cursor.getString(0)
            val title = cursor.getString(1)
            val script = cursor.getString(2)
            val date = cursor.getString(3)
            simpleScripts.add(SampleModel(id, title, script, date))
            cursor.moveToNext()
        }
        cursor.close()
        return simpleScripts
    }

    fun getSingleSimpleScripts(id: String): ArrayList<SampleModel> {
        val simpleScripts = ArrayList<SampleModel>()
        val cursor = dbDatabase!!.rawQuery("Select * from samplescript where id=?", arrayOf(id))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val sid = cursor.getString(0)
            val title = cursor.getString(1)
            val script = cursor.getString(2)
            val date = cursor.getString(3)
            simpleScripts.add(SampleModel(sid, title, script, date))
            cursor.moveToNext()
        }
        cursor.close()
        return simpleScripts

    }

    fun deleteSimpleScript(id: String) {
        dbDatabase!!.delete("samplescript", "id=?", arrayOf(id))
    }



    /**
     * Returns the row id from insert as a string, which is "-1" if the insert failed.
     */
    fun insertSimpleScript(queryValues: HashMap<String, String>):String{
        val values = ContentValues()
        values.put("title", queryValues["title"])
        values.put("script", queryValues["script"])
        values.put("date", queryValues["date"])
        val id = dbDatabase!!.insert("samplescript", null, values)

        return id.toString()
    }

    /**
     * Overwrites all three columns, so passing null for one clears it rather than keeping its old
     * value.
     */
    fun updateSimpleScript(id: String, title: String?, script: String?,date:String?){
        val values = ContentValues()
        values.put("title", title)
        values.put("script", script)
        values.put("date", date)
        dbDatabase!!.update("samplescript", values, "id=?", arrayOf(id))
    }


    companion object{
        private var instance: DBProcess?=null

        /**
         * The first caller's context builds the only instance; later contexts are ignored and the
         * result is never null.
         */
        fun getInstance(context: Context?) : DBProcess?{
            if(instance == null){
                instance = DBProcess(context)
            }
            return instance
        }


    }

    init {
        dbOpenHelper = DBConnect(context)
    }
}
