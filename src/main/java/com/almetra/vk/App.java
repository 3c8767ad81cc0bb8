/*
 * Starts analytics, builds the dependency graph, installs the emoji provider and sets a shared
 * Picasso instance when the process starts. It also keeps a static map of users and groups keyed
 * by id. The component is read through static getters, so onCreate must run before any of them.
 * Groups are stored with their id negated, so a group and a user sharing a positive id land on
 * different keys.
 */
package com.almetra.vk;

import android.support.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.HashMap;
import java.util.List;

public class App extends MultiDexApplication {

    private static AppComponent appComponent;

    /**
     * One map shared by every caller; HashMap has no locking of its own, and volatile covers only
     * replacing the reference.
     */
    public static volatile HashMap<Integer, User> users = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        new FlurryAgent.Builder()
                .build(this, getResources().getString(R.string.qghzjeqfnymrghh));
        appComponent = AppComponentImpl.builder()
                .contextModule(new ContextModule(this))
                .networkModule(new NetworkModule())
                .prefModule(new PrefModule()).build();
        EmojiManager.install(new IosEmojiProvider());
        Picasso.Builder builder = new Picasso.Builder(this);
        // The disk cache is given Integer.MAX_VALUE bytes, so the image cache has no practical
        // size cap.
        builder.downloader(new OkHttpDownloader(this, Integer.MAX_VALUE));
        Picasso built = builder.build();
        built.setLoggingEnabled(true);
        Picasso.setSingletonInstance(built);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Uses fresh modules but the Context of the current component, so getAppComponent must already
     * be non-null, that is, onCreate has run.
     */
    public static AppComponent rebuildAppComponent(){
        appComponent =  AppComponentImpl.builder()
                .contextModule(new ContextModule(appComponent.getContext()))
                .networkModule(new NetworkModule())
                .prefModule(new PrefModule()).build();
        return appComponent;
    }

    /**
     * A null peer and empty or null lists are skipped; users are stored before groups.
     */
    public static void setPeer(UsersAndGroups peer){
        if(peer!=null){
            if(peer.getUsers()!=null && peer.getUsers().size()>0){
                setUsers(peer.getUsers(), false);
            }
            if(peer.getGroups()!=null && peer.getGroups().size()>0){
                setUsers(peer.getGroups(), true);
            }
        }
    }

    public static void setUsers(List<? extends User> users, boolean isGroup){
        if(users!=null){
            for(User u : users){
                // groups are stored under negative ids
                if(isGroup) u.setUserId(u.getId()*(-1));
                App.users.put(u.getId(), u);
            }
        }
    }
}
