/*
 * Lists channels parsed from a raw resource and opens ActivityMp3Channel for the tapped one,
 * showing an interstitial ad first when one is loaded. onAttach parses the channel data and
 * requires the host activity to implement ChannelHost. onCreateView sets up a banner, creates the
 * interstitial and binds the channel adapter. The interstitial is reloaded after every close so a
 * later tap can show it again. The tapped channel's title and link go to the next activity as a
 * two-element String array under the extra "key".
 */
package com.mp3.organ_tunggal_dangdut.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mp3.organ_tunggal_dangdut.ActivityMp3Channel;
import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.adapters.ChannelAdapter;
import com.mp3.organ_tunggal_dangdut.utils.ChannelParser;
import com.mp3.organ_tunggal_dangdut.listeners.ChannelHost;
import com.mp3.organ_tunggal_dangdut.models.Channel;

import java.io.InputStream;
import java.util.ArrayList;

public class ChannelFragment extends Fragment {

    private ArrayList<Channel> channels;
    private ChannelHost host;
    private Context context;
    private InterstitialAd interstitialAd;

    public static final ChannelFragment newInstance() {
        return new ChannelFragment();
    }

    /**
     * Requests a new interstitial with the emulator as a test device. interstitialAd must already
     * exist, and onCreateView creates it before the first call.
     */
    private void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Parsing happens here, before onCreateView, so the adapter built there has its list
        // ready. The whole resource is parsed again on each attach.
        InputStream channelInputStream = activity.getResources().openRawResource(R.raw.channel);
        channels = ChannelParser.parse(channelInputStream);
        // The cast throws ClassCastException if the hosting activity does not implement
        // ChannelHost.
        host = (ChannelHost)activity;
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View channelListContainer = inflater.inflate(R.layout.listview_container_layout, container, false);

        final AdView mAdView = channelListContainer.findViewById(R.id.adView);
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

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));

        // Until the first tap, closing an ad only reloads it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        loadInterstitial();

        ListView channelList = channelListContainer.findViewById(R.id.list);

        ChannelAdapter channelAdapter = new ChannelAdapter(getActivity(), R.layout.channel_item_layout, channels);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Index 0 is the title and index 1 is the link. The array is final so the listener
                // below can capture it.
                final String[] details = {channels.get(position).getTitle(),channels.get(position).getLink()};


                // Each tap replaces the listener, so closing the ad navigates with the latest
                // tapped channel. It stays set until the next tap, so any later close also starts
                // that channel's activity.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadInterstitial();

                        Intent intent = new Intent(getContext(), ActivityMp3Channel.class);
                        intent.putExtra("key", details);
                        startActivity(intent);
                    }
                });

                // If no ad is ready, the activity starts at once; otherwise navigation waits for
                // onAdClosed above.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    Intent intent = new Intent(getContext(), ActivityMp3Channel.class);
                    intent.putExtra("key", details);
                    startActivity(intent);
                }
            }
        });

        return channelListContainer;
    }
}
