package com.almetra.vk;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.golshadi.majid.core.DownloadManagerPro;

import java.io.IOException;

// Downloads the file at the "url" extra into the app's external files folder, under the URL's last path segment.
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        DownloadManagerPro dm = new DownloadManagerPro(this);
        dm.init(null, 1, null);
        try {
            dm.startDownload(dm.addTask(Uri.parse(url).getLastPathSegment(), url, true, false));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
