/*
 * Adapter that lets the banner slider's ImageLoadingService load each image path into an ImageView
 * through Picasso.get(). The image is loaded asynchronously and shown in the view when ready.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoader implements ImageLoadingService {

    public Context context;

    public PicassoImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String path, ImageView img) {
        Picasso.get().load(path).into(img);
    }
}
