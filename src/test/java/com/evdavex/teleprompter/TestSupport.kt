/*
 * Shared setup for the Robolectric tests. resetSingletons returns the app's statics and the
 * billing and consent test state to a fresh start, and db runs work against the database helper
 * between open and close. addAdvance builds an advanced script from (time, line) pairs on top of
 * db. Tests call resetSingletons before anything that opens the database or a preference file,
 * because both keep their handles in statics.
 */
package com.evdavex.teleprompter

import com.android.billingclient.api.BillingClient
import com.google.android.ump.UserMessagingPlatform
import com.evdavex.teleprompter.database.DBProcess
import com.evdavex.teleprompter.peref.SizePerefrences
import com.evdavex.teleprompter.peref.SpeedPerefrences
import com.evdavex.teleprompter.peref.StylePerefrences
import com.evdavex.teleprompter.peref.SubscribePerrfrences
import org.robolectric.RuntimeEnvironment

/**
 * The app keeps its database helper and preference files in statics, which outlive the
 * application Robolectric makes for each test: clear them, and open the payed file again as the
 * application's start does, so each test starts as a fresh process.
 */
fun resetSingletons() {
    // Each pair names a class and one of its private static fields, and set(null, null) clears
    // that field, the first null standing for the absent receiver of a static field. A renamed
    // field makes getDeclaredField throw NoSuchFieldException, which fails every test.
    listOf(
        DBProcess::class.java to "instance",
        SubscribePerrfrences::class.java to "PAYEDPAEREF",
        SizePerefrences::class.java to "SIZE",
        StylePerefrences::class.java to "STYLE",
        SpeedPerefrences::class.java to "SPEED"
    ).forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
    // These lists are static, so scripts loaded by one test would otherwise still be there in the
    // next.
    SimpleTele.arrayList.clear()
    AdvanceTele.scriptlist.clear()
    AdvanceTele.arrayList.clear()
    // Drops the clients, purchases and products that an earlier test registered through the
    // billing test hooks.
    BillingClient.resetTestData()
    UserMessagingPlatform.testConsentGiven = false
    // OpenAdsManager opened this file at start, before the statics above were cleared.
    SubscribePerrfrences.init(RuntimeEnvironment.getApplication())
}

/** Runs block on the app's database, opened for it and closed after. */
fun <T> db(block: DBProcess.() -> T): T {
    // The !! fails the test at once if the helper comes back null.
    val db = DBProcess.getInstance(RuntimeEnvironment.getApplication())!!
    db.open()
    // finally closes the database even when block throws, as when an assertion inside it fails.
    try { return db.block() } finally { db.close() }
}

/** Stores an advanced script with its (time, line) pairs and gives its id. */
fun addAdvance(title: String, vararg lines: Pair<String, String>): String = db {
    // The returned id ties each line row to its script through "scriptid"; a time is a string of
    // seconds, such as "2".
    val id = insertAdvanceScript(hashMapOf("title" to title, "date" to "2024-01-02"))
    lines.forEach { (time, line) -> insertScript(hashMapOf("scriptid" to id, "line" to line, "time" to time)) }
    // The id is the block's last expression, so db hands it back to the caller.
    id
}
