/*
 * Mutable holder pairing a script's text fields with its Script lines.
 */
package com.evdavex.teleprompter.models

import java.util.ArrayList

class AdvanceModel(

    var id:String,
    var title:String,
    var script:String,
    var date:String,
    var scriptline:ArrayList<Script>
) {
}
