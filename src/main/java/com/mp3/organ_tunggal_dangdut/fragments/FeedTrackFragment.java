package com.mp3.organ_tunggal_dangdut.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.constants.BundleKeys;
import com.mp3.organ_tunggal_dangdut.utils.TrackListBinder;
import com.mp3.organ_tunggal_dangdut.models.DataMp3;

import java.util.ArrayList;

/**
 * Shows a track list passed in the arguments under BundleKeys.feedKey.
 */
public class FeedTrackFragment extends Fragment {

    ArrayList<DataMp3> tracks;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View trackListContainer = inflater.inflate(R.layout.listview_container_layout, container, false);
        AdView mAdView = trackListContainer.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

        });

        if(getArguments()!=null){
            // Empty if the key is absent. Without arguments, the list is never bound.
            tracks = getArguments().getParcelableArrayList(BundleKeys.feedKey);
            listView = trackListContainer.findViewById(R.id.list);
            // A null interstitial is passed, so this screen never shows one.
            TrackListBinder.bindTracks(getActivity(), null, tracks, listView, R.layout.track_item_layout);
        }

        return trackListContainer;
    }
}
