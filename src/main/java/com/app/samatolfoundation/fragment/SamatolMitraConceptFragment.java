/*
 * Shows a screen of fifteen fixed text views and sets their fonts. onCreateView inflates the
 * layout, binds the views into the fields, and only then calls init, which loads two typefaces
 * from the app's assets and gives each view one of them.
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

public class SamatolMitraConceptFragment extends BaseFragment {


    @BindView(R.id.txt_concept1)
    TextView txtDetails1;

    @BindView(R.id.txt_concept2)
    TextView txtDetails2;

    @BindView(R.id.txt_concept3)
    TextView txtDetails3;

    @BindView(R.id.txt_concept4)
    TextView txtDetails4;

    @BindView(R.id.txt_concept5)
    TextView txtDetails5;

    @BindView(R.id.txt_concept6)
    TextView txtDetails6;

    @BindView(R.id.txt_concept7)
    TextView txtDetails7;

    @BindView(R.id.txt_concept8)
    TextView txtDetails8;

    @BindView(R.id.txt_concept9)
    TextView txtDetails9;

    @BindView(R.id.txt_concept10)
    TextView txtDetails10;

    @BindView(R.id.txt_concept11)
    TextView txtDetails11;

    @BindView(R.id.txt_concept12)
    TextView txtDetails12;

    @BindView(R.id.txt_concept13)
    TextView txtDetails13;

    @BindView(R.id.txt_concept14)
    TextView txtDetails14;

    @BindView(R.id.txt_concept15)
    TextView txtDetails15;

    /**
     * Both typefaces are loaded again on each onCreateView and are kept only for the life of this
     * fragment instance.
     */
    Typeface fontType,boldType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_samatol_mitra_concept,container,false);
        // Binding must come before init, because init calls setTypeface on the bound fields and
        // would get null views without it.
        ButterKnife.bind(this,view);

        init();
        return view;
    }

    /**
     * Uses getActivity(), so it needs the fragment to be attached, which holds during
     * onCreateView; a font file missing from assets makes createFromAsset throw.
     */
    private void init() {
        fontType = Typeface.createFromAsset(getActivity().getAssets(),"font/TitilliumWeb_Regular.ttf");
        boldType = Typeface.createFromAsset(getActivity().getAssets(),"font/TitilliumWeb_Bold.ttf");

        // Only the first and ninth views get the bold face, as headings would; the other thirteen
        // get the regular face.
        txtDetails1.setTypeface(boldType);
        txtDetails2.setTypeface(fontType);
        txtDetails3.setTypeface(fontType);
        txtDetails4.setTypeface(fontType);
        txtDetails5.setTypeface(fontType);
        txtDetails6.setTypeface(fontType);
        txtDetails7.setTypeface(fontType);
        txtDetails8.setTypeface(fontType);
        txtDetails9.setTypeface(boldType);
        txtDetails10.setTypeface(fontType);
        txtDetails11.setTypeface(fontType);
        txtDetails12.setTypeface(fontType);
        txtDetails13.setTypeface(fontType);
        txtDetails14.setTypeface(fontType);
        txtDetails15.setTypeface(fontType);
    }
}
