/*
 * Hosts the settings screen. On first creation it places a SettingsFragment into its container,
 * binds its views, and fills a version line from the app config and string resources. setUser then
 * drives the account buttons, showing logout for a signed-in user and login plus register
 * otherwise, and calls the upload-flow helper when one signed-in user replaces another. Button
 * clicks go to the hosting BaseActivity, with login passing through a confirmation dialog first.
 * Views must be bound by onCreateView before setUser runs, and h() unbinds them.
 */
package com.alnolin.common.legolife.ui.interfaces.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog;
import com.alnolin.common.legolife.ui.dialogs.DialogFactory;
import com.alnolin.common.legolife.ui.interfaces.BaseActivity;
import com.alnolin.common.legolife.ui.interfaces.BaseFragment;
import com.alnolin.common.legolife.ui.interfaces.uploadflow.helper.UploadFlowHelper;
import com.alnolin.sdk.core.config.AppConfig;

import java.util.Locale;

public class SettingsContainerFragment extends BaseFragment {
  @BindView(R.id.settings_version_placeholder)
  TextView versionText;
  @BindView(R.id.settings_legoid_left_button)
  Button _leftButton;
  @BindView(R.id.settings_legoid_right_button)
  Button _rightButton;
  private Unbinder unbinder;
  public AppConfig config;
  public AnalyticsTracker analytics;
  private AccountLinkStatus user;

  public static SettingsContainerFragment newInstance() {
    SettingsContainerFragment f = new SettingsContainerFragment();
    return f;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ComponentHolder.get(context).inject(this);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_settings_container, container, false);
    // Only on a fresh creation, when savedInstanceState is null, is a new SettingsFragment passed
    // with the container id and its simple class name as tag through the u().a()...c() chain, so a
    // recreation skips adding it.
    if (savedInstanceState == null) {
      u().a()
          .b(R.id.settings_fragment_container, SettingsFragment.newInstance(), SettingsFragment.class.getSimpleName())
          .c();
    }
    unbinder = ButterKnife.bind(this, rootView);

    // Example output: "2.4.1 (100000147) - <environment name> - AB <avatar builder version> - IP
    // <dbix version>". Because config.environment is read here, config must be set before the view
    // is created, and the default locale can change how the number's digits are written.
    versionText.setText(String.format(Locale.getDefault(), "%1$s (%2$d) - %3$s - AB %4$s - IP %5$s",
        "2.4.1",
        Integer.valueOf(100000147),
        config.environment.getName(),
        getString(R.string.avatar_builder_version),
        getString(R.string.dbix_version)));
    return rootView;
  }

  @Override
  public final void y() {
    super.y();
    analytics.client.getTracker().trackScreen("my_profile:settings");
  }

  @Override
  public final void h() {
    super.h();
    unbinder.unbind();
  }

  /**
   * Requires newUser to be non-null and the buttons to be bound already. Example: if the stored
   * user had id A and a signed-in user with id B arrives, handleUserChange runs with both. It is
   * skipped on the first call, when there is no previous user, when the id is the same, or when
   * the new user is signed out.
   */
  @Override
  public final void setUser(AccountLinkStatus newUser) {
    AccountLinkStatus oldUser = user;
    user = newUser;

    if (oldUser != null &&
        !oldUser.userId.equals(user.userId) && newUser.loggedIn) {
      UploadFlowHelper.handleUserChange(o(), oldUser, user);
    }

    // Both buttons are hidden first so that a button from the previous state, such as register
    // after signing in, does not stay visible.
    _leftButton.setVisibility(View.GONE);
    _rightButton.setVisibility(View.GONE);

    if (user.loggedIn) {
      // user is logged in
      _leftButton.setVisibility(View.VISIBLE);
      _leftButton.setText(R.string.all_logoutButton);
      _leftButton.setOnClickListener(this::onLogoutClicked);
    } else {
      // user is not logged in
      _rightButton.setVisibility(View.VISIBLE);
      _rightButton.setText(R.string.all_registerButton);
      _rightButton.setOnClickListener(this::onRegisterClicked);
      _leftButton.setVisibility(View.VISIBLE);
      _leftButton.setText(R.string.all_loginButton);
      _leftButton.setOnClickListener(this::onLoginClicked);
    }
  }

  private void onRegisterClicked(View view) {
    // When q() is not a BaseActivity, the click is ignored.
    if (q() instanceof BaseActivity) {
      ((BaseActivity) q()).register();
    }
  }

  private void onLogoutClicked(View view) {
    if (q() instanceof BaseActivity) {
      ((BaseActivity) q()).logout();
    }
  }

  /**
   * Login runs only from the dialog's confirm callback, and cancelling does nothing.
   */
  private void onLoginClicked(View view) {
    Resources resources = p().getResources();
    ConfirmDialog dialog = DialogFactory.createLoginDialog(resources);
    dialog.listener = new ConfirmDialog.ConfirmationDialogListener() {
      @Override
      public final void onConfirm() {
        if (q() instanceof BaseActivity) {
          ((BaseActivity) q()).login();
        }
      }

      @Override
      public final void onCancel() {
      }
    };
    dialog.show(B);
  }
}
