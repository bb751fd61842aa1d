/*
 * Opens the prepackaged teleprompter.db shipped with the app's assets through SQLiteAssetHelper,
 * at schema version 1.
 */
package com.evdavex.teleprompter.database

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

public class DBConnect (context : Context?) : SQLiteAssetHelper (context, DataBaseName, null, DataBaseVersion){
    companion object {
        const val DataBaseName: String = "teleprompter.db"
        const val DataBaseVersion: Int = 1
    }
}
