/*
 * Keeps string values in a private preferences file named "auto", reached through one process-wide
 * static handle. init must run before read or write, since both dereference the handle with !! and
 * throw otherwise.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class AutoPerefrences {
    companion object {
        const val auto = "auto"
        private var AUTO: SharedPreferences? = null

        fun init(context: Context) {
            // Later calls, even with another context, keep the first handle.
            if (AUTO == null) {
                AUTO =
                    context.getSharedPreferences(
                        auto,
                        Context.MODE_PRIVATE
                    )
            }
        }

        fun read(key: String?, defValue: String): String? {
            return AUTO!!.getString(key, defValue)
        }


        fun write(key: String?, value: String) {
            val prefsEditor: SharedPreferences.Editor = AUTO!!.edit()
            prefsEditor.putString(key, value)
            prefsEditor.commit()
        }
    }
}
