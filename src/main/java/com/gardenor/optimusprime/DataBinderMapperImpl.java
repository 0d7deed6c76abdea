/*
 * Creates the binding object for each of the app's 23 data-bound layouts, and answers the reverse
 * lookups from a tag or a BR id. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small internal number. It then checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching Impl. getLayoutId goes the
 * other way, from such a tag back to the resource id, and convertBrIdToString turns a BR variable
 * id into its name. The tables are static and are filled by class initialization; a layout or tag
 * unknown to this mapper yields null or 0 rather than an error, and collectDependencies names the
 * one further mapper to consult.
 */
package com.gardenor.optimusprime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.databinding.ActivityBookingConfirmationBindingImpl;
import com.gardenor.optimusprime.databinding.ActivityTicketStubBindingImpl;
import com.gardenor.optimusprime.databinding.DefaultListBindingImpl;
import com.gardenor.optimusprime.databinding.DialogDatePickerBindingImpl;
import com.gardenor.optimusprime.databinding.DialogDisabilitiesInfosBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentMoviesBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentPickLocationBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTheaterBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTheatersBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketEticketBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketFoodAndBeverageBindingImpl;
import com.gardenor.optimusprime.databinding.FragmentTicketReceiptBindingImpl;
import com.gardenor.optimusprime.databinding.ItemAttributeInfosBindingImpl;
import com.gardenor.optimusprime.databinding.ItemCancellationTicketBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeHeaderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeRowBindingImpl;
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeSectionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemShowtimeSuggestionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeHeaderBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeRowBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeSectionBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTheaterWithPictureBindingImpl;
import com.gardenor.optimusprime.databinding.ItemTicketBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout of the app to its binding. The root view's tag ("layout/<name>_0") picks the
 * Impl, so a layout inflated without that tag is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the switch in getDataBinder, one per layout, running from 1 to 23 without
   * gaps. They start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 must keep
   * meaning "not a layout of this mapper". A new layout needs a constant here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag in InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_ACTIVITYBOOKINGCONFIRMATION = 1;

  private static final int LAYOUT_ACTIVITYTICKETSTUB = 2;

  private static final int LAYOUT_DEFAULTLIST = 3;

  private static final int LAYOUT_DIALOGDATEPICKER = 4;

  private static final int LAYOUT_DIALOGDISABILITIESINFOS = 5;

  private static final int LAYOUT_FRAGMENTMOVIES = 6;

  private static final int LAYOUT_FRAGMENTPICKLOCATION = 7;

  private static final int LAYOUT_FRAGMENTTHEATER = 8;

  private static final int LAYOUT_FRAGMENTTHEATERS = 9;

  private static final int LAYOUT_FRAGMENTTICKETETICKET = 10;

  private static final int LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE = 11;

  private static final int LAYOUT_FRAGMENTTICKETRECEIPT = 12;

  private static final int LAYOUT_ITEMATTRIBUTEINFOS = 13;

  private static final int LAYOUT_ITEMCANCELLATIONTICKET = 14;

  private static final int LAYOUT_ITEMMOVIESHOWTIMEHEADER = 15;

  private static final int LAYOUT_ITEMMOVIESHOWTIMEROW = 16;

  private static final int LAYOUT_ITEMMOVIESHOWTIMESECTION = 17;

  private static final int LAYOUT_ITEMSHOWTIMESUGGESTION = 18;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMEHEADER = 19;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMEROW = 20;

  private static final int LAYOUT_ITEMTHEATERSHOWTIMESECTION = 21;

  private static final int LAYOUT_ITEMTHEATERWITHPICTURE = 22;

  private static final int LAYOUT_ITEMTICKET = 23;

  /**
   * Maps an R.layout id to its internal number. The 23 is only the starting capacity; the array
   * grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Runs when the class is initialized, so the table is full before any getDataBinder call reads
    // it. These puts are the only link between the R.layout ids and the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.activity_booking_confirmation, LAYOUT_ACTIVITYBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.activity_ticket_stub, LAYOUT_ACTIVITYTICKETSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.default_list, LAYOUT_DEFAULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.dialog_disabilities_infos, LAYOUT_DIALOGDISABILITIESINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_movies, LAYOUT_FRAGMENTMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_pick_location, LAYOUT_FRAGMENTPICKLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_theater, LAYOUT_FRAGMENTTHEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_theaters, LAYOUT_FRAGMENTTHEATERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_ticket_eticket, LAYOUT_FRAGMENTTICKETETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_ticket_food_and_beverage, LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.fragment_ticket_receipt, LAYOUT_FRAGMENTTICKETRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_attribute_infos, LAYOUT_ITEMATTRIBUTEINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_cancellation_ticket, LAYOUT_ITEMCANCELLATIONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_movie_showtime_header, LAYOUT_ITEMMOVIESHOWTIMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_movie_showtime_row, LAYOUT_ITEMMOVIESHOWTIMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_movie_showtime_section, LAYOUT_ITEMMOVIESHOWTIMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_showtime_suggestion, LAYOUT_ITEMSHOWTIMESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_theater_showtime_header, LAYOUT_ITEMTHEATERSHOWTIMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_theater_showtime_row, LAYOUT_ITEMTHEATERSHOWTIMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_theater_showtime_section, LAYOUT_ITEMTHEATERSHOWTIMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_theater_with_picture, LAYOUT_ITEMTHEATERWITHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gardenor.optimusprime.R.layout.item_ticket, LAYOUT_ITEMTICKET);
  }

  /**
   * Builds the binding for a single root view after three checks in order. The first asks whether
   * layoutId is in this app's table, the second whether the view carries a tag at all, and the
   * third whether that tag is exactly the one expected for that layout. Only a full match
   * constructs an Impl, passing component and view through.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that the static block didn't put comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks; every other id drops to the final return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be matched to a binding. It fails here instead
      // of returning null, which would read as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its own literal and then either returns the new Impl or
      // throws, so no case falls through to the next. Calling equals on the literal means a tag of
      // another type, such as an Integer, simply fails the check and ends in
      // IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKINGCONFIRMATION: {
          if ("layout/activity_booking_confirmation_0".equals(tag)) {
            return new ActivityBookingConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSTUB: {
          if ("layout/activity_ticket_stub_0".equals(tag)) {
            return new ActivityTicketStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTLIST: {
          if ("layout/default_list_0".equals(tag)) {
            return new DefaultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISABILITIESINFOS: {
          if ("layout/dialog_disabilities_infos_0".equals(tag)) {
            return new DialogDisabilitiesInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_disabilities_infos is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_movies is looked up as 6 and lands here. A root tagged
        // "layout/fragment_movies_0" then gets a new FragmentMoviesBindingImpl.
        case  LAYOUT_FRAGMENTMOVIES: {
          if ("layout/fragment_movies_0".equals(tag)) {
            return new FragmentMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKLOCATION: {
          if ("layout/fragment_pick_location_0".equals(tag)) {
            return new FragmentPickLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEATER: {
          if ("layout/fragment_theater_0".equals(tag)) {
            return new FragmentTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
        }
        // This name differs by one letter from the case above, and the tag check is exact. A root
        // tagged "layout/fragment_theater_0" but inflated as fragment_theaters throws here with
        // "The tag for fragment_theaters is invalid. Received: layout/fragment_theater_0".
        case  LAYOUT_FRAGMENTTHEATERS: {
          if ("layout/fragment_theaters_0".equals(tag)) {
            return new FragmentTheatersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theaters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETETICKET: {
          if ("layout/fragment_ticket_eticket_0".equals(tag)) {
            return new FragmentTicketEticketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_eticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETFOODANDBEVERAGE: {
          if ("layout/fragment_ticket_food_and_beverage_0".equals(tag)) {
            return new FragmentTicketFoodAndBeverageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_food_and_beverage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETRECEIPT: {
          if ("layout/fragment_ticket_receipt_0".equals(tag)) {
            return new FragmentTicketReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTRIBUTEINFOS: {
          if ("layout/item_attribute_infos_0".equals(tag)) {
            return new ItemAttributeInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attribute_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELLATIONTICKET: {
          if ("layout/item_cancellation_ticket_0".equals(tag)) {
            return new ItemCancellationTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancellation_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMEHEADER: {
          if ("layout/item_movie_showtime_header_0".equals(tag)) {
            return new ItemMovieShowtimeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMEROW: {
          if ("layout/item_movie_showtime_row_0".equals(tag)) {
            return new ItemMovieShowtimeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIESHOWTIMESECTION: {
          if ("layout/item_movie_showtime_section_0".equals(tag)) {
            return new ItemMovieShowtimeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_showtime_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWTIMESUGGESTION: {
          if ("layout/item_showtime_suggestion_0".equals(tag)) {
            return new ItemShowtimeSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showtime_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMEHEADER: {
          if ("layout/item_theater_showtime_header_0".equals(tag)) {
            return new ItemTheaterShowtimeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMEROW: {
          if ("layout/item_theater_showtime_row_0".equals(tag)) {
            return new ItemTheaterShowtimeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERSHOWTIMESECTION: {
          if ("layout/item_theater_showtime_section_0".equals(tag)) {
            return new ItemTheaterShowtimeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_showtime_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEATERWITHPICTURE: {
          if ("layout/item_theater_with_picture_0".equals(tag)) {
            return new ItemTheaterWithPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_with_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new ItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id isn't in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * No layout of the app has a merge root, so there is never a binding over several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The views and layoutId are ignored, so even a layout id known to the single-view method gets
    // null here.
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, the reverse of the tag check in getDataBinder. A null
   * tag and a tag not listed in InnerLayoutIdLookup both give 0, so a caller can't tell them
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here starts its class initialization, so the HashMap is
    // built only when a tag is first looked up. The null check below keeps an unknown tag from
    // throwing NullPointerException when the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0, 1, 2 and 4 give the names of the matching BR fields. Any other id, for example 3, which
   * BR doesn't define, gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new instance of
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl as the only further mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so its table is built on the first call to convertBrIdToString rather than
   * when the outer class loads. Its keys and names must match the fields of BR, and the gap at 3
   * follows BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buildConfig");
      sKeys.put(2, "config");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * A holder class for the tag-to-resource-id map that getLayoutId reads. Its strings must equal
   * the literals compared in getDataBinder, or a view would pass one lookup and fail the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the 23 up to a table of 32, which holds these 23 entries without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same form that getDataBinder
      // demands of a root tag.
      sKeys.put("layout/activity_booking_confirmation_0", com.gardenor.optimusprime.R.layout.activity_booking_confirmation);
      sKeys.put("layout/activity_ticket_stub_0", com.gardenor.optimusprime.R.layout.activity_ticket_stub);
      sKeys.put("layout/default_list_0", com.gardenor.optimusprime.R.layout.default_list);
      sKeys.put("layout/dialog_date_picker_0", com.gardenor.optimusprime.R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_disabilities_infos_0", com.gardenor.optimusprime.R.layout.dialog_disabilities_infos);
      sKeys.put("layout/fragment_movies_0", com.gardenor.optimusprime.R.layout.fragment_movies);
      sKeys.put("layout/fragment_pick_location_0", com.gardenor.optimusprime.R.layout.fragment_pick_location);
      sKeys.put("layout/fragment_theater_0", com.gardenor.optimusprime.R.layout.fragment_theater);
      sKeys.put("layout/fragment_theaters_0", com.gardenor.optimusprime.R.layout.fragment_theaters);
      sKeys.put("layout/fragment_ticket_eticket_0", com.gardenor.optimusprime.R.layout.fragment_ticket_eticket);
      sKeys.put("layout/fragment_ticket_food_and_beverage_0", com.gardenor.optimusprime.R.layout.fragment_ticket_food_and_beverage);
      sKeys.put("layout/fragment_ticket_receipt_0", com.gardenor.optimusprime.R.layout.fragment_ticket_receipt);
      sKeys.put("layout/item_attribute_infos_0", com.gardenor.optimusprime.R.layout.item_attribute_infos);
      sKeys.put("layout/item_cancellation_ticket_0", com.gardenor.optimusprime.R.layout.item_cancellation_ticket);
      sKeys.put("layout/item_movie_showtime_header_0", com.gardenor.optimusprime.R.layout.item_movie_showtime_header);
      sKeys.put("layout/item_movie_showtime_row_0", com.gardenor.optimusprime.R.layout.item_movie_showtime_row);
      sKeys.put("layout/item_movie_showtime_section_0", com.gardenor.optimusprime.R.layout.item_movie_showtime_section);
      sKeys.put("layout/item_showtime_suggestion_0", com.gardenor.optimusprime.R.layout.item_showtime_suggestion);
      sKeys.put("layout/item_theater_showtime_header_0", com.gardenor.optimusprime.R.layout.item_theater_showtime_header);
      sKeys.put("layout/item_theater_showtime_row_0", com.gardenor.optimusprime.R.layout.item_theater_showtime_row);
      sKeys.put("layout/item_theater_showtime_section_0", com.gardenor.optimusprime.R.layout.item_theater_showtime_section);
      sKeys.put("layout/item_theater_with_picture_0", com.gardenor.optimusprime.R.layout.item_theater_with_picture);
      sKeys.put("layout/item_ticket_0", com.gardenor.optimusprime.R.layout.item_ticket);
    }
  }
}
