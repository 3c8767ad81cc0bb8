package com.almetra.vk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import vkstub.VkApiStandIn;

/** Runs the app under Robolectric against the VK API stand-in, started in-process once. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Shared by all subclasses through this base class, so the server built for the first test
     * class is reused by later ones.
     */
    static VkApiStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Built only when absent; the properties below are set again for each class.
        if (standIn == null) standIn = new VkApiStandIn(0, Paths.get("stubs/vk-data.json"));
        System.setProperty("vk.api", standIn.base());
        System.setProperty("vk.oauth", standIn.base());
    }

    /** App keeps users and Picasso its singleton in statics, which outlive Robolectric's application. */
    @After
    public void resetStatics() throws Exception {
        App.users.clear();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Signs in as the sample account through the app's client and stores it as LoginActivity does. */
    static void signIn() {
        TokenResponse token = App.getAppComponent().getApi().login("anna@example.org", "anna-pass").blockingFirst();
        // Stores the token and user id in prefs, then rebuilds the app component so that the
        // client reads the new token.
        PrefStore.with(RuntimeEnvironment.getApplication()).setToken(token.getAccessToken()).setCurrUser(token.getUserId());
        App.rebuildAppComponent();
    }

    /**
     * Polls for up to 10 s. Each round runs the main looper 10 ms ahead and sleeps 10 ms of real
     * time, so work finished on other threads can post to the main thread and run. A condition
     * already true costs no sleep.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Failing with AssertionError makes a hang show up as a test failure, not a stuck run.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a failure, because the checked exception cannot
                // leave a BooleanSupplier caller.
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the satisfying step posted, so the caller sees settled
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity2 and picks that item of its bottom bar. */
    static MainActivity2 tab(int item) {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.voxejqiigoivxym)).setSelectedItemId(item);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Waits for a fragment of that type in the content container; a fragment of another type,
        // or none, keeps the wait going.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fouvxbbtzxnkbqr)));
        // The cast matches the isInstance check that ended the wait.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fouvxbbtzxnkbqr);
    }

    /** Waits for the list to hold that many items and gives the titles or names shown. */
    static List<String> items(BaseVideoListFragment<?, ?> fragment, int count) {
        // The adapter is created later than the fragment, so a null adapter keeps the wait going
        // instead of failing.
        waitFor(() -> fragment.adapter != null && fragment.adapter.getItemCount() == count);
        List<String> items = new ArrayList<>();
        for (Object item : fragment.adapter.getList()) {
            // Video entries give their titles and User entries their names; any other entry
            // becomes "", so callers that only need the count can ignore the list.
            items.add(item instanceof Video ? ((Video) item).getTitle() : item instanceof User ? ((User) item).getName() : "");
        }
        return items;
    }

    static RecyclerView.ViewHolder holder(BaseVideoListFragment<?, ?> fragment, int position) {
        // A holder exists only once RecyclerView has laid out that position, which a layout pass
        // on the looper can delay.
        waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
