/*
 * Marker type that ChannelFragment's host activity must implement; it declares no methods.
 */
package com.mp3.organ_tunggal_dangdut.listeners;

public interface ChannelHost {
}
