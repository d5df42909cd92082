// Stand-in for the banner slider library's image-loading interface: loadImage(url, view) loads the
// image at url into the view.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
  void loadImage(String url, ImageView imageView);
}
