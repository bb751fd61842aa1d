// Stand-in for the Google Mobile Ads SDK (there is no ad network here).
// Answers: the status passed to the init listener; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
