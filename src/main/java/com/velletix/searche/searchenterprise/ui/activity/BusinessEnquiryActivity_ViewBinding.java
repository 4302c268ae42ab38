/*
 * Binds the views of a business-information screen to the fields of a BusinessEnquiryActivity and
 * routes every click from them to that activity's single onClick method. The constructor looks up
 * each view by id under one root view. It stores typed views in the activity's fields. For each
 * clickable view it attaches a debouncing listener and keeps the raw View in a private field.
 * unbind reverses this: it nulls the activity's view fields, detaches every listener and forgets
 * the activity. After that the binding cannot be used again. The constructor must run on the UI
 * thread after the layout is inflated, and unbind must be called at most once.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

public class BusinessEnquiryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, and unbind relies
   * on that null to reject a second call.
   */
  private BusinessEnquiryActivity target;

  /**
   * This and the next eleven View fields keep the same view object the activity also holds as a
   * typed field, so unbind can detach its listener without going through the activity.
   */
  private View viewLicenseIco;

  private View viewKeyPersonnelIco;

  private View viewChangeIco;

  private View viewShareholdersIco;

  private View viewBranchOfficeIco;

  private View viewInvestmentIco;

  private View viewKeyPersonnelCount;

  private View viewChangeCount;

  private View viewShareholdersCount;

  private View viewBranchOfficeCount;

  private View viewInvestmentCount;

  private View viewFollow;

  /**
   * From here on the kept views exist only for their click listener; the activity has no field for
   * them.
   */
  private View viewLicenseTitle;

  private View viewLicenseCount;

  private View viewKeyPersonnel;

  private View viewChange;

  private View viewShareholders;

  private View viewBranchOffice;

  private View viewInvestment;

  private View viewToolbarRightImage;

  @UiThread
  public BusinessEnquiryActivity_ViewBinding(BusinessEnquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessEnquiryActivity_ViewBinding(final BusinessEnquiryActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance can be
    // cast, stored and wired in turn.
    View view;
    // Views that only need a field are found and cast in one step; they get no listener and no
    // private reference.
    target.personnelInformationListView = Utils.findRequiredViewAsType(source, R.id.business_key_personnel_information_list, "field 'personnelInformationListView'", BaseScRecyClerView.class);
    target.changeInfomationListView = Utils.findRequiredViewAsType(source, R.id.business_change_information_list, "field 'changeInfomationListView'", BaseScRecyClerView.class);
    target.shareholderListView = Utils.findRequiredViewAsType(source, R.id.business_shareholders_and_contributions_list, "field 'shareholderListView'", BaseScRecyClerView.class);
    target.branchOfficeListView = Utils.findRequiredViewAsType(source, R.id.business_branch_office_information_list, "field 'branchOfficeListView'", BaseScRecyClerView.class);
    target.investmentLisview = Utils.findRequiredViewAsType(source, R.id.business_investment_information_list, "field 'investmentLisview'", BaseScRecyClerView.class);
    target.businessLicenseContent = Utils.findRequiredViewAsType(source, R.id.business_license_information_content, "field 'businessLicenseContent'", ConstraintLayout.class);
    // Found untyped first because this one view serves two purposes; the description names both
    // the field and onClick so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.business_license_information_ico, "field 'businessLicenseIco' and method 'onClick'");
    // The cast is checked here; if the view under this id is not an ImageView, the error reports
    // this field's description.
    target.businessLicenseIco = Utils.castView(view, R.id.business_license_information_ico, "field 'businessLicenseIco'", ImageView.class);
    viewLicenseIco = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // handling has finished and the listener re-enables itself on a later main-thread pass; its
    // flag is shared by all such listeners, so one click briefly blocks clicks on every bound
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty listeners call the same onClick with the clicked view, so the activity has to
        // tell them apart by the view itself, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_key_personnel_information_ico, "field 'businessKeyPersonnelIco' and method 'onClick'");
    target.businessKeyPersonnelIco = Utils.castView(view, R.id.business_key_personnel_information_ico, "field 'businessKeyPersonnelIco'", ImageView.class);
    viewKeyPersonnelIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_change_information_ico, "field 'businessChangeIco' and method 'onClick'");
    target.businessChangeIco = Utils.castView(view, R.id.business_change_information_ico, "field 'businessChangeIco'", ImageView.class);
    viewChangeIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_shareholders_and_contributions_ico, "field 'shareHoldersIco' and method 'onClick'");
    target.shareHoldersIco = Utils.castView(view, R.id.business_shareholders_and_contributions_ico, "field 'shareHoldersIco'", ImageView.class);
    viewShareholdersIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_branch_office_information_ico, "field 'branchOfficeIco' and method 'onClick'");
    target.branchOfficeIco = Utils.castView(view, R.id.business_branch_office_information_ico, "field 'branchOfficeIco'", ImageView.class);
    viewBranchOfficeIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_investment_information_ico, "field 'investmentIco' and method 'onClick'");
    target.investmentIco = Utils.castView(view, R.id.business_investment_information_ico, "field 'investmentIco'", ImageView.class);
    viewInvestmentIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count TextViews are both displayed through activity fields and clickable, so a tap on a
    // count reaches the same onClick as a tap on the matching icon.
    view = Utils.findRequiredView(source, R.id.business_key_personnel_information_count, "field 'personnelInformation' and method 'onClick'");
    target.personnelInformation = Utils.castView(view, R.id.business_key_personnel_information_count, "field 'personnelInformation'", TextView.class);
    viewKeyPersonnelCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_change_information_count, "field 'changeInfomation' and method 'onClick'");
    target.changeInfomation = Utils.castView(view, R.id.business_change_information_count, "field 'changeInfomation'", TextView.class);
    viewChangeCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_shareholders_and_contributions_count, "field 'shareholderAndContributions' and method 'onClick'");
    target.shareholderAndContributions = Utils.castView(view, R.id.business_shareholders_and_contributions_count, "field 'shareholderAndContributions'", TextView.class);
    viewShareholdersCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_branch_office_information_count, "field 'branchOfficeInformation' and method 'onClick'");
    target.branchOfficeInformation = Utils.castView(view, R.id.business_branch_office_information_count, "field 'branchOfficeInformation'", TextView.class);
    viewBranchOfficeCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_investment_information_count, "field 'investmentInfomation' and method 'onClick'");
    target.investmentInfomation = Utils.castView(view, R.id.business_investment_information_count, "field 'investmentInfomation'", TextView.class);
    viewInvestmentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The follow view is bound the same way as the counts: typed field plus click listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views only display values; they get fields but no listeners, so unbind only has
    // to null them on the activity.
    target.executorName = Utils.findRequiredViewAsType(source, R.id.executor_name, "field 'executorName'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    target.socialCreditCode = Utils.findRequiredViewAsType(source, R.id.business_unified_social_credit_code_values, "field 'socialCreditCode'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type_values, "field 'businessType'", TextView.class);
    target.representatives = Utils.findRequiredViewAsType(source, R.id.business_legal_representative_values, "field 'representatives'", TextView.class);
    target.registeredCapital = Utils.findRequiredViewAsType(source, R.id.business_registered_capital_values, "field 'registeredCapital'", TextView.class);
    target.registeredCapitalUnit = Utils.findRequiredViewAsType(source, R.id.business_registered_capital_unit_values, "field 'registeredCapitalUnit'", TextView.class);
    target.dateOfEstablishmen = Utils.findRequiredViewAsType(source, R.id.business_date_of_establishmen_values, "field 'dateOfEstablishmen'", TextView.class);
    target.termIsFrom = Utils.findRequiredViewAsType(source, R.id.business_term_is_from_values, "field 'termIsFrom'", TextView.class);
    target.termTo = Utils.findRequiredViewAsType(source, R.id.business_term_to_values, "field 'termTo'", TextView.class);
    target.registrationAuthority = Utils.findRequiredViewAsType(source, R.id.business_registration_authority_values, "field 'registrationAuthority'", TextView.class);
    target.approvalDate = Utils.findRequiredViewAsType(source, R.id.business_approval_date_values, "field 'approvalDate'", TextView.class);
    target.registrationStatus = Utils.findRequiredViewAsType(source, R.id.business_registration_status_values, "field 'registrationStatus'", TextView.class);
    target.businessFesidence = Utils.findRequiredViewAsType(source, R.id.business_residence_values, "field 'businessFesidence'", TextView.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.business_scope_values, "field 'businessScope'", TextView.class);
    target.atlasList = Utils.findRequiredViewAsType(source, R.id.business_atlas_list, "field 'atlasList'", BaseScRecyClerView.class);
    // Click-only binding: the description says just "method 'onClick'" because no field is
    // assigned, and the view is kept solely in the private field.
    view = Utils.findRequiredView(source, R.id.business_license_information_title, "method 'onClick'");
    viewLicenseTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_information_count, "method 'onClick'");
    viewLicenseCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section views themselves are clickable too, so each section can reach onClick through
    // its container, its icon and its count, each as a different view.
    view = Utils.findRequiredView(source, R.id.business_key_personnel_information, "method 'onClick'");
    viewKeyPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_change_information, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_shareholders_and_contributions, "method 'onClick'");
    viewShareholders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_branch_office_information, "method 'onClick'");
    viewBranchOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_investment_information, "method 'onClick'");
    viewInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar image is outside the business layout; it is found only because the search root
    // is the whole window when the one-argument constructor is used.
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    viewToolbarRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so it can be checked and then cleared before any view is
    // touched.
    BusinessEnquiryActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so any later use of them in the activity throws
    // NullPointerException rather than reaching a detached view.
    target.personnelInformationListView = null;
    target.changeInfomationListView = null;
    target.shareholderListView = null;
    target.branchOfficeListView = null;
    target.investmentLisview = null;
    target.businessLicenseContent = null;
    target.businessLicenseIco = null;
    target.businessKeyPersonnelIco = null;
    target.businessChangeIco = null;
    target.shareHoldersIco = null;
    target.branchOfficeIco = null;
    target.investmentIco = null;
    target.personnelInformation = null;
    target.changeInfomation = null;
    target.shareholderAndContributions = null;
    target.branchOfficeInformation = null;
    target.investmentInfomation = null;
    target.follow = null;
    target.executorName = null;
    target.state = null;
    target.businessName = null;
    target.socialCreditCode = null;
    target.businessType = null;
    target.representatives = null;
    target.registeredCapital = null;
    target.registeredCapitalUnit = null;
    target.dateOfEstablishmen = null;
    target.termIsFrom = null;
    target.termTo = null;
    target.registrationAuthority = null;
    target.approvalDate = null;
    target.registrationStatus = null;
    target.businessFesidence = null;
    target.businessScope = null;
    target.atlasList = null;

    // Each anonymous listener captured the final target parameter, so a view would keep the
    // activity reachable through its listener until the listener is removed here.
    viewLicenseIco.setOnClickListener(null);
    viewLicenseIco = null;
    viewKeyPersonnelIco.setOnClickListener(null);
    viewKeyPersonnelIco = null;
    viewChangeIco.setOnClickListener(null);
    viewChangeIco = null;
    viewShareholdersIco.setOnClickListener(null);
    viewShareholdersIco = null;
    viewBranchOfficeIco.setOnClickListener(null);
    viewBranchOfficeIco = null;
    viewInvestmentIco.setOnClickListener(null);
    viewInvestmentIco = null;
    viewKeyPersonnelCount.setOnClickListener(null);
    viewKeyPersonnelCount = null;
    viewChangeCount.setOnClickListener(null);
    viewChangeCount = null;
    viewShareholdersCount.setOnClickListener(null);
    viewShareholdersCount = null;
    viewBranchOfficeCount.setOnClickListener(null);
    viewBranchOfficeCount = null;
    viewInvestmentCount.setOnClickListener(null);
    viewInvestmentCount = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewLicenseTitle.setOnClickListener(null);
    viewLicenseTitle = null;
    viewLicenseCount.setOnClickListener(null);
    viewLicenseCount = null;
    viewKeyPersonnel.setOnClickListener(null);
    viewKeyPersonnel = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewShareholders.setOnClickListener(null);
    viewShareholders = null;
    viewBranchOffice.setOnClickListener(null);
    viewBranchOffice = null;
    viewInvestment.setOnClickListener(null);
    viewInvestment = null;
    // The toolbar image is detached last, matching the order in which the constructor wired it.
    viewToolbarRightImage.setOnClickListener(null);
    viewToolbarRightImage = null;
  }
}
