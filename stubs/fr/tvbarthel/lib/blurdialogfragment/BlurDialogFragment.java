/* Stand-in for BlurDialogFragment (fr.tvbarthel.lib.blurdialogfragment): a DialogFragment that darkens the activity behind it while shown (a plain dim, no blur). Not the real library. */
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * When the dialog starts, a see-through dark view fades in over the activity's own window; it is
 * taken away when the dialog is dismissed. The dialog's window dim is left to the subclass.
 */
public class BlurDialogFragment extends DialogFragment {
    private View dimView;

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (dimView == null && activity != null) {
            dimView = new View(activity);
            dimView.setBackgroundColor(0x80000000);
            dimView.setAlpha(0f);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(dimView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dimView.animate().alpha(1f).setDuration(300).start();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeDim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeDim();
    }

    private void removeDim() {
        if (dimView != null) {
            dimView.animate().cancel();
            ViewGroup parent = (ViewGroup) dimView.getParent();
            if (parent != null) {
                parent.removeView(dimView);
            }
            dimView = null;
        }
    }
}
