package com.cytaria.wifi.dynamic.ui.base;

import com.cytaria.wifi.dynamic.ui.ProgressDialogFragmentDG;

import u9f98u9c45u7c72u7cf4u8c9cu9c45.u9b1au7ac8u9f47u7ac8u77e1u7cf4.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8c9cu9b1au9dd9_2;

/**
 * Property reference to progressDialogFragmentDG on the given activity.
 */
public final class DGBaseActivity$showProgressDialog$1 extends u8c9cu9b1au9dd9_2 {
    @Override
    public Object get() {
        // Reads through the access helper, so a read before the dialog exists fails rather than
        // returning null.
        return DGBaseActivity.access$getProgressDialogFragmentDG$p((DGBaseActivity) this.receiver);
    }

    @Override
    public void set(Object obj) {
        ((DGBaseActivity) this.receiver).progressDialogFragmentDG = (ProgressDialogFragmentDG) obj;
    }

    public DGBaseActivity$showProgressDialog$1(DGBaseActivity activity) {
        super(activity, DGBaseActivity.class, "progressDialogFragmentDG", "getProgressDialogFragmentDG()Lcom/cytaria/wifi/dynamic/ui/ProgressDialogFragmentDG;", 0);
    }
}
