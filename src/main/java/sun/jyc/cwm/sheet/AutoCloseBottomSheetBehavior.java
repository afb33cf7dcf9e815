package sun.jyc.cwm.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour that collapses the expanded sheet when the user touches the
 * CoordinatorLayout outside it. Set from the layout with app:layout_behavior.
 */
public class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public AutoCloseBottomSheetBehavior(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && getState() == STATE_EXPANDED
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            setState(STATE_COLLAPSED);
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /**
     * A touch on an empty part of the list below stops the list's nested scroll before the sheet
     * has moved, which would mark the closing sheet expanded again: that stop is ignored while
     * the sheet settles.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target, int type) {
        if (getState() == STATE_SETTLING) {
            return;
        }
        super.onStopNestedScroll(parent, child, target, type);
    }
}
