/*
 * Keeps boolean flags in the private preferences file "payed", held in a static handle that init
 * fills on its first call only. readbool returns the stored flag or defValue, never null despite
 * its nullable return type; writebool saves with commit, blocking until written.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class SubscribePerrfrences {
    companion object {
        const val PAYED = "payed"
        private var PAYEDPAEREF: SharedPreferences? = null

        fun init(context: Context) {
            if (PAYEDPAEREF == null) {
                PAYEDPAEREF =
                    context.getSharedPreferences(
                        PAYED,
                        Context.MODE_PRIVATE
                    )
            }
        }

        fun readbool(key: String?, defValue: Boolean): Boolean? {
            return PAYEDPAEREF!!.getBoolean(key, defValue)
        }


        fun writebool(key: String?, value: Boolean) {
            val prefsEditor: SharedPreferences.Editor = PAYEDPAEREF!!.edit()
            prefsEditor.putBoolean(key, value)
            prefsEditor.commit()
        }
    }
}
