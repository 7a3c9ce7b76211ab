/*
 * Wires a MineFragment to its inflated layout. The constructor writes view references straight
 * into the fragment's fields and gives every clickable entry point a debouncing listener that
 * forwards the clicked view to the fragment's single onViewClicked handler. The views that carry a
 * listener are also kept in this object's own fields, because unbind needs them after the
 * fragment's references are gone. unbind undoes both halves, nulling the fragment's fields and
 * detaching each listener, and may run only once per binding.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

/**
 * Binds MineFragment's twelve views and routes its twenty entry points to onViewClicked. Every
 * lookup is required, so fragment_mine must hold each of these ids.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until the first unbind, and its null
   * value is what marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * This and the following view fields are held only so unbind can remove the click listeners; the
   * fragment never receives them.
   */
  private View clCollectionView;

  private View clTicketView;

  private View tvOrderToPayView;

  private View tvOrderToSendView;

  private View tvOrderToReceiveView;

  private View tvOrderCompleteView;

  private View tvMoreOrderView;

  private View tvShareFriendView;

  private View tvMessagePromptView;

  private View tvPrivacyRuleView;

  private View tvServiceRuleView;

  private View tvMyAddressView;

  private View tvOpenInvoiceView;

  private View tvHelpCenterView;

  private View tvCustomServiceView;

  private View tvCompanyInfoView;

  private View viewSettingView;

  private View tvUserNameView;

  private View ivHeaderView;

  private View tvMobileView;

  /**
   * source must be the root that holds every id below. A missing id or a view of the wrong type
   * makes the lookup throw, so binding fails here rather than later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup that also needs a click listener.
    View view;
    // Display-only view: it is stored in the fragment with no listener and no retained copy here.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mStatusView, "field 'mStatusView'", View.class);
    // A view that is both a field and a click target is looked up once, then cast; its raw
    // view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // Each click goes through a debouncing listener, so a second tap that lands before the main
    // thread re-enables clicks is dropped, whichever bound view it hits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClicked has to tell the twenty entry
        // points apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the header: one lookup serves both the field and the listener, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the refresh layout the views are only stored in the fragment, with no click
    // handling and nothing kept for unbind.
    target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
    target.tvCollectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_collection_number, "field 'tvCollectionNumber'", TextView.class);
    // These five are typed as AppCompatTextView, so the layout must declare that class or a
    // subclass for the checked cast to pass.
    target.mWaitPayNum = Utils.findRequiredViewAsType(source, R.id.mWaitPayNum, "field 'mWaitPayNum'", AppCompatTextView.class);
    target.mWaitSendNum = Utils.findRequiredViewAsType(source, R.id.mWaitSendNum, "field 'mWaitSendNum'", AppCompatTextView.class);
    target.mWaitReceivedNum = Utils.findRequiredViewAsType(source, R.id.mWaitReceivedNum, "field 'mWaitReceivedNum'", AppCompatTextView.class);
    target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.mMessageNum, "field 'mMessageNum'", AppCompatTextView.class);
    target.mCompleteNum = Utils.findRequiredViewAsType(source, R.id.mCompleteNum, "field 'mCompleteNum'", AppCompatTextView.class);
    // No refresh listener is attached here; that is left to the fragment.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The entry points below have no field; they are found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.cl_collection, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; the fragment has no field for this view.
    clCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ticket, "method 'onViewClicked'");
    clTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-status entries and the more-orders entry are separate views that all reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_order_to_pay, "method 'onViewClicked'");
    tvOrderToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_to_send, "method 'onViewClicked'");
    tvOrderToSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_to_receive, "method 'onViewClicked'");
    tvOrderToReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_complete, "method 'onViewClicked'");
    tvOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_order, "method 'onViewClicked'");
    tvMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining entries, from sharing down to settings, follow the same find, keep and listen
    // pattern; each id must still exist in fragment_mine.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "method 'onViewClicked'");
    tvShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_prompt, "method 'onViewClicked'");
    tvMessagePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_rule, "method 'onViewClicked'");
    tvPrivacyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_rule, "method 'onViewClicked'");
    tvServiceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "method 'onViewClicked'");
    tvMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_invoice, "method 'onViewClicked'");
    tvOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "method 'onViewClicked'");
    tvCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_info, "method 'onViewClicked'");
    tvCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If any earlier one threw, none of the later listeners are attached and the
    // fragment is left partly bound.
    view = Utils.findRequiredView(source, R.id.view_setting, "method 'onViewClicked'");
    viewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. Afterwards the fragment's bound fields are null and no bound view
   * forwards clicks to it.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    MineFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a second unbind fails at the check above instead of touching
    // views again.
    this.target = null;

    // The fragment's view fields are nulled, so any later use of them fails with a
    // NullPointerException instead of touching a discarded view.
    target.mStatusView = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvTicketNumber = null;
    target.tvCollectionNumber = null;
    target.mWaitPayNum = null;
    target.mWaitSendNum = null;
    target.mWaitReceivedNum = null;
    target.mMessageNum = null;
    target.mCompleteNum = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners stops these views from holding references back to the fragment.
    clCollectionView.setOnClickListener(null);
    // Each listener is detached before the retained reference is dropped, since afterwards this
    // object could no longer reach the view.
    clCollectionView = null;
    clTicketView.setOnClickListener(null);
    clTicketView = null;
    tvOrderToPayView.setOnClickListener(null);
    tvOrderToPayView = null;
    tvOrderToSendView.setOnClickListener(null);
    tvOrderToSendView = null;
    tvOrderToReceiveView.setOnClickListener(null);
    tvOrderToReceiveView = null;
    tvOrderCompleteView.setOnClickListener(null);
    tvOrderCompleteView = null;
    tvMoreOrderView.setOnClickListener(null);
    tvMoreOrderView = null;
    tvShareFriendView.setOnClickListener(null);
    tvShareFriendView = null;
    tvMessagePromptView.setOnClickListener(null);
    tvMessagePromptView = null;
    tvPrivacyRuleView.setOnClickListener(null);
    tvPrivacyRuleView = null;
    tvServiceRuleView.setOnClickListener(null);
    tvServiceRuleView = null;
    tvMyAddressView.setOnClickListener(null);
    tvMyAddressView = null;
    tvOpenInvoiceView.setOnClickListener(null);
    tvOpenInvoiceView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    tvCustomServiceView.setOnClickListener(null);
    tvCustomServiceView = null;
    tvCompanyInfoView.setOnClickListener(null);
    tvCompanyInfoView = null;
    viewSettingView.setOnClickListener(null);
    viewSettingView = null;
    // The three dual-role views are released last; their fragment fields were already nulled
    // above.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    // After this line the binding holds no views and no fragment.
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
  }
}
