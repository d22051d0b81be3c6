package com.peldavio.talking.widget;

/**
 * Marker for views that keep playback state; it declares no members.
 */
public interface StateVariables {
}
