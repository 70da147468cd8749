/*
 * Shows a block of HTML, received as the contentKey argument, as plain text in a single TextView.
 */
package com.mp3.organ_tunggal_dangdut.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mp3.organ_tunggal_dangdut.R;
import com.mp3.organ_tunggal_dangdut.constants.BundleKeys;

public class ContentFragment extends Fragment {
    private String content;

    int pageIndex = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_fragment_layout, container, false );

        // Without arguments, the TextView keeps the text its layout defines.
        if(getArguments()!=null ){
            content = getArguments().getString(BundleKeys.contentKey);
            TextView tv = v.findViewById(R.id.content);
            // Calling toString() on the Spanned result drops links and styling and keeps only the
            // text.
            tv.setText(Html.fromHtml(content).toString());
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
