/*
 * Handles touches for the main screen's image buttons and for a list popup, with the behaviour
 * chosen by the mode given at construction and the target cast to match it. In modes 0 to 4 the
 * target is the BatteryHealthChecker activity. A press swaps a layout to its pressed drawable, and
 * a release restores it and then opens a store page or link, or builds the settings dialog. That
 * dialog creates four more listeners of this class, so after it opens, modes 0 to 3 act on the
 * dialog's views. Every other mode works on an a2_2 target and reports touches as not handled.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.a2_2;

import com.Valrolio.batteryhealthchecker.BatteryHealthChecker;
import com.Valrolio.batteryhealthchecker.R;

public final class ButtonTouchListener implements View.OnTouchListener {
   public final int mode;
   public final Object target;

   public ButtonTouchListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   // Modes 0 to 4 drive the screen's buttons; any other mode handles touches on a list popup.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int mode = this.mode;
      Object target = this.target;
      // Button modes consume every touch by returning true, including moves and cancels they
      // ignore; only the popup branch sets this to false, so the view's own touch handling still
      // runs.
      boolean handled = true;
      int action;
      switch (mode) {
         case 0:
            // ACTION_DOWN shows the pressed image; ACTION_UP restores the normal image and acts.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((BatteryHealthChecker)target).cycleLayout.setBackgroundResource(R.drawable.adsk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               BatteryHealthChecker checker = (BatteryHealthChecker)target;
               checker.cycleLayout.setBackgroundResource(R.drawable.ads);

               // The market scheme is tried first; if no activity handles it, the
               // ActivityNotFoundException branch opens the web store page built from the same
               // proPackageName.
               try {
                  StringBuilder marketUri = new StringBuilder();
                  marketUri.append("market://details?id=");
                  marketUri.append(checker.proPackageName);
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUri.toString()));
                  checker.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  StringBuilder storeUrl = new StringBuilder();
                  storeUrl.append("https://play.google.com/store/apps/details?id=");
                  storeUrl.append(checker.proPackageName);
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl.toString()));
                  checker.startActivity(intent);
               }
            }
            break;
         case 1:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((BatteryHealthChecker)target).chargeLayout.setBackgroundResource(R.drawable.tubeik);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               BatteryHealthChecker checker = (BatteryHealthChecker)target;
               checker.chargeLayout.setBackgroundResource(R.drawable.tubei);
               // The text in batteryInfoText is parsed and opened directly as the URI.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(checker.batteryInfoText));
               checker.startActivity(intent);
            }
            break;
         case 2:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((BatteryHealthChecker)target).tempLayout.setBackgroundResource(R.drawable.facek);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               BatteryHealthChecker checker = (BatteryHealthChecker)target;
               checker.tempLayout.setBackgroundResource(R.drawable.face);
               // kidsUrl is opened as given, in the same way.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(checker.kidsUrl));
               checker.startActivity(intent);
            }
            break;
         case 3:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((BatteryHealthChecker)target).capacityLayout.setBackgroundResource(R.drawable.twitk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               BatteryHealthChecker checker = (BatteryHealthChecker)target;
               checker.capacityLayout.setBackgroundResource(R.drawable.twit);
               // twitterText is likewise used as the whole URI to view.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(checker.twitterText));
               checker.startActivity(intent);
            }
            break;
         case 4:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((BatteryHealthChecker)target).settingsLayout.setBackgroundResource(R.drawable.setk);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
               BatteryHealthChecker checker = (BatteryHealthChecker)target;
               checker.settingsLayout.setBackgroundResource(R.drawable.set);
               // A new Dialog is built on each release and replaces the reference in
               // checker.dialog; the view lookups below search this new dialog.
               checker.dialog = new Dialog(checker.activity);
               // Requested before setContentView, as it must be.
               checker.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               checker.dialog.setContentView(R.layout.abb);
               // The activity is also locked to portrait while the dialog is set up.
               checker.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
               ColorDrawable background = new ColorDrawable(Color.GRAY);
               background.setAlpha(130);
               checker.dialog.getWindow().setBackgroundDrawable(background);
               // This second call replaces the grey background, so the dialog window ends up
               // transparent.
               checker.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               // These lookups overwrite the activity's layout fields with the dialog's views, so
               // from then on, touches in modes 0 to 3 change the dialog buttons' backgrounds.
               checker.chargeLayout = checker.dialog.findViewById(R.id.laytubei);
               checker.tempLayout = checker.dialog.findViewById(R.id.layface);
               checker.cycleLayout = checker.dialog.findViewById(R.id.layabads);
               checker.capacityLayout = checker.dialog.findViewById(R.id.laytwit);
               checker.statusText = checker.dialog.findViewById(R.id.txtvers);

               try {
                  // Example: a versionName of 2.1 is shown as "V 2.1"; if the package lookup
                  // fails, the stack trace is printed and the label keeps the layout's own text.
                  checker.versionName = checker.getPackageManager().getPackageInfo(checker.getPackageName(), 0).versionName;
                  StringBuilder version = new StringBuilder();
                  version.append("V ");
                  version.append(checker.versionName);
                  checker.statusText.setText(version.toString());
               } catch (PackageManager.NameNotFoundException e) {
                  e.printStackTrace();
               }

               // Tapping the version label uses MenuClickListener mode 1, which falls to its
               // default branch and shows a toast.
               checker.statusText.setOnClickListener(new MenuClickListener(checker, 1));
               // The four dialog buttons get the same modes as the screen's buttons; no listener
               // with mode 4 is attached inside the dialog.
               checker.cycleLayout.setOnTouchListener(new ButtonTouchListener(0, checker));
               checker.chargeLayout.setOnTouchListener(new ButtonTouchListener(1, checker));
               checker.tempLayout.setOnTouchListener(new ButtonTouchListener(2, checker));
               checker.capacityLayout.setOnTouchListener(new ButtonTouchListener(3, checker));
               checker.dialog.show();
            }
            break;
         default:
            // Coordinates are relative to the touched view and truncated toward zero, e.g. an x of
            // 12.7 becomes 12.
            action = event.getAction();
            int x = (int)event.getX();
            int y = (int)event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
               a2_2 popup = (a2_2)target;
               PopupWindow window = popup.B;
               // The delayed post happens only for an ACTION_DOWN inside the showing PopupWindow
               // B, where 0 <= x < width and 0 <= y < height; with a width of 300, x 299 counts
               // and x 300 does not.
               if (window != null && window.isShowing() && x >= 0 && x < popup.B.getWidth() && y >= 0 && y < popup.B.getHeight()) {
                  popup.x.postDelayed(popup.t, 250L);
               }
            }

            if (action == MotionEvent.ACTION_UP) {
               a2_2 popup = (a2_2)target;
               // ACTION_UP always passes t to x.removeCallbacks, whether or not the down event
               // posted it; other actions, such as ACTION_CANCEL, reach neither branch.
               popup.x.removeCallbacks(popup.t);
            }

            handled = false;
      }

      return handled;
   }
}
