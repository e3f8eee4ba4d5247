/*
 * Empty interface with no members, so it declares no behavior.
 */
package com.lanmedor.sdk.hybrid.api;

public interface Marker {
}
