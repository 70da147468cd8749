/*
 * Shows the bookmarked tracks in a list, with an interstitial ad passed to the list binder and a
 * banner ad. Each time the view is created it opens TrackDao, reads the rows whose bookmark is 1,
 * binds them through TrackListBinder and closes the database. The list therefore reflects the
 * table at that moment and is not refreshed afterwards. The Activity saved in onAttach supplies
 * the Context for the DAO.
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

public class BookmarkedFragment extends Fragment {

    ListView listView;
    TextView emptyView;
    private ArrayList<DataMp3> tracks;
    private Context context;
    private InterstitialAd interstitialAd;

    public static final BookmarkedFragment newInstance(){
        return new BookmarkedFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for TrackDao in onCreateView; onAttach runs before onCreateView in the fragment
        // lifecycle, so it is set by then.
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not applied
        // against the container.
        View view = inflater.inflate(R.layout.listview_container_layout, null);

        // Connect to database, select all bookmarks, close database
        TrackDao trackDao = new TrackDao(context);
        trackDao.open();
        tracks = trackDao.getBookmarked();

        listView = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.emptyElementBookmark);
        emptyView.setText("Belum ada bookmark");

        // Loading starts here, before the interstitial is passed to the binder. The emulator is
        // registered as a test device.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);

        TrackListBinder.bindTracks(getActivity(), interstitialAd, tracks, listView, R.layout.track_item_layout);
        // The ListView shows emptyView whenever the bound adapter has no items.
        listView.setEmptyView(emptyView);
        // Closing after binding works because readTracks already copied the rows into the list and
        // closed its cursor.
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
                // Hiding the banner on failure and showing it on load means a failed request
                // leaves no empty ad slot.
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
