/*
 * Inflates or wraps the calendar_detail_button layout and returns typed references to its
 * LinearLayout root and three children. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order. It builds the binding only when every child is present; otherwise
 * it throws NullPointerException naming the first missing ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobileapp.R;

public final class CalendarDetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FontButton calendarDetailButton;

  @NonNull
  public final ImageView calendarDetailButtonIcon;

  @NonNull
  public final ImageView calendarDetailImageButton;

  private CalendarDetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FontButton calendarDetailButton,
      @NonNull ImageView calendarDetailButtonIcon, @NonNull ImageView calendarDetailImageButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.calendarDetailButton = calendarDetailButton;
    this.calendarDetailButtonIcon = calendarDetailButtonIcon;
    this.calendarDetailImageButton = calendarDetailImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static CalendarDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while
    // attachment stays under the caller's flag; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.calendar_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailButtonBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any child is
      // looked up.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      id = R.id.calendar_detail_button;
      FontButton calendarDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailButton == null) {
        break missingId;
      }

      id = R.id.calendar_detail_button_icon;
      ImageView calendarDetailButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailButtonIcon == null) {
        break missingId;
      }

      id = R.id.calendar_detail_image_button;
      ImageView calendarDetailImageButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailImageButton == null) {
        break missingId;
      }

      return new CalendarDetailButtonBinding((LinearLayout) rootView, buttonLayout,
          calendarDetailButton, calendarDetailButtonIcon, calendarDetailImageButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
