/*
 * Gives typed access to the views of the fragment_mine layout, whose root is a ScrollView.
 * Inflation through either inflate overload ends in bind. bind looks up twenty-nine required child
 * views one after another, in the order of its nested checks, and only then casts the root and
 * calls the private constructor. The first missing ID stops bind with a NullPointerException
 * naming it, so a returned binding always has every public field set.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * ivHead and ivInvitation are the first two checks in bind, so their absence is reported
     * before that of any other view.
     */
    public final ImageView ivHead;
    public final ImageView ivInvitation;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout llComplete;
    public final LinearLayout llContent;
    public final LinearLayout llIn;
    /**
     * rlAnli through rlYaoqing are all RelativeLayouts, and bind checks them in the same order as
     * these declarations.
     */
    public final RelativeLayout rlAnli;
    public final RelativeLayout rlGuanyu;
    public final RelativeLayout rlKefu;
    public final RelativeLayout rlShare;
    public final RelativeLayout rlShezhi;
    public final RelativeLayout rlYaoqing;
    /**
     * Private, and read through getRoot, whose return type is narrowed to ScrollView so callers
     * need no cast.
     */
    private final ScrollView rootView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView tvCountView;
    public final TextView tvIncome;
    public final TextView tvInvitation;
    public final TextView tvInvitationCode;
    public final TextView tvInvite;
    public final TextView tvInviteLis;
    public final TextView tvJxz;
    public final TextView tvPhoneNum;
    public final TextView tvUserCount;
    public final TextView tvWithdrawal;
    public final TextView tvYwc;
    /**
     * Typed as ImageView in this layout, while fragment_home binds a view with the same ID name as
     * a Banner, so code shared across screens cannot treat viewTop as one type.
     */
    public final ImageView viewTop;
    /**
     * Declared as plain View, so bind applies no cast to it and any view type carrying
     * view_top_line is accepted.
     */
    public final View viewTopLine;

    /**
     * Called only from bind after all lookups succeed. Many neighbouring parameters share a type,
     * so swapping two TextView arguments here or at the call site would still compile but wire
     * fields to the wrong views; keep both orders matching.
     */
    private FragmentMineBinding(ScrollView rootView, ImageView ivHead, ImageView ivInvitation, LinearLayout ll1, LinearLayout ll2, LinearLayout llComplete, LinearLayout llContent, LinearLayout llIn, RelativeLayout rlAnli, RelativeLayout rlGuanyu, RelativeLayout rlKefu, RelativeLayout rlShare, RelativeLayout rlShezhi, RelativeLayout rlYaoqing, TextView text1, TextView text2, TextView text3, TextView tvCountView, TextView tvIncome, TextView tvInvitation, TextView tvInvitationCode, TextView tvInvite, TextView tvInviteLis, TextView tvJxz, TextView tvPhoneNum, TextView tvUserCount, TextView tvWithdrawal, TextView tvYwc, ImageView viewTop, View viewTopLine) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivInvitation = ivInvitation;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.llComplete = llComplete;
        this.llContent = llContent;
        this.llIn = llIn;
        this.rlAnli = rlAnli;
        this.rlGuanyu = rlGuanyu;
        this.rlKefu = rlKefu;
        this.rlShare = rlShare;
        this.rlShezhi = rlShezhi;
        this.rlYaoqing = rlYaoqing;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvCountView = tvCountView;
        this.tvIncome = tvIncome;
        this.tvInvitation = tvInvitation;
        this.tvInvitationCode = tvInvitationCode;
        this.tvInvite = tvInvite;
        this.tvInviteLis = tvInviteLis;
        this.tvJxz = tvJxz;
        this.tvPhoneNum = tvPhoneNum;
        this.tvUserCount = tvUserCount;
        this.tvWithdrawal = tvWithdrawal;
        this.tvYwc = tvYwc;
        this.viewTop = viewTop;
        this.viewTopLine = viewTopLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent; the resulting root has no layout params from a container and is
     * not attached anywhere.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; false means inflate returns the
        // ScrollView root itself, which is what bind and its final cast require.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the returned root unchanged; parent must be non-null
            // whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs one lookup per required view, each guarded by a null check that nests the next, 29
     * levels deep. Success returns at the innermost level and leaves id unused; any failure
     * unwinds to the else branch that sets id for that lookup and falls through to the exception.
     */
    public static FragmentMineBinding bind(View rootView) {
        // Left unassigned on the success path; since every failing branch assigns it exactly once,
        // the compiler accepts its use after the chain.
        int id;
        // Lookup 1 of 29. Each call searches only the views below rootView. The cast throws
        // ClassCastException if a view with this ID has another type, and that error is not turned
        // into the missing-view message.
        ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_head);
        if (ivHead != null) {
            ImageView ivInvitation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_invitation);
            if (ivInvitation != null) {
                // Worked trace: if ll_1 returns null, control skips every nested check and lands
                // in the else that sets id to ll_1. Steps 4 to 29 never run, so their views are
                // neither searched nor cast.
                LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_1);
                if (ll1 != null) {
                    LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_2);
                    if (ll2 != null) {
                        LinearLayout llComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_complete);
                        if (llComplete != null) {
                            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
                            if (llContent != null) {
                                LinearLayout llIn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_in);
                                if (llIn != null) {
                                    // The six RelativeLayouts (steps 8 to 13) follow the
                                    // LinearLayouts. Their order decides which ID is reported when
                                    // several are missing: with rl_kefu and rl_shezhi both absent,
                                    // the message names rl_kefu, step 10.
                                    RelativeLayout rlAnli = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_anli);
                                    if (rlAnli != null) {
                                        RelativeLayout rlGuanyu = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_guanyu);
                                        if (rlGuanyu != null) {
                                            RelativeLayout rlKefu = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_kefu);
                                            if (rlKefu != null) {
                                                RelativeLayout rlShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_share);
                                                if (rlShare != null) {
                                                    RelativeLayout rlShezhi = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_shezhi);
                                                    if (rlShezhi != null) {
                                                        RelativeLayout rlYaoqing = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_yaoqing);
                                                        if (rlYaoqing != null) {
                                                            // text1, text2 and text3 come before the tv_ views,
                                                            // so a layout missing text_2 fails at step 15 even
                                                            // if later views are also absent.
                                                            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_1);
                                                            if (text1 != null) {
                                                                TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_2);
                                                                if (text2 != null) {
                                                                    TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_3);
                                                                    if (text3 != null) {
                                                                        // Steps 17 to 27 are the eleven tv_ TextViews. Each
                                                                        // is cast to TextView, so a TextView subclass in the
                                                                        // layout is accepted, but a non-TextView with one of
                                                                        // these IDs throws on the cast.
                                                                        TextView tvCountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_count_view);
                                                                        if (tvCountView != null) {
                                                                            TextView tvIncome = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_income);
                                                                            if (tvIncome != null) {
                                                                                TextView tvInvitation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_invitation);
                                                                                if (tvInvitation != null) {
                                                                                    TextView tvInvitationCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_invitation_code);
                                                                                    if (tvInvitationCode != null) {
                                                                                        TextView tvInvite = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite);
                                                                                        if (tvInvite != null) {
                                                                                            TextView tvInviteLis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite_lis);
                                                                                            if (tvInviteLis != null) {
                                                                                                TextView tvJxz = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_jxz);
                                                                                                if (tvJxz != null) {
                                                                                                    // tvPhoneNum is only located here; bind neither
                                                                                                    // reads nor changes any view's content, it only
                                                                                                    // collects references.
                                                                                                    TextView tvPhoneNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_phone_num);
                                                                                                    if (tvPhoneNum != null) {
                                                                                                        TextView tvUserCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_count);
                                                                                                        if (tvUserCount != null) {
                                                                                                            TextView tvWithdrawal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_withdrawal);
                                                                                                            if (tvWithdrawal != null) {
                                                                                                                TextView tvYwc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ywc);
                                                                                                                if (tvYwc != null) {
                                                                                                                    ImageView viewTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_top);
                                                                                                                    if (viewTop != null) {
                                                                                                                        // Last lookup, with no cast; only absence can fail
                                                                                                                        // it.
                                                                                                                        View viewTopLine = ViewBindings.findChildViewById(rootView, R.id.view_top_line);
                                                                                                                        if (viewTopLine != null) {
                                                                                                                            // The root cast happens only here, after all 29
                                                                                                                            // lookups, so a root that is not a ScrollView throws
                                                                                                                            // ClassCastException even though every child was
                                                                                                                            // found.
                                                                                                                            return new FragmentMineBinding((ScrollView) rootView, ivHead, ivInvitation, ll1, ll2, llComplete, llContent, llIn, rlAnli, rlGuanyu, rlKefu, rlShare, rlShezhi, rlYaoqing, text1, text2, text3, tvCountView, tvIncome, tvInvitation, tvInvitationCode, tvInvite, tvInviteLis, tvJxz, tvPhoneNum, tvUserCount, tvWithdrawal, tvYwc, viewTop, viewTopLine);
                                                                                                                        }
                                                                                                                        // Reached when the 28 earlier lookups passed and
                                                                                                                        // only the last one returned null; every else below
                                                                                                                        // maps one failed step back to its ID.
                                                                                                                        id = R.id.view_top_line;
                                                                                                                    } else {
                                                                                                                        // view_top was absent, so view_top_line was never
                                                                                                                        // looked up.
                                                                                                                        id = R.id.view_top;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.tv_ywc;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.tv_withdrawal;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tv_user_count;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tv_phone_num;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tv_jxz;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tv_invite_lis;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.tv_invite;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.tv_invitation_code;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tv_invitation;
                                                                                }
                                                                            } else {
                                                                                // Step 18 failed: the views from steps 1 to 17 were
                                                                                // found but are dropped with the exception, as no
                                                                                // binding is built.
                                                                                id = R.id.tv_income;
                                                                            }
                                                                        } else {
                                                                            id = R.id.tv_count_view;
                                                                        }
                                                                    } else {
                                                                        id = R.id.text_3;
                                                                    }
                                                                } else {
                                                                    id = R.id.text_2;
                                                                }
                                                            } else {
                                                                id = R.id.text_1;
                                                            }
                                                        } else {
                                                            id = R.id.rl_yaoqing;
                                                        }
                                                    } else {
                                                        id = R.id.rl_shezhi;
                                                    }
                                                } else {
                                                    id = R.id.rl_share;
                                                }
                                            } else {
                                                id = R.id.rl_kefu;
                                            }
                                        } else {
                                            id = R.id.rl_guanyu;
                                        }
                                    } else {
                                        id = R.id.rl_anli;
                                    }
                                } else {
                                    id = R.id.ll_in;
                                }
                            } else {
                                id = R.id.ll_content;
                            }
                        } else {
                            id = R.id.ll_complete;
                        }
                    } else {
                        id = R.id.ll_2;
                    }
                } else {
                    id = R.id.ll_1;
                }
            } else {
                id = R.id.iv_invitation;
            }
        } else {
            // Step 1 failed; no other lookup has run, so nothing is known about the other 28
            // views.
            id = R.id.iv_head;
        }
        // getResourceName gives a name such as package:id/tv_income, so the message shows which
        // layout entry is absent instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so no caller can receive a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
