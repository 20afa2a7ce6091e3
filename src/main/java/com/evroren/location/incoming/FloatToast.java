/*
 * Shows a floating text overlay on top of other apps through the WindowManager. A single shared
 * instance keeps at most one overlay up: show removes every queued view, then builds a TextView
 * whose size, colours, background, transparency and position come from Prefs. It then queues the
 * view and adds it as a system alert window. clearViews empties the shared queue and removes each
 * view from the window.
 */
package com.evroren.location.incoming;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.LinkedList;

import com.evroren.location.contacts.DisplayUtils;
import com.evroren.location.contacts.Prefs;

public final class FloatToast
{
  /**
   * Set once by getInstance and then reused for every later call.
   */
  private static FloatToast instance;
  /**
   * Holds the overlay views currently added to the window. It is static and also serves as the
   * lock for both methods.
   */
  public static LinkedList views = new LinkedList();
  public Context context;
  WindowManager windowManager;
  public static TextView tipView;

  public FloatToast()
  {
  }

  private FloatToast(Context paramContext)
  {
    // The application context is kept, so the long-lived singleton does not hold on to an
    // Activity.
    this.context = paramContext.getApplicationContext();
  }

  public static FloatToast getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new FloatToast(paramContext);
    return instance;
  }

  public final void clearViews()
  {
    this.windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
    // The lock guards the queue while it is drained. show calls this while already holding the
    // same lock, which Java allows because the lock is reentrant.
    synchronized (views)
    {
      View localView = (View)views.poll();
      while (localView != null)
      {
        // Removing a view that is no longer attached throws, so the error is ignored and draining
        // goes on.
        try
        {
          this.windowManager.removeView(localView);
        }
        catch (Exception localException)
        {
        }
        localView = (View)views.poll();
      }
    }
  }

  public final void show(String paramString)
  {
    WindowManager.LayoutParams localLayoutParams;
    synchronized (views)
    {
      clearViews();
      int left = Prefs.getIntSetting(this.context, "left");
      int top = Prefs.getIntSetting(this.context, "top");
      boolean center = Prefs.isCenter(this.context);
      int textSize = Prefs.getIntSetting(this.context, "textSize");
      tipView = new TextView(this.context);
      tipView.setText(paramString);
      tipView.setBackgroundResource(Prefs.getCurrentBgId(this.context));
      tipView.setTextSize(textSize);
      tipView.setPadding(DisplayUtils.dpToPx(this.context, 20.0F), DisplayUtils.dpToPx(this.context, 10.0F), DisplayUtils.dpToPx(this.context, 20.0F), DisplayUtils.dpToPx(this.context, 18.0F));
      tipView.setTextColor(Prefs.getTextColor(this.context));
      // The alpha is applied to the background only, so the text keeps its full colour.
      tipView.getBackground().setAlpha(Prefs.getAlpha(this.context));
      views.add(tipView);
      this.windowManager = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
      localLayoutParams = new WindowManager.LayoutParams();
      localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
      localLayoutParams.format = PixelFormat.RGBA_8888;
      // The overlay takes no focus and lets touches outside it pass through to the app underneath.
      localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      // A negative left, or the center setting, centres the overlay horizontally and leaves x
      // unset. For example, left = -1 is centred, while left = 30 with center off is placed 30
      // from the left edge.
      if ((left < 0) || (center))
        localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      else
      {
        localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        localLayoutParams.x = left;
      }
      // The vertical offset from the top is applied in both cases.
      localLayoutParams.y = top;
      localLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
      localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
    // On failure, existing overlays are cleared, the view is queued again and the add is tried
    // once more. A second failure is not caught.
    try
    {
      this.windowManager.addView(tipView, localLayoutParams);
    }
    catch (Exception localException)
    {
      clearViews();
      views.add(tipView);
      this.windowManager.addView(tipView, localLayoutParams);
    }
  }
}
