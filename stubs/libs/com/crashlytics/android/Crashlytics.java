// Stand-in for Crashlytics (not served here): a crash-reporting service is not rebuilt. This kit
// only lets Fabric.Builder.kits(new Crashlytics()) run; it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
