/*
 * Shows images in ImageViews through Universal Image Loader's shared instance, with options that
 * cache in memory and on disk, follow EXIF orientation, and show one placeholder image while
 * loading, for an empty URI and on failure. buildOptions returns an unfinished builder for a
 * caller-chosen placeholder, and displayImage passes on whatever options it gets.
 */
package com.renverix.health.doctor.util.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.health.doctor.R;

public class ImageLoadHelper {

    // 默认配置，使用列表头像图片作为占位图
    private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.kjt_list_header_img)
            .showImageForEmptyUri(R.drawable.kjt_list_header_img)
            .showImageOnFail(R.drawable.kjt_list_header_img)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    public static DisplayImageOptions.Builder buildOptions(int defaultImage) {
        // Same setter calls as defaultOptions with one caller-chosen image, but returns the Builder
        // without the final build() call, so the caller finishes it.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage).showImageOnLoading(defaultImage);
    }

    /**
     * ImageLoader must already be initialised with a configuration; Universal Image Loader rejects
     * display calls before that.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
