/*
 * Shows a single image full screen. It reads a "url" extra, loads the image with Universal Image
 * Loader and puts the bitmap into a DragImageView, then attaches a global layout listener that
 * receives this activity. Nothing is loaded when the extra is missing or empty.
 */
package com.renverix.health.doctor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renverix.health.doctor.assitant.util.ScreenUtil;
import com.renverix.health.doctor.custom.DragImageView;

/**
 * 大图显示Activity
 * 
 */
public class HealthCassLookPicture extends BaseActivity {

  DragImageView imageView;
  int offsetX, offsetY;
  int scale;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_health_cass_big_img);
    // Screen width and height are kept in the package-visible offsetX and offsetY.
    offsetX = ScreenUtil.getScreenWidth(this);
    offsetY = ScreenUtil.getScreenHeight(this);

    imageView = (DragImageView) this.findViewById(R.id.iv_big);
    if (!TextUtils.isEmpty(this.getIntent().getStringExtra("url"))) {
      imageView.setmActivity(this);
      ImageLoader.getInstance().loadImage(this.getIntent().getStringExtra("url"), new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bm) {
          imageView.setImageBitmap(bm);
          // The observer is taken only after the bitmap is set, so the listener is attached once
          // the image is already in the view.
          layoutObserver = imageView.getViewTreeObserver();
          layoutObserver.addOnGlobalLayoutListener(new HealthCassLookPictureLayoutListener(HealthCassLookPicture.this));
        }
      });
    }
  }

  private ViewTreeObserver layoutObserver;

}
