/*
 * Downloads audio by URL into a "voice" folder in the app cache and passes local paths to a
 * Handler. loadAudio keys each URL by its last segment. On a hit in cachedPaths it replies at
 * once; otherwise it queues a CacheLoadTask on the pool. downloadToFile writes the fetched bytes
 * to a temporary file and renames it into place, so the final name appears only when the content
 * is complete.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 语音文件的下载与缓存管理
 */
public class AudioCache {
    /**
     * External storage root with a trailing slash, read once when the class loads.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory() + "/";

    /**
     * Ends in "voice/", so file names are appended to it directly.
     */
    private final String voiceDir;

    /**
     * Maps a file name to its local path; a hit lets loadAudio reply without downloading.
     */
    HashMap<String, String> cachedPaths;

    private BlockingQueue<Runnable> taskQueue;

    private ThreadPoolExecutor executor;

    public AudioCache(Context pContext) {
        voiceDir = getVoiceDir(pContext);
        System.out.println("----pat-----" + voiceDir);

        if (cachedPaths == null) {
            cachedPaths = new HashMap<String, String>();
        }

        if (taskQueue == null) {
            taskQueue = new LinkedBlockingQueue<>();
        }

        if (executor == null) {
            // Because taskQueue is unbounded, the pool stays at its 5 core threads, so at most 5
            // tasks run at once and the rest wait in the queue.
            executor = new ThreadPoolExecutor(5, 50, 180L, TimeUnit.SECONDS, taskQueue);
        }

    }

    /**
     * folderPath needs a trailing separator because the name is appended directly. Only the last
     * folder level is created, errors are only printed, and the File is returned either way.
     */
    public static File createFile(String folderPath, String fileName) {
        File destDir = new File(folderPath);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        File file = new File(folderPath + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String getVoiceDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/" + "voice" + "/";
    }

    /**
     * 下载网络资源并保存到指定文件
     *
     * @param fileName 保存的文件名
     * @param path     下载的网络资源地址
     */
    final String downloadToFile(String fileName, String path) {
        String localPathName = voiceDir + fileName;
        File audioFile = new File(localPathName);
        // An existing file is reused without downloading, and its path is returned.
        if (!audioFile.exists() && !audioFile.isDirectory()) {
            // Written under a per-thread temporary name and renamed only once complete.
            File tmpFile = createFile(voiceDir, fileName + "." + Thread.currentThread().getId() + ".tmp");
            // 读取网络中的资源文件，并输出文件
            try {
                FileOutputStream fos = new FileOutputStream(tmpFile);
                try {
                    fos.write(downloadBytes(path));
                } finally {
                    fos.close();
                }
                if (!tmpFile.renameTo(audioFile)) {
                    throw new IOException("rename failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                tmpFile.delete();
                // Any failure removes the partial temp file and reports null to the caller.
                localPathName = null;
            }
        }
        return localPathName;
    }

    /**
     * 加载媒体文件
     */
    public void loadAudio(String audioUrl, Handler pHandler) {
        // The key is the text after the last "/": "a/b/c.amr" gives "c.amr", and a URL with no
        // slash is used whole.
        String newName = audioUrl.substring(audioUrl.lastIndexOf("/") + 1);
        if (!cachedPaths.containsKey(newName)) {
            executor.execute(new CacheLoadTask(this, audioUrl, newName, pHandler));
        } else {
            // On a cache hit the message is sent right away from the calling thread, with what 0
            // and the cached path as obj.
            pHandler.sendMessage(pHandler.obtainMessage(0, cachedPaths.get(newName)));
        }
    }

    /**
     * Buffers the whole response in memory using 4096-byte reads, and closes the input stream even
     * when reading throws.
     */
    public byte[] downloadBytes(String pUrl) throws IOException {
        InputStream in = new URL(pUrl).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buff = new byte[4096];
            int rc;
            while ((rc = in.read(buff)) != -1) {
                out.write(buff, 0, rc);
            }
            out.close();
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
