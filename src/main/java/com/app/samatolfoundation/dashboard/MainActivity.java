/*
 * The app's main screen. A navigation drawer is tied to the toolbar through a toggle, and each
 * drawer item swaps a framework fragment into the container and sets the title. The logout item's
 * visibility is read from AccountProvider only in onCreate. Logging out therefore ends the session
 * and restarts this activity, so the new instance reads the changed state.
 */
package com.app.samatolfoundation.dashboard;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.samatolfoundation.R;
import com.app.samatolfoundation.SAMATOL;
import com.app.samatolfoundation.fragment.AboutUsFragment;
import com.app.samatolfoundation.fragment.CampWorkFragment;
import com.app.samatolfoundation.fragment.HomeFragment;
import com.app.samatolfoundation.fragment.SamatolMitraConceptFragment;
import com.app.samatolfoundation.fragment.StationWorkFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * The launcher screen. It shows the home screen under the toolbar, and a navigation drawer that
 * opens the static pages and, while a session exists, logs out.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state; the
        // toggle added as a listener keeps it in step afterwards.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(SAMATOL.accountProvider.isLoggedIn());

        // On recreation the fragment manager restores the shown fragment, and adding home here
        // would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment(), getString(R.string.app_name));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Any id not matched below, the home item included, falls through to HomeFragment.
        if (id == R.id.nav_about_us) {
            showFragment(new AboutUsFragment(), item.getTitle());
        } else if (id == R.id.nav_concept) {
            showFragment(new SamatolMitraConceptFragment(), item.getTitle());
        } else if (id == R.id.nav_station_work) {
            showFragment(new StationWorkFragment(), item.getTitle());
        } else if (id == R.id.nav_camp_work) {
            showFragment(new CampWorkFragment(), item.getTitle());
        } else if (id == R.id.nav_logout) {
            SAMATOL.accountProvider.logout();
            // A new home screen reads the ended session: the login tile, no logout, no attendance.
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the old instance, which still shows the logout item.
            finish();
        } else {
            showFragment(new HomeFragment(), getString(R.string.app_name));
        }
        // The drawer is closed after every item, logout included.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showFragment(Fragment fragment, CharSequence title) {
        // Replace removes the previous fragment, and nothing is added to the back stack, so back
        // leaves the activity instead of returning to the previous page.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        setTitle(title);
    }
}
