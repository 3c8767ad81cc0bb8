/*
 * Loads the image at the URL into the view through Picasso's shared instance for the context.
 */
package com.squareup.picasso;

import android.content.Context;
import android.widget.ImageView;

public class PicassoTool {

    public static void load(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
