package com.pribebex.intermodal.tools;

import com.bumptech.glide.request.RequestOptions;
import com.pribebex.intermodal.R;

/**
 * Shared Glide options: a placeholder while loading and an error image.
 */
public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    public RequestOptions getApply() {
        return new RequestOptions().placeholder(R.mipmap.img_placeholder).error(R.mipmap.img_error);
    }
}
