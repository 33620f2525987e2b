/*
 * Shows a fixed About Us page: it inflates its layout, binds thirteen text views and sets a font
 * on each, with no data loading. It extends the platform Fragment directly rather than
 * BaseFragment, so it has no snackbar helpers. Text views 1, 8, 10 and 12 get the bold face and
 * the other nine the regular face.
 */
package com.app.samatolfoundation.fragment;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.samatolfoundation.R;

public class AboutUsFragment extends Fragment {
    @BindView(R.id.textview_details1)
    TextView txtDetails1;
    @BindView(R.id.textview_details2)
    TextView txtDetails2;
    @BindView(R.id.textview_details3)
    TextView txtDetails3;
    @BindView(R.id.textview_details4)
    TextView txtDetails4;
    @BindView(R.id.textview_details5)
    TextView txtDetails5;
    @BindView(R.id.textview_details6)
    TextView txtDetails6;
    @BindView(R.id.textview_details7)
    TextView txtDetails7;
    @BindView(R.id.textview_details8)
    TextView txtDetails8;
    @BindView(R.id.textview_details9)
    TextView txtDetails9;
    @BindView(R.id.textview_details10)
    TextView txtDetails10;
    @BindView(R.id.textview_details11)
    TextView txtDetails11;
    @BindView(R.id.textview_details12)
    TextView txtDetails12;
    @BindView(R.id.textview_details13)
    TextView txtDetails13;
    Typeface fontType,boldType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding uses the freshly inflated view as the root, because getView() stays null until
        // onCreateView returns.
        ButterKnife.bind(this, view);

        // getActivity() supplies the asset manager here, so this relies on the fragment already
        // being attached when onCreateView runs.
        fontType = Typeface.createFromAsset(getActivity().getAssets(), "font/TitilliumWeb_Regular.ttf");
        boldType = Typeface.createFromAsset(getActivity().getAssets(), "font/TitilliumWeb_Bold.ttf");
        // The bold or regular choice for each view is set by its number alone, so reordering the
        // ids in the layout changes which text appears bold.
        txtDetails1.setTypeface(boldType);
        txtDetails2.setTypeface(fontType);
        txtDetails3.setTypeface(fontType);
        txtDetails4.setTypeface(fontType);
        txtDetails5.setTypeface(fontType);
        txtDetails6.setTypeface(fontType);
        txtDetails7.setTypeface(fontType);
        txtDetails8.setTypeface(boldType);
        txtDetails9.setTypeface(fontType);
        txtDetails10.setTypeface(boldType);
        txtDetails11.setTypeface(fontType);
        txtDetails12.setTypeface(boldType);
        txtDetails13.setTypeface(fontType);
        return view;
    }
}
