package com.renverix.health.doctor.util.image;

import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.renverix.health.doctor.R;

public class ImageLoadHelper {

    // 默认配置，使用列表头像图片作为占位图
    private static final d_2 defaultOptions = new f_2()
            .a(R.drawable.kjt_list_header_img)
            .b(R.drawable.kjt_list_header_img)
            .c(R.drawable.kjt_list_header_img)
            .a(true)
            .b(true)
            .c(true)
            .a();

    public static f_2 buildOptions(int defaultImage) {
        // Same setter calls as defaultOptions with one caller-chosen image, but returns f_2
        // without the final a() call, so the caller finishes it.
        return new f_2().a(true).b(true).c(true).b(defaultImage).c(defaultImage).a(defaultImage);
    }

    public static void displayImage(String uri, ImageView imageView, d_2 options) {
        g_2.a().a(uri, imageView, options);
    }
}
