/*
 * Shows a video's title and description, then offers either a resolution spinner backed by file
 * URLs or a fallback to a web player. onCreate takes the Video from the host intent. onCreateView
 * binds the views and, the first time, runs prepareVideoData, which chooses initFileData or
 * initWebData and records the choice in currState. The host must be a VideoActivity: it receives
 * resolution changes and can read getCurrentVideo and getCurrState.
 */
package com.almetra.vk;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import decoder.StringDecoder;

import java.util.LinkedHashMap;

public class VideoDetailFragment2 extends Fragment {

    @BindView(R.id.xkbruovmuoeivjz)
    Spinner spinner;
    @BindView(R.id.qtlcyznnzzjmuab)
    ImageView iDownload;
    @BindView(R.id.lnsxvdvmfrvmuvk)
    ProgressBar progressBar;
    @BindView(R.id.ajbeorvofjxchmc)
    TextView tName;
    @BindView(R.id.lhsatqppxjpodyk)
    LinearLayout lDownload;
    @BindView(R.id.syqemoyeoyhlcea)
    TextView tDescription;
    @BindView(R.id.tyuvmxewvbpozdw)
    LinearLayout lContainer;

    Unbinder unbinder;


    Video video;

    // -1: not prepared yet, 0: web player, 1: extracted files
    private int currState = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps video, currState and any
        // extracted file map. A rotation therefore redraws from saved state instead of running
        // extraction again.
        setRetainInstance(true);
        video = getActivity().getIntent().getParcelableExtra("video");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hmfqyumbepuiskj, container, false);
        unbinder = ButterKnife.bind(this, view);

        spinner.getBackground().setColorFilter(getResources().getColor(R.color.uruwraajjlmcgip), PorterDuff.Mode.SRC_ATOP);

        tName.setText(video.getTitle());
        tDescription.setText(video.getDescription());


        // Only state -1 starts preparation. A view recreated after preparation goes straight to
        // the file layout or the web layout.
        if (currState == -1) {

            prepareVideoData();
        } else if (currState == 1) {
            initFileData();
        } else {
            initWebData();
        }

        return view;
    }

    private void prepareVideoData() {
        // A non-empty platform means the URLs must be extracted asynchronously. The callback picks
        // the file layout on success and the web layout otherwise, and prints and drops any
        // exception raised while doing so.
        if (video.getPlatform() != null && !video.getPlatform().equals(StringDecoder.decode(""))) {
            VideoUrlExtractor.extract(video.getPlatform(), video.getFiles().getExternal(), video.getFiles(), success -> {
                try {
                    if (success) {
                        initFileData();
                    } else {
                        initWebData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } else {
            // LinkedHashMap keeps insertion order, so the spinner lists the available qualities
            // from 240 up to 720 and entry 0 is the lowest one.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();

            if (video.getFiles().getMp4_240() != null)
                map.put(StringDecoder.decode(""), video.getFiles().getMp4_240());

            if (video.getFiles().getMp4_360() != null)
                map.put(StringDecoder.decode(""), video.getFiles().getMp4_360());

            if (video.getFiles().getMp4_480() != null)
                map.put(StringDecoder.decode(""), video.getFiles().getMp4_480());

            if (video.getFiles().getMp4_720() != null)
                map.put(StringDecoder.decode(""), video.getFiles().getMp4_720());

            // With no direct MP4 URL at all, the web player is used.
            if (map.size() > 0) {
                video.getFiles().setExtractedFiles(map);
                initFileData();
            } else {
                initWebData();
            }
        }
    }

    private void initFileData() {
        currState = 1;
        lContainer.setVisibility(View.VISIBLE);
        lDownload.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The spinner labels are the map's keys. A selected label is later looked up in the same
        // map to get its URL.
        String[] res = video.getFiles().getExtractedFiles().keySet().toArray(new String[0]);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.ihdipwylvwjqxzc, res);

        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Selecting an entry resolves its URL and forwards it to VideoActivity.changeRes. The cast
        // throws if the fragment is hosted by any other activity.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                changeRes(video.getFiles().getExtractedFiles().get(adapterView.getItemAtPosition(i)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initWebData() {
        currState = 0;
        progressBar.setVisibility(View.GONE);
        lContainer.setVisibility(View.VISIBLE);
    }

    private void setRes() {

    }

    private void changeRes(String url) {
        ((VideoActivity) getActivity()).changeRes(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The retained fragment outlives its view, so keeping these
        // references would hold on to the old view hierarchy.
        unbinder.unbind();
    }

    public String getCurrentVideo() {
        // Returns the player URL in web state when no files were extracted, or the URL for the
        // selected spinner label in file state. Every other combination returns null, including
        // the time before preparation finishes.
        if (video.getFiles().getExtractedFiles() == null && currState == 0) return video.getPlayer();
        else if (video.getFiles().getExtractedFiles() != null && video.getFiles().getExtractedFiles().size() > 0 && currState == 1)
            return video.getFiles().getExtractedFiles().get(spinner.getSelectedItem().toString());
        return null;
    }

    public int getCurrState() {
        return currState;
    }

    @OnClick({R.id.lhsatqppxjpodyk, R.id.dczlaljfomizzyy, R.id.jwwbcctmshqneuy, R.id.uxbxfbyxbhpaheu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lhsatqppxjpodyk:
                // The download layout becomes visible only in initFileData, so this branch expects
                // the extracted map and a spinner selection to exist.
                String url = video.getFiles().getExtractedFiles().get(spinner.getSelectedItem().toString());

                // DownloadService receives the chosen URL under "url", plus an extra with an empty
                // value under a decoded key.
                Intent intent = new Intent(getActivity(), DownloadService.class);
                intent.putExtra(StringDecoder.decode(""),"");
                intent.putExtra("url",url);
                getActivity().startService(intent);
                break;
            case R.id.dczlaljfomizzyy:
                break;
            case R.id.jwwbcctmshqneuy:

                break;
            case R.id.uxbxfbyxbhpaheu:

                break;
        }
    }
}
