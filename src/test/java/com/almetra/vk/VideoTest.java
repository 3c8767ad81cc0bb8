/*
 * Exercises VideoActivity opened from a video list: the detail shown, playing through the file
 * player or the web player, switching quality, surviving recreation and a download. open taps a
 * list row, builds the VideoActivity from the intent that the tap starts, and waits for the detail
 * to load. played reads the URI the player was given. Each test signs in first and starts from one
 * of the list tabs in MainActivity2.
 */
package com.almetra.vk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoTest extends StandInTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /** Taps the video at that place of the tab's list and opens the VideoActivity it asks for. */
    private static ActivityController<VideoActivity> open(int item, int position) {
        MainActivity2 main = tab(item);
        // Any list fragment will do, because the tests below pick the tab.
        BaseVideoListFragment<?, ?> list = shown(main, BaseVideoListFragment.class);
        holder(list, position).itemView.findViewById(R.id.ngnlvakqiptcgrn).performClick();
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // -1 is the detail fragment's state before its data arrives, so waiting for it to change
        // means the details loaded.
        waitFor(() -> video.get().videoDetailFragment.getCurrState() != -1);
        return video;
    }

    private static String played(VideoActivity activity) {
        // The media source's URI shows which file the player was handed.
        return ((ExtractorMediaSource) activity.videoPlayerFragment.player.source).uri.toString();
    }

    @Test
    public void theScreenShowsTheVideoAndAQualityEntryAndTurningHidesThem() {
        ActivityController<VideoActivity> controller = open(R.id.gwwcfnyiwdnqpem, 0);
        VideoActivity activity = controller.get();
        VideoDetailFragment2 detail = activity.videoDetailFragment;
        assertEquals("Sunset over the bay", detail.tName.getText().toString());
        assertEquals("Filmed from the pier", detail.tDescription.getText().toString());
        assertEquals(1, detail.spinner.getCount());
        assertTrue(detail.getCurrentVideo().endsWith("/files/v1_720.mp4"));
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape hides the detail container, leaving the player alone on screen.
        controller.configurationChange(landscape);
        assertEquals(View.GONE, activity.videoDetailContainer.getVisibility());
    }

    @Test
    public void playWithFilesPreparesThePlayerAndAnotherQualityKeepsThePosition() {
        ActivityController<VideoActivity> controller = open(R.id.gwwcfnyiwdnqpem, 0);
        VideoActivity activity = controller.get();
        activity.findViewById(R.id.video_play).performClick();
        // Play swaps in VideoPlayerFragment, because this video has direct files.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sxlwxacotsnoelr) instanceof VideoPlayerFragment);
        assertTrue(played(activity).endsWith("/files/v1_720.mp4"));
        assertTrue(activity.videoPlayerFragment.player.playWhenReady);
        activity.videoPlayerFragment.player.seekTo(4000);
        activity.changeRes(standIn.base() + "files/v1_240.mp4");
        assertTrue(played(activity).endsWith("/files/v1_240.mp4"));
        // Seeking to 4000 before switching to the 240p file and reading 4000 afterwards shows that
        // changeRes carries the playback position over.
        assertEquals(4000, activity.videoPlayerFragment.player.getCurrentPosition());
        controller.pause().stop().destroy();
        // Destroying the activity releases the player.
        assertTrue(activity.videoPlayerFragment.player.released);
    }

    @Test
    public void aRecreatedScreenStillPlaysAndChangesQuality() {
        // Recreating before play checks that the rebuilt activity finds its detail fragment again
        // and can still start playback.
        ActivityController<VideoActivity> controller = open(R.id.gwwcfnyiwdnqpem, 0).recreate();
        controller.get().findViewById(R.id.video_play).performClick();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.sxlwxacotsnoelr) instanceof VideoPlayerFragment);
        assertTrue(played(controller.get()).endsWith("/files/v1_720.mp4"));
        VideoActivity activity = controller.recreate().get();
        // After a second recreation, changing quality still reaches the player.
        activity.changeRes(standIn.base() + "files/v1_240.mp4");
        assertTrue(played(activity).endsWith("/files/v1_240.mp4"));
    }

    @Test
    public void aVideoWithOnlyAPlayerPlaysInTheWebPlayer() {
        VideoActivity activity = open(R.id.gwwcfnyiwdnqpem, 1).get();
        activity.findViewById(R.id.video_play).performClick();
        // This video has only a player URL, so play shows WebPlayerFragment, which loads that URL.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.sxlwxacotsnoelr) instanceof WebPlayerFragment);
        WebView web = activity.findViewById(R.id.dauwmzikdwijmdm);
        assertEquals(standIn.base() + "player/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPlatformVideoFallsBackToTheWebPlayer() {
        VideoActivity activity = open(R.id.nnzgotjavlkgdwy, 0).get();
        // For the first news item, state 0 and a player URL as the current video mean the web
        // player path is taken without any files.
        assertEquals(0, activity.videoDetailFragment.getCurrState());
        assertEquals(standIn.base() + "player/12", activity.videoDetailFragment.getCurrentVideo());
    }

    @Test
    public void downloadWritesTheFileFromTheServer() throws Exception {
        VideoActivity activity = open(R.id.gwwcfnyiwdnqpem, 0).get();
        // The download button starts DownloadService and does not write the file itself.
        activity.videoDetailFragment.lDownload.performClick();
        Intent download = shadowOf(activity).getNextStartedService();
        // Robolectric only records the service start, so the test builds the service and hands it
        // the command.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The file is named after the last path segment of the video's URL and goes into the app's
        // external files directory.
        File file = new File(activity.getExternalFilesDir(null), "v1_720.mp4");
        waitFor(file::exists);
        assertEquals("Sunset over the bay, 720p sample bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
