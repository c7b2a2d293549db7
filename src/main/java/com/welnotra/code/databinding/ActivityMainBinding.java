/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up nineteen child views by id: seventeen Buttons, one
 * ImageView and one LinearLayout. It passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A binding exists only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

/**
 * All view references are final, so a binding stays tied to one inflated tree. Another copy of the
 * layout needs its own bind call.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null in any binding that bind
   * returns, because bind refuses to build one with a view missing.
   */
  @NonNull
  public final Button btnAdler;

  @NonNull
  public final Button btnAes;

  @NonNull
  public final Button btnAscll;

  @NonNull
  public final Button btnAsm;

  @NonNull
  public final Button btnBase;

  @NonNull
  public final Button btnBin;

  @NonNull
  public final Button btnByte;

  @NonNull
  public final Button btnCrc;

  @NonNull
  public final Button btnDes;

  /**
   * Unlike its neighbours this is an ImageView. bind looks it up with the same type, so a
   * different widget class at btn_help in the layout would fail the cast there.
   */
  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final Button btnHmac;

  @NonNull
  public final Button btnMd;

  @NonNull
  public final Button btnR4c;

  @NonNull
  public final Button btnRadix;

  @NonNull
  public final Button btnRsa;

  @NonNull
  public final Button btnSha;

  @NonNull
  public final Button btnUnicode;

  @NonNull
  public final Button btnUrl;

  @NonNull
  public final LinearLayout header;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdler,
      @NonNull Button btnAes, @NonNull Button btnAscll, @NonNull Button btnAsm,
      @NonNull Button btnBase, @NonNull Button btnBin, @NonNull Button btnByte,
      @NonNull Button btnCrc, @NonNull Button btnDes, @NonNull ImageView btnHelp,
      @NonNull Button btnHmac, @NonNull Button btnMd, @NonNull Button btnR4c,
      @NonNull Button btnRadix, @NonNull Button btnRsa, @NonNull Button btnSha,
      @NonNull Button btnUnicode, @NonNull Button btnUrl, @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.btnAdler = btnAdler;
    this.btnAes = btnAes;
    this.btnAscll = btnAscll;
    this.btnAsm = btnAsm;
    this.btnBase = btnBase;
    this.btnBin = btnBin;
    this.btnByte = btnByte;
    this.btnCrc = btnCrc;
    this.btnDes = btnDes;
    this.btnHelp = btnHelp;
    this.btnHmac = btnHmac;
    this.btnMd = btnMd;
    this.btnR4c = btnR4c;
    this.btnRadix = btnRadix;
    this.btnRsa = btnRsa;
    this.btnSha = btnSha;
    this.btnUnicode = btnUnicode;
    this.btnUrl = btnUrl;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a new inflation.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params. Attaching is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // When a lookup fails, the break leaves this block with id still holding the absent view's id.
    // That skips the constructor call and leaves every later id unchecked.
    missingId: {
      id = R.id.btn_adler;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null triggers the break.
      Button btnAdler = ViewBindings.findChildViewById(rootView, id);
      if (btnAdler == null) {
        break missingId;
      }

      // Lookups run in a fixed order. For example, if btn_adler is found but btn_aes is not, the
      // block exits here. The error then names btn_aes even if ids after it are also absent.
      id = R.id.btn_aes;
      Button btnAes = ViewBindings.findChildViewById(rootView, id);
      if (btnAes == null) {
        break missingId;
      }

      id = R.id.btn_ascll;
      Button btnAscll = ViewBindings.findChildViewById(rootView, id);
      if (btnAscll == null) {
        break missingId;
      }

      id = R.id.btn_asm;
      Button btnAsm = ViewBindings.findChildViewById(rootView, id);
      if (btnAsm == null) {
        break missingId;
      }

      id = R.id.btn_base;
      Button btnBase = ViewBindings.findChildViewById(rootView, id);
      if (btnBase == null) {
        break missingId;
      }

      id = R.id.btn_bin;
      Button btnBin = ViewBindings.findChildViewById(rootView, id);
      if (btnBin == null) {
        break missingId;
      }

      id = R.id.btn_byte;
      Button btnByte = ViewBindings.findChildViewById(rootView, id);
      if (btnByte == null) {
        break missingId;
      }

      id = R.id.btn_crc;
      Button btnCrc = ViewBindings.findChildViewById(rootView, id);
      if (btnCrc == null) {
        break missingId;
      }

      id = R.id.btn_des;
      Button btnDes = ViewBindings.findChildViewById(rootView, id);
      if (btnDes == null) {
        break missingId;
      }

      id = R.id.btn_help;
      // The ImageView type is inferred from this local variable, matching the field it will fill.
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_hmac;
      Button btnHmac = ViewBindings.findChildViewById(rootView, id);
      if (btnHmac == null) {
        break missingId;
      }

      id = R.id.btn_md;
      Button btnMd = ViewBindings.findChildViewById(rootView, id);
      if (btnMd == null) {
        break missingId;
      }

      id = R.id.btn_r4c;
      Button btnR4c = ViewBindings.findChildViewById(rootView, id);
      if (btnR4c == null) {
        break missingId;
      }

      id = R.id.btn_radix;
      Button btnRadix = ViewBindings.findChildViewById(rootView, id);
      if (btnRadix == null) {
        break missingId;
      }

      id = R.id.btn_rsa;
      Button btnRsa = ViewBindings.findChildViewById(rootView, id);
      if (btnRsa == null) {
        break missingId;
      }

      id = R.id.btn_sha;
      Button btnSha = ViewBindings.findChildViewById(rootView, id);
      if (btnSha == null) {
        break missingId;
      }

      id = R.id.btn_unicode;
      Button btnUnicode = ViewBindings.findChildViewById(rootView, id);
      if (btnUnicode == null) {
        break missingId;
      }

      id = R.id.btn_url;
      Button btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAdler, btnAes, btnAscll, btnAsm,
          btnBase, btnBin, btnByte, btnCrc, btnDes, btnHelp, btnHmac, btnMd, btnR4c, btnRadix,
          btnRsa, btnSha, btnUnicode, btnUrl, header);
    }
    // Turns the numeric id back into its full package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means the result of bind never needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
