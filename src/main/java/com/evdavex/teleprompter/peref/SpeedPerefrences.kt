/*
 * Stores string values in the private preferences file "speed" through a static handle set only by
 * the first init call. read and write require init beforehand, and write uses commit, which blocks
 * until the value is saved.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class SpeedPerefrences {
    companion object {
        const val speed = "speed"
        private var SPEED: SharedPreferences? = null

        fun init(context: Context) {
            if (SPEED == null) {
                SPEED = context.getSharedPreferences(
                    speed,
                    Context.MODE_PRIVATE
                )
            }
        }

        fun read(key: String?, defValue: String): String? {
            return SPEED!!.getString(key, defValue)
        }


        fun write(key: String?, value: String) {
            val prefsEditor: SharedPreferences.Editor = SPEED!!.edit()
            prefsEditor.putString(key, value)
            prefsEditor.commit()
        }
    }
}
