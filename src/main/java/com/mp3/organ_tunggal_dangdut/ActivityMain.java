/*
 * Hosts one fragment container and switches what it shows. On a fresh start it puts in the channel
 * list. Each of three buttons then replaces the container's fragment with a new channel, bookmark
 * or download list. Every switch goes through one helper, so each is a plain replace commit on the
 * support fragment manager.
 */
package com.mp3.organ_tunggal_dangdut;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mp3.organ_tunggal_dangdut.fragments.BookmarkedFragment;
import com.mp3.organ_tunggal_dangdut.fragments.ChannelFragment;
import com.mp3.organ_tunggal_dangdut.fragments.DownloadedFragment;
import com.mp3.organ_tunggal_dangdut.listeners.ChannelHost;

/**
 * The launcher: opens on the channel list; its buttons swap in the channel, bookmark and
 * download lists.
 */
public class ActivityMain extends FragmentActivity implements ChannelHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on first creation: after a recreation the fragment manager restores the
        // fragment that was showing, and showing another here would discard it.
        if (savedInstanceState == null) {
            show(ChannelFragment.newInstance());
        }
        findViewById(R.id.channelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(ChannelFragment.newInstance());
            }
        });
        findViewById(R.id.bookmarkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(BookmarkedFragment.newInstance());
            }
        });
        findViewById(R.id.downloadButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(DownloadedFragment.newInstance());
            }
        });
    }

    /**
     * replace drops whatever fragment is in the container, so pressing the same button twice
     * rebuilds that list from a new instance instead of stacking copies. No back-stack entry is
     * added, so Back leaves the activity rather than returning to the previous tab.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
}
