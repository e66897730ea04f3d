package app.core;

import android.view.View;

public class ViewFrameSetter extends FrameSetter {

  // Cleared once the hidden setter turns out to be missing
  public static boolean useSetLeftTopRightBottom = true;

  @Override
  public void setFrame(View view, int left, int top, int right, int bottom) {
    if (useSetLeftTopRightBottom) {
      try {
        view.setLeftTopRightBottom(left, top, right, bottom);
      } catch (NoSuchMethodError exception) {
        useSetLeftTopRightBottom = false;
      }
    }
  }
}
