// Stand-in for the ads SDK's initialisation status (the real SDK can't be had here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
