package com.app.samatolfoundation.dashboard;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of every screen: short messages as a snackbar on the content view, or as a toast.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The snackbar manager holds a waiting snackbar only weakly: this keeps the last one until shown.
     */
    private Snackbar snackbar;

    protected void showSnack(String string) {
        View view = findViewById(android.R.id.content);
        snackbar = Snackbar.make(view, string, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    protected void showSnack(int id) {
        showSnack(getString(id));
    }

    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }
}
