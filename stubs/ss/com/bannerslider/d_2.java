// Stand-in for the banner slider library's image-loading interface, under its shrunk name:
// a(path, view) loads the image at path into the view.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface d_2 {
  void a(String path, ImageView imageView);
}
