/*
 * Sets up app-wide services when the process starts. It creates the voice cache directory, calls
 * HttpUtil.getClient, then configures and initializes the shared Universal Image Loader singleton
 * with age-limited disk and memory caches.
 */
package com.renverix.health.doctor.wz;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.HttpUtil;

public class HealthApplication extends Application {
	public static HealthApplication instance = null;
	public boolean imageLoaderEnabled = true;

	/**
	 * Must run before any ImageLoader display or load call, because the singleton cannot be used
	 * until init receives this configuration.
	 */
	public void initImageLoader(Context context) {
		// Three threads load images, and LIFO order serves the most recently requested image
		// first. Disk files are named by an MD5 hash of the URI, and memory keeps only one decoded
		// size per image.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
        .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .writeDebugLogs()
        .diskCache(new LimitedAgeDiskCache(StorageUtils.getCacheDirectory(context), 7*24*3600L))    //磁盘图片保存7天
        .memoryCache(new LimitedAgeMemoryCache(DefaultConfigurationFactory.createMemoryCache(context, 0), 60*60L))		//内存中已解码图片保存1小时
        .build();
		ImageLoader.getInstance().init(config);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		//新建声音存储目录
		AudioCache.createFile(AudioCache.getVoiceDir(getApplicationContext()), "");
		// The returned client is discarded here, so only the call's side effects matter.
		HttpUtil.getClient();
		initImageLoader(getApplicationContext());
	}
}
