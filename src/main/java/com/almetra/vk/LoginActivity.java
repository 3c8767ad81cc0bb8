/*
 * The password sign-in screen. It reads the two fields and calls VkApiClient.login on the io
 * scheduler, handling the answer on the main thread. With a token, it stores the token and user
 * id, rebuilds the app component and moves to MainActivity2. Without one it shows the service's
 * error description, and a failed request shows the throwable's message.
 */
package com.almetra.vk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity {

    @Inject
    PrefStore pref;

    EditText loginField;
    EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection fills pref before the click listener is set, so logIn never runs while pref is
        // still unset.
        App.getAppComponent().inject(this);
        loginField = findViewById(R.id.login_field);
        passwordField = findViewById(R.id.password_field);
        findViewById(R.id.login_button).setOnClickListener(v -> logIn());
    }

    private void logIn() {
        // Only the login is trimmed; the password is sent exactly as typed, spaces included.
        String login = loginField.getText().toString().trim();
        String password = passwordField.getText().toString();
        if (login.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        App.getAppComponent().getApi().login(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getAccessToken() == null) {
                        Toast.makeText(this, response.getErrorDescription(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The token is saved before the component is rebuilt, so the new component's
                    // params see the new token.
                    pref.setToken(response.getAccessToken()).setCurrUser(response.getUserId());
                    // the default params read the token when the component is built
                    App.rebuildAppComponent();
                    startActivity(new Intent(this, MainActivity2.class));
                    // finish removes the sign-in screen, so Back from the main screen does not
                    // return to it.
                    finish();
                }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show());
    }
}
