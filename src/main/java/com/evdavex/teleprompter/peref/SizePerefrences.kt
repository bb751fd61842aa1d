/*
 * Stores int values in a private preferences file named "size" through a static handle that init
 * sets once. Call init first: read and write dereference the handle with !! and throw while it is
 * null.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class SizePerefrences {
    companion object {
        const val size = "size"
        private var SIZE: SharedPreferences? = null

        fun init(context: Context) {
            if (SIZE == null) {
                SIZE = context.getSharedPreferences(
                    size,
                    Context.MODE_PRIVATE
                )
            }
        }

        fun read(key: String?, defValue: Int): Int? {
            return SIZE!!.getInt(key, defValue)
        }


        fun write(key: String?, value: Int) {
            val prefsEditor: SharedPreferences.Editor = SIZE!!.edit()
            prefsEditor.putInt(key, value)
            prefsEditor.commit()
        }
    }
}
