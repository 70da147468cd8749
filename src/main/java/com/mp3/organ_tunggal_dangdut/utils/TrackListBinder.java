/*
 * Sets up a ListView for a list of tracks. An inline ArrayAdapter inflates and fills each row, and
 * a click listener looks up the tapped track and starts a view intent for its path with an audio
 * type. When a loaded interstitial is passed, playback waits for the ad's close callback;
 * otherwise it starts at once. The same list backs the adapter and the click lookup, so positions
 * match.
 */
package com.mp3.organ_tunggal_dangdut.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import java.util.ArrayList;

/**
 * Fills a ListView with tracks, one row each showing title, duration and size. A tap hands the
 * track to the device's audio player, after the interstitial when one is loaded.
 */
public class TrackListBinder {

    /**
     * interstitialAd may be null; the row layout must hold trackTitle, trackDuration and trackSize
     * views.
     */
    public static void bindTracks(final Activity activity, final InterstitialAd interstitialAd,
                                  final ArrayList<DataMp3> tracks, ListView listView, final int layout) {
        listView.setAdapter(new ArrayAdapter<DataMp3>(activity, layout, tracks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(layout, parent, false);
                }
                DataMp3 track = getItem(position);
                ((TextView) convertView.findViewById(R.id.trackTitle)).setText(track.getTitle());
                ((TextView) convertView.findViewById(R.id.trackDuration)).setText(track.getDuration());
                ((TextView) convertView.findViewById(R.id.trackSize)).setText(track.getSize());
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taken from the list passed in, which is the adapter's list, so the position maps
                // to the same track.
                final DataMp3 track = tracks.get(position);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The track plays once the ad is closed.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            play(activity, track);
                        }
                    });
                    interstitialAd.show();
                } else {
                    play(activity, track);
                }
            }
        });
    }

    private static void play(Activity activity, DataMp3 track) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(track.getPath()), "audio/*");
        activity.startActivity(intent);
    }
}
