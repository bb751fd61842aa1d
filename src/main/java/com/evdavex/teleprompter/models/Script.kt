/*
 * Mutable holder for one line's id, time and text; toString prints all three.
 */
package com.evdavex.teleprompter.models

class Script(
    var id:String,
    var time: String,
    var line: String
) {
    override fun toString(): String {
        return "Script(id='$id', time='$time', line='$line')"
    }
}
