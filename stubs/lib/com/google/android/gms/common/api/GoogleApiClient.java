// Stands in for Google Play services' GoogleApiClient (com.google.android.gms:play-services-base),
// which no reachable registry serves: the connection Google sign-in signs out through.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
