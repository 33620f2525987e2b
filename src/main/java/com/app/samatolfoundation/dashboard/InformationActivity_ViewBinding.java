/*
 * Connects InformationActivity's description text, card and toolbar to the layout views by id,
 * failing with a message naming the field when a view is missing or has another type. unbind nulls
 * the three fields and may run only once.
 */
package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    public InformationActivity_ViewBinding(InformationActivity target) {
        // The decor view is the root, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        target.info_detail1 = Utils.findRequiredViewAsType(source, R.id.station_detail1, "field 'info_detail1'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.info_detail1 = null;
        target.cardView = null;
        target.toolbar = null;
    }
}
