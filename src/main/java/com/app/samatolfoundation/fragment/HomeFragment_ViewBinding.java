/*
 * Connects HomeFragment's @BindView fields and @OnClick methods to the inflated layout. The
 * constructor looks up each view by id, casts it into the matching field, and gives each clickable
 * container a DebouncingOnClickListener that calls the fragment's handler. Each clickable view is
 * also kept in a field of this class, so unbind can remove its listener. unbind clears the
 * fragment's view fields, drops the listeners and may run only once.
 */
package com.app.samatolfoundation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;
import com.daimajia.slider.library.SliderLayout;

/**
 * ButterKnife.bind(this, view) in HomeFragment.onCreateView finds this class by name and runs its
 * constructor.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  private View llProgramView;

  private View llAboutUsView;

  private View llStationWorkView;

  private View llConceptView;

  private View llCampWorkView;

  private View llLoginView;

  private View llNewsView;

  private View llInfoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description text names the field in that error.
    target.mLLSlider = Utils.findRequiredViewAsType(source, R.id.ll_siderMain, "field 'mLLSlider'", LinearLayout.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.sliderMain, "field 'mSlider'", SliderLayout.class);
    target.txtAboutUs = Utils.findRequiredViewAsType(source, R.id.txtaboutus, "field 'txtAboutUs'", TextView.class);
    target.application_icon = Utils.findRequiredViewAsType(source, R.id.application_icon, "field 'application_icon'", ImageView.class);
    target.txtConcept = Utils.findRequiredViewAsType(source, R.id.txtconcept, "field 'txtConcept'", TextView.class);
    target.txtStationWork = Utils.findRequiredViewAsType(source, R.id.txtstationwork, "field 'txtStationWork'", TextView.class);
    target.txtProgram = Utils.findRequiredViewAsType(source, R.id.txtprogram, "field 'txtProgram'", TextView.class);
    target.txtInformation = Utils.findRequiredViewAsType(source, R.id.txtinformation, "field 'txtInformation'", TextView.class);
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txtlogin, "field 'txtLogin'", TextView.class);
    target.txtNews = Utils.findRequiredViewAsType(source, R.id.txtnews, "field 'txtNews'", TextView.class);
    target.txtCampWork = Utils.findRequiredViewAsType(source, R.id.txtcampwork, "field 'txtCampWork'", TextView.class);
    target.application_title = Utils.findRequiredViewAsType(source, R.id.application_title, "field 'application_title'", TextView.class);
    // ll_program backs both a field and a click method, so it is found once, cast into llProgram
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_program, "field 'llProgram' and method 'onClickSetOffProgram'");
    target.llProgram = Utils.castView(view, R.id.ll_program, "field 'llProgram'", LinearLayout.class);
    llProgramView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetOffProgram();
      }
    });
    // These seven containers have only a click method, so they are kept as plain View just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClickAboutUs'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_work, "method 'onClickStation'");
    llStationWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.llconcept, "method 'onclickMenuConcept'");
    llConceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMenuConcept();
      }
    });
    view = Utils.findRequiredView(source, R.id.llcampwork, "method 'onClickCampWork'");
    llCampWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCampWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onClickLogin'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onClickNews'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClickInfoChildParents'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoChildParents();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from this layout.
    target.mLLSlider = null;
    target.mSlider = null;
    target.txtAboutUs = null;
    target.application_icon = null;
    target.txtConcept = null;
    target.txtStationWork = null;
    target.txtProgram = null;
    target.txtInformation = null;
    target.txtLogin = null;
    target.txtNews = null;
    target.txtCampWork = null;
    target.application_title = null;
    target.llProgram = null;

    // Each listener is removed before the reference is dropped, so the views stop calling back
    // into the fragment.
    llProgramView.setOnClickListener(null);
    llProgramView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llStationWorkView.setOnClickListener(null);
    llStationWorkView = null;
    llConceptView.setOnClickListener(null);
    llConceptView = null;
    llCampWorkView.setOnClickListener(null);
    llCampWorkView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
  }
}
