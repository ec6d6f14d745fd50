/*
 * Keeps the visibility of four views on the profile card in step with two inputs: a linked-account
 * count and a string map that may hold a "linkUrl" key. Each setter stores its value, sets its
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * works out which results need recomputing, and applies the visibilities. The constructor maps the
 * layout's 16 views into the base class fields and calls invalidateAll, so the first pass applies
 * every visibility.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardSsoProfileH15BindingImpl extends CardSsoProfileH15Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout IDs to slots 5 through 15 of the 16-entry bindings array; slots 0 to 4 are
        // filled by mapBindings from the views' tags and are the views this class updates or holds
        // as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 5);
        sViewsWithIds.put(R.id.card_sso_profile_bg_image, 6);
        sViewsWithIds.put(R.id.card_sso_profile_logo, 7);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image_ring, 8);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image, 9);
        sViewsWithIds.put(R.id.card_sso_profile_user_profile_image_edit, 10);
        sViewsWithIds.put(R.id.card_sso_profile_button1, 11);
        sViewsWithIds.put(R.id.card_sso_profile_button2, 12);
        sViewsWithIds.put(R.id.card_sso_profile_user_name, 13);
        sViewsWithIds.put(R.id.spinner_frame, 14);
        sViewsWithIds.put(R.id.spinner, 15);
    }
    @NonNull
    private final com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView analyticsReportingCardView;

    public CardSsoProfileH15BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one entry per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CardSsoProfileH15BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
                , (com.belravel.common.android.ui.fonts.FontTextView) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (com.belravel.common.android.ui.fonts.FontTextView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.belravel.common.android.ui.ProgressSpinner) bindings[15]
                , (android.widget.RelativeLayout) bindings[14]
        );
        // These views were reached through their layout tags; setting each tag to null removes it
        // from the view.
        this.accountButtons.setTag(null);
        this.linkAccountsButton.setTag(null);
        this.linkAccountsButtonIcon.setTag(null);
        this.linkedAccounts.setTag(null);
        this.analyticsReportingCardView = (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0];
        this.analyticsReportingCardView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask that executeBindings tests (0x9, 0xa, 0xb), so one
            // pass recomputes and sets all four visibilities. The assignment overwrites rather
            // than ORs, dropping any bits already pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps variable IDs to setters: 6 to the linked-account count, 1 to the additional-data
        // map, 7 to the logged-in flag. Any other ID returns false and changes nothing. A null
        // value for ID 6 or 7 throws NullPointerException when it is unboxed into the int or
        // boolean parameter.
        boolean variableSet = true;
        if (6 == variableId) {
            setLinkedAccountsSize((Integer) variable);
        } else if (1 == variableId) {
            setAdditionalData((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        } else if (7 == variableId) {
            setLoggedIn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLinkedAccountsSize(int LinkedAccountsSize) {
        this.mLinkedAccountsSize = LinkedAccountsSize;
        synchronized (this) {
            // Bit 0x1 marks the count as changed; masks 0x9 and 0xb include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAdditionalData(@Nullable java.util.HashMap<java.lang.String, java.lang.String> AdditionalData) {
        this.mAdditionalData = AdditionalData;
        synchronized (this) {
            // Bit 0x2 marks the map as changed; masks 0xa and 0xb include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int linkedAccountsSize = mLinkedAccountsSize;
        boolean additionalDataLinkUrlHasLinkUrlBoolean1 = false;
        boolean additionalDataLinkUrlHasLinkedAccounts = false;
        java.util.HashMap<java.lang.String, java.lang.String> additionalData = mAdditionalData;
        boolean linkedAccountsSizeGreaterThan0 = false;
        int additionalDataLinkUrlHasLinkUrlBoolean1LinkAccountsButtonIconAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int linkedAccountsSizeGreaterThan01LinkedAccountsAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int additionalDataLinkUrlHasLinkUrlBoolean1AccountButtonsAndroidViewViewVISIBLEAndroidViewViewGONE = 0;


        // Runs when the count changed or after invalidateAll. Example: a count of 3 gives VISIBLE
        // for linkedAccounts; a count of 0 or less gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                // read linkedAccountsSize > 0
                linkedAccountsSizeGreaterThan0 = (linkedAccountsSize) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(linkedAccountsSizeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read linkedAccountsSize > 0 ? View.VISIBLE : View.GONE
                linkedAccountsSizeGreaterThan01LinkedAccountsAndroidViewViewGONEAndroidViewViewVISIBLE = ((linkedAccountsSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {


                // A null map counts as having no "linkUrl" key, so the two buttons and the icon
                // all end up GONE.
                if(additionalData != null) {
                    // read AdditionalData.containsKey("linkUrl")
                    additionalDataLinkUrlHasLinkUrlBoolean1 = additionalData.containsKey("linkUrl");
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(additionalDataLinkUrlHasLinkUrlBoolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0xbL) != 0) {
                // 0x800 records that the key is present, which is the case where the AND below
                // needs the count.
                if(additionalDataLinkUrlHasLinkUrlBoolean1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if((dirtyFlags & 0xaL) != 0) {
                // read AdditionalData.containsKey("linkUrl") ? View.VISIBLE : View.GONE
                additionalDataLinkUrlHasLinkUrlBoolean1AccountButtonsAndroidViewViewVISIBLEAndroidViewViewGONE = ((additionalDataLinkUrlHasLinkUrlBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When only the map changed, the first block was skipped and
        // linkedAccountsSizeGreaterThan0 is still false. This recomputes it from the current count
        // so the AND below sees the real value.
        if((dirtyFlags & 0x800L) != 0) {
                // read linkedAccountsSize > 0
                linkedAccountsSizeGreaterThan0 = (linkedAccountsSize) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(linkedAccountsSizeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: a map with "linkUrl" and a count of 0 gives icon GONE; with a count of 2 it
        // gives VISIBLE. Without the key, the icon stays GONE whatever the count.
        if((dirtyFlags & 0xbL) != 0) {
                // read AdditionalData.containsKey("linkUrl") && linkedAccountsSize > 0
                additionalDataLinkUrlHasLinkedAccounts = additionalDataLinkUrlHasLinkUrlBoolean1 && linkedAccountsSizeGreaterThan0;
            if(additionalDataLinkUrlHasLinkedAccounts) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // read (AdditionalData.containsKey("linkUrl") && linkedAccountsSize > 0) ? View.VISIBLE : View.GONE
                additionalDataLinkUrlHasLinkUrlBoolean1LinkAccountsButtonIconAndroidViewViewGONEAndroidViewViewVISIBLE = ((additionalDataLinkUrlHasLinkedAccounts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both views share one value, so a map with the "linkUrl" key shows them together and one
        // without it hides them together.
        if ((dirtyFlags & 0xaL) != 0) {

            this.accountButtons.setVisibility(additionalDataLinkUrlHasLinkUrlBoolean1AccountButtonsAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.linkAccountsButton.setVisibility(additionalDataLinkUrlHasLinkUrlBoolean1AccountButtonsAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Mask 0xb is used because the icon depends on both inputs.
        if ((dirtyFlags & 0xbL) != 0) {

            this.linkAccountsButtonIcon.setVisibility(additionalDataLinkUrlHasLinkUrlBoolean1LinkAccountsButtonIconAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.linkedAccounts.setVisibility(linkedAccountsSizeGreaterThan01LinkedAccountsAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
