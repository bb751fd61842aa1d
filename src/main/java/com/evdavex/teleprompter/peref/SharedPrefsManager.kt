/*
 * Wraps the private preferences file "sPrefs" with boolean and int getters and setters. Each
 * newInstance call builds a new wrapper, but all of them read and write the same file, and the put
 * methods save with apply, asynchronously.
 */
package com.evdavex.teleprompter.peref

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsManager
private constructor(private val context: Context) {

    private val preferences: SharedPreferences
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    companion object {
        private const val PREFERENCES = "sPrefs"
        @Synchronized
        fun newInstance(context: Context): SharedPrefsManager {
            return SharedPrefsManager(context)
        }
    }

    // Runs at construction, so preferences is set before any method can use it.
    init {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

}
