package com.renverix.health.doctor.wz;

import android.app.Application;
import android.content.Context;

import com.a.a.a.a.b.c;
import com.a.a.a.b.a.b;
import com.a.a.b.a_2;
import com.a.a.b.g_2;
import com.a.a.b.j;
import com.a.a.b.l;
import com.a.a.c.h;
import com.renverix.health.doctor.util.AudioCache;
import com.renverix.health.doctor.util.HttpUtil;

public class HealthApplication extends Application {
	public static HealthApplication instance = null;
	public boolean imageLoaderEnabled = true;

	public void initImageLoader(Context context) {
		// Both lifetimes are in seconds: 7*24*3600 = 604800 on disk and 60*60 = 3600 in memory.
		j config = new l(context).a(3)
        .a().a(new c())
        .a(com.a.a.b.a.h.LIFO)
        .b()
        .a(new com.a.a.a.a.a.b(h.a(context), 7*24*3600L))    //磁盘图片保存7天
        .a(new b(a_2.a(0), 60*60L))		//内存中已解码图片保存1小时
        .c();
		g_2.a().a(config);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		//新建声音存储目录
		AudioCache.createFile(AudioCache.getVoiceDir(getApplicationContext()), "");
		HttpUtil.getClient();
		// Application.onCreate runs once per process before any activity starts, so the loader is
		// configured once, ahead of first use.
		initImageLoader(getApplicationContext());
	}
}
