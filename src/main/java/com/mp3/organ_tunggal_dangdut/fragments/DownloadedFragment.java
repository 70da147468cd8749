/*
 * Lists the tracks the table marks as downloaded, newest first, with a banner ad and an
 * interstitial passed to the list binder. onCreateView opens TrackDao, reads the rows whose
 * downloaded flag is 1, hands them to TrackListBinder and closes the database again. The list is
 * therefore a snapshot taken when the view is built. The Activity stored in onAttach is the
 * Context the DAO uses.
 */
package com.mp3.organ_tunggal_dangdut.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.database.TrackDao;
import com.mp3.organ_tunggal_dangdut.models.DataMp3;
import com.mp3.organ_tunggal_dangdut.utils.TrackListBinder;

import java.util.ArrayList;

public class DownloadedFragment extends Fragment {

    ListView listView;
    TextView emptyView;
    private ArrayList<DataMp3> tracks;
    private Context context;
    private InterstitialAd interstitialAd;

    public static final DownloadedFragment newInstance(){
        return new DownloadedFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set before onCreateView runs, which needs it to construct TrackDao.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout parameters from XML are dropped.
        View view = inflater.inflate(R.layout.listview_container_layout, null);

        // Connect to database, select all downloaded, close database
        TrackDao trackDao = new TrackDao(context);
        trackDao.open();
        tracks = trackDao.getDownloaded();

        listView = view.findViewById(R.id.list);
        // The same empty view id as the bookmark screen is used, with text set for this list.
        emptyView = view.findViewById(R.id.emptyElementBookmark);
        emptyView.setText("Belum ada terdownload");

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // Loading starts here, before the interstitial is passed to the binder, with the emulator
        // as a test device.
        interstitialAd.loadAd(adRequest);

        TrackListBinder.bindTracks(getActivity(), interstitialAd, tracks, listView, R.layout.track_item_layout);
        listView.setEmptyView(emptyView);
        // The tracks list no longer needs the database, since readTracks closed its cursor after
        // copying the rows.
        trackDao.close();

        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Removing the banner on a failed load and showing it on success avoids a blank ad
                // slot.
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
        return view;
    }
}
