/*
 * Data-binding base for the card_sso_profile_h15 layout. The constructor receives each view of the
 * inflated layout and stores it in a final field, so callers reach views through the binding
 * instead of findViewById. Three protected fields hold the layout variables, and their abstract
 * setters are left to the subclass.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;

import java.util.HashMap;

/**
 * Views and variables of card_sso_profile_h15. CardSsoProfileH15BindingImpl binds the variables to
 * the views' visibility.
 */
public abstract class CardSsoProfileH15Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountButtons;

    @NonNull
    public final ConstraintLayout cardParentContainer;

    @NonNull
    public final ImageView cardSsoProfileBgImage;

    @NonNull
    public final FontTextView cardSsoProfileButton1;

    @NonNull
    public final FontTextView cardSsoProfileButton2;

    @NonNull
    public final ImageView cardSsoProfileLogo;

    @NonNull
    public final FontTextView cardSsoProfileUserName;

    @NonNull
    public final ImageView cardSsoProfileUserProfileImage;

    @NonNull
    public final ImageView cardSsoProfileUserProfileImageEdit;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View cardSsoProfileUserProfileImageRing;

    @NonNull
    public final TextView linkAccountsButton;

    @NonNull
    public final ImageView linkAccountsButtonIcon;

    /**
     * As a RecyclerView it shows nothing until the code using the binding sets an adapter and a
     * layout manager.
     */
    @NonNull
    public final RecyclerView linkedAccounts;

    @NonNull
    public final ProgressSpinner spinner;

    @NonNull
    public final RelativeLayout spinnerFrame;

    /**
     * Java default 0 until setLinkedAccountsSize is called.
     */
    protected int mLinkedAccountsSize;

    /**
     * Null until setAdditionalData is called, and null may be passed back in, so readers must
     * check it.
     */
    @Nullable
    protected HashMap<String, String> mAdditionalData;

    /**
     * False until setLoggedIn is called.
     */
    protected boolean mLoggedIn;

    /**
     * The view arguments are in alphabetical order of the field names. Several share a type (three
     * FontTextViews, five ImageViews), so a swapped argument still compiles and binds the wrong
     * view.
     */
    protected CardSsoProfileH15Binding(@Nullable DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, LinearLayout accountButtons, ConstraintLayout cardParentContainer,
            ImageView cardSsoProfileBgImage, FontTextView cardSsoProfileButton1,
            FontTextView cardSsoProfileButton2, ImageView cardSsoProfileLogo,
            FontTextView cardSsoProfileUserName, ImageView cardSsoProfileUserProfileImage,
            ImageView cardSsoProfileUserProfileImageEdit, View cardSsoProfileUserProfileImageRing,
            TextView linkAccountsButton, ImageView linkAccountsButtonIcon, RecyclerView linkedAccounts,
            ProgressSpinner spinner, RelativeLayout spinnerFrame) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it; the view fields are set after the superclass constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountButtons = accountButtons;
        this.cardParentContainer = cardParentContainer;
        this.cardSsoProfileBgImage = cardSsoProfileBgImage;
        this.cardSsoProfileButton1 = cardSsoProfileButton1;
        this.cardSsoProfileButton2 = cardSsoProfileButton2;
        this.cardSsoProfileLogo = cardSsoProfileLogo;
        this.cardSsoProfileUserName = cardSsoProfileUserName;
        this.cardSsoProfileUserProfileImage = cardSsoProfileUserProfileImage;
        this.cardSsoProfileUserProfileImageEdit = cardSsoProfileUserProfileImageEdit;
        this.cardSsoProfileUserProfileImageRing = cardSsoProfileUserProfileImageRing;
        this.linkAccountsButton = linkAccountsButton;
        this.linkAccountsButtonIcon = linkAccountsButtonIcon;
        this.linkedAccounts = linkedAccounts;
        this.spinner = spinner;
        this.spinnerFrame = spinnerFrame;
    }

    /**
     * Abstract: only the subclass decides how the value reaches the views.
     */
    public abstract void setLinkedAccountsSize(int LinkedAccountsSize);

    public abstract void setAdditionalData(@Nullable HashMap<String, String> AdditionalData);

    public abstract void setLoggedIn(boolean LoggedIn);
}
