/*
 * Follows the same pattern for strings in the private file "style": init once, then read returns
 * the stored string or defValue, and write commits synchronously.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class StylePerefrences {
    companion object {
        const val style = "style"
        /**
         * Null until init runs; read and write throw NullPointerException while it is.
         */
        private var STYLE: SharedPreferences? = null

        fun init(context: Context) {
            if (STYLE == null) {
                STYLE = context.getSharedPreferences(
                    style,
                    Context.MODE_PRIVATE
                )
            }
        }

        fun read(key: String?, defValue: String): String? {
            return STYLE!!.getString(key, defValue)
        }


        fun write(key: String?, value: String) {
            val prefsEditor: SharedPreferences.Editor = STYLE!!.edit()
            prefsEditor.putString(key, value)
            prefsEditor.commit()
        }
    }
}
