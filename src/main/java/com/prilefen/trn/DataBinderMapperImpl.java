/*
 * Maps layout resource ids and root-view tags to the generated binding class for each of 22
 * layouts. getDataBinder translates an Android layout id into a local constant from 1 to 22
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before constructing the matching BindingImpl. getLayoutId performs the
 * reverse lookup from tag to layout id, convertBrIdToString turns BR ids into names, and
 * collectDependencies returns the library base-adapters mapper as the single dependency.
 */
package com.prilefen.trn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilefen.trn.databinding.ActivityCustomerInfoBindingImpl;
import com.prilefen.trn.databinding.ActivityLoginBindingImpl;
import com.prilefen.trn.databinding.ActivityLoyaltyBindingImpl;
import com.prilefen.trn.databinding.ActivityPrintBindingImpl;
import com.prilefen.trn.databinding.ActivityTempBindingImpl;
import com.prilefen.trn.databinding.ActivityTransactionBindingImpl;
import com.prilefen.trn.databinding.DialogOffBindingImpl;
import com.prilefen.trn.databinding.DialogOffCreditBindingImpl;
import com.prilefen.trn.databinding.DialogOtpBindingImpl;
import com.prilefen.trn.databinding.DialogReportBindingImpl;
import com.prilefen.trn.databinding.DialogReportPrintBindingImpl;
import com.prilefen.trn.databinding.FragmentCustomerBindingImpl;
import com.prilefen.trn.databinding.FragmentDoneBindingImpl;
import com.prilefen.trn.databinding.FragmentHistoryTransactionBindingImpl;
import com.prilefen.trn.databinding.FragmentLoyaltyBindingImpl;
import com.prilefen.trn.databinding.FragmentPayCashBindingImpl;
import com.prilefen.trn.databinding.FragmentPaymentBindingImpl;
import com.prilefen.trn.databinding.FragmentPaymentHybridBindingImpl;
import com.prilefen.trn.databinding.FragmentPrintSampleBindingImpl;
import com.prilefen.trn.databinding.FragmentScanQrPaymentBindingImpl;
import com.prilefen.trn.databinding.NavHeaderOrderBindingImpl;
import com.prilefen.trn.databinding.RowTransactionHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOYALTY = 3;

  private static final int LAYOUT_ACTIVITYPRINT = 4;

  private static final int LAYOUT_ACTIVITYTEMP = 5;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 6;

  private static final int LAYOUT_DIALOGOFF = 7;

  private static final int LAYOUT_DIALOGOFFCREDIT = 8;

  private static final int LAYOUT_DIALOGOTP = 9;

  private static final int LAYOUT_DIALOGREPORT = 10;

  private static final int LAYOUT_DIALOGREPORTPRINT = 11;

  /**
   * The constants follow the layout names in alphabetical order: activity, dialog, fragment, nav,
   * then row.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMER = 12;

  private static final int LAYOUT_FRAGMENTDONE = 13;

  private static final int LAYOUT_FRAGMENTHISTORYTRANSACTION = 14;

  private static final int LAYOUT_FRAGMENTLOYALTY = 15;

  private static final int LAYOUT_FRAGMENTPAYCASH = 16;

  private static final int LAYOUT_FRAGMENTPAYMENT = 17;

  private static final int LAYOUT_FRAGMENTPAYMENTHYBRID = 18;

  private static final int LAYOUT_FRAGMENTPRINTSAMPLE = 19;

  private static final int LAYOUT_FRAGMENTSCANQRPAYMENT = 20;

  private static final int LAYOUT_NAVHEADERORDER = 21;

  /**
   * 22 is both the highest local id and the number of layouts, and it is the capacity used by both
   * lookup tables.
   */
  private static final int LAYOUT_ROWTRANSACTIONHISTORY = 22;

  /**
   * Keys are R.layout resource ids, and values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each layout handled by a switch case below must have an entry here; without one, its lookup
    // yields 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_customer_info, LAYOUT_ACTIVITYCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_loyalty, LAYOUT_ACTIVITYLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.dialog_off, LAYOUT_DIALOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.dialog_off_credit, LAYOUT_DIALOGOFFCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.dialog_otp, LAYOUT_DIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.dialog_report_print, LAYOUT_DIALOGREPORTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_done, LAYOUT_FRAGMENTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_history_transaction, LAYOUT_FRAGMENTHISTORYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_pay_cash, LAYOUT_FRAGMENTPAYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_payment_hybrid, LAYOUT_FRAGMENTPAYMENTHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_print_sample, LAYOUT_FRAGMENTPRINTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.fragment_scan_qr_payment, LAYOUT_FRAGMENTSCANQRPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.nav_header_order, LAYOUT_NAVHEADERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilefen.trn.R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the tag checks and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagged root view is required for every known layout; a missing tag throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag variant for its layout and throws
      // IllegalArgumentException naming that layout for any other tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERINFO: {
          // The constant string is on the left of equals, so a tag that is not a String fails the
          // comparison instead of throwing.
          if ("layout/activity_customer_info_0".equals(tag)) {
            return new ActivityCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTY: {
          if ("layout/activity_loyalty_0".equals(tag)) {
            return new ActivityLoyaltyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMP: {
          if ("layout/activity_temp_0".equals(tag)) {
            return new ActivityTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFF: {
          if ("layout/dialog_off_0".equals(tag)) {
            return new DialogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_off is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFCREDIT: {
          if ("layout/dialog_off_credit_0".equals(tag)) {
            return new DialogOffCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_off_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTP: {
          if ("layout/dialog_otp_0".equals(tag)) {
            return new DialogOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTPRINT: {
          if ("layout/dialog_report_print_0".equals(tag)) {
            return new DialogReportPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if ("layout/fragment_customer_0".equals(tag)) {
            return new FragmentCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDONE: {
          if ("layout/fragment_done_0".equals(tag)) {
            return new FragmentDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYTRANSACTION: {
          if ("layout/fragment_history_transaction_0".equals(tag)) {
            return new FragmentHistoryTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_transaction is invalid. Received: " + tag);
        }
        // Local id 15 pairs R.layout.fragment_loyalty with the tag "layout/fragment_loyalty_0" and
        // FragmentLoyaltyBindingImpl; every case follows the same three-way pairing.
        case  LAYOUT_FRAGMENTLOYALTY: {
          if ("layout/fragment_loyalty_0".equals(tag)) {
            return new FragmentLoyaltyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYCASH: {
          if ("layout/fragment_pay_cash_0".equals(tag)) {
            return new FragmentPayCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTHYBRID: {
          if ("layout/fragment_payment_hybrid_0".equals(tag)) {
            return new FragmentPaymentHybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTSAMPLE: {
          if ("layout/fragment_print_sample_0".equals(tag)) {
            return new FragmentPrintSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_print_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQRPAYMENT: {
          if ("layout/fragment_scan_qr_payment_0".equals(tag)) {
            return new FragmentScanQrPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERORDER: {
          if ("layout/nav_header_order_0".equals(tag)) {
            return new NavHeaderOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_order is invalid. Received: " + tag);
        }
        // Adding a layout takes a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, an entry in
        // InnerLayoutIdLookup and a case here, all naming the same tag.
        case  LAYOUT_ROWTRANSACTIONHISTORY: {
          if ("layout/row_transaction_history_0".equals(tag)) {
            return new RowTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, while "layout/dialog_otp_0" gives
    // R.layout.dialog_otp.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one mapper, the base-adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the BR constants; the ids and names must stay in step with BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "transaction");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same tag strings that getDataBinder compares against, mapped to their R.layout
     * ids, so the two must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_customer_info_0", com.prilefen.trn.R.layout.activity_customer_info);
      sKeys.put("layout/activity_login_0", com.prilefen.trn.R.layout.activity_login);
      sKeys.put("layout/activity_loyalty_0", com.prilefen.trn.R.layout.activity_loyalty);
      sKeys.put("layout/activity_print_0", com.prilefen.trn.R.layout.activity_print);
      sKeys.put("layout/activity_temp_0", com.prilefen.trn.R.layout.activity_temp);
      sKeys.put("layout/activity_transaction_0", com.prilefen.trn.R.layout.activity_transaction);
      sKeys.put("layout/dialog_off_0", com.prilefen.trn.R.layout.dialog_off);
      sKeys.put("layout/dialog_off_credit_0", com.prilefen.trn.R.layout.dialog_off_credit);
      sKeys.put("layout/dialog_otp_0", com.prilefen.trn.R.layout.dialog_otp);
      sKeys.put("layout/dialog_report_0", com.prilefen.trn.R.layout.dialog_report);
      sKeys.put("layout/dialog_report_print_0", com.prilefen.trn.R.layout.dialog_report_print);
      sKeys.put("layout/fragment_customer_0", com.prilefen.trn.R.layout.fragment_customer);
      sKeys.put("layout/fragment_done_0", com.prilefen.trn.R.layout.fragment_done);
      sKeys.put("layout/fragment_history_transaction_0", com.prilefen.trn.R.layout.fragment_history_transaction);
      sKeys.put("layout/fragment_loyalty_0", com.prilefen.trn.R.layout.fragment_loyalty);
      sKeys.put("layout/fragment_pay_cash_0", com.prilefen.trn.R.layout.fragment_pay_cash);
      sKeys.put("layout/fragment_payment_0", com.prilefen.trn.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_hybrid_0", com.prilefen.trn.R.layout.fragment_payment_hybrid);
      sKeys.put("layout/fragment_print_sample_0", com.prilefen.trn.R.layout.fragment_print_sample);
      sKeys.put("layout/fragment_scan_qr_payment_0", com.prilefen.trn.R.layout.fragment_scan_qr_payment);
      sKeys.put("layout/nav_header_order_0", com.prilefen.trn.R.layout.nav_header_order);
      sKeys.put("layout/row_transaction_history_0", com.prilefen.trn.R.layout.row_transaction_history);
    }
  }
}
