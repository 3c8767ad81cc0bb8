/*
 * Drawer fragment that fills a NavigationView header with the current user's photo and name and
 * reacts to menu choices. Most items start a new MainActivity2 for a section through openFragment.
 * The rate item launches an external intent with a fallback, and the logout item asks for
 * confirmation. ButterKnife binds navView in onCreateView, and the Unbinder is released in
 * onDestroyView.
 */
package com.almetra.vk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.PicassoTool;

import de.hdodenhof.circleimageview.CircleImageView;

import strings.StringDecoder;

public class NavigationFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    NavigationView navView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        // The binding must happen before navView is used on the next line; otherwise navView is
        // still null.
        unbinder = ButterKnife.bind(this, view);
        navView.setNavigationItemSelectedListener(this);
        // The cast assumes the host is an AppCompatActivity; the title is only set when that
        // activity has a support action bar.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null)
            ab.setTitle(getResources().getString(R.string.navigation_title));
        // Header index 0 is the single header the layout is expected to declare.
        LinearLayout fNavHeader = (LinearLayout) navView.getHeaderView(0);
        // The current user id from PrefStore is looked up in App.users; a missing entry, including
        // id 0 after logout, hides the whole header.
        User user = App.users.get(PrefStore.with(getContext()).getCurrUser());
        if (user != null) {
            CircleImageView imageView = fNavHeader.findViewById(R.id.nav_header_photo);
            PicassoTool.load(getContext(), user.getPhoto100(), imageView);
            TextView txtName = fNavHeader.findViewById(R.id.nav_header_name);
            // The first and last name are joined with a decoded separator string.
            String fullName = user.getFirstName() +
                    StringDecoder.decode("") +
                    user.getLastName();
            txtName.setText(fullName);
        } else fNavHeader.setVisibility(View.GONE);
        return view;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_groups:
                openFragment(MainActivity2.BOOKMARKS_FRAGMENT);
                break;
            case R.id.nav_other_list:
                openFragment(MainActivity2.GROUPS_FRAGMENT);
                break;
            case R.id.nav_rate:
                final String appPackageName = getActivity().getPackageName();
                // The first intent is built from a decoded action and a decoded URI prefix
                // followed by the package name. If no activity can handle it,
                // ActivityNotFoundException triggers a second attempt with another decoded action
                // and prefix.
                try {
                    startActivity(new Intent(StringDecoder.decode(""),
                            Uri.parse(StringDecoder.decode("") +
                                    appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback is not guarded, so if it also finds no handler, the exception
                    // propagates out of the menu callback.
                    startActivity(new Intent(StringDecoder.decode(""),
                            Uri.parse(StringDecoder.decode("") +
                                    appPackageName)));
                }
                break;
            case R.id.nav_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getResources().getString(R.string.logout_message));
                builder.setPositiveButton(
                        StringDecoder.decode(""), (dialog, which) -> {
                            // Setting the current user to 0 is what SplashActivity and this header
                            // treat as "no one logged in". It is stored before LoginActivity
                            // starts, and the activity then finishes so back navigation cannot
                            // return to it.
                            PrefStore.with(getContext()).setCurrUser(0);
                            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        });
                builder.setNegativeButton(StringDecoder.decode(""),
                        (dialog, which) -> dialog.cancel());
                builder.show();
                break;
            case R.id.nav_users:
                openFragment(MainActivity2.FRIENDS_FRAGMENT);
                break;
            case R.id.nav_add_source:
                openFragment(MainActivity2.MESSAGE_FRAGMENT);
        }
        // Returning true marks every item as handled, even an id that matches no case.
        return true;
    }

    // Opens the given section in a new main activity.
    private void openFragment(int section) {
        // Each section opens in a fresh MainActivity2 rather than swapping fragments in place. The
        // decoded extras carry a true flag and the section constant, and request code 50 lets the
        // host activity identify the result.
        Intent intent = new Intent(getContext(), MainActivity2.class);
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), section);
        getActivity().startActivityForResult(intent, 50);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the view hierarchy is gone so the fragment does not hold the
        // destroyed views.
        unbinder.unbind();
    }
}
