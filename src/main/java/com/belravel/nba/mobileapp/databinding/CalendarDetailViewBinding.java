/*
 * Binds the calendar_detail_view layout: its LinearLayout root plus two included rows, each
 * wrapped in its own nested binding. bind finds each included view by ID, then passes it to that
 * row binding's bind. A missing included view throws this class's NullPointerException, while a
 * missing view inside a row fails in the row binding's own bind instead.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CalendarDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout calendarDetail;

  /**
   * Nested binding: the row's inner views are reached through this object, not as direct fields of
   * this class.
   */
  @NonNull
  public final ScheduleItemViewBinding calendarItemView;

  @NonNull
  public final ScheduleItemViewFinalBinding calendarItemViewFinal;

  private CalendarDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDetail, @NonNull ScheduleItemViewBinding calendarItemView,
      @NonNull ScheduleItemViewFinalBinding calendarItemViewFinal) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.calendarItemView = calendarItemView;
    this.calendarItemViewFinal = calendarItemViewFinal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if requested, happens through addView just below, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.calendar_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      LinearLayout calendarDetail = (LinearLayout) rootView;

      id = R.id.calendar_item_view;
      View calendarItemView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemView == null) {
        break missingId;
      }
      // The first row is wrapped before the second lookup, so if its own bind throws, the final
      // row is never searched.
      ScheduleItemViewBinding binding_calendarItemView = ScheduleItemViewBinding.bind(calendarItemView);

      id = R.id.calendar_item_view_final;
      View calendarItemViewFinal = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemViewFinal == null) {
        break missingId;
      }
      ScheduleItemViewFinalBinding binding_calendarItemViewFinal = ScheduleItemViewFinalBinding.bind(calendarItemViewFinal);

      return new CalendarDetailViewBinding((LinearLayout) rootView, calendarDetail,
          binding_calendarItemView, binding_calendarItemViewFinal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
