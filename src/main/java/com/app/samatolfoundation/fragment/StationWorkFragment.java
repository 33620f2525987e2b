/*
 * Inflates the station work layout and binds it. It then loads a regular and a bold typeface from
 * the app's assets into fields, using getActivity(), which needs the fragment to be attached.
 */
package com.app.samatolfoundation.fragment;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.app.samatolfoundation.R;

public class StationWorkFragment extends Fragment {

    Typeface fontType,boldType;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_station_work,
                container, false);

        // The binding is made with the fragment as the target, so the views it binds to fields are
        // tied to the layout inflated just above.
        ButterKnife.bind(this,view);

        fontType = Typeface.createFromAsset(getActivity().getAssets(),"font/TitilliumWeb_Regular.ttf");
        boldType = Typeface.createFromAsset(getActivity().getAssets(),"font/TitilliumWeb_Bold.ttf");

        return view;
    }
}
