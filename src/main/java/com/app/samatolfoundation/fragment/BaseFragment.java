/*
 * Gives fragments short Snackbar helpers: one takes a literal string, the other a string resource
 * id. Both anchor on getView() and do nothing when the fragment has no view yet or no longer has
 * one. onCreate and onDestroy only forward to the superclass.
 */
package com.app.samatolfoundation.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected void showSnack(String string) {
        View view = getView();
        if (view != null) {
            Snackbar.make(view, string, Snackbar.LENGTH_SHORT).show();
        }
    }

    protected void showSnack(int id) {
        View view = getView();
        if (view != null) {
            Snackbar.make(view, id, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
