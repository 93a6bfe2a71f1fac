// Stand-in for the ads SDK's error type (the real SDK can't be had here).
package com.google.android.gms.ads;

public class AdError {
}
