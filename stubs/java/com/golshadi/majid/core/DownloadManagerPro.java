// Stand-in for the DownloadManagerPro library: a small downloader that copies each task's URL into a file
// of the app's external files folder, on a thread of its own; the file appears under its name when complete.
package com.golshadi.majid.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerPro {
    private final Context context;
    private final List<String[]> tasks = new ArrayList<>();
    private File folder;

    public DownloadManagerPro(Context context) {
        this.context = context;
    }

    /** The chunk count and the listener are not used: each task is one plain download. */
    public void init(String folder, int maxChunks, Object listener) {
        this.folder = context.getExternalFilesDir(folder);
    }

    public int addTask(String saveName, String url, boolean overwrite, boolean priority) {
        tasks.add(new String[]{saveName, url, String.valueOf(overwrite)});
        return tasks.size() - 1;
    }

    public void startDownload(int token) throws IOException {
        String[] task = tasks.get(token);
        File target = new File(folder, task[0]);
        if (target.exists() && !Boolean.parseBoolean(task[2])) return;
        File part = new File(folder, task[0] + ".part");
        new Thread(() -> {
            try (InputStream in = new URL(task[1]).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                e.printStackTrace();
                part.delete();
                return;
            }
            part.renameTo(target);
        }).start();
    }
}
