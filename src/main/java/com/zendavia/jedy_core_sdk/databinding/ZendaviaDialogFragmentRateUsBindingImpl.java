/*
 * Applies the rate-us variable to its views: the rate button is enabled only while ratingSet is
 * true. setRatingSet stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then updates the button when bit 0x1 or 0x2 is set.
 */
package com.zendavia.jedy_core_sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nornevia.messaggeannouncer.BR;

public class ZendaviaDialogFragmentRateUsBindingImpl extends ZendaviaDialogFragmentRateUsBinding {
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ratingSet
      flag 1 (0x2L): null
  flag mapping end*/

  public ZendaviaDialogFragmentRateUsBindingImpl(@Nullable Object bindingComponent,
      @NonNull View root, Button zendaviaRateUsBtn, ImageButton zendaviaRateUsCloseBtn,
      TextView zendaviaRateUsExitBtn, RatingBar zendaviaRateUsRatingBar,
      TextView zendaviaRateUsSubtitle, TextView zendaviaRateUsTitle) {
    super(bindingComponent, root, 0, zendaviaRateUsBtn, zendaviaRateUsCloseBtn,
        zendaviaRateUsExitBtn, zendaviaRateUsRatingBar, zendaviaRateUsSubtitle,
        zendaviaRateUsTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The constructor calls this, replacing the all-ones start value with 0x2. This makes the
      // first pass run even before ratingSet is set, because 0x2 & 0x3 is nonzero.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.ratingSet == variableId) {
      // The cast unboxes, so a null or non-Boolean variable throws.
      setRatingSet((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRatingSet(boolean RatingSet) {
    this.mRatingSet = RatingSet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together, so a set arriving mid-pass marks new flags for its own
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean ratingSet = mRatingSet;

    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.zendaviaRateUsBtn.setEnabled(ratingSet);
    }
  }
}
