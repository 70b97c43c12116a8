/*
 * Maps the four views of the album page and records in a bit mask which inputs have changed, then
 * pushes the current AlbumModel into those views on each rebind. setLocalFile and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the mask under the
 * object's lock, loads the image, sets the file name text, tags the play button with the model and
 * shows that button only for file type 1. No view ids appear in the mapping tables, so every view
 * is found through the four binding slots.
 */
package com.oblanor.jxlcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.adater.ImageViewBindingAdapter;
import com.oblanor.jxlcam.ui.album.AlbumModel;

public class AlbumShowViewPagerFragmentBindingImpl extends AlbumShowViewPagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  private final TextView fileNameView;

  /**
   * Dirty bits: 0x1 means the model changed and 0x2 means everything is invalidated. Starting at
   * -1 sets all bits, but the constructor's invalidateAll replaces that with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AlbumShowViewPagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AlbumShowViewPagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (PhotoView) bindings[1]
        );
    // Each mapped view has its lookup tag cleared once its slot has been read: slot 2 is the play
    // button, slot 1 the image, slot 0 the root and slot 3 the file name text.
    this.btnPlay.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.fileNameView = (TextView) bindings[3];
    this.fileNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs the value, so 0x2 on its own already satisfies the 0x3 mask
      // tested in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the "localFile" variable
    if (7 == variableId) {
      setLocalFile((AlbumModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocalFile(@Nullable AlbumModel LocalFile) {
    this.mLocalFile = LocalFile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed inside the lock, so a setLocalFile call that arrives during
    // this pass sets a fresh bit and triggers its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String localFileUrl = null;
    String localFileFileName = null;
    int localFileFileType = 0;
    boolean localFileFileTypeInt1 = false;
    Drawable drawablePlaceHolder = null;
    AlbumModel localFile = mLocalFile;
    int viewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the url and the name stay null and the type stays 0. The play button is
      // then hidden, and the image adapter receives a null url together with the placeholder.
      if (localFile != null) {
        localFileUrl = localFile.getUrl();
        localFileFileType = localFile.getFileType();
        localFileFileName = localFile.getFileName();
      }
      drawablePlaceHolder = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.bg_camera);
      // the play button is only shown for file type 1
      localFileFileTypeInt1 = localFileFileType == 1;
      if (localFileFileTypeInt1) {
        // These bits only record which branch of the visibility choice was taken, and nothing
        // below reads them.
        dirtyFlags |= 0x8L;
      }
      else {
        dirtyFlags |= 0x4L;
      }
      viewVISIBLEViewGONE = localFileFileTypeInt1 ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a model with file type 1 sets bit 0x1 and passes the 0x3 test, so the button ends
      // up VISIBLE with that model as its tag.
      this.btnPlay.setTag(localFile);
      this.btnPlay.setVisibility(viewVISIBLEViewGONE);
      ImageViewBindingAdapter.loadImage(this.imageView, localFileUrl, drawablePlaceHolder);
      TextViewBindingAdapter.setText(this.fileNameView, localFileFileName);
    }
  }
}
