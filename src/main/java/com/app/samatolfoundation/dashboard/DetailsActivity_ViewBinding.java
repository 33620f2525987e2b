/*
 * Connects DetailsActivity's view fields to the layout views with matching ids, and nulls them
 * again in unbind. Each lookup fails with a message naming the field when its view is missing or
 * has another type. The binder keeps its target only until the first unbind.
 */
package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    /**
     * Uses the window's decor view as the root, so the whole window is searched.
     */
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
        target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", EditText.class);
        target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", EditText.class);
        target.txtChildWork = Utils.findRequiredViewAsType(source, R.id.txt_childWork, "field 'txtChildWork'", EditText.class);
        target.txtStationName = Utils.findRequiredViewAsType(source, R.id.txt_station_name, "field 'txtStationName'", EditText.class);
        target.txtPlatform_no = Utils.findRequiredViewAsType(source, R.id.txt_platform_no, "field 'txtPlatform_no'", EditText.class);
        target.txtPolice_no = Utils.findRequiredViewAsType(source, R.id.txt_police_station_no, "field 'txtPolice_no'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.frmProfile = Utils.findRequiredViewAsType(source, R.id.frmProfile, "field 'frmProfile'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // txtAddress is bound last; each lookup is independent, so the order has no effect.
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_no, "field 'txtAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.txtName = null;
        target.txtAge = null;
        target.txtLanguage = null;
        target.txtChildWork = null;
        target.txtStationName = null;
        target.txtPlatform_no = null;
        target.txtPolice_no = null;
        target.btnSubmit = null;
        target.frmProfile = null;
        target.toolbar = null;
        target.txtAddress = null;
    }
}
