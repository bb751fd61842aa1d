/*
 * Mutable holder for a script's id, title, text and date, as strings.
 */
package com.evdavex.teleprompter.models

class SampleModel(
    var id:String,
    var title:String,
    var script:String,
    var date:String
) {

}
