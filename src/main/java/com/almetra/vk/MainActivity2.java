/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and one container into which
 * initFragment swaps a fragment chosen by an integer code. The bottom bar, the launch extra read
 * in onCreate, and onActivityResult all route through initFragment. It reuses cached instances for
 * most codes and builds fresh ones for the bookmark, attachment, wall and peer video codes. When
 * the launching intent carries a certain boolean extra, codes below BOOKMARKS_FRAGMENT are
 * returned to the caller as a result instead of shown. Back presses are first offered to the
 * current list fragment.
 */
package com.almetra.vk;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import strings.StringDecoder;

import io.reactivex.schedulers.Schedulers;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Codes 1 to 5 are bottom bar screens. Codes 6 and above are sub-screens reached through the
     * default branch of initFragment, which also checks the fourth bar item.
     */
    public static final int NEWS_VIDEO_FRAGMENT = 1;
    public static final int MY_VIDEO_FRAGMENT = 2;
    public static final int SEARCH_VIDEO_FRAGMENT = 3;
    public static final int DOWNLOADS_VIDEO_FRAGMENT = 4;
    public static final int MENU_FRAGMENT = 5;
    public static final int BOOKMARKS_FRAGMENT = 6;
    public static final int FRIENDS_FRAGMENT = 7;
    public static final int GROUPS_FRAGMENT = 8;
    public static final int MESSAGE_FRAGMENT = 9;
    public static final int DIALOG_VIDEO_FRAGMENT = 10;
    public static final int WALL_VIDEO_FRAGMENT = 11;
    public static final int PEER_VIDEO_FRAGMENT = 12;
    /**
     * Cached fragments, reused across switches so that returning to a screen keeps the same
     * instance.
     */
    public DialogsFragment dialogFragment;
    public NewsVideoFragment videoNewsFragment;
    public VideoSearchFragment videoSearchFragment;
    public NavigationFragment menuFragment;
    public VideoListFragment myVideoFragment;
    public PeerListFragment groupFragment;
    public PeerListFragment friendFragment;
    BottomNavigationView navigation;
    /**
     * Static, so the last back-press time is shared by all instances and survives activity
     * recreation within the process.
     */
    private static long lastExitTryTime = 0;
    /**
     * Returning true lets the bottom bar show the tapped item as selected; unknown ids return
     * false and leave the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.nnzgotjavlkgdwy:
                initFragment(NEWS_VIDEO_FRAGMENT);
                return true;
            case R.id.gwwcfnyiwdnqpem:
                initFragment(MY_VIDEO_FRAGMENT);
                return true;
            case R.id.dldcnxzhnbesrid:
                initFragment(SEARCH_VIDEO_FRAGMENT);
                return true;
            case R.id.yjeyomqnsnzgtzu:
                initFragment(MENU_FRAGMENT);
                return true;
        }
        return false;
    };
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usdorqwxxipjrhk);
        Toolbar toolbar = findViewById(R.id.myohjtyttaqceeh);
        setSupportActionBar(toolbar);
        navigation = findViewById(R.id.voxejqiigoivxym);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The start screen comes from an int extra and falls back to the news screen when the
        // extra is absent.
        initFragment(getIntent().getIntExtra(StringDecoder.decode(""), NEWS_VIDEO_FRAGMENT));
        // Fetches the current user only if it is not yet cached. The filter drops any response
        // that does not hold exactly one user, and the map is updated on an io thread.
        if(App.users.get(PrefStore.with(this).getCurrUser()) == null) {
            App.getAppComponent().getApi().getMe().subscribeOn(Schedulers.io()).filter(
                    response -> response.getResponse() != null && response.getResponse().size() == 1).subscribe(
                    response -> App.users.put(PrefStore.with(this).getCurrUser(), response.getResponse().get(0)),
                    throwable -> throwable.printStackTrace());
        }
    }
    
    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fouvxbbtzxnkbqr);
        // Exit handling runs when no fragment is shown, when the fragment is not a list fragment,
        // or when it returns true; a fragment returning false has already handled back itself.
        if (fragment == null || !(fragment instanceof BaseVideoListFragment) || ((BaseVideoListFragment)fragment).onBackPressed()) {
            // Exit only on a second back press within two seconds
            if (lastExitTryTime + 2000 > System.currentTimeMillis() || getIntent()
                    .getBooleanExtra(StringDecoder.decode(""), false)) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
            // Updated on every press that reaches here. A press at 0 ms shows the toast, and a
            // press at 1500 ms exits because 0 + 2000 > 1500. A press at 2500 ms would instead
            // show the toast again and restart the window.
            lastExitTryTime = System.currentTimeMillis();
        }
    }
    
    /**
     * Reuses any cached fragment instead of rebuilding it.
     */
    public void initFragment(int fragment) {
        initFragment(fragment, false);
    }
    
    private void initFragment(int fragment, boolean needRebuild) {
        // In result mode, codes 1 to 5 are not shown; the code is returned as the result and this
        // activity finishes. Codes 6 and above are still shown here.
        if (getIntent().getBooleanExtra(StringDecoder.decode(""), false) && fragment < BOOKMARKS_FRAGMENT) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), fragment);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            switch (fragment) {
                case NEWS_VIDEO_FRAGMENT:
                    if (videoNewsFragment == null || needRebuild) {
                        videoNewsFragment = new NewsVideoFragment();
                    }
                    // commitAllowingStateLoss lets the switch run even after state has been saved,
                    // as can happen from onActivityResult. The replacement may then be lost if the
                    // activity is restored.
                    getSupportFragmentManager().beginTransaction().replace(
                            R.id.fouvxbbtzxnkbqr, videoNewsFragment).commitAllowingStateLoss();
                    break;
                case MY_VIDEO_FRAGMENT:
                    if (myVideoFragment == null || needRebuild) {
                        myVideoFragment = new VideoListFragment();
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fouvxbbtzxnkbqr,
                                                                           myVideoFragment)
                                              .commitAllowingStateLoss();
                    break;
                case SEARCH_VIDEO_FRAGMENT:
                    if (videoSearchFragment == null || needRebuild) {
                        videoSearchFragment = new VideoSearchFragment();
                    }
                    getSupportFragmentManager().beginTransaction().replace(
                            R.id.fouvxbbtzxnkbqr, videoSearchFragment).commitAllowingStateLoss();
                    break;
                case DOWNLOADS_VIDEO_FRAGMENT:
                    if (videoNewsFragment == null || needRebuild) {
                        videoNewsFragment = new NewsVideoFragment();
                    }
                    getSupportFragmentManager().beginTransaction().replace(
                            R.id.fouvxbbtzxnkbqr, videoNewsFragment)
                                              .commitAllowingStateLoss();
                    break;
                case MENU_FRAGMENT:
                    if (menuFragment == null || needRebuild) {
                        menuFragment = new NavigationFragment();
                    }
                    getSupportFragmentManager().beginTransaction().replace(
                            R.id.fouvxbbtzxnkbqr, menuFragment)
                                              .commitAllowingStateLoss();
                    break;
                default:
                    // Every sub-screen marks the fourth bottom bar item as checked, so the bar
                    // highlights that item while a sub-screen is shown.
                    navigation.getMenu().getItem(3).setChecked(true);
                    switch (fragment) {
                        // A new instance every time, so each visit starts with a fresh load.
                        case BOOKMARKS_FRAGMENT:
                            getSupportFragmentManager().beginTransaction().replace(
                                    R.id.fouvxbbtzxnkbqr, new FavesFragment())
                                                      .commitAllowingStateLoss();
                            break;
                        case FRIENDS_FRAGMENT:
                            // Friends and groups use the same class. Only the group instance is
                            // flagged with setGroup(true), once, when it is created.
                            if (friendFragment == null) {
                                friendFragment = new PeerListFragment();
                            }
                            getSupportFragmentManager().beginTransaction().replace(
                                                             R.id.fouvxbbtzxnkbqr, friendFragment)
                                                      .commitAllowingStateLoss();
                            break;
                        case GROUPS_FRAGMENT:
                            if (groupFragment == null) {
                                groupFragment = new PeerListFragment();
                                groupFragment.setGroup(true);
                            }
                            getSupportFragmentManager().beginTransaction().replace(
                                                              R.id.fouvxbbtzxnkbqr, groupFragment)
                                                      .commitAllowingStateLoss();
                            break;
                        case MESSAGE_FRAGMENT:
                            if (dialogFragment == null) {
                                dialogFragment = new DialogsFragment();
                            }
                            getSupportFragmentManager().beginTransaction().replace(
                                                               R.id.fouvxbbtzxnkbqr, dialogFragment)
                                                      .commitAllowingStateLoss();
                            break;
                        case DIALOG_VIDEO_FRAGMENT:
                            // Built fresh each time so that the peer id is read from the current
                            // intent, defaulting to 0 when the extra is missing.
                            DialogAttachmentsFragment dialogVideoFragment = new DialogAttachmentsFragment();
                            dialogVideoFragment.setPeer(getIntent().getIntExtra(StringDecoder.decode(""), 0));
                            getSupportFragmentManager().beginTransaction().replace(
                                                               R.id.fouvxbbtzxnkbqr, dialogVideoFragment)
                                                      .commitAllowingStateLoss();
                            break;
                        case WALL_VIDEO_FRAGMENT:
                            // Like the attachment screen, a fresh instance takes its peer from an
                            // int extra, defaulting to 0.
                            WallVideoFragment wallFragment = new WallVideoFragment();
                            wallFragment.setPeer(getIntent().getIntExtra("", 0));
                            getSupportFragmentManager().beginTransaction().replace(
                                                               R.id.fouvxbbtzxnkbqr, wallFragment)
                                                      .commitAllowingStateLoss();
                            break;
                        case PEER_VIDEO_FRAGMENT:
                            // A new VideoListFragment with a peer set, separate from the cached
                            // myVideoFragment, so the user's own video list keeps its state.
                            VideoListFragment peerVideoFragment = new VideoListFragment();
                            peerVideoFragment.setPeer(getIntent().getIntExtra("", 0));
                            getSupportFragmentManager().beginTransaction().replace(
                                                               R.id.fouvxbbtzxnkbqr, peerVideoFragment)
                                                      .commitAllowingStateLoss();
                            break;
                    }
                    break;
            }
        }
    }
    
    /**
     * Handles codes returned by a child launched in result mode. A code of 0 means the extra was
     * missing and is ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Read with the same decoded key that initFragment writes in result mode.
            int fragment = data.getIntExtra(StringDecoder.decode(""), 0);
            if (requestCode == 50 && resultCode == RESULT_OK && fragment != 0) {
                initFragment(fragment);
                // Syncs the bottom bar for codes 1 to 5. MENU_FRAGMENT maps to item 5 - 2 = 3; the
                // others map to code - 1, so news (1) checks item 0 and search (3) checks item 2.
                if (fragment < BOOKMARKS_FRAGMENT) {
                    if (fragment == MENU_FRAGMENT) {
                        navigation.getMenu().getItem(fragment - 2).setChecked(true);
                    } else {
                        navigation.getMenu().getItem(fragment - 1).setChecked(true);
                    }
                }
            }
        }
    }
}
