/*
 * Main screen that sets up the toolbar, a navigation drawer with its toggle, and a runtime
 * permission request. It receives a VkApiClient by field injection from the app component. Back
 * presses and drawer selections close an open drawer first. On a fresh start, but not on a
 * restore, it calls initFragment with the code for the user's own videos.
 */
package com.almetra.vk;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.tbruyelle.rxpermissions2.RxPermissions;

import decoder.StringDecoder;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Codes passed to initFragment to choose which screen to show.
     */
    private static final int MY_VIDEO_FRAGMENT = 1;
    private static final int FRIEND_VIDEO_FRAGMENT = 2;

    @Inject
    VkApiClient api;

    List<Video> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // api stays null until this call, so injection must happen before any code in this
        // activity uses it.
        App.getAppComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The result of the request is not observed; subscribing only starts the request.
        new RxPermissions(this).request(StringDecoder.decode("")).subscribe();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A restored activity gets its fragments back from the saved state, so the initial one is
        // added only on a first launch.
        if (savedInstanceState == null) initFragment(MY_VIDEO_FRAGMENT);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is reported as handled without any other action; other items go to the
        // default handling.
        return id == R.id.action_settings || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        // Every navigation selection only closes the drawer and reports the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shorthand for initFragment with rebuild set to false.
     */
    private void initFragment(int code) {
        initFragment(code, false);
    }

    private void initFragment(int code, boolean rebuild) {
        NavigationView navigationView = findViewById(R.id.nav_view);
        switch (code) {

        }
    }
}
