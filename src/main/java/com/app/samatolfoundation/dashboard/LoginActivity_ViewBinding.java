/*
 * Connects LoginActivity's email and password fields to the layout and routes login button clicks
 * to onClickLogin. unbind nulls the fields, detaches the click listener and may run only once.
 */
package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.samatolfoundation.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View viewBtnLogin;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
        viewBtnLogin = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLogin();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEmail = null;
        target.edtPassword = null;

        // Removing the listener drops its reference to the activity along with the button.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
