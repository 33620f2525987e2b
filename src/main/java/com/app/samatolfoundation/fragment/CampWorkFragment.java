/*
 * Shows the fixed camp-work page with seventeen text views and no data loading. onCreateView
 * inflates the layout, binds the views against the inflated root, and calls init to set fonts
 * before returning the view. It extends BaseFragment, but none of its snackbar helpers are used
 * here. Views 1, 6, 8 and 10 get the bold face and the other thirteen the regular face.
 */
package com.app.samatolfoundation.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.samatolfoundation.R;

public class CampWorkFragment extends BaseFragment {
    @BindView(R.id.txt_camp1)
    TextView txtDetails1;
    @BindView(R.id.txt_camp2)
    TextView txtDetails2;
    @BindView(R.id.txt_camp3)
    TextView txtDetails3;
    @BindView(R.id.txt_camp4)
    TextView txtDetails4;
    @BindView(R.id.txt_camp5)
    TextView txtDetails5;
    @BindView(R.id.txt_camp6)
    TextView txtDetails6;
    @BindView(R.id.txt_camp7)
    TextView txtDetails7;
    @BindView(R.id.txt_camp8)
    TextView txtDetails8;
    @BindView(R.id.txt_camp9)
    TextView txtDetails9;
    @BindView(R.id.txt_camp10)
    TextView txtDetails10;
    @BindView(R.id.txt_camp11)
    TextView txtDetails11;
    @BindView(R.id.txt_camp12)
    TextView txtDetails12;
    @BindView(R.id.txt_camp13)
    TextView txtDetails13;
    @BindView(R.id.txt_camp14)
    TextView txtDetails14;
    @BindView(R.id.txt_camp15)
    TextView txtDetails15;
    @BindView(R.id.txt_camp16)
    TextView txtDetails16;
    @BindView(R.id.txt_camp17)
    TextView txtDetails17;
    Typeface fontType, boldType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camp_work, container, false);
        // init dereferences every bound field, so binding must come first; getView() cannot be
        // used yet, which is why the inflated view is passed in.
        ButterKnife.bind(this, view);
        init();
        // The returned view becomes the fragment's root view, and only after that does
        // BaseFragment's getView() return non-null.
        return view;
    }

    private void init() {
        {
            // getActivity() provides the assets here, so this assumes the fragment is attached, as
            // it is while onCreateView runs.
            fontType = Typeface.createFromAsset(getActivity().getAssets(), "font/TitilliumWeb_Regular.ttf");
            boldType = Typeface.createFromAsset(getActivity().getAssets(), "font/TitilliumWeb_Bold.ttf");
            // The face for each view is chosen by its index alone, so renumbering txt_camp ids in
            // the layout moves the bold styling with them.
            txtDetails1.setTypeface(boldType);
            txtDetails2.setTypeface(fontType);
            txtDetails3.setTypeface(fontType);
            txtDetails4.setTypeface(fontType);
            txtDetails5.setTypeface(fontType);
            txtDetails6.setTypeface(boldType);
            txtDetails7.setTypeface(fontType);
            txtDetails8.setTypeface(boldType);
            txtDetails9.setTypeface(fontType);
            txtDetails10.setTypeface(boldType);
            txtDetails11.setTypeface(fontType);
            txtDetails12.setTypeface(fontType);
            txtDetails13.setTypeface(fontType);
            txtDetails14.setTypeface(fontType);
            txtDetails15.setTypeface(fontType);
            txtDetails16.setTypeface(fontType);
            txtDetails17.setTypeface(fontType);
        }
    }
}
