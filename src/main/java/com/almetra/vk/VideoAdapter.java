/*
 * Lists videos with a thumbnail, optional platform, formatted duration and title per row; tapping
 * the thumbnail opens VideoActivity with the row's video. Each holder also carries a quality
 * picker that maps labels to URIs and either plays the choice in VideoActivity or queues it in the
 * adapter's shared DownloadManagerPro.
 */
package com.almetra.vk;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.golshadi.majid.core.DownloadManagerPro;
import com.squareup.picasso.PicassoTool;

import inryy.Wfirr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends BaseListAdapter<Video, VideoAdapter.VideoHolder> {

    public VideoAdapter(Context context, List<Video> dataList) {
        super(context, dataList);
        // dm is already built here, because field initializers run before the rest of the
        // constructor body.
        dm.init(Wfirr.spu(""), 12, null);
    }

    @Override
    public int getContainerLayout() {
        return R.layout.bcytovgmfrmbput;
    }

    @Override
    public VideoHolder onCreateViewHolderLV(View view) {
        return new VideoHolder(view);
    }

    /**
     * One download manager for the whole adapter, shared by every holder.
     */
    DownloadManagerPro dm = new DownloadManagerPro(App.getAppComponent().getContext());

    class VideoHolder extends BaseViewHolder<Video> {
        AlertDialog alertDialog;

        @BindView(R.id.ngnlvakqiptcgrn)
        ImageView iVideoImage;
        @BindView(R.id.lxulhdhzfobtmat)
        TextView tPlatform;
        @BindView(R.id.alxrpaqxsarthqt)
        TextView tDuration;
        @BindView(R.id.ajbeorvofjxchmc)
        TextView tName;
        Video video;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindHolder(Video item) {
            // Kept so clicks and downloads use the video this row last showed.
            video = item;
            PicassoTool.load(getContext(), item.getPhoto320(), iVideoImage);

            // A null platform hides its label; a non-null one sets the text and shows the label
            // again if it was hidden.
            if (item.getPlatform() != null) {
                tPlatform.setText(item.getPlatform());
                if (tPlatform.getVisibility() == View.GONE)
                    tPlatform.setVisibility(View.VISIBLE);
            } else tPlatform.setVisibility(View.GONE);
            tDuration.setText(FormatUtils.getStringDuration(item.getDuration()));
            tName.setText(item.getTitle());
        }

        @OnClick(R.id.ngnlvakqiptcgrn)
        public void onViewClicked(View view) {
            // The switch only handles the image id, the single id this listener is bound to.
            switch (view.getId()) {
                case R.id.ngnlvakqiptcgrn:
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    // putExtra takes the Video here, so Video must be Serializable or Parcelable.
                    intent.putExtra("video", video);
                    getContext().startActivity(intent);
                    break;
            }
        }

        /**
         * Shows a dialog listing the map's keys as quality labels; picking one looks up its URI
         * and downloads or plays it according to the download flag. A null map shows nothing.
         */
        private void showVideoResolution(boolean download, Map<String, String> map) {
            if (map != null) {
                ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.wankkyrbhxghobn, null);
                listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>(map.keySet())));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String uri = map.get(parent.getItemAtPosition(position));
                        if (download) {
                            downloadVideo(uri);
                        } else {
                            showVideo(uri);
                        }
                        // The field holds the dialog from the latest show, so this closes it after
                        // the choice is handled.
                        if (alertDialog != null) alertDialog.dismiss();
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u043e \u0432\u0438\u0434\u0435\u043e");
                builder.setView(listView);
                alertDialog = builder.show();
            }
        }

        private void downloadVideo(String uri) {
            int taskId = dm.addTask(video.getTitle(), uri, false, false);
            try {
                dm.startDownload(taskId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike a thumbnail tap, this also passes the chosen URI as an extra.
         */
        private void showVideo(String uri) {
            Intent intent = new Intent(getContext(), VideoActivity.class);
            intent.putExtra("uri", uri);
            intent.putExtra("video", video);
            getContext().startActivity(intent);
        }
    }
}
