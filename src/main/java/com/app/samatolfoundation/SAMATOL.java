package com.app.samatolfoundation;

import android.app.Application;

import com.app.samatolfoundation.provider.AccountProvider;

/**
 * The application. It holds the one AccountProvider that every screen reads the session from.
 */
public class SAMATOL extends Application {

    public static AccountProvider accountProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        accountProvider = AccountProvider.sharedClass(this);
    }
}
