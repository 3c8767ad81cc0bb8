package com.almetra.vk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BrowseTest extends StandInTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /** Picks the entry of the menu tab and starts the MainActivity2 it asks for. */
    private static MainActivity2 section(int entry) {
        // The menu entries live in NavigationView, which only exists once the menu tab's fragment
        // is shown.
        MainActivity2 main = tab(R.id.yjeyomqnsnzgtzu);
        shown(main, NavigationFragment.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        // The menu entry starts a new MainActivity2 instead of swapping fragments, so the started
        // intent is built into the activity under test.
        return Robolectric.buildActivity(MainActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens friends or groups from the menu, taps the first and picks its videos (0) or wall videos (1). */
    private static MainActivity2 openFirstPeer(int entry, int choice) {
        MainActivity2 main = section(entry);
        PeerListFragment peers = shown(main, PeerListFragment.class);
        // Waits for the two sample peers so that position 0 is bound before it is tapped.
        items(peers, 2);
        holder(peers, 0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        return main;
    }

    /** Swipes for more as a user does and waits for the spinner to stop. */
    private static void more(BaseVideoListFragment<?, ?> list) {
        // Turning the spinner on first makes the wait below meaningful; without it, waitFor could
        // return before the load had even begun.
        list.swipyrefreshlayout.setRefreshing(true);
        list.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The spinner stops whether or not a page arrives, so this also ends cleanly when nothing
        // more exists.
        waitFor(() -> !list.swipyrefreshlayout.isRefreshing());
    }

    @Test
    public void theBottomBarSwitchesScreens() {
        MainActivity2 main = tab(R.id.nnzgotjavlkgdwy);
        shown(main, NewsVideoFragment.class);
        BottomNavigationView navigation = main.findViewById(R.id.voxejqiigoivxym);
        navigation.setSelectedItemId(R.id.gwwcfnyiwdnqpem);
        shown(main, VideoListFragment.class);
        navigation.setSelectedItemId(R.id.dldcnxzhnbesrid);
        shown(main, VideoSearchFragment.class);
        navigation.setSelectedItemId(R.id.yjeyomqnsnzgtzu);
        shown(main, NavigationFragment.class);
    }

    @Test
    public void newsVideosLoadAndMoreFollowsNextFrom() {
        NewsVideoFragment news = shown(tab(R.id.nnzgotjavlkgdwy), NewsVideoFragment.class);
        assertEquals(asList("Music video", "Lisbon in a day", "Director interview"), items(news, 3));
        news.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The second page is appended after the first three, so only positions 3 to 5 are
        // compared.
        assertEquals(asList("Classic film trailer", "Mountain hike", "Guitar lesson two"), items(news, 6).subList(3, 6));
    }

    @Test
    public void myVideosLoadAndMoreAppendsTheNextPage() {
        VideoListFragment mine = shown(tab(R.id.gwwcfnyiwdnqpem), VideoListFragment.class);
        assertEquals(asList("Sunset over the bay", "Cat opens the door", "Birthday party"), items(mine, 3));
        mine.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The second page of the user's own videos has just two entries, making five in total.
        assertEquals(asList("Morning run", "Old town walk"), items(mine, 5).subList(3, 5));
    }

    @Test
    public void videoRequestsGiveMyAndNewsVideos() {
        // blockingFirst waits for the request, so these calls go through the client directly,
        // without any screen.
        assertEquals("Sunset over the bay", VideoRequests.getMyVideo(0).blockingFirst().get(0).getTitle());
        assertEquals("Music video", VideoRequests.getNewsVideo().blockingFirst().get(0).getTitle());
    }

    @Test
    public void searchListsTheTitlesThatMatchAndAnEmptyQuerySendsNothing() throws InterruptedException {
        MainActivity2 main = tab(R.id.dldcnxzhnbesrid);
        VideoSearchFragment search = shown(main, VideoSearchFragment.class);
        // Lets the fragment's initial load settle so its requests are not counted below.
        more(search);
        SearchView field = (SearchView) ((Toolbar) main.findViewById(R.id.myohjtyttaqceeh)).getMenu()
                .findItem(R.id.action_search).getActionView();
        int calls = standIn.calls.size();
        // Submitting an empty query must send nothing; the pause and the unchanged call count
        // check that.
        field.setQuery("", true);
        Thread.sleep(300);
        assertEquals(calls, standIn.calls.size());
        field.setQuery("guitar", true);
        assertEquals(asList("Guitar lesson one", "Guitar lesson two"), items(search, 2));
        field.setQuery("no such title", true);
        // A query with no match empties the list, and the later more() checks that the spinner
        // still stops on an empty result.
        items(search, 0);
        more(search);
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity2 main = tab(R.id.yjeyomqnsnzgtzu);
        shown(main, NavigationFragment.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // The started intent's data ends in the app's own package name, so the store page opened
        // is the app's own.
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().endsWith(main.getPackageName()));
    }

    @Test
    public void bookmarksListTheFavedVideos() {
        FavesFragment faves = shown(section(R.id.nav_groups), FavesFragment.class);
        assertEquals(asList("Mountain hike", "Lisbon in a day"), items(faves, 2));
    }

    @Test
    public void friendsAndGroupsAreListedAndCached() {
        PeerListFragment friends = shown(section(R.id.nav_users), PeerListFragment.class);
        items(friends, 2);
        // The peer_name view of the first row shows the friend's full name.
        assertEquals("Boris Ivanov", ((TextView) holder(friends, 0).itemView.findViewById(R.id.peer_name)).getText().toString());
        // Loading friends also caches each one in App.users under its id, so id 3 is available
        // without another request.
        assertEquals("Vera", App.users.get(3).getFirstName());
        assertEquals(friends.getString(R.string.title_friends), friends.nameOfFragment());
        PeerListFragment groups = shown(section(R.id.nav_other_list), PeerListFragment.class);
        assertEquals(groups.getString(R.string.title_groups), groups.nameOfFragment());
        assertEquals(asList("Film Club", "Travel Notes"), items(groups, 2));
        // Groups are cached under their negated id, so the group with id 10 sits at -10.
        assertEquals("Film Club", App.users.get(-10).getName());
    }

    @Test
    public void aGroupsVideosOpenFromItsTapAndBackReturnsToTheGroups() {
        MainActivity2 main = openFirstPeer(R.id.nav_other_list, 0);
        VideoListFragment videos = shown(main, VideoListFragment.class);
        // Choice 0 lists the group's own videos, and the fragment title switches to the
        // peer-videos string.
        assertEquals(asList("Classic film trailer", "Director interview"), items(videos, 2));
        assertEquals(main.getString(R.string.title_peer_videos), videos.nameOfFragment());
        main.onBackPressed();
        // Back pops the video list off and leaves the groups list on top, with its own title.
        assertEquals(main.getString(R.string.title_groups), shown(main, PeerListFragment.class).nameOfFragment());
    }

    @Test
    public void wallVideosOfAFriendPageByPostsRead() {
        MainActivity2 main = openFirstPeer(R.id.nav_users, 1);
        WallVideoFragment wall = shown(main, WallVideoFragment.class);
        // Choice 1 reads videos out of the friend's wall posts; the first page yields two.
        assertEquals(asList("Music video", "Guitar lesson two"), items(wall, 2));
        wall.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The next page adds one more video, appended at index 2.
        assertEquals("Guitar lesson one", items(wall, 3).get(2));
        main.onBackPressed();
        assertEquals(main.getString(R.string.title_friends), shown(main, PeerListFragment.class).nameOfFragment());
    }

    @Test
    public void dialogsShowTheirPeersAndTheLastMessage() {
        DialogsFragment dialogs = shown(section(R.id.nav_add_source), DialogsFragment.class);
        items(dialogs, 3);
        // Listing dialogs also caches both peers, ids 2 and 3, in App.users.
        assertTrue(App.users.containsKey(2) && App.users.containsKey(3));
        TextView title = holder(dialogs, 0).itemView.findViewById(R.id.cjhaygtmpupgezc);
        assertTrue(title.getText().toString().startsWith("Boris"));
        // The second text view of a row carries the dialog's last message.
        assertEquals("The last one", ((TextView) holder(dialogs, 0).itemView.findViewById(R.id.bvgteslbanjdotu)).getText().toString());
        // The second dialog has its own title rather than a peer's name.
        assertEquals("Movie night", ((TextView) holder(dialogs, 1).itemView.findViewById(R.id.cjhaygtmpupgezc)).getText().toString());
    }

    @Test
    public void aDialogsVideosOpenFromItsTapAndMoreFollowsNextFrom() {
        MainActivity2 main = section(R.id.nav_add_source);
        DialogsFragment dialogs = shown(main, DialogsFragment.class);
        // Tapping a dialog opens its video attachments in the same activity.
        holder(dialogs, 0).itemView.performClick();
        DialogAttachmentsFragment videos = shown(main, DialogAttachmentsFragment.class);
        assertEquals(asList("Mountain hike", "Guitar lesson two", "Music video"), items(videos, 3));
        assertTrue(videos.nameOfFragment().startsWith("Boris"));
        videos.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The second page of attachments adds one video at index 3.
        assertEquals("Guitar lesson one", items(videos, 4).get(3));
        more(videos);
        // A further request finds nothing more, and the count stays at 4.
        assertEquals(4, videos.adapter.getItemCount());
        main.onBackPressed();
        shown(main, DialogsFragment.class);
    }
}
