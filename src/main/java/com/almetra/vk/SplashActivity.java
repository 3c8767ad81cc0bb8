/*
 * Launch screen with no layout. After Dagger injects PrefStore, it opens MainActivity2 if a
 * nonzero current user id is stored and LoginActivity otherwise. It then finishes so that Back
 * does not return here.
 */
package com.almetra.vk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity {

    @Inject
    PrefStore pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before pref is read on the next line, or pref would still be null.
        App.getAppComponent().inject(this);
        if (pref.getCurrUser() != 0)
            startActivity(new Intent(this, MainActivity2.class));
        else
            startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
