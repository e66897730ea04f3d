package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

/**
 * Coalesces settle requests for one sheet into a single posted runnable. sheetKind 0 is a bottom
 * sheet and 1 is a side sheet.
 */
public final class SheetSettleHelper {
   public final CoordinatorBehavior sheet;
   public boolean settlePosted;
   public int pendingState;
   public final Runnable settleRunnable;
   public int sheetKind;

   public SheetSettleHelper(BottomSheetBehavior behavior) {
      this.sheetKind = 0;
      this.sheet = behavior;
      this.settleRunnable = new BottomSheetRunnable(10, this);
   }

   public SheetSettleHelper(BottomSheetBehavior behavior, int flags) {
      this(behavior);
      // flags is ignored.
      this.sheetKind = 0;
   }

   public SheetSettleHelper(SideSheetBehavior behavior) {
      this.sheetKind = 1;
      this.sheet = behavior;
      this.settleRunnable = new SideSheetRunnable(12, this);
   }

   /**
    * Does nothing while the sheet's view reference is null or cleared, and pendingState is then
    * left unchanged. Once the runnable is posted, later calls only overwrite pendingState, so the
    * last requested state wins until settlePosted is cleared.
    */
   public final void scheduleSettle(int state) {
      switch(this.sheetKind) {
      case 0: {
         BottomSheetBehavior bottomSheet = (BottomSheetBehavior)this.sheet;
         if (bottomSheet.U != null && bottomSheet.U.get() != null) {
            this.pendingState = state;
            if (!this.settlePosted) {
               WeakHashMap views = ViewHelper.weakViews;
               ViewUtils.postOnAnimation((View)bottomSheet.U.get(), this.settleRunnable);
               this.settlePosted = true;
            }
         }
         break;
      }
      default: {
         SideSheetBehavior sideSheet = (SideSheetBehavior)this.sheet;
         if (sideSheet.p != null && sideSheet.p.get() != null) {
            this.pendingState = state;
            if (!this.settlePosted) {
               WeakHashMap views = ViewHelper.weakViews;
               ViewUtils.postOnAnimation((View)sideSheet.p.get(), this.settleRunnable);
               this.settlePosted = true;
            }
         }
      }
      }

   }
}
