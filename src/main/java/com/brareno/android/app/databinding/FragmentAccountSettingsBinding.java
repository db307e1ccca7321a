/*
 * Wraps the inflated account-settings layout in one object whose public fields point straight at
 * its switch and text rows, so a caller reaches each row without doing its own view lookups.
 * Either inflate overload loads the layout and hands the new tree to bind. bind finds every
 * required child, stops at the first one missing, and builds the instance through the private
 * constructor. The root ScrollView is held twice, as the private root returned by getRoot and as
 * svAccountPage, and both fields refer to the same object.
 */
package com.brareno.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareno.android.app.R;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the same rootView for
   * svAccountPage, so the two fields are always one instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The root ScrollView itself rather than a child found by ID, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ScrollView svAccountPage;

  @NonNull
  public final SwitchCompat swShowMyContactInfo;

  @NonNull
  public final TextView tvAdChoices;

  @NonNull
  public final TextView tvCaNotice;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvEnableDarkTheme;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGeneralNotifications;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMarketplace;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvShowMyCIText;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvTeamNotifications;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvYourPrivacyChoices;

  /**
   * Private so that instances come only from bind, which has already rejected every null child
   * before calling this.
   */
  private FragmentAccountSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView svAccountPage, @NonNull SwitchCompat swShowMyContactInfo,
      @NonNull TextView tvAdChoices, @NonNull TextView tvCaNotice, @NonNull TextView tvCopyright,
      @NonNull TextView tvEnableDarkTheme, @NonNull TextView tvFeedback,
      @NonNull TextView tvGeneralNotifications, @NonNull TextView tvHelp,
      @NonNull TextView tvMarketplace, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvShareApp, @NonNull TextView tvShowMyCIText, @NonNull TextView tvSignOut,
      @NonNull TextView tvTeamNotifications, @NonNull TextView tvTermsOfUse,
      @NonNull TextView tvVersion, @NonNull TextView tvYourPrivacyChoices) {
    this.rootView = rootView;
    this.svAccountPage = svAccountPage;
    this.swShowMyContactInfo = swShowMyContactInfo;
    this.tvAdChoices = tvAdChoices;
    this.tvCaNotice = tvCaNotice;
    this.tvCopyright = tvCopyright;
    this.tvEnableDarkTheme = tvEnableDarkTheme;
    this.tvFeedback = tvFeedback;
    this.tvGeneralNotifications = tvGeneralNotifications;
    this.tvHelp = tvHelp;
    this.tvMarketplace = tvMarketplace;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvShareApp = tvShareApp;
    this.tvShowMyCIText = tvShowMyCIText;
    this.tvSignOut = tvSignOut;
    this.tvTeamNotifications = tvTeamNotifications;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvVersion = tvVersion;
    this.tvYourPrivacyChoices = tvYourPrivacyChoices;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView below, so a null parent works whenever attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both overloads check the children
    // the same way.
    return bind(root);
  }

  /**
   * Expects rootView to be a ScrollView, or the casts throw ClassCastException, and checks the
   * required children in field order; later children are never looked up once one is missing.
   */
  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-ID error can be raised.
      ScrollView svAccountPage = (ScrollView) rootView;

      // Most IDs here come from com.brareno.android.R rather than this module's R. A lookup
      // succeeds only if the layout carries those same ID values.
      id = com.brareno.android.R.id.swShowMyContactInfo;
      SwitchCompat swShowMyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShowMyContactInfo == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvAdChoices;
      TextView tvAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (tvAdChoices == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvCaNotice;
      TextView tvCaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCaNotice == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvEnableDarkTheme;
      TextView tvEnableDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDarkTheme == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvGeneralNotifications;
      TextView tvGeneralNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralNotifications == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvMarketplace;
      TextView tvMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketplace == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      // The single lookup that uses R from this package, com.brareno.android.app, instead of
      // com.brareno.android.R.
      id = R.id.tvShowMyCIText;
      TextView tvShowMyCIText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMyCIText == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTeamNotifications;
      TextView tvTeamNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNotifications == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = com.brareno.android.R.id.tvYourPrivacyChoices;
      TextView tvYourPrivacyChoices = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPrivacyChoices == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; rootView is cast again and passed
      // as both the root and svAccountPage.
      return new FragmentAccountSettingsBinding((ScrollView) rootView, svAccountPage,
          swShowMyContactInfo, tvAdChoices, tvCaNotice, tvCopyright, tvEnableDarkTheme, tvFeedback,
          tvGeneralNotifications, tvHelp, tvMarketplace, tvPrivacyPolicy, tvShareApp, tvShowMyCIText,
          tvSignOut, tvTeamNotifications, tvTermsOfUse, tvVersion, tvYourPrivacyChoices);
    }
    // id still holds the value whose lookup failed; for example, if tvHelp is absent, the message
    // names tvHelp's resource in package:type/entry form and no ID after it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, thrown as a
    // NullPointerException rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
