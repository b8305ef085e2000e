/*
 * Gives typed, non-null references to seventeen views of the activity_grouper_info layout, whose
 * root must be a LinearLayout. inflate builds the tree and hands its root to bind; bind can also
 * be called on a tree inflated elsewhere. bind resolves each ID in a fixed order, which is the
 * same order as the constructor's parameters. It wraps the included title bar in its own binding.
 * It stops at the first ID it cannot find and throws a NullPointerException that names that ID.
 * Once built, the object is immutable: every field is final and set once in the private
 * constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;

public final class ActivityGrouperInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its concrete LinearLayout type, as the ViewBinding
   * contract requires a root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView editAvatarLayout;

  /**
   * Binding of the included title bar rather than a View; its child views are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final NeumorphCardView modifyLayout;

  /**
   * Found under the ID scrollView, which is written in camel case unlike the other IDs here, so
   * renaming it in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six user…Layout fields are LinearLayouts and the six user…Tv fields are TextViews, looked
   * up separately. A rename in the layout must be matched in both the lookup and the constructor
   * call.
   */
  @NonNull
  public final LinearLayout userAgeLayout;

  @NonNull
  public final TextView userAgeTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  @NonNull
  public final LinearLayout userBirthLayout;

  @NonNull
  public final TextView userBirthTv;

  @NonNull
  public final LinearLayout userDeviceInfoLayout;

  @NonNull
  public final TextView userDeviceInfoTv;

  @NonNull
  public final LinearLayout userGenderLayout;

  @NonNull
  public final TextView userGenderTv;

  @NonNull
  public final LinearLayout userNicknameLayout;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final LinearLayout userSickHistoryLayout;

  @NonNull
  public final TextView userSickHistoryTv;

  private ActivityGrouperInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView editAvatarLayout, @NonNull LayoutTitleBarBinding headBar,
      @NonNull NeumorphCardView modifyLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout userAgeLayout, @NonNull TextView userAgeTv,
      @NonNull CircleImageView userAvatarImv, @NonNull LinearLayout userBirthLayout,
      @NonNull TextView userBirthTv, @NonNull LinearLayout userDeviceInfoLayout,
      @NonNull TextView userDeviceInfoTv, @NonNull LinearLayout userGenderLayout,
      @NonNull TextView userGenderTv, @NonNull LinearLayout userNicknameLayout,
      @NonNull TextView userNicknameTv, @NonNull LinearLayout userSickHistoryLayout,
      @NonNull TextView userSickHistoryTv) {
    this.rootView = rootView;
    this.editAvatarLayout = editAvatarLayout;
    this.headBar = headBar;
    this.modifyLayout = modifyLayout;
    this.scrollView = scrollView;
    this.userAgeLayout = userAgeLayout;
    this.userAgeTv = userAgeTv;
    this.userAvatarImv = userAvatarImv;
    this.userBirthLayout = userBirthLayout;
    this.userBirthTv = userBirthTv;
    this.userDeviceInfoLayout = userDeviceInfoLayout;
    this.userDeviceInfoTv = userDeviceInfoTv;
    this.userGenderLayout = userGenderLayout;
    this.userGenderTv = userGenderTv;
    this.userNicknameLayout = userNicknameLayout;
    this.userNicknameTv = userNicknameTv;
    this.userSickHistoryLayout = userSickHistoryLayout;
    this.userSickHistoryTv = userSickHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrouperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrouperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root; with attach true
    // it would return the parent, and the bind call below would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_grouper_info, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrouperInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, when a lookup returns null and control breaks out
    // here, the code after the block reports exactly the ID that failed. For example, a missing
    // user_gender_tv leaves id equal to R.id.user_gender_tv.
    missingId: {
      id = R.id.edit_avatar_layout;
      NeumorphCardView editAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarLayout == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The included title bar is bound separately: its root is passed to
      // LayoutTitleBarBinding.bind and only the resulting binding is kept.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.modify_layout;
      NeumorphCardView modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_age_layout;
      LinearLayout userAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgeLayout == null) {
        break missingId;
      }

      id = R.id.user_age_tv;
      TextView userAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeTv == null) {
        break missingId;
      }

      // The avatar is a CircleImageView; if the layout declared a different view type under this
      // ID, the assignment would fail with a ClassCastException rather than return null.
      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      id = R.id.user_birth_layout;
      LinearLayout userBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBirthLayout == null) {
        break missingId;
      }

      id = R.id.user_birth_tv;
      TextView userBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (userBirthTv == null) {
        break missingId;
      }

      id = R.id.user_device_info_layout;
      LinearLayout userDeviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_device_info_tv;
      TextView userDeviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoTv == null) {
        break missingId;
      }

      id = R.id.user_gender_layout;
      LinearLayout userGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderLayout == null) {
        break missingId;
      }

      id = R.id.user_gender_tv;
      TextView userGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (userGenderTv == null) {
        break missingId;
      }

      id = R.id.user_nickname_layout;
      LinearLayout userNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_sick_history_layout;
      LinearLayout userSickHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSickHistoryLayout == null) {
        break missingId;
      }

      id = R.id.user_sick_history_tv;
      TextView userSickHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (userSickHistoryTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. Casting rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGrouperInfoBinding((LinearLayout) rootView, editAvatarLayout,
          binding_headBar, modifyLayout, scrollView, userAgeLayout, userAgeTv, userAvatarImv,
          userBirthLayout, userBirthTv, userDeviceInfoLayout, userDeviceInfoTv, userGenderLayout,
          userGenderTv, userNicknameLayout, userNicknameTv, userSickHistoryLayout,
          userSickHistoryTv);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
