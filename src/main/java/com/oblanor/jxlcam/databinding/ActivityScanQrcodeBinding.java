/*
 * View binding for the scan_qrcode layout: a ConstraintLayout root holding btnAlbum and btnReturn
 * image views, the btnNoQr button and a ZXing DecoratedBarcodeView. bind looks up all four
 * children by id and builds the binding only when each is found; otherwise it throws and names the
 * first id it could not find.
 */
package com.oblanor.jxlcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.oblanor.jxlcam.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are never null on a built binding, since bind refuses to construct one while any
   * child is missing.
   */
  @NonNull
  public final ImageView btnAlbum;

  @NonNull
  public final Button btnNoQr;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAlbum,
      @NonNull Button btnNoQr, @NonNull ImageView btnReturn,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnNoQr = btnNoQr;
    this.btnReturn = btnReturn;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind sees the layout's root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, and the code after the block reports that id; the success path returns from inside
    // the block.
    missingId: {
      id = R.id.btn_album;
      ImageView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_no_qr;
      Button btnNoQr = ViewBindings.findChildViewById(rootView, id);
      if (btnNoQr == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, btnAlbum, btnNoQr,
          btnReturn, zxingBarcodeScanner);
    }
    // getResourceName gives the full "package:type/entry" name, so the error shows the readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
