/*
 * Binds each Channel to a row inflated from the given layout and puts its title in the row's
 * channelTitle TextView, which the layout must contain.
 */
package com.mp3.organ_tunggal_dangdut.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.models.Channel;

import java.util.ArrayList;

/**
 * One row a channel, showing its title.
 */
public class ChannelAdapter extends ArrayAdapter<Channel> {
    private final int layout;

    public ChannelAdapter(Context context, int layout, ArrayList<Channel> channels) {
        super(context, layout, channels);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a new one is inflated; attach is false so the
        // ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView title = convertView.findViewById(R.id.channelTitle);
        title.setText(getItem(position).getTitle());
        return convertView;
    }
}
